// Stand-in for a Minecraft armor stand (see README): its flags, poses and equipment.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * Keeps flags, poses and equipment in plain fields, starting visible with a base plate, no arms
 * and zero poses. The stand is its own equipment, so getEquipment returns this stand, where Bukkit
 * returns a separate object.
 */
public class StandInArmorStand extends StandInEntity implements ArmorStand, EntityEquipment {
	private boolean visible = true, arms, basePlate = true, small;
	private EulerAngle head = EulerAngle.ZERO, leftArm = EulerAngle.ZERO, rightArm = EulerAngle.ZERO,
			leftLeg = EulerAngle.ZERO, rightLeg = EulerAngle.ZERO;
	private ItemStack helmet = copy(null), mainHand = copy(null), offHand = copy(null);

	public StandInArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	/** A copy of the stack, or AIR for none. */
	private static ItemStack copy(ItemStack item) {
		return item == null ? new ItemStack(Material.AIR) : item.clone();
	}

	@Override
	public EntityEquipment getEquipment() {
		return this;
	}

	@Override
	public ItemStack getHelmet() {
		return copy(helmet);
	}

	@Override
	public void setHelmet(ItemStack item) {
		helmet = copy(item);
	}

	@Override
	public ItemStack getItemInMainHand() {
		return copy(mainHand);
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		mainHand = copy(item);
	}

	@Override
	public ItemStack getItemInOffHand() {
		return copy(offHand);
	}

	@Override
	public void setItemInOffHand(ItemStack item) {
		offHand = copy(item);
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public boolean hasArms() {
		return arms;
	}

	@Override
	public void setArms(boolean arms) {
		this.arms = arms;
	}

	@Override
	public boolean hasBasePlate() {
		return basePlate;
	}

	@Override
	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}

	@Override
	public boolean isSmall() {
		return small;
	}

	@Override
	public void setSmall(boolean small) {
		this.small = small;
	}

	@Override
	public EulerAngle getHeadPose() {
		return head;
	}

	@Override
	public void setHeadPose(EulerAngle pose) {
		head = pose;
	}

	@Override
	public EulerAngle getLeftArmPose() {
		return leftArm;
	}

	@Override
	public void setLeftArmPose(EulerAngle pose) {
		leftArm = pose;
	}

	@Override
	public EulerAngle getRightArmPose() {
		return rightArm;
	}

	@Override
	public void setRightArmPose(EulerAngle pose) {
		rightArm = pose;
	}

	@Override
	public EulerAngle getLeftLegPose() {
		return leftLeg;
	}

	@Override
	public void setLeftLegPose(EulerAngle pose) {
		leftLeg = pose;
	}

	@Override
	public EulerAngle getRightLegPose() {
		return rightLeg;
	}

	@Override
	public void setRightLegPose(EulerAngle pose) {
		rightLeg = pose;
	}
}
