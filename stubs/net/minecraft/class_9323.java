// Stand-in for Minecraft's ComponentMap (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * A final class wrapping an unmodifiable copy of the given map, whereas Minecraft's ComponentMap
 * is an interface.
 */
public final class class_9323 implements class_9473 {
    public static final class_9323 EMPTY = new class_9323(Map.of());
    private final Map<class_9331<?>, Object> values;

    public class_9323(Map<class_9331<?>, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> @Nullable T method_58694(class_9331<T> type) {
        return (T) values.get(type);
    }

    public Map<class_9331<?>, Object> values() {
        return values;
    }

    public static final class class_9324 {
        private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        public <T> class_9324 method_57840(class_9331<T> type, @Nullable T value) {
            if (value == null) values.remove(type);
            else values.put(type, value);
            return this;
        }

        public class_9324 addAll(class_9323 map) {
            values.putAll(map.values);
            return this;
        }

        public class_9323 build() {
            return new class_9323(values);
        }
    }
}
