/*
 * Creates the target success sound under the mod's id with no fixed range, and registers it in
 * class_7923.field_41172 under that id during mod initialization.
 */
package net.drarevia.yamaxanadu.blocks;

import java.util.Optional;

import net.drarevia.yamaxanadu.Yamaxanadu;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class YamaxanaduSounds implements ModInitializer {
    public static final class_3414 TARGET_SUCCESS = new class_3414(Yamaxanadu.id("block.target.success"), Optional.empty());

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41172, TARGET_SUCCESS.comp_3319(), TARGET_SUCCESS);
    }
}
