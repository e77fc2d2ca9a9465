// Stand-in for Minecraft's StringIdentifiable (host stand-in, not part of the mod).
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
