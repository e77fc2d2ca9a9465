// Stand-in for Minecraft's Entity: position, size, velocity and teleports (host stand-in, not part of the mod).
package net.minecraft;

public class class_1297 {
    public class_1937 world;
    public class_243 pos;
    public class_243 velocity = class_243.field_1353;
    public final double width;
    public final double height;

    public class_1297(class_1937 world, class_243 pos, double width, double height) {
        this.world = world;
        this.pos = pos;
        this.width = width;
        this.height = height;
    }

    public class_238 box() {
        return new class_238(pos.field_1352 - width / 2, pos.field_1351, pos.field_1350 - width / 2, pos.field_1352 + width / 2, pos.field_1351 + height, pos.field_1350 + width / 2);
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_5707(class_243 to) {
        var d = pos.method_1020(to);
        return d.dot(d);
    }

    public void method_5859(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_45166(double dx, double dy, double dz) {
        pos = pos.add(new class_243(dx, dy, dz));
    }

    /**
     * The game's teleport request also moves any passengers along; this only replaces the
     * position.
     */
    public void method_24203(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_18799(class_243 v) {
        velocity = v;
    }

    public void method_60491(class_243 v) {
        velocity = velocity.add(v);
    }
}
