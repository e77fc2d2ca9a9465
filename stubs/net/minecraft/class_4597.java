// Stand-in for Minecraft's VertexConsumerProvider (host stand-in, not part of the mod).
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
