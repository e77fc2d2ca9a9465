// Stand-in for Minecraft's RegistryWrapper (host stand-in, not part of the mod).
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
