/*
 * Builds and registers, at mod start, the behaviors a Yama controller picks from; each pairs a
 * predicate over the actuating block's state with an action run against a YamaControllerContext,
 * and is appended to the shared YamaControllerBlockEntity.BEHAVIORS list. onInitialize guards
 * itself with the single-permit ONCE semaphore, adds the compat cauldron behavior when
 * "toil_and_trouble" is loaded, then adds the built-in actions in a fixed order. The static
 * helpers serve those actions: exchangeable, isPortable, getTeleportableEntities and doTeleport
 * carry out a block swap that moves entities along, push applies a distance-scaled impulse, and
 * enumerateDirections and virtualToolForState feed the placement and breaking actions.
 */
package net.drarevia.yamaxanadu.behavior;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.function.Predicate;

import net.drarevia.yamaxanadu.behavior.compat.YamaCauldronBehavior;
import net.drarevia.yamaxanadu.behavior.compat.YamaCompatConstants;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1752;
import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2530;
import net.minecraft.class_2665;
import net.minecraft.class_2680;
import net.minecraft.class_2715;
import net.minecraft.class_2717;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_3962;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_5551;
import net.minecraft.class_5556;
import net.minecraft.class_5712;
import net.minecraft.class_9892;

public final class YamaxanaduControllerBehaviors implements ModInitializer {
	/**
	 * Has one permit; nothing here releases it, so after the first onInitialize takes it any later
	 * call returns at once instead of registering every behavior a second time.
	 */
	public static Semaphore ONCE = new Semaphore(1);

	/**
	 * Registers a YamaControllerBehavior in the default registry.
	 * @param behavior The behavior to be registered
	 */
	public static void registerBehavior(YamaControllerBehavior behavior) {
		// Duplicates are not filtered, so registering the same behavior twice puts it in the list
		// twice.
		YamaControllerBlockEntity.BEHAVIORS.add(behavior);
	}
	
	/**
	 * Constructs and registers a YamaControllerBehavior from a lambda pair in the default registry.
	 * @param pred The state to match
	 * @param action The action to take
	 */
	public static void registerAction(Predicate<class_2680> pred, YamaControllerAction action) {
		registerBehavior(YamaControllerBehavior.of(pred, action));
	}

