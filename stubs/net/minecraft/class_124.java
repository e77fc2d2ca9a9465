// Stand-in for Minecraft's Formatting (host stand-in, not part of the mod).
package net.minecraft;

public enum class_124 {
    field_1054
}
