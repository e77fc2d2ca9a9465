// Stand-in for Minecraft's VoxelShape (a list of boxes) (host stand-in, not part of the mod).
package net.minecraft;

import java.util.List;

public final class class_265 {
    public final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public class_265 method_1097() {
        return this;
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    public boolean contains(class_243 p) {
        return boxes.stream().anyMatch(b -> b.contains(p));
    }
}
