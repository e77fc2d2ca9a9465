// Stand-in for Minecraft's BlockItem (host stand-in, not part of the mod).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    public class_2248 getBlock() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /** Places the block's placement state, hands the stack's components to its block entity and uses one item. */
    public class_1269 method_7712(class_1750 context) {
        var world = context.method_8045();
        var pos = context.method_8037();
        if (!world.method_8320(pos).method_26166(context)) return class_1269.field_5814;
        var state = block.method_9605(context);
        if (state == null || !world.method_8652(pos, state, 11)) return class_1269.field_5814;
        var blockEntity = world.method_8321(pos);
        if (blockEntity != null) blockEntity.readComponents(context.method_8041().components());
        context.method_8041().decrement(1);
        return class_1269.field_5812;
    }
}
