// Stand-in for Minecraft's EndRodBlock (a rod facing the side it was placed on) (host stand-in, not part of the mod).
package net.minecraft;

public class class_5551 extends class_2248 {
    public static final class_2754<class_2350> field_10927 = class_2741.FACING;

    public class_5551(class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(field_10927, context.side());
    }
}
