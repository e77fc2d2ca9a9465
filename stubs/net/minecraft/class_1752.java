// Stand-in for Minecraft's BoneMealItem (host stand-in, not part of the mod).
package net.minecraft;

public final class class_1752 {
    /** Grows a crop by 2 to 5 stages; anything else is not fertilizable. */
    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
        var state = world.method_8320(pos);
        int age = state.method_61767(class_2246.AGE, 7);
        if (age >= 7) return false;
        world.method_8501(pos, state.method_11657(class_2246.AGE, Math.min(7, age + 2 + world.field_9229.method_43048(4))));
        stack.decrement(1);
        return true;
    }
}
