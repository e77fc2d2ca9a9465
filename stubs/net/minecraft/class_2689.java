// Stand-in for Minecraft's StateManager (builds every combination of property values up front) (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
    public final List<S> states = new ArrayList<>();
    final Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * A property added twice is kept here, unlike Minecraft's builder, which throws
         * IllegalArgumentException on a duplicate property name.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        @SuppressWarnings("unchecked")
        public class_2689<O, S> build() {
            var manager = new class_2689<O, S>();
            List<Map<class_2769<?>, Comparable<?>>> combos = List.of(new LinkedHashMap<>());
            for (var property : properties) {
                var next = new ArrayList<Map<class_2769<?>, Comparable<?>>>();
                for (var combo : combos)
                    for (var value : property.values) {
                        var map = new LinkedHashMap<>(combo);
                        map.put(property, value);
                        next.add(map);
                    }
                combos = next;
            }
            for (var combo : combos) {
                var state = (S) new class_2680((class_2248) owner, combo, (class_2689<class_2248, class_2680>) manager);
                manager.states.add(state);
                manager.table.put(combo, state);
            }
            return manager;
        }
    }
}
