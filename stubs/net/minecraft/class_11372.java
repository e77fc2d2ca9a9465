// Stand-in for Minecraft's WriteView (host stand-in, not part of the mod).
package net.minecraft;

import com.mojang.serialization.Codec;

import org.jetbrains.annotations.Nullable;

/**
 * Values go straight into the compound's map; the game's write view reports encode failures, which
 * this does not.
 */
public class class_11372 {
    private final class_2487 nbt;

    public class_11372(class_2487 nbt) {
        this.nbt = nbt;
    }

    public void method_71465(String key, int value) {
        nbt.values.put(key, value);
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        nbt.values.put(key, codec.encode(value));
    }

    public <T> void method_71477(String key, Codec<T> codec, @Nullable T value) {
        if (value != null) method_71468(key, codec, value);
    }
}
