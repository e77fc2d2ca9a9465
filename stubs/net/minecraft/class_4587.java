// Stand-in for Minecraft's MatrixStack on JOML matrices (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    /**
     * Keeps only the pose matrix, while Minecraft's entry also holds a normal matrix kept in step
     * with rotation and scale.
     */
    public static final class Entry {
        private final Matrix4f pose;

        Entry(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f method_23761() {
            return pose;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>(List.of(new Entry(new Matrix4f())));

    public void method_22903() {
        stack.push(new Entry(new Matrix4f(stack.peek().pose)));
    }

    public void method_22909() {
        stack.pop();
    }

    public int depth() {
        return stack.size();
    }

    public Entry method_23760() {
        return stack.peek();
    }

    public void method_46416(float x, float y, float z) {
        stack.peek().pose.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        stack.peek().pose.scale(x, y, z);
    }

    public void method_34425(Matrix4f matrix) {
        stack.peek().pose.mul(matrix);
    }

    public void method_49278(Quaternionf rotation, float originX, float originY, float originZ) {
        stack.peek().pose.rotateAround(rotation, originX, originY, originZ);
    }
}
