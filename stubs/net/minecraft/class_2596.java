// Stand-in for Minecraft's Packet (host stand-in, not part of the mod).
package net.minecraft;

public interface class_2596 {
}
