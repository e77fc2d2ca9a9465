/*
 * Exposes getAllEffects on an external cauldron contents class, yielding its class_1293 entries;
 * @Pseudo lets Mixin skip this when that class is absent.
 */
package net.drarevia.yamaxanadu.mixin;

import net.minecraft.class_1293;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Invoker;

@Pseudo
@Mixin(targets = {
    "cc/cassian/cauldrons/core/CauldronContents",
})
public interface BrewingCauldronContentsInvoker {
    @Invoker(value = "getAllEffects", remap = false)
    Iterable<class_1293> yama$getPotionEffects();
}
