package net.drarevia.yamaxanadu.behavior;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * A component which acts on behalf of a Yama controller.
 */
@FunctionalInterface
public interface YamaControllerAction {
	/**
	 * Attempt to act.
	 * 
	 * Succeeding should be reserved for when something actually happens,
	 * including:
	 * <ul>
	 * <li>A block or item being removed or inserted elsewhere</li>
	 * <li>Movement or rotation of entities</li>
	 * </ul>
	 * while failure should leave the state as it was before this operation.
	 * 
	 * @param ctx An encapsulation of the context being acted upon
	 * @param targetPos The position being acted upon
	 * @param targetState The state of the actuating block
	 * @return Whether an action has succeeded
	 */
	boolean tryAct(YamaControllerContext ctx, class_2338 targetPos, class_2680 targetState);
}
