// Stand-in for Minecraft's EntityCollisionHandler (host stand-in, not part of the mod).
package net.minecraft;

public interface class_10774 {
    class_10774 NONE = new class_10774() {};
}
