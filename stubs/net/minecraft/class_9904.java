// Stand-in for Minecraft's WireOrientation (only ever handed on, here as null) (host stand-in, not part of the mod).
package net.minecraft;

public final class class_9904 {
    private class_9904() {
    }
}
