/*
 * Tests the mod's blocks and items around one controller: binding target items by use, placing and
 * dispensing them, connectors passing a decaying proximity, actuator timing, registers shown on
 * readouts, controller lookup, actuation on linked targets, the gap block, breaking, and saving
 * and loading. Each test instance gets a new Fixture, and tests that need the network build it
 * with f.network(). boundStack() binds 16 target items to CONTROLLER and target() places one of
 * them on a support. pulse() gives one rising edge with one tick, and glass() sets stained glass
 * in front of the actuator.
 */
package net.drarevia.yamaxanadu;

import static net.drarevia.yamaxanadu.Fixture.CONTROLLER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.drarevia.yamaxanadu.behavior.YamaxanaduControllerBehaviors;
import net.drarevia.yamaxanadu.blocks.YamaActuatorBlock;
import net.drarevia.yamaxanadu.blocks.YamaConnectorBlock;
import net.drarevia.yamaxanadu.blocks.YamaControllerBlock;
import net.drarevia.yamaxanadu.blocks.YamaRegisterReadoutBlock;
import net.drarevia.yamaxanadu.blocks.YamaxanaduSounds;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.drarevia.yamaxanadu.blocks.entities.YamaTargetBlockEntity;
import net.drarevia.yamaxanadu.blocks.util.RegisterMachine;
import net.minecraft.class_11352;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2622;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_8942;

import org.junit.jupiter.api.Test;

class BlocksTest {
    static final class_2350 UP = class_2350.field_11036;
    final Fixture f = new Fixture();

    class_1799 boundStack() {
        var stack = new class_1799(YamaxanaduItems.TARGET, 16);
        f.use(stack, CONTROLLER, UP);
        return stack;
    }

    /** Places a linked target standing on a stone block at pos. */
    YamaTargetBlockEntity target(class_2338 pos) {
        // Stone goes below only when that block is air, so a base the test prepared first is kept.
        // Each call binds a fresh stack, so the new target links to CONTROLLER.
        if (f.world.method_8320(pos.method_10074()).method_26215()) f.world.method_8501(pos.method_10074(), class_2246.STONE.method_9564());
        f.use(boundStack(), pos.method_10074(), UP);
        return (YamaTargetBlockEntity) f.world.method_8321(pos);
    }

    void pulse() {
        // One powered tick is enough: actuatorActsOneTickAfterARisingEdge shows the action landing
        // on the tick after the edge.
        f.world.method_8501(f.actuator().add(0, 0, 1), class_2246.REDSTONE_BLOCK.method_9564());
        f.world.tick();
        f.world.method_8650(f.actuator().add(0, 0, 1), false);
    }

    void glass(class_1767 color) {
        // STAINED_GLASS is indexed by dye ordinal, so it follows class_1767's declaration order.
        f.world.method_8501(f.front(), class_2246.STAINED_GLASS[color.ordinal()].method_9564());
    }

    @Test
    void bindingATargetItem() {
        f.network();
        var stack = new class_1799(YamaxanaduItems.TARGET);
        assertEquals("Unbound Target", stack.getName().getString());
        var stone = new class_2338(20, 64, 0);
        f.world.method_8501(stone, class_2246.STONE.method_9564());
        // On plain stone an unbound item does nothing: the result is field_5814, with no link
        // component and no glint.
        assertEquals(class_1269.field_5814, f.use(stack, stone, UP));
        assertFalse(stack.method_57826(YamaxanaduDataComponents.LINK_POSITION));
        assertFalse(stack.hasGlint());

        // Used on the block at CONTROLLER.add(1, 0, 0), the item still stores CONTROLLER, not the
        // clicked position. It also plays field_15224, gains a glint and the name Target, and
        // places nothing above that block.
        assertEquals(class_1269.field_5812, f.use(stack, CONTROLLER.add(1, 0, 0), UP));
        assertEquals(CONTROLLER, stack.method_58694(YamaxanaduDataComponents.LINK_POSITION));
        assertSame(class_3417.field_15224, f.world.events("sound").get(0).what());
        assertTrue(stack.hasGlint());
        assertEquals("Target", stack.getName().getString());
        assertEquals(class_2246.field_10124, f.world.method_8320(CONTROLLER.add(1, 1, 0)).method_26204());

        // Using the item with no block (method_7836) succeeds and clears the link.
        assertEquals(class_1269.field_5812, stack.method_7909().method_7836(f.world, f.player, net.minecraft.class_1268.field_5808));
        assertFalse(stack.method_57826(YamaxanaduDataComponents.LINK_POSITION));
    }

