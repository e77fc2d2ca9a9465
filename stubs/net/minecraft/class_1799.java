// Stand-in for Minecraft's ItemStack: an item, a count and components (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

import org.jetbrains.annotations.Nullable;

public final class class_1799 implements class_9473 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return isEmpty() ? class_1802.AIR : item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public void decrement(int n) {
        if (!isEmpty()) count -= n;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> @Nullable T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T method_57381(class_9331<T> type) {
        return (T) components.remove(type);
    }

    public class_9323 components() {
        return new class_9323(components);
    }

    /** A pickaxe of the block's tier or better. */
    public boolean method_7951(class_2680 state) {
        // Compares tier numbers, unlike the game, which asks the stack's tool component.
        return item != null && item.pickaxeTier >= Math.max(0, state.method_26204().settings.tier);
    }

    public class_2561 getName() {
        // Skips the custom-name component that the game reads first.
        return item.method_7864(this);
    }

    public boolean hasGlint() {
        // Skips the glint-override component that the game checks first.
        return item.method_7886(this);
    }

    /** The tooltip's lines: the name, then whatever the tooltip listeners add. */
    public List<class_2561> getTooltip() {
        // Listeners get a null context and type, and none of the game's other lines are added.
        var lines = new ArrayList<class_2561>();
        lines.add(getName());
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, null, null, lines);
        return lines;
    }
}
