// Stand-in for Minecraft's LingeringPotionEntity (host stand-in, not part of the mod).
package net.minecraft;

public class class_10690 extends class_1686 {
    public class_10690(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, x, y, z, stack);
    }
}
