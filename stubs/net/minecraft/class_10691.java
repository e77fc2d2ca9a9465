// Stand-in for Minecraft's SplashPotionEntity (host stand-in, not part of the mod).
package net.minecraft;

public class class_10691 extends class_1686 {
    public class_10691(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, x, y, z, stack);
    }
}
