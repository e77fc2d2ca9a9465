/*
 * Actuator that fires a controller when it is powered. Neighbor changes keep ACTIVATED in step
 * with level.method_49803(pos), and a one-tick tick is scheduled only when that flag goes from
 * false to true. The tick looks at the block FACING points to. If method_26215 does not hold for
 * that block, it asks findController for a controller reachable from the actuator and hands it the
 * target's state, position and direction.
 */
package net.drarevia.yamaxanadu.blocks;

import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

public class YamaActuatorBlock extends class_2248 {
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    public static final class_2754<class_2350> FACING = class_2754.method_11850("facing", class_2350.class);

    public YamaActuatorBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state: not activated and facing field_11036.
        this.method_9590(this.method_9564().method_11657(ACTIVATED, false).method_11657(FACING, class_2350.field_11036));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(ACTIVATED, FACING);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighborBlock, @Nullable class_9904 orientation, boolean movedByPiston) {
        // Returns early when level.field_9236 is set, so only the other side changes state or
        // schedules ticks.
        if (level.field_9236) {
            return;
        }
        boolean active = state.method_11654(ACTIVATED);
        if (active != level.method_49803(pos)) {
            if (!active) {
                // Only the rising edge schedules an actuation; a falling edge just clears the
                // flag.
                level.method_64310(pos, this, 1);
            }
            level.method_8652(pos, state.method_11657(ACTIVATED, level.method_49803(pos)), 2);
        }
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // The actuator faces opposite to method_7715 of the placement context.
        return super.method_9605(blockPlaceContext).method_11657(FACING, blockPlaceContext.method_7715().method_10153());
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        var direction = state.method_11654(FACING);
        var target = pos.method_10093(direction);
        var above = level.method_8320(target);
        if (above.method_26215()) {
            return;
        }
        // The actuator's own state is neither controller nor connector, so the search starts at
        // proximity 0 and looks at the actuator's neighbours.
        var core = YamaControllerBlock.findController(level, pos, state);
        if (core == null) {
            return;
        }
        core.actuate(level, above, target, direction, random);
    }
}
