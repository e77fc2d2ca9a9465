/*
 * Generates a getter for field_54006 on class_4970.class_2251, so code holding one can cast it
 * here and read its class_5321 value.
 */
package net.drarevia.yamaxanadu.mixin;

import net.minecraft.class_2248;
import net.minecraft.class_4970;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4970.class_2251.class)
public interface BlockPropertiesIdAccessor {
    @Accessor("field_54006")
    class_5321<class_2248> yama$getBlockId();
}
