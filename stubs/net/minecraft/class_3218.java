// Stand-in for Minecraft's ServerWorld (host stand-in, not part of the mod).
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }
}
