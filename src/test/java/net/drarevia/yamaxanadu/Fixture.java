package net.drarevia.yamaxanadu;

import java.util.List;

import cc.cassian.cauldrons.ToilAndTrouble;
import net.drarevia.yamaxanadu.behavior.YamaControllerBehavior;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/** Starts the mod once on the stand-in host and builds small worlds the way a player would. */
public final class Fixture {
    public static final class_2338 CONTROLLER = new class_2338(0, 64, 0);
    /** The behaviours as the start left them, before any test adds its own. */
    public static final List<YamaControllerBehavior> STARTED_BEHAVIORS;

    static {
        try {
            FabricLoader.getInstance().load(ToilAndTrouble.MOD_ID, new ToilAndTrouble());
            FabricLoader.getInstance().start();
            STARTED_BEHAVIORS = List.copyOf(YamaControllerBlockEntity.BEHAVIORS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final class_3218 world = new class_3218();
    public final class_3222 player = world.spawn(new class_3222(world, new class_243(0.5, 70, 0.5)));

    /** Uses the stack in the player's main hand on the given face of pos. */
    public class_1269 use(class_1799 stack, class_2338 pos, class_2350 side) {
        player.hands[0] = stack;
        return stack.method_7909().method_7884(new class_1838(player, class_1268.field_5808, new class_3965(pos.method_46558(), side, pos, false)));
    }

    /** Places the item's block at the (empty) position pos, the player looking along look. */
    public class_1269 place(class_1792 item, class_2338 pos, class_2350 look) {
        player.look = look;
        return use(new class_1799(item), pos, class_2350.field_11036);
    }

    /** A controller at CONTROLLER with a connector east of it and an actuator east of that, facing east. */
    public YamaControllerBlockEntity network() {
        place(YamaxanaduItems.BLOCK_CONTROLLER, CONTROLLER, class_2350.field_11039);
        place(YamaxanaduItems.BLOCK_CONNECTOR, CONTROLLER.add(1, 0, 0), class_2350.field_11039);
        place(YamaxanaduItems.BLOCK_ACTUATOR, actuator(), class_2350.field_11039);
        return (YamaControllerBlockEntity) world.method_8321(CONTROLLER);
    }

    public class_2338 actuator() {
        return CONTROLLER.add(2, 0, 0);
    }

    /** The block in front of the actuator. */
    public class_2338 front() {
        return CONTROLLER.add(3, 0, 0);
    }
}
