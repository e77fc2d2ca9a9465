// Stand-in for Minecraft's ServerPlayerEntity (host stand-in, not part of the mod).
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, class_243 pos) {
        super(world, pos);
    }
}
