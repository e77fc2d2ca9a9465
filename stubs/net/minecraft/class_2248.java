// Stand-in for Minecraft's Block (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Objects;

import com.mojang.serialization.MapCodec;

import org.jetbrains.annotations.Nullable;

public class class_2248 extends class_4970 {
    public final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;
    /** Set by the block item made for this block. */
    public class_1792 item;

    public class_2248(class_2251 settings) {
        super(settings);
        Objects.requireNonNull(settings.field_54006, "Block id not set");
        var builder = new class_2689.class_2690<class_2248, class_2680>(this);
        method_9515(builder);
        stateManager = builder.build();
        defaultState = stateManager.states.get(0);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public class_2680 method_9605(class_1750 context) {
        return defaultState;
    }

    protected MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    public static int method_9507(class_2680 state) {
        return state.rawId;
    }

    /** Drops the block's item where the block was. */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, @Nullable class_2586 blockEntity, @Nullable class_1297 breaker, class_1799 tool) {
        // Drops one of the block's own item and ignores the tool, the breaker and the block
        // entity, where Minecraft rolls the block's loot table.
        var item = state.method_26204().item;
        if (item != null) {
            world.spawn(new class_1542(world, pos.method_46558(), new class_1799(item)));
        }
    }

    @Override
    public String toString() {
        return String.valueOf(settings.field_54006.method_29177());
    }
}
