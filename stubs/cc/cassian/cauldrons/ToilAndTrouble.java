// Stand-in for the toil_and_trouble mod's initializer: registers its brewing cauldron (host stand-in, not part of the mod).
package cc.cassian.cauldrons;

import java.util.Set;

import cc.cassian.cauldrons.blocks.CauldronBlock;
import cc.cassian.cauldrons.blocks.entity.CauldronBlockEntity;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ToilAndTrouble implements ModInitializer {
    public static final String MOD_ID = "toil_and_trouble";
    public static final class_5321<class_2248> CAULDRON_KEY = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "cauldron"));
    public static final CauldronBlock CAULDRON = new CauldronBlock(new class_4970.class_2251().hardness(2).method_63500(CAULDRON_KEY));
    public static final class_2591<CauldronBlockEntity> CAULDRON_ENTITY = new class_2591<>(CauldronBlockEntity::new, Set.of(CAULDRON));

    @Override
    public void onInitialize() {
        class_2378.method_39197(class_7923.field_41175, CAULDRON_KEY, CAULDRON);
        class_2378.method_10230(class_7923.field_41181, CAULDRON_KEY.method_29177(), CAULDRON_ENTITY);
    }
}
