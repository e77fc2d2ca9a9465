// Stand-in for Minecraft's BlockPos (host stand-in, not part of the mod).
package net.minecraft;

import java.util.List;

import com.mojang.serialization.Codec;

public record class_2338(int x, int y, int z) {
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf().xmap(l -> new class_2338(l.get(0), l.get(1), l.get(2)), p -> List.of(p.x, p.y, p.z));
    /**
     * Writes three ints, where Minecraft's packet codec packs a position into a single long.
     */
    public static final class_9139<class_9129, class_2338> field_48404 = class_9139.of((buf, p) -> {
        buf.writeInt(p.x);
        buf.writeInt(p.y);
        buf.writeInt(p.z);
    }, buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    public int method_10263() { return x; }

    public int method_10264() { return y; }

    public int method_10260() { return z; }

    public class_2338 add(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10093(class_2350 dir) {
        return add(dir.x, dir.y, dir.z);
    }

    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }

    public class_2338 method_10059(class_2338 other) {
        return add(-other.x, -other.y, -other.z);
    }

    public class_243 method_46558() {
        return new class_243(x + 0.5, y + 0.5, z + 0.5);
    }

    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }
}
