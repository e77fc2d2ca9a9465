// Stand-in for Minecraft's Items (host stand-in, not part of the mod).
package net.minecraft;

import java.util.function.Function;

public final class class_1802 {
    /** What an empty stack reports. */
    public static final class_1792 AIR = reg("air", class_1792::new);
    /**
     * No empty-bucket remainder is set, unlike the game.
     */
    public static final class_1792 field_8705 = reg("water_bucket", s -> new class_1755(class_2246.WATER, s.method_7889(1)));
    public static final class_1792 field_8187 = reg("lava_bucket", s -> new class_1755(class_2246.LAVA, s.method_7889(1)));
    public static final class_1792 field_8647 = reg("wooden_pickaxe", s -> new class_1792(s.pickaxe(0)));
    public static final class_1792 field_8387 = reg("stone_pickaxe", s -> new class_1792(s.pickaxe(1)));
    public static final class_1792 field_8403 = reg("iron_pickaxe", s -> new class_1792(s.pickaxe(2)));
    public static final class_1792 field_8377 = reg("diamond_pickaxe", s -> new class_1792(s.pickaxe(3)));
    /**
     * Plain items here, where the game uses potion item classes that are drunk or thrown.
     */
    public static final class_1792 POTION = reg("potion", class_1792::new);
    public static final class_1792 field_8436 = reg("splash_potion", class_1792::new);
    public static final class_1792 field_8150 = reg("lingering_potion", class_1792::new);
    public static final class_1792 STONE = reg("stone", s -> new class_1747(class_2246.STONE, s));
    public static final class_1792 OBSIDIAN = reg("obsidian", s -> new class_1747(class_2246.OBSIDIAN, s));
    public static final class_1792 END_ROD = reg("end_rod", s -> new class_1747(class_2246.field_10455, s));

    private static class_1792 reg(String id, Function<class_1792.class_1793, class_1792> factory) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.of(id));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(new class_1792.class_1793().method_63686(key)));
    }
}
