// Stand-in for toil_and_trouble's brewing cauldron block (host stand-in, not part of the mod).
package cc.cassian.cauldrons.blocks;

import java.util.Locale;

import cc.cassian.cauldrons.blocks.entity.CauldronBlockEntity;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3542;

public class CauldronBlock extends class_2237 {
    public enum Contents implements class_3542 {
        EMPTY, WATER, POTION;

        @Override
        public String method_15434() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public static final class_2754<Contents> CONTENTS = class_2754.method_11850("potion", Contents.class);
    public static final class_2758 POTION_QUANTITY = class_2758.method_11867("potion_quantity", 0, 3);

    public CauldronBlock(class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CONTENTS, POTION_QUANTITY);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CauldronBlockEntity(pos, state);
    }
}
