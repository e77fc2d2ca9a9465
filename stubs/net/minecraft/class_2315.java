// Stand-in for Minecraft's DispenserBlock's behaviour registry; dispense() does a dispenser's firing (host stand-in, not part of the mod).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2315 {
    public static final Map<class_1792, class_2970> BEHAVIORS = new HashMap<>();

    public static void method_10009(class_1792 item, class_2970 behavior) {
        BEHAVIORS.put(item, behavior);
    }

    /** Fires a stack from a dispenser at pos facing facing; a stack with no behaviour stays. */
    public static class_1799 dispense(class_3218 world, class_2338 pos, class_2350 facing, class_1799 stack) {
        var behavior = BEHAVIORS.get(stack.method_7909());
        return behavior == null ? stack : behavior.dispense(world, pos, facing, stack);
    }
}
