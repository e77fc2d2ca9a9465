// Stand-in for Minecraft's ComponentType (host stand-in, not part of the mod).
package net.minecraft;

import com.mojang.serialization.Codec;

import org.jetbrains.annotations.Nullable;

public final class class_9331<T> {
    public final @Nullable Codec<T> codec;
    public final @Nullable class_9139<? super class_9129, T> packetCodec;

    private class_9331(@Nullable Codec<T> codec, @Nullable class_9139<? super class_9129, T> packetCodec) {
        this.codec = codec;
        this.packetCodec = packetCodec;
    }

    public static <T> Builder<T> method_57873() {
        return new Builder<>();
    }

    public static final class Builder<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> packetCodec;

        public Builder<T> method_57881(Codec<T> value) {
            codec = value;
            return this;
        }

        public Builder<T> method_57882(class_9139<? super class_9129, T> value) {
            packetCodec = value;
            return this;
        }

        /**
         * A packet codec that was not set stays null here, while Minecraft's build derives one
         * from the codec and fails without a codec.
         */
        public class_9331<T> method_57880() {
            return new class_9331<>(codec, packetCodec);
        }
    }
}
