// Stand-in for Minecraft's BucketItem (host stand-in, not part of the mod).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1755 extends class_1792 {
    private final class_2248 fluid;

    public class_1755(class_2248 fluid, class_1793 settings) {
        super(settings);
        this.fluid = fluid;
    }

    /** Fills a replaceable block with the fluid, or water into a block that can hold it. */
    public boolean method_7731(@Nullable class_1657 player, class_1937 world, class_2338 pos, @Nullable class_3965 hit) {
        var state = world.method_8320(pos);
        if (state.method_45474()) return world.method_8501(pos, fluid.method_9564()) || state.method_27852(fluid);
        if (fluid == class_2246.WATER && !state.method_61767(class_2741.field_12508, true)) {
            return world.method_8501(pos, state.method_11657(class_2741.field_12508, true));
        }
        return false;
    }
}
