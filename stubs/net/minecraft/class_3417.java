// Stand-in for Minecraft's SoundEvents (host stand-in, not part of the mod).
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14737 = class_3414.of("entity.generic.drink");
    public static final class_3414 field_14779 = class_3414.of("item.bottle.fill");
    public static final class_3414 field_14890 = class_3414.of("entity.enderman.teleport");
    public static final class_3414 field_15224 = class_3414.of("block.stone_button.click_on");
    public static final class_3414 field_17606 = class_3414.of("block.composter.empty");
}
