// Stand-in for Minecraft's BlockEntityRendererFactory and its Context (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    interface RenderManager {
        class_1087 method_3349(class_2680 state);
    }

    /** Records each item drawn with the pose it was drawn in. */
    class ItemRenderer {
        public record Drawn(class_1799 stack, class_811 mode, Matrix4f pose) {}

        public final List<Drawn> drawn = new ArrayList<>();

        public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
            drawn.add(new Drawn(stack, mode, new Matrix4f(matrices.method_23760().method_23761())));
        }
    }

    record class_5615(RenderManager renderManager, ItemRenderer itemRenderer) {
        public RenderManager method_32141() {
            return renderManager;
        }

        public ItemRenderer method_43335() {
            return itemRenderer;
        }
    }
}
