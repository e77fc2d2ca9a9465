// Stand-in for Minecraft's RenderLayer (host stand-in, not part of the mod).
package net.minecraft;

public record class_1921(String name) {
    private static final class_1921 TRANSLUCENT_MOVING_BLOCK = new class_1921("translucent_moving_block");

    public static class_1921 method_29380() {
        return TRANSLUCENT_MOVING_BLOCK;
    }
}
