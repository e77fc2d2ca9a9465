// Stand-in for toil_and_trouble's cauldron contents; it also stands in for the mixin BrewingCauldronContentsInvoker (host stand-in, not part of the mod).
package cc.cassian.cauldrons.core;

import java.util.List;

import net.drarevia.yamaxanadu.mixin.BrewingCauldronContentsInvoker;
import net.minecraft.class_1293;
import net.minecraft.class_1686;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class CauldronContents implements BrewingCauldronContentsInvoker {
    private final List<class_1293> effects;

    public CauldronContents(List<class_1293> effects) {
        this.effects = List.copyOf(effects);
    }

    public Iterable<class_1293> getAllEffects() {
        return effects;
    }

    /** A stack of the item carrying these effects. */
    public static class_1799 createItemStack(class_1792 item, CauldronContents contents) {
        var stack = new class_1799(item);
        stack.method_57379(class_1686.EFFECTS, contents.effects);
        return stack;
    }

    @Override
    public Iterable<class_1293> yama$getPotionEffects() {
        return getAllEffects();
    }
}
