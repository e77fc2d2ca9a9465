/*
 * Lets callers run class_2665's method_11481 for a given class_1937, class_2338 and class_2350
 * with the extending flag, and get its boolean result.
 */
package net.drarevia.yamaxanadu.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2665.class)
public interface PistonBaseBlockPushInvoker {
    @Invoker("method_11481")
    boolean yama$moveBlocks(class_1937 levelIn, class_2338 posIn, class_2350 facing, boolean extending);
}
