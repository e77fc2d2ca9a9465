// Stand-in for DataFixerUpper's Codec (host stand-in, not part of the mod): encodes to and decodes from plain Java values.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object value);

    Codec<Integer> INT = of(v -> v, v -> ((Number) v).intValue());

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object value) { return decoder.apply(value); }
        };
    }

    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::encode).toList(), v -> ((List<?>) v).stream().map(this::decode).toList());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), v -> to.apply(decode(v)));
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            public void encode(A value, java.util.Map<String, Object> map) { map.put(name, codec.encode(value)); }
            public A decode(java.util.Map<String, Object> map) {
                // A missing key throws here, unlike DataFixerUpper, whose field decoding returns
                // an error DataResult.
                if (!map.containsKey(name)) throw new IllegalArgumentException("No key " + name);
                return codec.decode(map.get(name));
            }
        };
    }
}
