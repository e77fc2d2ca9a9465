// Stand-in for Minecraft's BlockModelRenderer: records the model, pose and colour into the vertex consumer (host stand-in, not part of the mod).
package net.minecraft;

import org.joml.Matrix4f;

public final class class_778 {
    public record Draw(class_1087 model, Matrix4f pose, float red, float green, float blue) {}

    public static void method_3367(class_4587.Entry entry, class_4588 consumer, class_1087 model, float red, float green, float blue, int light, int overlay) {
        consumer.draws.add(new Draw(model, new Matrix4f(entry.method_23761()), red, green, blue));
    }
}
