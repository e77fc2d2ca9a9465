/*
 * Builds the block entity types for the target and controller blocks as static constants and
 * registers them in onInitialize. Because the static fields read YamaxanaduBlocks fields, loading
 * this class forces those blocks to be constructed first. Registry ids are "shinigami" and "yama",
 * not the field names.
 */
package net.drarevia.yamaxanadu;

import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.drarevia.yamaxanadu.blocks.entities.YamaTargetBlockEntity;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class YamaxanaduBlockEntityTypes implements ModInitializer {
    public static final class_2591<YamaTargetBlockEntity> TARGET = make(YamaTargetBlockEntity::new, YamaxanaduBlocks.TARGET);
    public static final class_2591<YamaControllerBlockEntity> CONTROLLER = make(YamaControllerBlockEntity::new, YamaxanaduBlocks.CONTROLLER);

    @Override
    public void onInitialize() {
        register("shinigami", TARGET);
        register("yama", CONTROLLER);
    }

    /**
     * Ties a block entity constructor to its one block. Building is kept apart from registration
     * so the types can exist as constants before onInitialize runs.
     */
    public static <T extends class_2586> class_2591<T> make(FabricBlockEntityTypeBuilder.Factory<T> ctor, class_2248 block) {
        return FabricBlockEntityTypeBuilder.create(ctor, block).build();
    }

    /**
     * Registers the type under the mod namespace, for example "yama" becomes yamaxanadu:yama.
     */
    public void register(String name, class_2591<?> type) {
        class_2378.method_10230(class_7923.field_41181, Yamaxanadu.id(name), type);
    }
}
