// Stand-in for Minecraft's ItemUsageContext (host stand-in, not part of the mod).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1838 {
    protected final class_1937 world;
    protected final @Nullable class_1657 player;
    protected final class_1268 hand;
    protected final class_1799 stack;
    protected final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.world, player, hand, player.method_5998(hand), hit);
    }

    public class_1838(class_1937 world, @Nullable class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public @Nullable class_1657 method_8036() {
        return player;
    }

    public class_2338 method_8037() {
        return hit.blockPos;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_2350 side() {
        return hit.side;
    }

    public class_2350 method_8042() {
        // The game uses the player's yaw; here a look straight up or down means north.
        return player == null || player.look.y != 0 ? class_2350.field_11043 : player.look;
    }

    public float method_8044() {
        // The game gives the exact yaw, or 0 without a player.
        return method_8042().method_10144();
    }
}
