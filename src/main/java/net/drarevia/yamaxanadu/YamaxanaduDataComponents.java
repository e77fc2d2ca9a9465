/*
 * Defines two data component types, a position and an integer. Each has a Codec and a second,
 * class_9135-style codec. onInitialize registers them under the mod namespace. Every registration
 * also records the component in TARGET_COMPONENTS, keyed by its id, so other code can look
 * components up by name.
 */
package net.drarevia.yamaxanadu;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class YamaxanaduDataComponents implements ModInitializer {
    /**
     * Filled only by register, so it holds exactly what onInitialize registered. It is a HashMap,
     * so iteration order is unspecified.
     */
    public static final Map<class_2960, class_9331<?>> TARGET_COMPONENTS = new HashMap<>();

    /**
     * Built at class load but unusable by id until onInitialize registers it as
     * yamaxanadu:link_position.
     */
    public static class_9331<class_2338> LINK_POSITION = class_9331.<class_2338>method_57873()
            .method_57881(class_2338.field_25064).method_57882(class_2338.field_48404).method_57880();
    public static class_9331<Integer> INVENTORY_SIZE = class_9331.<Integer>method_57873()
            .method_57881(Codec.INT).method_57882(class_9135.field_48550).method_57880();

    @Override
    public void onInitialize() {
        register("inventory_size", INVENTORY_SIZE);
        register("link_position", LINK_POSITION);
    }

    public static void register(String name, class_9331<?> component) {
        var id = Yamaxanadu.id(name);
        class_2378.method_10230(class_7923.field_49658, id, component);
        TARGET_COMPONENTS.put(id, component);
    }
}
