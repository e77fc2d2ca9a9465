// Stand-in for Minecraft's NbtReadView (host stand-in, not part of the mod).
package net.minecraft;

public class class_11352 extends class_11368 {
    private class_11352(class_2487 nbt) {
        super(nbt);
    }

    public static class_11368 method_71417(class_8942 reporter, class_7225.class_7874 registries, class_2487 nbt) {
        return new class_11352(nbt);
    }
}