	@Override
	public void onInitialize() {
		if (!ONCE.tryAcquire()) {
			return;
		}
		
		// Registered before the built-ins, so it sits earlier in BEHAVIORS than all of them.
		if (FabricLoader.getInstance().isModLoaded("toil_and_trouble")) {
			registerBehavior(new YamaCauldronBehavior());
		}

		// Swap action: one side is targetPos offset along the actuating state's field_10927
		// facing, the other is secondaryActuationPos, one step beyond the actuator; both sides
		// must pass exchangeable or nothing changes.
		registerAction(class_2715.method_11758(class_2246.field_10455), (ctx, unused, state) -> {
			class_3218 level = ctx.level();
			class_2338 pos = ctx.targetPos()
					.method_10093(state.method_11654(class_5551.field_10927));
			class_2680 targetState = level.method_8320(pos);
			class_2338 swapPos = ctx.secondaryActuationPos();
			class_2680 swapState = level.method_8320(swapPos);

			if (exchangeable(level, pos, targetState) && exchangeable(level, swapPos, swapState)) {
				// For pos (0,64,0) and swapPos (3,64,1) this is (3,0,1); entities at pos move by
				// it and those at swapPos by its negation (-3,0,-1).
				final var relative = new class_243(swapPos.method_10059(pos));
				// Both entity lists are gathered before anything moves, so entities sent to one
				// side are not picked up again and sent back.
				final var targetEntities = getTeleportableEntities(level, targetState, pos);
				final var swapEntities = getTeleportableEntities(level, swapState, swapPos);
				doTeleport(level, targetEntities, relative, new class_243(swapPos));
				doTeleport(level, swapEntities, relative.method_1021(-1), new class_243(pos));
				// Both states were read before either write, so neither block is lost in the
				// exchange.
				level.method_8501(pos, swapState);
				level.method_8501(swapPos, targetState);
				return true;
			}
			return false;
		});
		registerAction(class_2715.method_11758(class_2246.field_10552), (ctx, pos, state) -> {
			return ctx.target().goHome(ctx.level());
		});
		registerAction(class_2715.method_11758(class_2246.field_10375),
				(ctx, pos, state) -> {
			// The actuator is replaced regardless of what method_10738 did, so this action always
			// reports success.
			class_2530.method_10738(ctx.level(), pos);

			ctx.level().method_8501(ctx.actuationPos(), class_2246.field_10124.method_9564());

			return true;
		});
		// Matches only when field_27206 is exactly 3; the actuator becomes field_10593 only if the
		// bucket call succeeds, so a failed pickup leaves it untouched.
		registerAction(class_2715.method_11758(class_2246.field_27097)
				.method_11762(class_5556.field_27206, Integer.valueOf(3)::equals),
				(ctx, pos, state) -> {
			if (((class_1755) class_1802.field_8705).method_7731(null, ctx.level(), pos, null)) {
				ctx.level().method_8501(ctx.actuationPos(), class_2246.field_10593.method_9564());
				return true;
			}
			return false;
		});
		registerAction(class_2717.method_11766(class_2246.field_27098), (ctx, pos, state) -> {
			if (state.method_27852(class_2246.field_27098)
					&& ((class_1755) class_1802.field_8187).method_7731(null, ctx.level(), pos, null)) {
				ctx.level().method_8501(ctx.actuationPos(), class_2246.field_10593.method_9564());
				return true;
			}
			return false;
		});
		// Matches field_10593, or field_17563 with level 0, the same states isPortable accepts; it
		// places a block from an item entity resting in the actuator's block box.
		registerAction(class_2717.method_11766(class_2246.field_10593)
				.or(class_2715.method_11758(class_2246.field_17563)
				.method_11762(class_3962.field_17565, Integer.valueOf(0)::equals)),
				(ctx, pos, state) -> {
			var level = ctx.level();
			var entities = level.method_8390(class_1542.class, new class_238(ctx.actuationPos()),
					e -> e.method_6983().method_7909() instanceof class_1747);
			if (entities.isEmpty()) return false;
			var placementDir = ctx.actuationDirection();
			// method_43048(n) yields an index from 0 to n-1, so with three candidate entities one
			// of indices 0, 1 or 2 is chosen.
			var toPlace = entities.get(ctx.random().method_43048(entities.size())).method_6983();
			var blockItem = (class_1747) toPlace.method_7909();
			// The hit point is the centre of pos moved half a block along placementDir, which lies
			// on that face of the block.
			var bhr = new class_3965(pos.method_46558().method_43206(placementDir, 0.5), placementDir, pos, false);
			// Player-less placement that faces along the actuation direction
			class_1750 context = new class_1750(level, null, class_1268.field_5808, toPlace, bhr) {
				// For a first direction at ordinal 3 whose opposite is at ordinal 2, values()
				// [d0..d5] becomes [d3,d1,d5,d0,d4,d2].
				private class_2350[] dirs = enumerateDirections(placementDir);

				@Override
				public class_2350 method_7715() {
					return dirs[0];
				}

				public class_2350 method_32760() {
					// Only field_11036 is reported as itself; every other placement direction
					// yields field_11033.
					return placementDir == class_2350.field_11036 ? placementDir : class_2350.field_11033;
				}

				public class_2350[] method_7718() {
					return dirs;
				}

				public class_2350 method_8042() {
					// A direction on the field_11052 axis has no horizontal facing of its own, so
					// field_11043 is used in its place.
					return placementDir.method_10166() == class_2350.class_2351.field_11052 ? class_2350.field_11043
							: placementDir;
				}

				public float method_8044() {
					return placementDir.method_10144();
				}
			};
			// Checks the state currently at pos against the context; a refusal returns false
			// before anything is placed.
			if (!level.method_8320(pos).method_26166(context)) return false;
			return blockItem.method_7712(context).method_23665();
		});
		registerAction(class_2717.method_11766(class_2246.field_16335),
				(ctx, pos, state) -> {
			var level = ctx.level();
			var farBlock = level.method_8320(ctx.secondaryActuationPos());
			var blockToBreak = level.method_8320(pos);
			// The tool depends on the block one step beyond the actuator, so changing that block
			// changes what can be broken.
			var tool = virtualToolForState(farBlock);
			// Skips states where method_26215 holds and states with hardness -1, then requires
			// canBreakUsing with the virtual tool.
			if (!blockToBreak.method_26215() && blockToBreak.method_26214(level, pos) != -1
					&& canBreakUsing(blockToBreak, tool)) {
				// Drops are produced from the state and block entity read before method_8650 removes
				// the block.
				class_2248.method_9511(blockToBreak, level, pos, level.method_8321(pos), null, tool);
				level.method_8650(pos, false);
				level.method_43276(class_5712.field_28165, pos,
						class_5712.class_7397.method_43287(blockToBreak));
				// Block break particles and sound
				level.method_20290(2001,
						pos, class_2248.method_9507(blockToBreak));
				return true;
			}
			return false;
		});
		registerAction(class_2715.method_11758(class_2246.field_17563)
				.method_11762(class_3962.field_17565, Integer.valueOf(7)::equals),
				(ctx, pos, state) -> {
			// Re-checks level 7 and then resets it to 0 only after method_7720 succeeds with an
			// empty stack.
			if (state.method_11654(class_3962.field_17565) == 7
					&& class_1752.method_7720(class_1799.field_8037, ctx.level(), pos)) {
				ctx.level().method_8501(ctx.actuationPos(),
						state.method_11657(class_3962.field_17565, 0));
				ctx.level().method_8396(null, ctx.actuationPos(),
						class_3417.field_17606, class_3419.field_15254, 1, 1);
				return true;
			}
			return false;
		});
		registerAction(class_2717.method_11766(class_2246.field_10560)
				.or(class_2717.method_11766(class_2246.field_10615)),
				(ctx, pos, state) -> {
			var direction = state.method_11654(class_2665.field_10927);
			// The facing of the actuating state decides the direction passed to tryLocomote; its
			// result becomes the action's result.
			return ctx.target().tryLocomote(ctx.level(), direction);
		});
		registerAction(class_2717.method_11766(class_2246.field_10030), (ctx, unused, state) -> {
			var pos = ctx.targetPos();
			// Pushes each living or item entity within 2 blocks of the target's box away from the
			// target's centre; the honey block below pulls them toward it instead.
			var entities = ctx.level().method_8333(null,
					new class_238(pos).method_1014(2),
					e -> e instanceof class_1309 || e instanceof class_1542);
			// No entities means nothing happened, so the action reports failure as the tryAct
			// contract requires.
			if (entities.isEmpty()) return false;
			entities.forEach(e -> push(e, pos.method_46558(), 4));
			return true;
		});
		registerAction(class_2717.method_11766(class_2246.field_21211), (ctx, unused, state) -> {
			var pos = ctx.targetPos();
			var entities = ctx.level().method_8333(null,
					new class_238(pos).method_1014(2),
					e -> e instanceof class_1309 || e instanceof class_1542);
			if (entities.isEmpty()) return false;
			entities.forEach(e -> push(e, pos.method_46558(), -4));
			return true;
		});
		registerAction(state -> state.method_61767(class_2741.field_12508, false),
				(ctx, pos, state) -> {
			if (((class_1755) class_1802.field_8705).method_7731(null, ctx.level(), pos, null)) {
				// The actuator keeps its block and only has field_12508 set to false once the
				// pickup succeeds.
				ctx.level().method_8501(ctx.actuationPos(), state.method_11657(class_2741.field_12508, false));
				return true;
			}
			return false;
		});
	}

