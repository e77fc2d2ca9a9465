/*
 * Defines a frame-shaped block that moves entities inside it to one of its controller's target
 * positions. A static initializer builds the frame shape once, and the first shape query always
 * returns it. On each inside call, the block finds its controller with
 * YamaControllerBlock.findController and picks a target from the RED and BLUE registers. Entities
 * of the three listed classes, or of the optional compat class, are moved to that target's centre
 * along with a game event and a sound. Any other entity, or any entity when no target is found, is
 * pushed back out.
 */
package net.drarevia.yamaxanadu.blocks;

import net.drarevia.yamaxanadu.behavior.compat.YamaCompatConstants;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.drarevia.yamaxanadu.blocks.util.RegisterMachine;
import net.minecraft.class_10774;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1676;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5712;

import org.jetbrains.annotations.Nullable;

public class YamaGapBlock extends class_2248 {
    /**
     * Builds one 0.25-thick bar that runs the full length of the third axis and sits at one of
     * four edges. first is main, and second is the next axis in values() order, wrapping around.
     * Each flag puts the bar at the high end (0.75 to 1) of its axis when true, or at the low end
     * (0 to 0.25) when false. Example: with main as the first axis value, sub1 true and sub2
     * false, lo becomes (0.75, 0, 0) and hi becomes (1, 0.25, 1).
     */
    private static class_265 makePillar(class_2350.class_2351 main, boolean sub1, boolean sub2) {
        final double centerOffset = 0.25;
        class_243 lo = class_243.field_1353, hi = new class_243(1, 1, 1);
        class_2350.class_2351 first = main, second = class_2350.class_2351.values()[(1 + main.ordinal()) % class_2350.class_2351.values().length];
        if (sub1) lo = lo.method_38499(first, 1 - centerOffset);
        else hi = hi.method_38499(first, centerOffset);
        if (sub2) lo = lo.method_38499(second, 1 - centerOffset);
        else hi = hi.method_38499(second, centerOffset);
        return class_259.method_1081(lo.field_1352, lo.field_1351, lo.field_1350, hi.field_1352, hi.field_1351, hi.field_1350);
    }

    public static final class_265 shape;
    static {
        class_265 acc = class_259.method_1073();
        // Three axes times the four flag pairs from i's two low bits give twelve bars, one per
        // cube edge; i = 0 sets both flags and i = 3 clears both.
        for (class_2350.class_2351 axis : class_2350.class_2351.values()) {
            for (int i = 0; i < 4; ++i) {
                acc = class_259.method_1084(acc, makePillar(axis, (i & 1) == 0, (i & 2) == 0));
            }
        }
        // Each box below is 4/16 wide on two axes (3 to 7 or 9 to 13 sixteenths) and covers one
        // half of the block along the third.
        final double X = 16;
        acc = mask(acc, class_259.method_1081(3 / X, 3 / X, 8 / X, 7 / X, 7 / X, 1));
        acc = mask(acc, class_259.method_1081(9 / X, 9 / X, 8 / X, 13 / X, 13 / X, 1));
        acc = mask(acc, class_259.method_1081(9 / X, 3 / X, 0, 13 / X, 7 / X, 8 / X));
        acc = mask(acc, class_259.method_1081(3 / X, 9 / X, 0, 7 / X, 13 / X, 8 / X));
        acc = mask(acc, class_259.method_1081(3 / X, 0, 3 / X, 7 / X, 8 / X, 7 / X));
        acc = mask(acc, class_259.method_1081(9 / X, 0, 9 / X, 13 / X, 8 / X, 13 / X));
        acc = mask(acc, class_259.method_1081(9 / X, 8 / X, 3 / X, 13 / X, 1, 7 / X));
        acc = mask(acc, class_259.method_1081(3 / X, 8 / X, 9 / X, 7 / X, 1, 13 / X));
        acc = mask(acc, class_259.method_1081(0, 3 / X, 3 / X, 8 / X, 7 / X, 7 / X));
        acc = mask(acc, class_259.method_1081(0, 9 / X, 9 / X, 8 / X, 13 / X, 13 / X));
        acc = mask(acc, class_259.method_1081(8 / X, 9 / X, 3 / X, 1, 13 / X, 7 / X));
        acc = mask(acc, class_259.method_1081(8 / X, 3 / X, 9 / X, 1, 7 / X, 13 / X));
        shape = acc.method_1097();
    }

    public static final int CONNECTOR_DISTANCE = 12;

    public static class_265 mask(class_265 in, class_265 box) {
        return class_259.method_1072(in, box, class_247.field_16886);
    }

    public YamaGapBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_265 method_9530(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_3726 collisionContext) {
        return shape;
    }

    @Override
    protected class_265 method_64022(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_1297 entity) {
        return class_259.method_1077(); // the whole block space counts as inside
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity, class_10774 insideBlockEffectApplier) {
        // findController may return null, and getTargetPosition then returns null as well, which
        // sends every entity to the ejection branch.
        var target = getTargetPosition(YamaControllerBlock.findController(level, pos, state));
        if (target != null && (entity instanceof class_1676 || entity instanceof class_1542
                || entity instanceof class_1309 || (YamaCompatConstants.MARBLE_ENTITY != null
                && YamaCompatConstants.MARBLE_ENTITY.isInstance(entity)))) {
            // The entity is set at the target block's centre, a game event is raised at the
            // target, and a quiet sound (volume 0.05, pitch 0.9) plays there with no excluded
            // player.
            final var location = target.method_46558();
            entity.method_24203(location.field_1352, location.field_1351, location.field_1350);
            level.method_43276(class_5712.field_39446, target, class_5712.class_7397.method_43285(entity));
            level.method_43128(null, location.field_1352, location.field_1351, location.field_1350,
                            class_3417.field_14890, class_3419.field_15254,
                            0.05f, 0.9f);
        } else {
            // No target: bounce the entity back out, mirroring its offset around the nearest axis
            var deltaPos = entity.method_19538().method_1020(pos.method_46558()).method_1029();
            // This branch also runs when a target exists but the entity is not an accepted kind.
            // deltaPos is the unit vector from the block centre to the entity, and twice its part
            // along the nearest axis minus itself reflects it about that axis. Example: deltaPos
            // (0.8, 0.6, 0) gives (0.8, -0.6, 0), scaled to length 0.5 as (0.4, -0.3, 0).
            var ejectDir = class_2350.method_58251(deltaPos).method_62676();
            var ejectHeading = deltaPos.method_64316(ejectDir).method_1021(2).method_1020(deltaPos);
            entity.method_18799(ejectHeading.method_1029().method_1021(.5));
        }
    }

    // Picks the (RED + BLUE)-th linked target, wrapping around the set size
    private @Nullable class_2338 getTargetPosition(@Nullable YamaControllerBlockEntity controller) {
        if (controller == null || controller.targetPositions.isEmpty()) return null;
        // The order follows the set's iteration. Example: RED 3 and BLUE 4 with five targets give
        // 7 % 5 = 2, so two entries are skipped and the third one is returned.
        int index = (controller.registers.getValue(RegisterMachine.Register.RED)
                + controller.registers.getValue(RegisterMachine.Register.BLUE)) % controller.targetPositions.size();
        var iterator = controller.targetPositions.iterator();
        while (index-- > 0) iterator.next();
        return iterator.next();
    }
}
