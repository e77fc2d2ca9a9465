// Stand-in for Minecraft's Direction (host stand-in, not part of the mod).
package net.minecraft;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

    public final String id;
    public final int x;
    public final int y;
    public final int z;

    class_2350(String id, int x, int y, int z) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public class_2351 method_10166() {
        return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public class_2352 method_10171() {
        return x + y + z > 0 ? class_2352.field_11056 : class_2352.field_11060;
    }

    /** Yaw in degrees: south 0, west 90, north 180, east -90. */
    public float method_10144() {
        // East gives -90 here, where Minecraft returns 270 for east, which is the same heading.
        return (float) Math.toDegrees(Math.atan2(-x, z));
    }

    public class_243 method_62676() {
        return new class_243(x, y, z);
    }

    public Vector3fc method_68072() {
        return new Vector3f(x, y, z);
    }

    public static class_2350 method_58251(class_243 v) {
        class_2350 best = field_11043;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (var d : values()) {
            double dot = d.method_62676().dot(v);
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    @Override
    public String method_15434() {
        return id;
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public double choose(double x, double y, double z) {
            return this == field_11048 ? x : this == field_11052 ? y : z;
        }
    }

    public enum class_2352 {
        field_11056, field_11060
    }
}