	/**
	 * Worked case: amount 4, entity 2 blocks away, exposure 1, not living: dist 0.5, dV 0.5,
	 * impulse 2 along the unit vector from epicenter to entity; at 4 or more blocks dV clamps to
	 * 0, and a negative amount reverses the direction.
	 */
	public static void push(class_1297 entity, class_243 epicenter, float amount) {
		var exposure = class_9892.method_61731(epicenter, entity);
		var dist = Math.sqrt(entity.method_5707(epicenter)) / Math.abs(amount);
		var dV = Math.max(1 - dist, 0) * exposure;
		if (entity instanceof class_1309 e) {
			// Living entities have the impulse reduced by their field_51580 attribute value.
			dV *= 1 - e.method_45325(class_5134.field_51580);
		}
		entity.method_60491(entity.method_19538().method_1020(epicenter).method_1029().method_1021(dV * amount));
	}

	/**
	 * Items are placed at endLocation, a block corner; other entities are shifted by distance so
	 * they keep their offset within the block.
	 */
	public static void doTeleport(class_1937 level, List<class_1297> targetEntities, class_243 distance, class_243 endLocation) {
		targetEntities.forEach(e -> {
			// Items land exactly at the destination; other entities keep their offset
			if (e instanceof class_1542) {
				e.method_5859(endLocation.field_1352, endLocation.field_1351, endLocation.field_1350);
			} else {
				e.method_45166(distance.field_1352, distance.field_1351, distance.field_1350);
			}
			level.method_32888(class_5712.field_39446, endLocation, class_5712.class_7397.method_43285(e));
		});
		// One sound plays per batch and none when the list is empty.
		if (!targetEntities.isEmpty()) {
			level.method_43128(null, endLocation.field_1352, endLocation.field_1351, endLocation.field_1350,
					class_3417.field_14890, class_3419.field_15254, 0.2f, 1.5f);
		}
	}

