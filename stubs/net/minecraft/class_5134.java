// Stand-in for Minecraft's EntityAttributes (host stand-in, not part of the mod).
package net.minecraft;

public final class class_5134 {
    public static final String field_51580 = "explosion_knockback_resistance";
}
