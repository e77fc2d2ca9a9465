// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its tests name (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Arrays;
import java.util.function.Function;

public final class class_2246 {
    /**
     * Air, water and lava are plain blocks here, where Minecraft gives each its own block class.
     * Air here is also subject to whatever defaults the settings object carries.
     */
    public static final class_2248 field_10124 = reg("air", class_2248::new, settings().hardness(0).replaceable());
    public static final class_2248 STONE = reg("stone", class_2248::new, settings().tool(0));
    public static final class_2248 OBSIDIAN = reg("obsidian", class_2248::new, settings().hardness(50).tool(3).piston(class_3619.field_15972));
    public static final class_2248 BEDROCK = reg("bedrock", class_2248::new, settings().hardness(-1).piston(class_3619.field_15972));
    /** A redstone power source for the blocks beside it. */
    public static final class_2248 REDSTONE_BLOCK = reg("redstone_block", class_2248::new, settings().hardness(5).tool(0));
    public static final class_2248 WATER = reg("water", class_2248::new, settings().hardness(100).replaceable());
    public static final class_2248 LAVA = reg("lava", class_2248::new, settings().hardness(100).replaceable());
    public static final class_2248 field_10085 = reg("iron_block", class_2248::new, settings().hardness(5).tool(1));
    public static final class_2248 field_10205 = reg("gold_block", class_2248::new, settings().hardness(3).tool(2));
    public static final class_2248 field_10201 = reg("diamond_block", class_2248::new, settings().hardness(5).tool(2));
    public static final class_2248 field_22108 = reg("netherite_block", class_2248::new, settings().hardness(50).tool(3));
    public static final class_2248 field_10030 = reg("slime_block", class_2248::new, settings().hardness(0));
    public static final class_2248 field_21211 = reg("honey_block", class_2248::new, settings().hardness(0));
    public static final class_2248 field_10375 = reg("tnt", class_2530::new, settings().hardness(0));
    public static final class_2248 field_10455 = reg("end_rod", class_5551::new, settings().hardness(0));
    public static final class_2248 field_10552 = reg("chiseled_stone_bricks", class_2248::new, settings().tool(0));
    public static final class_2248 field_10560 = reg("piston", class_2665::new, settings());
    public static final class_2248 field_10615 = reg("sticky_piston", class_2665::new, settings());
    public static final class_2248 field_10593 = reg("cauldron", class_2248::new, settings().hardness(2).tool(0));
    public static final class_2248 field_27097 = reg("water_cauldron", class_5556::new, settings().hardness(2).tool(0));
    public static final class_2248 field_27098 = reg("lava_cauldron", class_2248::new, settings().hardness(2).tool(0));
    public static final class_2248 field_16335 = reg("stonecutter", class_2248::new, settings().hardness(3.5f).tool(0));
    public static final class_2248 field_17563 = reg("composter", class_3962::new, settings().hardness(0.6f));
    /** A fertilizable crop: bone meal raises its age. */
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);
    /**
     * Wheat here is marked replaceable and is a plain block with only the AGE property, whereas
     * Minecraft's wheat is a crop block that cannot be replaced by placing a block on it.
     */
    public static final class_2248 WHEAT = reg("wheat", s -> new class_2248(s) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(AGE);
        }
    }, settings().hardness(0).replaceable());
    /** A block that can hold water. */
    public static final class_2248 SLAB = reg("oak_slab", s -> new class_2248(s) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12508);
        }
    }, settings().hardness(2));
    public static final class_2248[] STAINED_GLASS = Arrays.stream(class_1767.values())
            .map(c -> reg(c.id + "_stained_glass", s -> new StainedGlassBlock(c, s), settings().hardness(0.3f))).toArray(class_2248[]::new);

    public static boolean method_26114(class_2680 state, class_1922 world, class_2338 pos, class_1299<?> type) {
        return false;
    }

    public static boolean method_26122(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    private static class_4970.class_2251 settings() {
        return new class_4970.class_2251();
    }

    private static <B extends class_2248> B reg(String id, Function<class_4970.class_2251, B> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.of(id));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }
}
