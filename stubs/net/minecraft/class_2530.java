// Stand-in for Minecraft's TntBlock (host stand-in, not part of the mod).
package net.minecraft;

public class class_2530 extends class_2248 {
    /** Primed TNT; its explosion is not rebuilt. */
    public static class Primed extends class_1297 {
        public Primed(class_1937 world, class_243 pos) {
            super(world, pos, 0.98, 0.98);
        }
    }

    public class_2530(class_2251 settings) {
        super(settings);
    }

    public static boolean method_10738(class_1937 world, class_2338 pos) {
        world.spawn(new Primed(world, new class_243(pos.x() + 0.5, pos.y(), pos.z() + 0.5)));
        return true;
    }
}
