// Stand-in for DataFixerUpper's RecordCodecBuilder (host stand-in, not part of the mod): three-field records to and from maps.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/**
 * Unlike DataFixerUpper's RecordCodecBuilder, which also groups other numbers of fields and works
 * through DynamicOps and DataResult, this stub's Instance groups exactly three fields into a codec
 * that reads and writes a plain map.
 */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public static final class Instance<O> {
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return Codec.of(o -> {
                var map = new LinkedHashMap<String, Object>();
                a.field.encode(a.getter.apply(o), map);
                b.field.encode(b.getter.apply(o), map);
                c.field.encode(c.getter.apply(o), map);
                return map;
            }, v -> {
                var map = (Map<String, Object>) v;
                return constructor.apply(a.field.decode(map), b.field.decode(map), c.field.decode(map));
            });
        }
    }
}
