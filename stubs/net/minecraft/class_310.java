// Stand-in for Minecraft's MinecraftClient (host stand-in, not part of the mod).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_310 {
    public static final class_310 INSTANCE = new class_310();
    public @Nullable class_638 field_1687;
}
