// Stand-in for Minecraft's VoxelShapes (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class class_259 {
    public static class_265 method_1073() {
        return new class_265(List.of());
    }

    public static class_265 method_1077() {
        return method_1081(0, 0, 0, 1, 1, 1);
    }

    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    public static class_265 method_1084(class_265 a, class_265 b) {
        // The two box lists are only joined, with overlaps kept, where Minecraft's union gives a
        // simplified shape.
        var boxes = new ArrayList<>(a.boxes);
        boxes.addAll(b.boxes);
        return new class_265(boxes);
    }

    /** Splits space at every box edge of both shapes and keeps the cells the function accepts. */
    public static class_265 method_1072(class_265 a, class_265 b, class_247 function) {
        List<TreeSet<Double>> cuts = List.of(new TreeSet<>(), new TreeSet<>(), new TreeSet<>());
        for (var box : method_1084(a, b).boxes) {
            cuts.get(0).addAll(List.of(box.minX(), box.maxX()));
            cuts.get(1).addAll(List.of(box.minY(), box.maxY()));
            cuts.get(2).addAll(List.of(box.minZ(), box.maxZ()));
        }
        var xs = List.copyOf(cuts.get(0));
        var ys = List.copyOf(cuts.get(1));
        var zs = List.copyOf(cuts.get(2));
        var out = new ArrayList<class_238>();
        for (int i = 0; i + 1 < xs.size(); i++)
            for (int j = 0; j + 1 < ys.size(); j++)
                for (int k = 0; k + 1 < zs.size(); k++) {
                    // The cells are kept one by one and never merged into larger boxes, unlike
                    // Minecraft's simplified result.
                    var cell = new class_238(xs.get(i), ys.get(j), zs.get(k), xs.get(i + 1), ys.get(j + 1), zs.get(k + 1));
                    var mid = new class_243((cell.minX() + cell.maxX()) / 2, (cell.minY() + cell.maxY()) / 2, (cell.minZ() + cell.maxZ()) / 2);
                    if (function.apply(a.contains(mid), b.contains(mid))) out.add(cell);
                }
        return new class_265(out);
    }
}
