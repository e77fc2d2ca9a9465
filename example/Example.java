/*
 * Loads the ToilAndTrouble mod under its MOD_ID and starts the Fabric loader. It then builds a
 * controller network in a new class_3218 world by having a player place each block item, the same
 * way a click would. A class_1767.field_7964 stained glass block sits just past the actuator, and
 * the actuator gets three rising edges from a redstone block set on top of it. Last, it prints the
 * controller's three registers and the POWER of the readout at controller.add(0, 0, 1).
 */
import cc.cassian.cauldrons.ToilAndTrouble;
import net.drarevia.yamaxanadu.YamaxanaduItems;
import net.drarevia.yamaxanadu.blocks.YamaRegisterReadoutBlock;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.drarevia.yamaxanadu.blocks.util.RegisterMachine;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

/** The host's part: starts the mod on the stand-in host and lets redstone run a dye operation. */
public class Example {
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().load(ToilAndTrouble.MOD_ID, new ToilAndTrouble());
        FabricLoader.getInstance().start();
        var world = new class_3218();
        // A player looking west places a row going east: controller, connector, actuator (facing east).
        var player = world.spawn(new class_1657(world, new class_243(-2, 64, 0)));
        player.look = class_2350.field_11039;
        var controller = new class_2338(0, 64, 0);
        place(world, player, YamaxanaduItems.BLOCK_CONTROLLER, controller);
        place(world, player, YamaxanaduItems.BLOCK_READOUT_RED, controller.add(0, 0, 1));
        place(world, player, YamaxanaduItems.BLOCK_CONNECTOR, controller.add(1, 0, 0));
        place(world, player, YamaxanaduItems.BLOCK_ACTUATOR, controller.add(2, 0, 0));
        // STAINED_GLASS is indexed by the dye's ordinal, so its entries follow class_1767's
        // declaration order.
        world.method_8501(controller.add(3, 0, 0), class_2246.STAINED_GLASS[class_1767.field_7964.ordinal()].method_9564());
        // Each pass is one rising edge, because the redstone block is removed before the next
        // pass. The two ticks cover the actuator, which BlocksTest shows acting on the tick after
        // the edge.
        for (int pulse = 0; pulse < 3; pulse++) {
            world.method_8501(controller.add(2, 1, 0), class_2246.REDSTONE_BLOCK.method_9564());
            world.tick();
            world.tick();
            world.method_8650(controller.add(2, 1, 0), false);
        }
        var registers = ((YamaControllerBlockEntity) world.method_8321(controller)).registers;
        System.out.println("registers: red " + registers.getValue(RegisterMachine.Register.RED)
                + ", green " + registers.getValue(RegisterMachine.Register.GREEN) + ", blue " + registers.getValue(RegisterMachine.Register.BLUE));
        System.out.println("red readout power: " + world.method_8320(controller.add(0, 0, 1)).method_11654(YamaRegisterReadoutBlock.POWER));
    }

    /**
     * Goes through the block item's method_7712 with a context aimed at the centre of pos from its
     * top face, so placement runs the same path as a click. The item must be a class_1747 or the
     * cast throws.
     */
    private static void place(class_3218 world, class_1657 player, class_1792 item, class_2338 pos) {
        ((class_1747) item).method_7712(new class_1750(world, player, class_1268.field_5808, new class_1799(item), new class_3965(pos.method_46558(), class_2350.field_11036, pos, false)));
    }
}
