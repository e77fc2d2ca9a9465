// Stand-in for Minecraft's PistonBlock; it also stands in for the mixin PistonBaseBlockPushInvoker (method_11481) (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;

import net.drarevia.yamaxanadu.mixin.PistonBaseBlockPushInvoker;

public class class_2665 extends class_2248 implements PistonBaseBlockPushInvoker {
    public static final class_2754<class_2350> field_10927 = class_2741.FACING;

    public class_2665(class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927);
    }

    /**
     * Extending pushes the line of blocks starting one step from pos along dir by one block, up to 12
     * blocks; immovable blocks and block entities refuse the push.
     */
    protected boolean method_11481(class_1937 world, class_2338 pos, class_2350 dir, boolean extend) {
        if (!extend) return false;
        var line = new ArrayList<class_2338>();
        for (var p = pos.method_10093(dir); !world.method_8320(p).method_45474(); p = p.method_10093(dir)) {
            var state = world.method_8320(p);
            if (line.size() == 12 || state.method_26223() == class_3619.field_15972 || state.method_26214(world, p) < 0 || world.method_8321(p) != null) return false;
            line.add(p);
        }
        for (int i = line.size() - 1; i >= 0; i--) {
            world.method_8501(line.get(i).method_10093(dir), world.method_8320(line.get(i)));
        }
        world.method_8501(pos.method_10093(dir), class_2246.field_10124.method_9564());
        return true;
    }

    @Override
    public boolean yama$moveBlocks(class_1937 world, class_2338 pos, class_2350 facing, boolean extending) {
        return method_11481(world, pos, facing, extending);
    }
}
