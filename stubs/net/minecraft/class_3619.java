// Stand-in for Minecraft's PistonBehavior (host stand-in, not part of the mod).
package net.minecraft;

public enum class_3619 {
    NORMAL, field_15972
}
