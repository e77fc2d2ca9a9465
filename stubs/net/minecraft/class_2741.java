// Stand-in for Minecraft's Properties (host stand-in, not part of the mod).
package net.minecraft;

public final class class_2741 {
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2754<class_2350> FACING = class_2754.method_11850("facing", class_2350.class);
}
