// Stand-in for Minecraft's Registries (host stand-in, not part of the mod).
package net.minecraft;

/**
 * These registries start empty, unlike the game's prefilled vanilla ones.
 */
public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
}