    @Test
    void placingALinkedTargetLinksAndRecordsHome() {
        var controller = f.network();
        var home = new class_2338(5, 64, 5);
        f.world.method_8501(home.method_10074(), class_2246.field_10552.method_9564());
        var stack = boundStack();
        assertEquals(class_1269.field_5812, f.use(stack, home.method_10074(), UP));
        var target = (YamaTargetBlockEntity) f.world.method_8321(home);
        assertEquals(CONTROLLER, target.linkPosition);
        assertEquals(home, target.homePosition);
        assertEquals(List.of(home), List.copyOf(controller.targetPositions));
        // One placement takes one item, so 16 becomes 15.
        assertEquals(15, stack.getCount());

        // A target placed on stone has no home. Changing the block under it to field_10552
        // afterwards sets homePosition to the target's own position.
        var later = target(new class_2338(8, 64, 8));
        assertNull(later.homePosition);
        f.world.method_8501(later.method_11016().method_10074(), class_2246.field_10552.method_9564());
        assertEquals(later.method_11016(), later.homePosition);
    }

    @Test
    void connectorsCarryDecayingProximity() {
        f.place(YamaxanaduItems.BLOCK_CONTROLLER, CONTROLLER, UP);
        for (int i = 1; i <= 14; i++) f.place(YamaxanaduItems.BLOCK_CONNECTOR, CONTROLLER.add(i, 0, 0), UP);
        for (int i = 1; i <= 14; i++) {
            var state = f.world.method_8320(CONTROLLER.add(i, 0, 0));
            // Proximity falls by one per connector from 12: connector 1 reads 12, connector 12
            // reads 1, and connectors 13 and 14 read 0. Comparator output matches each value.
            assertEquals(Math.max(0, 13 - i), state.method_11654(YamaConnectorBlock.CONTROLLER_PROXIMITY), "connector " + i);
            assertEquals(Math.max(0, 13 - i), f.world.comparatorOutput(CONTROLLER.add(i, 0, 0)));
        }
        var first = f.world.method_8320(CONTROLLER.add(1, 0, 0));
        // The first connector has arms west to the controller and east to the next connector, but
        // none up. Its outline reaches x 0.1 and 0.9 at mid height but not y 0.9.
        assertTrue(first.method_11654(YamaConnectorBlock.CONNECTIONS.get(class_2350.field_11039)));
        assertTrue(first.method_11654(YamaConnectorBlock.CONNECTIONS.get(class_2350.field_11034)));
        assertFalse(first.method_11654(YamaConnectorBlock.CONNECTIONS.get(UP)));
        var shape = first.getOutlineShape(f.world, CONTROLLER.add(1, 0, 0));
        assertTrue(shape.contains(new class_243(0.1, 0.5, 0.5)) && shape.contains(new class_243(0.9, 0.5, 0.5)));
        assertFalse(shape.contains(new class_243(0.5, 0.9, 0.5)));
        // A stone block beside the chain gets no arm.
        f.world.method_8501(CONTROLLER.add(1, 1, 0), class_2246.STONE.method_9564());
        assertFalse(f.world.method_8320(CONTROLLER.add(1, 0, 0)).method_11654(YamaConnectorBlock.CONNECTIONS.get(UP)));

        // With the controller gone, one tick takes connector 1 below 12, and twenty more leave
        // every connector at 0.
        f.world.method_8650(CONTROLLER, false);
        f.world.tick();
        assertTrue(f.world.method_8320(CONTROLLER.add(1, 0, 0)).method_11654(YamaConnectorBlock.CONTROLLER_PROXIMITY) < 12);
        for (int t = 0; t < 20; t++) f.world.tick();
        for (int i = 1; i <= 14; i++) assertEquals(0, f.world.method_8320(CONTROLLER.add(i, 0, 0)).method_11654(YamaConnectorBlock.CONTROLLER_PROXIMITY));
    }

