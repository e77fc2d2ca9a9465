// Stand-in for Minecraft's ReadView (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Optional;

import com.mojang.serialization.Codec;

public class class_11368 {
    private final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    public int method_71424(String key, int fallback) {
        return nbt.values.get(key) instanceof Integer i ? i : fallback;
    }

    /** Empty when the key is missing or does not decode. */
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        if (!nbt.values.containsKey(key)) return Optional.empty();
        try {
            return Optional.of(codec.decode(nbt.values.get(key)));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }
}
