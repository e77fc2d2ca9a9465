// Stand-in for toil_and_trouble's cauldron block entity; it also stands in for the mixin BrewingCauldronBlockEntityInvoker (host stand-in, not part of the mod).
package cc.cassian.cauldrons.blocks.entity;

import java.util.List;

import cc.cassian.cauldrons.ToilAndTrouble;
import cc.cassian.cauldrons.blocks.CauldronBlock;
import cc.cassian.cauldrons.core.CauldronContents;
import net.drarevia.yamaxanadu.mixin.BrewingCauldronBlockEntityInvoker;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class CauldronBlockEntity extends class_2586 implements BrewingCauldronBlockEntityInvoker {
    public CauldronContents contents = new CauldronContents(List.of());
    public boolean splash;
    public boolean lingering;

    public CauldronBlockEntity(class_2338 pos, class_2680 state) {
        super(ToilAndTrouble.CAULDRON_ENTITY, pos, state);
    }

    public CauldronContents getContents() {
        return contents;
    }

    public boolean isPotionSplash() {
        return splash;
    }

    public boolean isPotionLingering() {
        return lingering;
    }

    /** The fill level is the block state's potion_quantity. */
    public Integer getFillLevel() {
        return method_11010().method_11654(CauldronBlock.POTION_QUANTITY);
    }

    public void setFillLevel(int level) {
        var state = method_11010().method_11657(CauldronBlock.POTION_QUANTITY, level);
        if (level == 0) state = state.method_11657(CauldronBlock.CONTENTS, CauldronBlock.Contents.EMPTY);
        field_11863.method_8501(method_11016(), state);
    }

    @Override
    public boolean yama$getCauldronSplashing() {
        return isPotionSplash();
    }

    @Override
    public boolean yama$getCauldronLingering() {
        return isPotionLingering();
    }

    @Override
    public Integer yama$getCauldronFill() {
        return getFillLevel();
    }

    @Override
    public void yama$setCauldronFill(int newFillLevel) {
        setFillLevel(newFillLevel);
    }
}
