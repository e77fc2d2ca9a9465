// Stand-in for Minecraft's ItemDisplayContext (host stand-in, not part of the mod).
package net.minecraft;

public enum class_811 {
    field_4315
}
