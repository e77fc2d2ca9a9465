// Stand-in for Minecraft's Vec3d (host stand-in, not part of the mod).
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243(class_2338 pos) {
        this(pos.x(), pos.y(), pos.z());
    }

    public class_243 add(class_243 v) {
        return new class_243(field_1352 + v.field_1352, field_1351 + v.field_1351, field_1350 + v.field_1350);
    }

    public class_243 method_1020(class_243 v) {
        return add(v.method_1021(-1));
    }

    public class_243 method_1021(double k) {
        return new class_243(field_1352 * k, field_1351 * k, field_1350 * k);
    }

    public double dot(class_243 v) {
        return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350;
    }

    public double length() {
        return Math.sqrt(dot(this));
    }

    public class_243 method_1029() {
        double len = length();
        return len < 1.0E-5 ? field_1353 : method_1021(1 / len);
    }

    public double method_18043(class_2350.class_2351 axis) {
        return axis.choose(field_1352, field_1351, field_1350);
    }

    public class_243 method_38499(class_2350.class_2351 axis, double value) {
        return new class_243(axis == class_2350.class_2351.field_11048 ? value : field_1352,
                axis == class_2350.class_2351.field_11052 ? value : field_1351, axis == class_2350.class_2351.field_11051 ? value : field_1350);
    }

    public class_243 method_43206(class_2350 dir, double d) {
        return add(dir.method_62676().method_1021(d));
    }

    public class_243 method_64316(class_243 onto) {
        return onto.method_1021(dot(onto) / onto.dot(onto));
    }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 equals -0.0 and NaN never equals itself, unlike Minecraft's
        // Vec3d, which compares with Double.compare.
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350);
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