    @Test
    void actuatorActsOneTickAfterARisingEdge() {
        var controller = f.network();
        assertEquals(class_2350.field_11034, f.world.method_8320(f.actuator()).method_11654(YamaActuatorBlock.FACING));
        glass(class_1767.field_7964);
        var power = f.actuator().add(0, 0, 1);
        // Power sets ACTIVATED at once, but RED changes only on the next tick: 0, then 1.
        f.world.method_8501(power, class_2246.REDSTONE_BLOCK.method_9564());
        assertTrue(f.world.method_8320(f.actuator()).method_11654(YamaActuatorBlock.ACTIVATED));
        assertEquals(0, controller.registers.getValue(RegisterMachine.Register.RED));
        f.world.tick();
        assertEquals(1, controller.registers.getValue(RegisterMachine.Register.RED));
        // A falling edge clears ACTIVATED, and the tick after it leaves RED at 1.
        f.world.method_8650(power, false);
        assertFalse(f.world.method_8320(f.actuator()).method_11654(YamaActuatorBlock.ACTIVATED));
        f.world.tick();
        assertEquals(1, controller.registers.getValue(RegisterMachine.Register.RED));

        // A pulse also leaves RED at 1 when there is air in front, or when the connector at
        // CONTROLLER.add(1, 0, 0) has been removed.
        f.world.method_8650(f.front(), false);
        pulse();
        assertEquals(1, controller.registers.getValue(RegisterMachine.Register.RED));
        glass(class_1767.field_7964);
        f.world.method_8650(CONTROLLER.add(1, 0, 0), false);
        pulse();
        assertEquals(1, controller.registers.getValue(RegisterMachine.Register.RED));
    }

    @Test
    void registerMachineShowsOnTheReadouts() {
        var controller = f.network();
        f.place(YamaxanaduItems.BLOCK_READOUT_GREEN, CONTROLLER.add(0, 0, 1), UP);
        f.place(YamaxanaduItems.BLOCK_READOUT_BLUE, CONTROLLER.add(1, 0, 1), UP);
        // Starting from 0, 0, 0: field_7942 twice adds 2 to GREEN and field_7966 adds 1 to BLUE,
        // giving 0, 2, 1. The green readout then shows POWER and comparator 2, and the blue one
        // shows 1.
        glass(class_1767.field_7942);
        pulse();
        pulse();
        glass(class_1767.field_7966);
        pulse();
        assertEquals(2, f.world.method_8320(CONTROLLER.add(0, 0, 1)).method_11654(YamaRegisterReadoutBlock.POWER));
        assertEquals(2, f.world.comparatorOutput(CONTROLLER.add(0, 0, 1)));
        assertEquals(1, f.world.comparatorOutput(CONTROLLER.add(1, 0, 1)));
        // field_7955 swaps GREEN and BLUE, so the readouts turn to 1 and 2 while RED stays 0.
        glass(class_1767.field_7955);
        pulse();
        assertEquals(1, f.world.comparatorOutput(CONTROLLER.add(0, 0, 1)));
        assertEquals(2, f.world.comparatorOutput(CONTROLLER.add(1, 0, 1)));
        assertEquals(0, controller.registers.getValue(RegisterMachine.Register.RED));
    }

