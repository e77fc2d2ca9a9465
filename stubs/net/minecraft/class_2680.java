// Stand-in for Minecraft's BlockState (canonical: equal values give the same instance) (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private static int built;
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final class_2689<class_2248, class_2680> manager;
    /** Its place among all states ever built, as getRawIdFromState reports it. */
    final int rawId;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values, class_2689<class_2248, class_2680> manager) {
        this.block = block;
        this.values = Collections.unmodifiableMap(values);
        this.manager = manager;
        rawId = built++;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.method_11899() + " as it does not exist in " + block);
        }
        return property.type.cast(values.get(property));
    }

    public <T extends Comparable<T>> T method_61767(class_2769<T> property, T fallback) {
        return values.containsKey(property) ? method_11654(property) : fallback;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property) || !property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.method_11899() + " to " + value + " on " + block);
        }
        var map = new LinkedHashMap<>(values);
        map.put(property, value);
        return manager.table.get(map);
    }

    public Map<class_2769<?>, Comparable<?>> method_11656() {
        return values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        var id = class_7923.field_41175.getId(block);
        return id != null && tag.contains(id);
    }

    public boolean method_54097(class_5321<class_2248> key) {
        return key.method_29177().equals(class_7923.field_41175.getId(block));
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.settings.hardness;
    }

    public class_3619 method_26223() {
        return block.settings.pistonBehavior;
    }

    public boolean method_29291() {
        return block.settings.toolRequired;
    }

    public boolean method_45474() {
        return block.settings.replaceable;
    }

    public boolean method_26166(class_1750 context) {
        // Only asks whether the state is replaceable. Minecraft also refuses the replacement when
        // the held stack is this block's own item.
        return method_45474();
    }

    public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
        return block.method_9530(this, world, pos, class_3726.ABSENT);
    }

    public class_265 getCollisionShape(class_1922 world, class_2338 pos) {
        return block.method_9549(this, world, pos, class_3726.ABSENT);
    }

    @Override
    public String toString() {
        return block + values.toString();
    }
}
