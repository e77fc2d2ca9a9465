// Stand-in for Minecraft's Stainable (host stand-in, not part of the mod).
package net.minecraft;

public interface class_4275 {
    class_1767 method_10622();
}
