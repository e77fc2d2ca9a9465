/*
 * Binds four methods of an external cauldron block entity, letting callers read its splash and
 * lingering flags and get or set its fill level.
 */
package net.drarevia.yamaxanadu.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Invoker;

@Pseudo
@Mixin(targets = {
    "cc/cassian/cauldrons/blocks/entity/CauldronBlockEntity",
})
public interface BrewingCauldronBlockEntityInvoker {
    // remap = false keeps each name as written, since the target lies outside Minecraft's
    // mappings.
    @Invoker(value = "isPotionSplash", remap = false)
    boolean yama$getCauldronSplashing();

    @Invoker(value = "isPotionLingering", remap = false)
    boolean yama$getCauldronLingering();

    @Invoker(value = "getFillLevel", remap = false)
    Integer yama$getCauldronFill();

    @Invoker(value = "setFillLevel", remap = false)
    void yama$setCauldronFill(int newFillLevel);
}