    @Test
    void dyeTable() {
        // Each row is a dye ordinal and the RED, GREEN, BLUE expected after one dispatch from 12,
        // 7, 9 with class_5819(1). field_7952 clears all three and field_7963 sets all to 15.
        // field_7964, field_7942 and field_7966 add one to RED, GREEN and BLUE, and field_7954,
        // field_7961 and field_7951 clear one each. field_7955, field_7945 and field_7947 swap two
        // registers, field_7946 and field_7958 set RED to 3 and 5, and field_7944 changes nothing.
        int[][] cases = {
                {class_1767.field_7952.ordinal(), 0, 0, 0}, {class_1767.field_7963.ordinal(), 15, 15, 15},
                {class_1767.field_7964.ordinal(), 13, 7, 9}, {class_1767.field_7942.ordinal(), 12, 8, 9},
                {class_1767.field_7966.ordinal(), 12, 7, 10}, {class_1767.field_7954.ordinal(), 0, 7, 9},
                {class_1767.field_7961.ordinal(), 12, 0, 9}, {class_1767.field_7951.ordinal(), 12, 7, 0},
                {class_1767.field_7955.ordinal(), 12, 9, 7}, {class_1767.field_7945.ordinal(), 9, 7, 12},
                {class_1767.field_7947.ordinal(), 7, 12, 9}, {class_1767.field_7946.ordinal(), 3, 7, 9},
                {class_1767.field_7958.ordinal(), 5, 7, 9}, {class_1767.field_7944.ordinal(), 12, 7, 9}};
        for (int[] c : cases) {
            var m = new RegisterMachine(12, 7, 9);
            m.dispatchViaDye(class_1767.values()[c[0]], new class_5819(1));
            assertEquals(List.of(c[1], c[2], c[3]), List.of(m.getValue(RegisterMachine.Register.RED), m.getValue(RegisterMachine.Register.GREEN),
                    m.getValue(RegisterMachine.Register.BLUE)), class_1767.values()[c[0]].id);
        }
        // RED already at 15 stays 15 after field_7964, so the value does not wrap.
        var full = new RegisterMachine(15, 0, 0);
        full.dispatchViaDye(class_1767.field_7964, new class_5819(1));
        assertEquals(15, full.getValue(RegisterMachine.Register.RED));
        // field_7957 runs with twenty seeds on the same machine, and each result is checked only
        // for every register staying within 0 to 15.
        for (int seed = 0; seed < 20; seed++) {
            full.dispatchViaDye(class_1767.field_7957, new class_5819(seed));
            for (var r : RegisterMachine.Register.values()) assertTrue(full.getValue(r) >= 0 && full.getValue(r) <= 15);
        }
    }

    @Test
    void findControllerFollowsOnlyHigherConnectors() {
        f.network();
        var readout = CONTROLLER.add(1, 1, 0);
        f.place(YamaxanaduItems.BLOCK_READOUT_RED, readout, UP);
        // From a readout above the connector, the lookup reaches the controller's block entity.
        assertSame(f.world.method_8321(CONTROLLER), YamaControllerBlock.findController(f.world, readout));
        var stale = new class_2338(30, 64, 0);
        // Here two connectors both hold proximity 5 and there is no controller. Following only
        // higher values, the lookup cannot move between them and returns null; starting at a
        // default-state connector beside them also gives null.
        var connector = YamaxanaduBlocks.CONNECTOR.method_9564().method_11657(YamaConnectorBlock.CONTROLLER_PROXIMITY, 5);
        f.world.method_8501(stale, connector);
        f.world.method_8501(stale.add(1, 0, 0), connector);
        assertNull(YamaControllerBlock.findController(f.world, stale));
        f.world.method_8501(stale.add(2, 0, 0), YamaxanaduBlocks.CONNECTOR.method_9564());
        assertNull(YamaControllerBlock.findController(f.world, stale.add(2, 0, 0)));
    }

