package net.drarevia.yamaxanadu.behavior;

import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * A predicate over actuating block states, paired with the action to take when it matches.
 */
public interface YamaControllerBehavior extends Predicate<class_2680>, YamaControllerAction {
	/**
	 * Constructs a new YamaControllerBehavior from a lambda pair.
	 * @param match The state to match
	 * @param action The action to take
	 * @return The constructed behavior
	 */
	static YamaControllerBehavior of(Predicate<class_2680> match, YamaControllerAction action) {
		// The adapter only delegates: test goes to match and tryAct to action, so neither lambda
		// sees the other's result, and tryAct may run on a state that match never saw.
		return new YamaControllerBehavior() {
			@Override
			public boolean test(class_2680 t) {
				return match.test(t);
			}

			@Override
			public boolean tryAct(YamaControllerContext ctx, class_2338 targetPos, class_2680 targetState) {
				return action.tryAct(ctx, targetPos, targetState);
			}
		};
	}
}
