// Stand-in for Minecraft's stained glass block, one per dye colour (host stand-in, not part of the mod).
package net.minecraft;

public class StainedGlassBlock extends class_2248 implements class_4275 {
    private final class_1767 color;

    public StainedGlassBlock(class_1767 color, class_2251 settings) {
        super(settings);
        this.color = color;
    }

    @Override
    public class_1767 method_10622() {
        return color;
    }
}