	public static List<class_1297> getTeleportableEntities(class_1937 level, class_2680 targetState, class_2338 pos) {
		// Only portable states yield entities; the search box is the single block at pos, and
		// MARBLE_ENTITY is null-checked because the compat type may be absent.
		return isPortable(targetState) ? level.method_8390(class_1297.class, new class_238(pos),
				e -> e instanceof class_1309 || e instanceof class_1542 ||
				YamaCompatConstants.MARBLE_ENTITY != null && YamaCompatConstants.MARBLE_ENTITY.isInstance(e)) : List.of();
	}

	public static boolean isPortable(class_2680 targetState) {
		return targetState.method_27852(class_2246.field_10593) || (targetState.method_27852(class_2246.field_17563) &&
					targetState.method_11654(class_3962.field_17565) == 0);
	}

	public static boolean exchangeable(class_1937 level, class_2338 pos, class_2680 state) {
		// A swap needs hardness other than -1, no block entity at pos, and a push reaction other
		// than field_15972.
		return state.method_26214(level, pos) != -1 &&
				level.method_8321(pos) == null &&
				state.method_26223() != class_3619.field_15972;
	}

	public static boolean canBreakUsing(class_2680 blockToBreak, class_1799 breaker) {
		// Breaking is allowed when method_29291 is false, or else when the stack's method_7951
		// accepts the state.
		return !blockToBreak.method_29291() || breaker.method_7951(blockToBreak);
	}
	
	/**
	 * Orders all directions so that {@code first} comes first and its opposite last.
	 */
	public static class_2350[] enumerateDirections(class_2350 first) {
		// values() returns a fresh array on every call, so swapping entries in place does not
		// affect the enum's own order.
		class_2350[] dirs = class_2350.values();
		int firstOrdinal = first.ordinal();
		dirs[firstOrdinal] = dirs[0];
		dirs[0] = first;
		class_2350 last = first.method_10153();
		// Searches indices 1 to 4 only; if the opposite was already at index 5, or was carried
		// there by the first swap, the assignment below still puts it last.
		for (int i = 1; i < 5; i++) {
			if (dirs[i] == last) {
				dirs[i] = dirs[5];
				break;
			}
		}
		dirs[5] = last;
		
		return dirs;
	}
	
	/**
	 * Four specific blocks map to fresh single-item stacks; any other block yields the shared
	 * empty stack field_8037.
	 */
	public static class_1799 virtualToolForState(class_2680 blockUsing) {
		if (blockUsing.method_27852(class_2246.field_10205))
			return new class_1799(class_1802.field_8647);
		else if (blockUsing.method_27852(class_2246.field_10085))
			return new class_1799(class_1802.field_8387);
		else if (blockUsing.method_27852(class_2246.field_10201))
			return new class_1799(class_1802.field_8403);
		else if (blockUsing.method_27852(class_2246.field_22108))
			return new class_1799(class_1802.field_8377);
		else
			return class_1799.field_8037;
	}
}
