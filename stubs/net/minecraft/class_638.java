// Stand-in for Minecraft's ClientWorld (host stand-in, not part of the mod).
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }
}
