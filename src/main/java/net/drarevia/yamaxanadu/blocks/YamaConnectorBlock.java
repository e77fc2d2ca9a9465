/*
 * Conduit block carrying a distance-to-controller value. CONTROLLER_PROXIMITY is 12 beside a
 * controller and otherwise one less than the best neighbouring connector, so it drops by one per
 * block and floors at 0. When a neighbour changes and the stored value no longer matches, a
 * one-tick tick is scheduled that stores the recomputed value. Each side's boolean records whether
 * that neighbour has the functional-blocks tag; together the six pick a precomputed shape.
 * method_9572 reports the proximity.
 */
package net.drarevia.yamaxanadu.blocks;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Locale;
import java.util.stream.Collectors;

import net.drarevia.yamaxanadu.YamaxanaduBlocks;
import net.drarevia.yamaxanadu.YamaxanaduTags;
import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class YamaConnectorBlock extends class_2248 {
    public static final int CONNECTOR_DISTANCE = 12;

    /**
     * Ranges 0..12; 0 means no controller within reach, and findController refuses to start from
     * such a connector.
     */
    public static final class_2758 CONTROLLER_PROXIMITY = class_2758.method_11867("controller_power", 0, CONNECTOR_DISTANCE);
    /**
     * One boolean property per direction, named by the lowercased enum constant.
     */
    public static final EnumMap<class_2350, class_2746> CONNECTIONS = new EnumMap<class_2350, class_2746>(Arrays.stream(class_2350.values())
            .collect(Collectors.toMap(x -> x, x -> class_2746.method_11825(x.name().toLowerCase(Locale.ROOT)))));
    public static final class_265[] shapeCache;

    public YamaConnectorBlock(class_4970.class_2251 properties) {
        super(properties);
        var state = this.method_9564().method_11657(CONTROLLER_PROXIMITY, 0);
        for (class_2350 dir : class_2350.values()) {
            state = state.method_11657(CONNECTIONS.get(dir), false);
        }
        method_9590(state);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // Recomputes at tick time instead of trusting the value seen when the tick was scheduled.
        level.method_8501(pos, state.method_11657(CONTROLLER_PROXIMITY, getDerivedProximity(level, pos)));
    }

    /**
     * Neighbours with 7 and 5 give 6, any adjacent controller gives 12, and a neighbour with 0
     * gives max(0, -1) = 0. A connector can never reach 12 from another connector, so scan order
     * cannot lower a controller's 12.
     */
    public static int getDerivedProximity(class_4538 level, class_2338 pos) {
        int proximity = 0;
        for (class_2350 direction : class_2350.values()) {
            var state = level.method_8320(pos.method_10093(direction));
            if (state.method_27852(YamaxanaduBlocks.CONTROLLER)) {
                proximity = CONNECTOR_DISTANCE;
            } else if (state.method_27852(YamaxanaduBlocks.CONNECTOR)) {
                var neighborProx = state.method_11654(CONTROLLER_PROXIMITY);
                proximity = Math.max(proximity, neighborProx - 1);
            }
        }
        return proximity;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 level, class_10225 ticks, class_2338 pos, class_2350 dir, class_2338 neighbor, class_2680 neighborState, class_5819 random) {
        // A mismatch only schedules a tick; this method just updates the connection flag for the
        // side that changed.
        if (state.method_11654(CONTROLLER_PROXIMITY) != getDerivedProximity(level, pos)) {
            ticks.method_64310(pos, this, 1);
        }
        return state.method_11657(CONNECTIONS.get(dir), shouldConnectTo(neighborState));
    }

    // One shape per combination of connected sides; bit n of the index is the side with ordinal n.
    static {
        var low = new class_243(0.25, 0.25, 0.25);
        var high = new class_243(0.75, 0.75, 0.75);
        var center = class_259.method_1081(low.field_1352, low.field_1351, low.field_1350, high.field_1352, high.field_1351, high.field_1350);
        var directions = new class_265[6];
        for (var dir : class_2350.values()) {
            var axis = dir.method_10166();
            var isPositive = dir.method_10171() == class_2350.class_2352.field_11056;
            var lower = low.method_38499(axis, isPositive ? high.method_18043(axis) : 0.0);
            var higher = high.method_38499(axis, isPositive ? 1.0 : low.method_18043(axis));
            directions[dir.ordinal()] = class_259.method_1081(lower.field_1352, lower.field_1351, lower.field_1350, higher.field_1352, higher.field_1351, higher.field_1350);
        }
        // 64 = 2^6, one entry per combination of the six connection flags.
        shapeCache = new class_265[64];
        for (int i = 0; i < shapeCache.length; i++) {
            var box = center;
            for (int j = 0; j < 6; j++) {
                if ((i & 1 << j) != 0) {
                    box = class_259.method_1084(box, directions[j]);
                }
            }
            shapeCache[i] = box.method_1097();
        }
    }

    @Override
    protected class_265 method_9530(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_3726 collisionContext) {
        // 64 entries cover all 2^6 connection combinations, using the bit layout of shapeIndex.
        return shapeCache[shapeIndex(blockState)];
    }

    /**
     * Example: only the sides with ordinals 0 and 2 connected gives 0b101 = 5.
     */
    public static int shapeIndex(class_2680 blockState) {
        var i = 0;
        for (class_2350 d : class_2350.values()) {
            if (blockState.method_11654(CONNECTIONS.get(d))) {
                i |= 1 << d.ordinal();
            }
        }
        return i;
    }

    public static boolean shouldConnectTo(class_2680 block) {
        return block.method_26164(YamaxanaduTags.YAMA_FUNCTIONAL_BLOCKS);
    }

    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        var state = super.method_9605(blockPlaceContext);
        for (var dir : class_2350.values()) {
            // Connections are read from the world at placement, since no neighbour update has run
            // yet.
            state = state.method_11657(CONNECTIONS.get(dir), shouldConnectTo(blockPlaceContext.method_8045().method_8320(blockPlaceContext.method_8037().method_10093(dir))));
        }
        // Proximity is set at placement too, so a connector placed next to a controller starts at
        // 12 without waiting for a tick.
        return state.method_11657(CONTROLLER_PROXIMITY, getDerivedProximity(blockPlaceContext.method_8045(), blockPlaceContext.method_8037()));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(CONTROLLER_PROXIMITY);
        CONNECTIONS.values().forEach(builder::method_11667);
    }

    @Override
    protected boolean method_9498(class_2680 blockState) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        // method_61767 falls back to 0 when the state lacks the property.
        return state.method_61767(CONTROLLER_PROXIMITY, 0);
    }
}
