// Stand-in for Minecraft's BlockPlacementDispenserBehavior (host stand-in, not part of the mod).
package net.minecraft;

public class class_2970 {
    /** Places the stack's block at the spot in front of the dispenser, and only there. */
    public class_1799 dispense(class_3218 world, class_2338 pos, class_2350 facing, class_1799 stack) {
        if (stack.method_7909() instanceof class_1747 item) {
            var target = pos.method_10093(facing);
            item.method_7712(new class_1750(world, null, class_1268.field_5808, stack, new class_3965(target.method_46558(), facing, target, false)) {
                @Override
                public class_2338 method_8037() {
                    return target;
                }
            });
        }
        return stack;
    }
}
