/*
 * Declares three block tag keys in the mod namespace: functional, readouts and home_blocks. Only
 * the keys are created here. No blocks are added and no initialisation step is needed.
 */
package net.drarevia.yamaxanadu;

import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class YamaxanaduTags {
    /**
     * The tag's id is yamaxanadu:functional, built through Yamaxanadu.id like every other id.
     */
    public static final class_6862<class_2248> YAMA_FUNCTIONAL_BLOCKS = class_6862.method_40092(class_7924.field_41254, Yamaxanadu.id("functional"));
    public static final class_6862<class_2248> YAMA_READOUTS = class_6862.method_40092(class_7924.field_41254, Yamaxanadu.id("readouts"));
    public static final class_6862<class_2248> YAMA_HOME_BLOCKS = class_6862.method_40092(class_7924.field_41254, Yamaxanadu.id("home_blocks"));
}