    @Test
    void actuationOnLinkedTargets() {
        var controller = f.network();
        var a = target(new class_2338(10, 64, 0));
        var b = target(new class_2338(12, 64, 0));
        f.world.method_8501(f.front(), class_2246.field_10375.method_9564());
        // The block below this target is the TNT in front, so target() adds no stone and the
        // target rests on the actuator's front block.
        var onActuator = target(f.front().add(0, 1, 0));
        // A listed position with no target at it is dropped by the pulse, leaving a, b and
        // onActuator in order.
        controller.targetPositions.add(new class_2338(40, 64, 0));
        var client = new class_638();
        // Setting the client world lets the test read rho on the client block entity at a; one
        // success raises it by 0.15.
        class_310.INSTANCE.field_1687 = client;
        client.method_8501(a.method_11016(), YamaxanaduBlocks.TARGET.method_9564());
        var before = ((YamaTargetBlockEntity) client.method_8321(a.method_11016())).rho;
        f.world.events.clear();
        pulse();
        assertEquals(List.of(a.method_11016(), b.method_11016(), onActuator.method_11016()), List.copyOf(controller.targetPositions));
        // Two of the three targets succeed: successCount, comparator output, TARGET_SUCCESS sounds
        // and primed entities within 50 blocks all come to 2.
        assertEquals(2, controller.successCount);
        assertEquals(2, f.world.comparatorOutput(CONTROLLER));
        assertEquals(2, f.world.events("sound").stream().filter(e -> e.what() == YamaxanaduSounds.TARGET_SUCCESS).count());
        assertEquals(2, f.world.method_8390(net.minecraft.class_2530.Primed.class, new net.minecraft.class_238(CONTROLLER).method_1014(50), e -> true).size());
        assertEquals(before + 0.15f, ((YamaTargetBlockEntity) client.method_8321(a.method_11016())).rho, 1e-6);

        var calls = new int[2];
        // Both actions match BEDROCK, but calls[0] reaches 2 and calls[1] stays 0, so only the
        // earlier registration runs.
        YamaxanaduControllerBehaviors.registerAction(s -> s.method_27852(class_2246.BEDROCK), (ctx, pos, s) -> ++calls[0] > 0);
        YamaxanaduControllerBehaviors.registerAction(s -> s.method_27852(class_2246.BEDROCK), (ctx, pos, s) -> ++calls[1] > 0);
        f.world.method_8501(f.front(), class_2246.BEDROCK.method_9564());
        pulse();
        assertEquals(2, calls[0]);
        assertEquals(0, calls[1]);
        // With 15 more targets successCount is 17, but the controller's comparator output stops at
        // 15.
        for (int i = 0; i < 15; i++) target(new class_2338(10 + i, 64, 10));
        pulse();
        assertEquals(17, controller.successCount);
        assertEquals(15, f.world.comparatorOutput(CONTROLLER));
    }

    @Test
    void gapSendsEntitiesToATarget() {
        var controller = f.network();
        var gap = CONTROLLER.add(0, 0, -1);
        f.place(YamaxanaduItems.BLOCK_GAP, gap, UP);
        var item = f.world.spawn(new class_1542(f.world, gap.method_46558().add(new class_243(0.3, 0, 0.1)), new class_1799(net.minecraft.class_1802.STONE)));
        // With no targets yet, one tick gives the item a speed of exactly 0.5, with positive x and
        // negative z.
        f.world.tick();
        assertEquals(0.5, item.velocity.length(), 1e-9);
        assertTrue(item.velocity.field_1352 > 0 && item.velocity.field_1350 < 0);

        for (int i = 0; i < 5; i++) target(new class_2338(10 + 2 * i, 64, 0));
        // With registers 3, 0, 4 and five targets at x 10 to 18, the item at the gap centre is
        // sent to the centre of the third target, (14, 64, 0), with sound field_14890.
        controller.registers = new RegisterMachine(3, 0, 4);
        item.pos = gap.method_46558();
        f.world.tick();
        assertEquals(new class_2338(14, 64, 0).method_46558(), item.method_19538());
        assertSame(class_3417.field_14890, f.world.events("sound").get(f.world.events("sound").size() - 1).what());

        // A plain class_1297 of size 0.25 gets velocity (0.5, 0, 0) and stays where it spawned; it
        // is not sent to a target.
        var other = f.world.spawn(new class_1297(f.world, gap.method_46558().add(new class_243(0.3, 0, 0)), 0.25, 0.25));
        f.world.tick();
        assertEquals(new class_243(0.5, 0, 0), other.velocity);
        assertEquals(gap.method_46558().add(new class_243(0.3, 0, 0)), other.method_19538());
    }

