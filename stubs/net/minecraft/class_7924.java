// Stand-in for Minecraft's RegistryKeys (host stand-in, not part of the mod).
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = new class_5321<>(class_2960.of("root"), class_2960.of("block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = new class_5321<>(class_2960.of("root"), class_2960.of("item"));
}
