/*
 * Tests the pose editor: MOVE reopens stand 1's editor at slot 37, an axis slot is clicked, and
 * the next chat line gives the radians. Poses are compared through angle strings.
 */
package me.max.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static standin.Console.angle;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.bukkit.entity.ArmorStand;
import org.bukkit.util.EulerAngle;
import org.junit.jupiter.api.Test;

class PoseTest extends ServerTest {
	static final String[] MOVE = {"/edit", "rightclick 1", "click 37"};

	@Test
	void eachAxisSlotTakesTheTypedRadiansAndSlot49ResetsAll() {
		List<Function<ArmorStand, EulerAngle>> parts = Arrays.asList(ArmorStand::getRightLegPose,
				ArmorStand::getLeftLegPose, ArmorStand::getHeadPose, ArmorStand::getRightArmPose, ArmorStand::getLeftArmPose);
		act("spawn");
		for (int part = 0; part < 5; part++) {
			for (int axis = 0; axis < 3; axis++) {
				act(MOVE);
				// The slot is 9 + 2·part + 9·axis: the right leg takes 9, 18 and 27, and the left
				// arm's Z (part 4, axis 2) takes 35.
				act("click " + (9 + 2 * part + 9 * axis), "chat " + (part + 1));
			}
			double v = part + 1;
			assertEquals(angle(new EulerAngle(v, v, v)), angle(parts.get(part).apply(stand(1))));
		}
		// The last pass sets the left arm's Z to 5, and the reply ends with a clickable "done"
		// part.
		assertEquals(PR + "§2LeftArm §2Z-Axis set to: 5§6§o Click Here when your done [done]", last());
		act(MOVE);
		act("click 49");
		for (Function<ArmorStand, EulerAngle> part : parts) {
			assertEquals(angle(EulerAngle.ZERO), angle(part.apply(stand(1))));
		}
	}

	@Test
	void inputIsCheckedAndEndsWithDoneOrAnotherAxis() {
		act("spawn");
		act(MOVE);
		// A value that isn't a number is refused, and the same axis then takes the next line, 1.
		act("click 9", "chat abc");
		assertEquals(PR + "§c§lNumber you entered isn't valid", last());
		act("chat 1");
		// A second axis picked without "done" takes the next value.
		act(MOVE);
		act("click 18", "chat 2", "chat done");
		assertEquals(PR + "§2§lDone", last());
		// After "done", a line is ordinary chat, so the right leg keeps only X 1 and Y 2.
		act("chat 3");
		assertEquals("<Alex> 3", last());
		assertEquals("1.0,2.0,0.0", angle(stand(1).getRightLegPose()));
	}
}
