// Stand-in for Minecraft's EntityType (only named in a predicate's signature) (host stand-in, not part of the mod).
package net.minecraft;

public final class class_1299<T> {
    private class_1299() {
    }
}
