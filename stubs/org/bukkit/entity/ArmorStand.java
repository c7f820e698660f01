// Stand-in for the Bukkit API of Minecraft 1.12 servers (see README): only what the plug-in and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.util.EulerAngle;

public interface ArmorStand extends Entity {
	EntityEquipment getEquipment();

	boolean isVisible();

	void setVisible(boolean visible);

	boolean hasArms();

	void setArms(boolean arms);

	boolean hasBasePlate();

	void setBasePlate(boolean basePlate);

	boolean isSmall();

	void setSmall(boolean small);

	EulerAngle getHeadPose();

	void setHeadPose(EulerAngle pose);

	EulerAngle getLeftArmPose();

	void setLeftArmPose(EulerAngle pose);

	EulerAngle getRightArmPose();

	void setRightArmPose(EulerAngle pose);

	EulerAngle getLeftLegPose();

	void setLeftLegPose(EulerAngle pose);

	EulerAngle getRightLegPose();

	void setRightLegPose(EulerAngle pose);
}
