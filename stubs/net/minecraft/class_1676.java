// Stand-in for Minecraft's ProjectileEntity (host stand-in, not part of the mod).
package net.minecraft;

public class class_1676 extends class_1297 {
    public class_1676(class_1937 world, class_243 pos) {
        super(world, pos, 0.25, 0.25);
    }
}
