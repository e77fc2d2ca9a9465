// Stand-in for Minecraft's BlockHitResult (host stand-in, not part of the mod).
package net.minecraft;

public class class_3965 extends class_239 {
    public final class_2350 side;
    public final class_2338 blockPos;
    public final boolean inside;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean inside) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.inside = inside;
    }
}
