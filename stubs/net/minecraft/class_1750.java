// Stand-in for Minecraft's ItemPlacementContext (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;

    public class_1750(class_1937 world, @Nullable class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        placePos = world.method_8320(hit.blockPos).method_45474() ? hit.blockPos : hit.blockPos.method_10093(hit.side);
    }

    public class_1750(class_1838 context) {
        this(context.world, context.player, context.hand, context.stack, context.hit);
    }

    @Override
    public class_2338 method_8037() {
        return placePos;
    }

    public class_2350 method_7715() {
        return player == null ? class_2350.field_11043 : player.look;
    }

    public class_2350 method_32760() {
        return player != null && player.look == class_2350.field_11036 ? class_2350.field_11036 : class_2350.field_11033;
    }

    /** The look direction first, then the other directions in order. */
    public class_2350[] method_7718() {
        // The game puts the clicked side's opposite first unless a block is being replaced; here
        // the side is ignored and the rest follow enum order.
        var first = method_7715();
        return Stream.concat(Stream.of(first), Arrays.stream(class_2350.values()).filter(d -> d != first)).toArray(class_2350[]::new);
    }
}