    @Test
    void breakingControllerOrTarget() {
        var controller = f.network();
        var a = target(new class_2338(10, 64, 0)).method_11016();
        var b = target(new class_2338(12, 64, 0)).method_11016();
        var c = target(new class_2338(14, 64, 0)).method_11016();
        // Breaking one target removes only its entry, and the others keep their order.
        f.world.method_8650(b, false);
        assertEquals(List.of(a, c), List.copyOf(controller.targetPositions));
        // Breaking the controller removes both remaining targets and logs one explosion of 3.0 for
        // each.
        f.world.method_8650(CONTROLLER, false);
        assertTrue(f.world.method_8320(a).method_26215());
        assertTrue(f.world.method_8320(c).method_26215());
        assertEquals(List.of(3.0f, 3.0f), f.world.events("explosion").stream().map(e -> e.what()).toList());
    }

    @Test
    void saveAndLoad() {
        var controller = f.network();
        var home = new class_2338(10, 64, 0);
        f.world.method_8501(home.method_10074(), class_2246.field_10552.method_9564());
        f.use(boundStack(), home.method_10074(), UP);
        target(new class_2338(12, 64, 0));
        controller.successCount = 4;
        controller.registers = new RegisterMachine(1, 2, 3);
        // The update packet's nbt is loaded into a fresh entity with the same position and state.
        // It restores successCount, the target list and BLUE of 3.
        var packet = (class_2622) controller.method_38235();
        var copy = new YamaControllerBlockEntity(CONTROLLER, controller.method_11010());
        copy.method_58691(class_11352.method_71417(class_8942.field_60348, f.world.method_30349(), packet.nbt()));
        assertEquals(4, copy.successCount);
        assertEquals(List.copyOf(controller.targetPositions), List.copyOf(copy.targetPositions));
        assertEquals(3, copy.registers.getValue(RegisterMachine.Register.BLUE));

        var target = (YamaTargetBlockEntity) f.world.method_8321(home);
        var loaded = new YamaTargetBlockEntity(home, target.method_11010());
        // The target round-trips through method_58692 and method_58691 with the world's
        // registries, keeping linkPosition and homePosition.
        loaded.method_58691(class_11352.method_71417(class_8942.field_60348, f.world.method_30349(), target.method_58692(f.world.method_30349())));
        assertEquals(CONTROLLER, loaded.linkPosition);
        assertEquals(home, loaded.homePosition);

        var picked = new class_1799(YamaxanaduItems.TARGET);
        // Copying the target's collected components onto a new item keeps the link, so the item
        // places again linked to CONTROLLER.
        target.collectComponents().values().forEach((type, value) -> picked.method_57379((net.minecraft.class_9331<Object>) type, value));
        assertEquals(CONTROLLER, picked.method_58694(YamaxanaduDataComponents.LINK_POSITION));
        f.world.method_8650(home, false);
        f.use(picked, home.method_10074(), UP);
        assertEquals(CONTROLLER, ((YamaTargetBlockEntity) f.world.method_8321(home)).linkPosition);
    }

    @Test
    void dispensingPlacesTheTarget() {
        f.network();
        var dispenser = new class_2338(10, 64, 0);
        // Dispensing east puts a target, linked to CONTROLLER, in the next block.
        class_2315.dispense(f.world, dispenser, class_2350.field_11034, boundStack());
        var placed = f.world.method_8321(dispenser.add(1, 0, 0));
        assertInstanceOf(YamaTargetBlockEntity.class, placed);
        assertEquals(CONTROLLER, ((YamaTargetBlockEntity) placed).linkPosition);

        var blocked = new class_2338(10, 66, 0);
        f.world.method_8501(blocked.add(1, 0, 0), class_2246.STONE.method_9564());
        // With stone in that spot nothing is placed: all 16 items come back, the stone stays, and
        // the block past it stays air.
        var stack = class_2315.dispense(f.world, blocked, class_2350.field_11034, boundStack());
        assertEquals(16, stack.getCount());
        assertSame(class_2246.STONE, f.world.method_8320(blocked.add(1, 0, 0)).method_26204());
        assertTrue(f.world.method_8320(blocked.add(2, 0, 0)).method_26215());
    }
}
