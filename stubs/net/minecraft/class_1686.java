// Stand-in for Minecraft's thrown PotionEntity; it also stands in for the mixin AbstractThrownPotionInvoker (method_7488) (host stand-in, not part of the mod).
package net.minecraft;

import java.util.List;

import net.drarevia.yamaxanadu.mixin.AbstractThrownPotionInvoker;

public class class_1686 extends class_1676 implements AbstractThrownPotionInvoker {
    /** The potion's effects, as a stack carries them. */
    public static final class_9331<List<class_1293>> EFFECTS = class_9331.<List<class_1293>>method_57873().method_57880();
    private final class_1799 stack;

    public class_1686(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, new class_243(x, y, z));
        this.stack = stack;
    }

    /** Applies the potion's effects to the living entities within 4 blocks of the hit that splashes reach. */
    protected void method_7488(class_239 hit) {
        var effects = stack.method_58695(EFFECTS, List.of());
        var at = hit.getPos();
        world.events.add(new class_1937.Rec("potion", stack.method_7909(), at));
        for (var entity : world.method_8390(class_1309.class, new class_238(at.field_1352, at.field_1351, at.field_1350, at.field_1352, at.field_1351, at.field_1350).method_1014(4), class_1309::method_6086)) {
            effects.forEach(entity::method_6092);
        }
    }

    @Override
    public void yama$onThrownPotionHit(class_239 result) {
        method_7488(result);
    }
}
