// Stand-in for Minecraft's Hand (host stand-in, not part of the mod).
package net.minecraft;

public enum class_1268 {
    field_5808, OFF_HAND
}
