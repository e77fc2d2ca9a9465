// Stand-in for Minecraft's ShapeContext (host stand-in, not part of the mod).
package net.minecraft;

public interface class_3726 {
    class_3726 ABSENT = new class_3726() {};
}
