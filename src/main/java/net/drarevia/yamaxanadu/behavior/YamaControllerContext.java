package net.drarevia.yamaxanadu.behavior;

import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.drarevia.yamaxanadu.blocks.entities.YamaTargetBlockEntity;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * A collection of terms implying the context of a Yama Controller.
 * 
 * @param level The world
 * @param target The target being controlled
 * @param source The source of the control
 * @param random A random source
 * @param targetPos The target's position
 * @param controllerPos The controller's position
 * @param actuationPos The absolute block position of the actuator
 * @param actuationDirection The direction from the controller of the actuator
 */
public record YamaControllerContext(
		class_3218 level,
		YamaTargetBlockEntity target,
		YamaControllerBlockEntity source,
		class_5819 random,
		class_2338 targetPos,
		class_2338 controllerPos,
		class_2338 actuationPos,
		class_2350 actuationDirection
) {
	/**
	 * Computed on each call from targetPos, so it always follows the record's current fields.
	 */
	public class_2338 actionTarget() {
		return targetPos().method_10074();
	}

	/**
	 * This is one step past the actuator along actuationDirection, which is the direction from the
	 * controller, so it is the next block on the same line beyond the actuator.
	 */
	public class_2338 secondaryActuationPos() {
		return actuationPos.method_10093(actuationDirection);
	}
}
