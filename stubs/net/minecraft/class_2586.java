// Stand-in for Minecraft's BlockEntity (host stand-in, not part of the mod).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    protected class_1937 field_11863;
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_2680 cachedState;
    private class_9323 components = class_9323.EMPTY;
    public boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos;
        this.cachedState = state;
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public boolean method_11002() {
        return field_11863 != null;
    }

    public void setWorld(class_1937 world) {
        field_11863 = world;
    }

    public class_2338 method_11016() {
        return pos;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void setCachedState(class_2680 state) {
        cachedState = state;
    }

    public void method_5431() {
        // Only sets the flag, where Minecraft's markDirty also tells the world that this block
        // entity's chunk changed.
        dirty = true;
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    public void method_66473(class_2338 pos, class_2680 oldState) {
    }

    protected void method_57568(class_9473 components) {
    }

    protected void method_57567(class_9323.class_9324 builder) {
    }

    /** What a block item hands to the block entity it placed. */
    public void readComponents(class_9323 map) {
        components = map;
        method_57568(map);
    }

    /** The components an item made from this block entity would carry. */
    public class_9323 collectComponents() {
        var builder = new class_9323.class_9324().addAll(components);
        method_57567(builder);
        return builder.build();
    }

    public class_9323 method_58693() {
        return components;
    }

    public void method_58684(class_9323 map) {
        components = map;
    }

    public class_2487 method_58692(class_7225.class_7874 registries) {
        var nbt = new class_2487();
        method_11007(new class_11372(nbt));
        return nbt;
    }

    public void method_58691(class_11368 view) {
        method_11014(view);
    }

    public @Nullable class_2596 method_38235() {
        return null;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }
}
