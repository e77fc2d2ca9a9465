/*
 * Constructs each block as a static field. Its settings are copied from a vanilla block and carry
 * the block's own registry key. onInitialize registers every block under that stored key, then
 * asks YamaxanaduItems to create the matching block items by reflection. TARGET_CIRCLE has no
 * BLOCK_ field in YamaxanaduItems, so it gets no item. TARGET's item is declared separately there.
 */
package net.drarevia.yamaxanadu;

import net.drarevia.yamaxanadu.blocks.YamaActuatorBlock;
import net.drarevia.yamaxanadu.blocks.YamaConnectorBlock;
import net.drarevia.yamaxanadu.blocks.YamaControllerBlock;
import net.drarevia.yamaxanadu.blocks.YamaGapBlock;
import net.drarevia.yamaxanadu.blocks.YamaRegisterReadoutBlock;
import net.drarevia.yamaxanadu.blocks.YamaTargetBlock;
import net.drarevia.yamaxanadu.blocks.util.RegisterMachine;
import net.drarevia.yamaxanadu.mixin.BlockPropertiesIdAccessor;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class YamaxanaduBlocks implements ModInitializer {
    /**
     * The settings copy another block's, then replace one four-argument predicate and three
     * three-argument predicates with vanilla helpers. The key is attached last so register can
     * read it back.
     */
    public static class_2248 TARGET = new YamaTargetBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488()
            .method_26235((state, world, pos, entityType) -> class_2246.method_26114(state, world, pos, entityType))
            .method_26236(class_2246::method_26122).method_26243(class_2246::method_26122).method_26245(class_2246::method_26122).method_63500(key("target")));
    /**
     * This is a plain class_2248 with no custom behaviour, copied from field_10124 rather than
     * field_10085.
     */
    public static class_2248 TARGET_CIRCLE = new class_2248(class_4970.class_2251.method_9630(class_2246.field_10124).method_63500(key("target_circle")));
    public static class_2248 CONTROLLER = new YamaControllerBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_63500(key("controller")));
    /**
     * This differs from CONNECTOR and GAP only by the single predicate override.
     */
    public static class_2248 ACTUATOR = new YamaActuatorBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_26236(class_2246::method_26122).method_63500(key("actuator")));
    public static class_2248 CONNECTOR = new YamaConnectorBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_63500(key("connector")));
    public static class_2248 GAP = new YamaGapBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_63500(key("gap")));
    /**
     * The three readouts share one class and differ only in the RegisterMachine.Register colour
     * and the key.
     */
    public static class_2248 READOUT_RED = new YamaRegisterReadoutBlock(RegisterMachine.Register.RED, class_4970.class_2251.method_9630(class_2246.field_10085).method_63500(key("readout_red")));
    public static class_2248 READOUT_BLUE = new YamaRegisterReadoutBlock(RegisterMachine.Register.BLUE, class_4970.class_2251.method_9630(class_2246.field_10085).method_63500(key("readout_blue")));
    public static class_2248 READOUT_GREEN = new YamaRegisterReadoutBlock(RegisterMachine.Register.GREEN, class_4970.class_2251.method_9630(class_2246.field_10085).method_63500(key("readout_green")));

    @Override
    public void onInitialize() {
        register(TARGET);
        register(TARGET_CIRCLE);
        register(CONTROLLER);
        register(CONNECTOR);
        register(GAP);
        register(ACTUATOR);
        register(READOUT_RED);
        register(READOUT_BLUE);
        register(READOUT_GREEN);
        // This queues the items without registering them. They are registered later, when
        // YamaxanaduItems.onInitialize drains its queue.
        YamaxanaduItems.reflectFromBlocks();
    }

    /**
     * For example, key("gap") gives a block registry key whose id is yamaxanadu:gap. Passing it to
     * method_63500 stores it in the settings.
     */
    public static class_5321<class_2248> key(String name) {
        return class_5321.method_29179(class_7924.field_41254, Yamaxanadu.id(name));
    }

    // Registers the block under the registry key stored in its settings
    public static void register(class_2248 block) {
        // The id is read through the mixin accessor, so the registered name always matches the key
        // the settings were built with.
        class_2378.method_39197(class_7923.field_41175,
                ((BlockPropertiesIdAccessor) block.method_54095()).yama$getBlockId(), block);
    }
}
