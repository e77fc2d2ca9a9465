/*
 * Outputs one controller register, chosen at construction, as a power level from 0 to 15 stored in
 * POWER. The controller pushes new values through updateBlockState. Separately, a neighbour update
 * that finds the stored value stale schedules a one-tick refresh, and placement computes the
 * starting value. The last override returns the stored POWER.
 */
package net.drarevia.yamaxanadu.blocks;

import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.drarevia.yamaxanadu.blocks.util.RegisterMachine;
import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class YamaRegisterReadoutBlock extends class_2248 implements YamaPeripheralBlock {
    public static final class_2758 POWER = class_2758.method_11867("power", 0, 15);
    public final RegisterMachine.Register which;

    public YamaRegisterReadoutBlock(RegisterMachine.Register which, class_4970.class_2251 properties) {
        super(properties);
        this.which = which;
        // The default is 0, which matches getPower's result when no controller is found.
        method_9590(method_9564().method_11657(POWER, 0));
    }

    public class_2680 updateBlockState(YamaControllerBlockEntity controller, class_2338 pos, class_2680 currentState) {
        return currentState.method_11657(POWER, getPower(controller.method_10997(), pos, currentState));
    }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 accessor, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        // A tick is scheduled only when the stored power differs from the register, so unchanged
        // neighbours cost nothing. The state is returned unchanged here and is rewritten only in
        // the tick.
        if (blockState.method_11654(POWER) != getPower(accessor, blockPos, blockState)) {
            scheduledTickAccess.method_64310(blockPos, this, 1);
        }
        return blockState;
    }

    @Override
    protected void method_9588(class_2680 blockState, class_3218 serverLevel, class_2338 blockPos, class_5819 randomSource) {
        // The power is read again at tick time, so a register change made during the one-tick
        // delay is still picked up.
        serverLevel.method_8501(blockPos, blockState.method_11657(POWER, getPower(serverLevel, blockPos, blockState)));
    }

    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        return super.method_9605(blockPlaceContext)
                .method_11657(POWER, getPower(blockPlaceContext.method_8045(), blockPlaceContext.method_8037(), method_9564()));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(POWER);
    }

    /**
     * Register values must lie within 0 to 15 to fit POWER; with no controller found, this returns
     * 0.
     */
    public int getPower(class_4538 level, class_2338 pos, class_2680 state) {
        var controller = YamaControllerBlock.findController(level, pos, state);
        return controller != null ? controller.registers.getValue(which) : 0;
    }

    @Override
    protected boolean method_9498(class_2680 blockState) { return true; }

    @Override
    protected int method_9572(class_2680 blockState, class_1937 level, class_2338 blockPos) {
        return blockState.method_11654(POWER);
    }
}
