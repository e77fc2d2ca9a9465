// Stand-in for Minecraft's ChunkSectionLayer (host stand-in, not part of the mod).
package net.minecraft;

public enum class_11515 {
    field_60925
}
