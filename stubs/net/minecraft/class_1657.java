// Stand-in for Minecraft's PlayerEntity (looking along one direction) (host stand-in, not part of the mod).
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_2350 look = class_2350.field_11043;

    public class_1657(class_1937 world, class_243 pos) {
        super(world, pos);
    }
}
