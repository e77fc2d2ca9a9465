/*
 * Lets callers cast a class_1686 instance to this interface and call its method_7488 directly with
 * a class_239.
 */
package net.drarevia.yamaxanadu.mixin;

import net.minecraft.class_1686;
import net.minecraft.class_239;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Invoker;

@Pseudo
@Mixin(class_1686.class)
public interface AbstractThrownPotionInvoker {
    @Invoker("method_7488")
    void yama$onThrownPotionHit(class_239 result);
}
