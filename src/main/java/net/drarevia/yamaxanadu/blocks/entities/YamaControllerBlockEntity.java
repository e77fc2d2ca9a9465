/*
 * Links a controller block to a set of target blocks. When actuated, it either runs a dye-coloured
 * command on its register machine or lets the first matching registered behavior act through each
 * linked target. The linked positions are kept in an insertion-ordered set and saved together with
 * the success counter and the register state. The set drops targets that no longer point back here
 * and is rewritten when a target moves. After an actuation it walks connector chains outward to
 * refresh attached peripheral blocks, and its method_66473 hook detonates every linked position
 * that still holds a target block.
 */
package net.drarevia.yamaxanadu.blocks.entities;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.drarevia.yamaxanadu.Yamaxanadu;
import net.drarevia.yamaxanadu.YamaxanaduBlockEntityTypes;
import net.drarevia.yamaxanadu.YamaxanaduBlocks;
import net.drarevia.yamaxanadu.behavior.YamaControllerBehavior;
import net.drarevia.yamaxanadu.behavior.YamaControllerContext;
import net.drarevia.yamaxanadu.blocks.YamaConnectorBlock;
import net.drarevia.yamaxanadu.blocks.YamaPeripheralBlock;
import net.drarevia.yamaxanadu.blocks.YamaTargetBlock;
import net.drarevia.yamaxanadu.blocks.YamaxanaduSounds;
import net.drarevia.yamaxanadu.blocks.util.FloodFill;
import net.drarevia.yamaxanadu.blocks.util.RegisterMachine;
import net.drarevia.yamaxanadu.packet.YamaS2CActionResolvePacket;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1767;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4275;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class YamaControllerBlockEntity extends class_2586 {
    /**
     * Order matters here, because actuate lets only the first behavior whose test accepts the
     * actuating state act.
     */
    public static final List<YamaControllerBehavior> BEHAVIORS = new ArrayList<>();

    /**
     * Counts the successful target actions of the latest behavior run. It is reset only once a
     * behavior matches, so an actuation with no live targets or no matching behavior leaves the
     * old value in place.
     */
    public int successCount = 0;
    /**
     * Insertion order decides the order in which targets act and the order in which they are
     * saved.
     */
    public Set<class_2338> targetPositions = new LinkedHashSet<>();

    public RegisterMachine registers = new RegisterMachine();

    /**
     * Encodes the set as a plain list of positions; decoding keeps the list order and collapses
     * duplicates.
     */
    public static final Codec<Set<class_2338>> SET_CODEC = class_2338.field_25064.listOf().xmap(LinkedHashSet::new, ArrayList::new);

    public YamaControllerBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(YamaxanaduBlockEntityTypes.CONTROLLER, blockPos, blockState);
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71465("success_count", successCount);
        view.method_71468("target_positions", SET_CODEC, targetPositions);
        view.method_71468("registers", RegisterMachine.CODEC, registers);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        successCount = view.method_71424("success_count", 0);
        // When a key is absent, the current field value is kept rather than cleared.
        targetPositions = view.method_71426("target_positions", SET_CODEC).orElse(targetPositions);
        registers = view.method_71426("registers", RegisterMachine.CODEC).orElse(registers);
    }

    public void actuate(class_3218 level, class_2680 actuationState, class_2338 actuationPos, class_2350 actuationDirection, class_5819 random) {
        // Carpets act on the register machine instead of the linked targets
        var color = getExecutableColor(actuationState);
        if (color != null) {
            registers.dispatchViaDye(color, random);
            // Marks the entity changed and fires a block update with identical old and new state,
            // so the register change is saved and sent out before peripherals refresh.
            method_5431();
            method_10997().method_8413(method_11016(), method_11010(), method_11010(), 0);
            updatePeripherals();
            return;
        }
        var contexts = new ArrayList<YamaControllerContext>();
        final class_2338 currentBlockPos = method_11016();
        // Drops any position whose block entity is not a target linked back to this controller,
        // such as a broken block or one relinked elsewhere; each survivor gets a context.
        targetPositions.removeIf(targetPos -> {
            var blockEntity = level.method_8321(targetPos);
            if (blockEntity instanceof YamaTargetBlockEntity target
                    && currentBlockPos.equals(target.linkPosition)) {
                contexts.add(new YamaControllerContext(level, target, this, random, targetPos, currentBlockPos, actuationPos, actuationDirection));
                return false;
            }
            return true;
        });
        // With no live targets, this returns before peripherals update or anything is marked
        // changed.
        if (contexts.isEmpty()) return;
        for (var behavior : BEHAVIORS) {
            // Only the first accepting behavior runs; the break below skips the rest.
            if (!behavior.test(actuationState)) continue;
            successCount = 0;
            for (var ctx : contexts) {
                // A target standing at the actuating position itself is skipped.
                if (ctx.actionTarget().equals(actuationPos)) continue;
                // Records the acting target so updatePosition can follow it if tryAct moves it.
                // For example, a target at A that locomotes to B calls updatePosition(A, B), which
                // turns current into B, so the packet goes to players tracking B.
                current = ctx.targetPos();
                // The state is re-read from the world rather than reusing actuationState, since
                // earlier targets' actions may have changed it.
                var success = behavior.tryAct(ctx, ctx.actionTarget(), level.method_8320(actuationPos));
                if (success) {
                    // Pitch is 1.2 plus a random float scaled by 0.2.
                    level.method_8396(null, ctx.targetPos(), YamaxanaduSounds.TARGET_SUCCESS, class_3419.field_15245,
                            0.5f, 1.2f + 0.2f * level.field_9229.method_43057());
                    successCount++;
                }
                // The packet is sent for failures as well, so clients animate every attempt.
                var payload = new YamaS2CActionResolvePacket(current, success);
                for (var player : PlayerLookup.tracking(level, current)) {
                    ServerPlayNetworking.send(player, payload);
                }
                current = null;
            }
            break;
        }
        updatePeripherals();
        method_10997().method_8413(method_11016(), method_11010(), method_11010(), 0);
        method_5431();
    }

    /**
     * A non-null result sends actuate down the register-machine path.
     */
    public static @Nullable class_1767 getExecutableColor(class_2680 state) {
        return state.method_26204() instanceof class_4275 color ? color.method_10622() : null;
    }

    public void updatePeripherals() {
        var here = method_11016();
        record FillResult(class_2338 pos, class_2680 state, YamaPeripheralBlock block) {}
        record FillState(class_2338 pos, int level) {}
        // Follow connectors with decreasing proximity outward, collecting adjacent peripherals
        FloodFill<FillResult, FillState> fill = (state, cont) -> {
            class_2338 pos = state.pos();
            int next = state.level() - 1;
            for (var dir : class_2350.values()) {
                var neighbor = pos.method_10093(dir);
                var bs = field_11863.method_8320(neighbor);
                if (bs.method_27852(YamaxanaduBlocks.CONNECTOR)
                        && bs.method_11654(YamaConnectorBlock.CONTROLLER_PROXIMITY) == next) {
                    cont.step(new FillState(neighbor, next));
                }
                var block = bs.method_26204();
                if (block instanceof YamaPeripheralBlock ypb) {
                    cont.emit(new FillResult(neighbor, bs, ypb));
                }
            }
        };
        fill.floodAll(new FillState(here, 13), result -> {
            var newState = result.block().updateBlockState(this, result.pos(), result.state());
            // This is a reference comparison, so the world is written only when the peripheral
            // returns a different state object.
            if (newState != result.state()) {
                field_11863.method_8501(result.pos(), newState);
            }
        });
    }

    @Override
    public void method_66473(class_2338 blockPos, class_2680 blockState) {
        // Iterates over a copy, because detonating may change targetPositions while the loop runs.
        for (var pos : List.copyOf(targetPositions)) {
            if (method_10997().method_8320(pos).method_27852(YamaxanaduBlocks.TARGET)) {
                YamaTargetBlock.detonate(method_10997(), pos);
            }
        }
    }

    /**
     * Mismatches are only logged; the move always happens. Moving onto an existing child leaves a
     * single entry for it.
     */
    public void updatePosition(class_2338 from, class_2338 to) {
        if (!targetPositions.contains(from)) {
            Yamaxanadu.LOGGER.warn("Controller at " + method_11016() + " moving child it doesn't know about: " + from);
        }
        if (targetPositions.contains(to)) {
            Yamaxanadu.LOGGER.warn("Controller at " + method_11016() + " clobbering child: " + to);
        }
        if (current != null && current.equals(from)) {
            current = to;
        }
        targetPositions.remove(from);
        targetPositions.add(to);
        method_5431();
    }

    /**
     * Non-null only while a target's tryAct runs inside actuate.
     */
    private class_2338 current = null;

    @Override
    public class_2596 method_38235() {
        return this.getUpdatePacket();
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return this.method_58692(registryLookup);
    }

    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }
}
