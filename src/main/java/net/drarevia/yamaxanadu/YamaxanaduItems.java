/*
 * Creates items immediately but defers their registration through the REGISTER_TODO queue. TARGET
 * and UNBOUND_TARGET are queued during class initialisation. The BLOCK_ fields are filled and
 * queued by reflectFromBlocks, which YamaxanaduBlocks calls. onInitialize then drains the queue,
 * registers each item, and builds and registers the creative tab. The tab holds every queued item
 * whose id path does not start with "unbound_", in queue order.
 */
package net.drarevia.yamaxanadu;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.drarevia.yamaxanadu.blocks.items.YamaTargetBlockItem;
import net.drarevia.yamaxanadu.mixin.BlockPropertiesIdAccessor;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class YamaxanaduItems implements ModInitializer {
    /**
     * Each supplier registers one item when called and returns it, or returns null to keep it out
     * of the tab. Access is synchronized on the list itself.
     */
    private static final List<Supplier<class_1792>> REGISTER_TODO = new ArrayList<>();
    public static class_1761 GROUP;

    public static class_1792 TARGET = register("target",
            p -> new YamaTargetBlockItem(YamaxanaduBlocks.TARGET, p.method_63685().method_7889(16)));
    public static class_1792 UNBOUND_TARGET = register("unbound_target", p -> new class_1792(p.method_63685()));
    /**
     * These stay null until reflectFromBlocks runs. The text after "BLOCK_" must match a field
     * name in YamaxanaduBlocks exactly.
     */
    public static class_1792 BLOCK_CONTROLLER;
    public static class_1792 BLOCK_ACTUATOR;
    public static class_1792 BLOCK_GAP;
    public static class_1792 BLOCK_CONNECTOR;
    public static class_1792 BLOCK_READOUT_RED;
    public static class_1792 BLOCK_READOUT_BLUE;
    public static class_1792 BLOCK_READOUT_GREEN;

    @Override
    public void onInitialize() {
        var out = new ArrayList<class_1792>();
        synchronized (REGISTER_TODO) {
            // For example, UNBOUND_TARGET's supplier registers the item but returns null, so the
            // item never reaches out.
            REGISTER_TODO.forEach(reg -> { var item = reg.get(); if (item != null) out.add(item); });
            // Clearing the queue means a second call registers nothing twice.
            REGISTER_TODO.clear();
        }
        // The icon supplier reads BLOCK_CONTROLLER when called, not when the tab is built.
        GROUP = FabricItemGroup.builder()
                .method_47320(() -> new class_1799(BLOCK_CONTROLLER))
                .method_47321(class_2561.method_43471("itemGroup.yamaxanadu.group"))
                .method_47317((context, entries) -> out.forEach(entries::method_45421))
                .method_47324();
        class_2378.method_10230(class_7923.field_44687, Yamaxanadu.id("tab"), GROUP);
    }

    // Fills every static BLOCK_ field with an item for the block field of the same name
    public static void reflectFromBlocks() {
        try {
            for (Field itemField : YamaxanaduItems.class.getDeclaredFields())
                if (Modifier.isStatic(itemField.getModifiers()) && itemField.getName().startsWith("BLOCK_")) {
                    // substring(6) drops the six-character "BLOCK_" prefix, so BLOCK_READOUT_RED
                    // looks up READOUT_RED.
                    var blockField = YamaxanaduBlocks.class.getDeclaredField(itemField.getName().substring(6));
                    var block = (class_2248) blockField.get(null);
                    // The item reuses the block's registry id, so the readout_red block and its
                    // item share yamaxanadu:readout_red.
                    var name = ((BlockPropertiesIdAccessor) block.method_54095())
                            .yama$getBlockId().method_29177();
                    var item = register(name,
                            p -> new class_1747(block, name.toString().endsWith("gap") ? p : p.method_63685()));
                    itemField.set(null, item);
                }
        } catch (ReflectiveOperationException e) {
            // An exception ends the loop. Fields handled before it keep their items, and later
            // ones stay null.
            Yamaxanadu.LOGGER.error("Failed to register items: " + e);
        }
    }

    public static class_5321<class_1792> key(class_2960 id) {
        return class_5321.method_29179(class_7924.field_41197, id);
    }

    public static <T extends class_1792> T register(String name, Function<class_1792.class_1793, T> ctor) {
        return register(Yamaxanadu.id(name), ctor);
    }

    // Registration is deferred until onInitialize; "unbound_" items are kept out of the item group
    public static <T extends class_1792> T register(class_2960 name, Function<class_1792.class_1793, T> ctor) {
        // The settings carry the item key before the constructor runs. The item is returned at
        // once, so static fields can hold it before registration.
        var item = ctor.apply(new class_1792.class_1793().method_63686(key(name)));
        synchronized (REGISTER_TODO) {
            REGISTER_TODO.add(() -> {
                var r = class_2378.method_10230(class_7923.field_41178, name, item);
                return name.method_12832().startsWith("unbound_") ? null : r;
            });
        }
        return item;
    }
}
