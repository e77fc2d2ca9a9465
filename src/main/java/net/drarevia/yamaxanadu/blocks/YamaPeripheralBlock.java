/*
 * Lets a controller recompute a peripheral block's state, with the implementer returning the state
 * to store at pos.
 */
package net.drarevia.yamaxanadu.blocks;

import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface YamaPeripheralBlock {
    class_2680 updateBlockState(YamaControllerBlockEntity yamaControllerBlockEntity, class_2338 pos, class_2680 originalState);
}
