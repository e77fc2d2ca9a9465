/*
 * Tests the actions a controller runs on its linked targets when its actuator sees a rising edge,
 * and the static helpers of YamaxanaduControllerBehaviors. JUnit makes a new instance for each
 * test, so each test gets its own Fixture, network and controller block entity. Most tests link
 * targets with place() or floating(), put a block state in front of the actuator with act(), then
 * check successCount and the world around each target's action position. In these tests that
 * position is the air left under a floating target.
 */
package net.drarevia.yamaxanadu;

import static net.drarevia.yamaxanadu.Fixture.CONTROLLER;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import cc.cassian.cauldrons.ToilAndTrouble;
import cc.cassian.cauldrons.blocks.CauldronBlock;
import cc.cassian.cauldrons.blocks.entity.CauldronBlockEntity;
import cc.cassian.cauldrons.core.CauldronContents;
import net.drarevia.yamaxanadu.behavior.YamaControllerBehavior;
import net.drarevia.yamaxanadu.behavior.YamaxanaduControllerBehaviors;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.drarevia.yamaxanadu.blocks.entities.YamaTargetBlockEntity;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2530;
import net.minecraft.class_2665;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3962;
import net.minecraft.class_5551;
import net.minecraft.class_5556;

import org.junit.jupiter.api.Test;

class BehaviorsTest {
    static final class_2350 UP = class_2350.field_11036;
    static final class_2350 EAST = class_2350.field_11034;
    final Fixture f = new Fixture();
    final YamaControllerBlockEntity controller = f.network();
    final class_2338 beyond = f.front().add(1, 0, 0);

    /** A linked target at pos whose supporting block is then removed, so its action target is air. */
    class_2338 floating(class_2338 pos) {
        // The support must be there while the item is used, since the item is used on its top
        // face. Removing it afterwards leaves the target standing with air at pos.method_10074(),
        // where the actions land.
        place(pos);
        f.world.method_8650(pos.method_10074(), false);
        return pos;
    }

    void place(class_2338 pos) {
        var stack = new class_1799(YamaxanaduItems.TARGET);
        f.use(stack, CONTROLLER, UP);
        // Stone is added only when the block below is air, so a base a test set up first is kept,
        // such as the field_10552 block for a home.
        if (f.world.method_8320(pos.method_10074()).method_26215()) set(pos.method_10074(), class_2246.STONE);
        f.use(stack, pos.method_10074(), UP);
    }

    void set(class_2338 pos, class_2248 block) {
        f.world.method_8501(pos, block.method_9564());
    }

    class_2248 at(class_2338 pos) {
        return f.world.method_8320(pos).method_26204();
    }

    /** Puts state in front of the actuator, pulses it and returns the controller's successes. */
    int act(class_2680 state) {
        f.world.method_8501(f.front(), state);
        // The redstone block stays at actuator.add(0, 0, 1) for one tick and is then removed. That
        // way every call starts from an unpowered actuator and gives a new rising edge.
        f.world.method_8501(f.actuator().add(0, 0, 1), class_2246.REDSTONE_BLOCK.method_9564());
        f.world.tick();
        f.world.method_8650(f.actuator().add(0, 0, 1), false);
        // The assertions read this as the count for the latest actuation, not a running total: the
        // end rod test gets 1 and then 0 from two calls.
        return controller.successCount;
    }

    class_1309 mob(class_243 pos) {
        return f.world.spawn(new class_1309(f.world, pos));
    }

    @Test
    void endRodSwapsTheBlockBesideTheTargetWithTheOneBeyond() {
        var t = floating(new class_2338(10, 65, 0));
        var beside = t.add(0, 0, -1);
        set(beside, class_2246.field_10593);
        var mob = mob(new class_243(10.5, 65, -0.5));
        set(beyond, class_2246.field_10205);
        // With the rod's field_10927 at field_11043, the block at t.add(0, 0, -1) is expected to
        // swap with beyond. The mob inside that block is expected to land at beyond's bottom
        // centre, its corner plus 0.5 on x and z.
        var rod = class_2246.field_10455.method_9564().method_11657(class_5551.field_10927, class_2350.field_11043);
        assertEquals(1, act(rod));
        assertSame(class_2246.field_10205, at(beside));
        assertSame(class_2246.field_10593, at(beyond));
        assertEquals(new class_243(beyond).add(new class_243(0.5, 0, 0.5)), mob.method_19538());
        set(beyond, class_2246.BEDROCK);
        // Bedrock beyond fails exchangeable (see the next test), so nothing swaps, the action
        // counts 0 and beside keeps field_10205.
        assertEquals(0, act(rod));
        assertSame(class_2246.field_10205, at(beside));
    }

    @Test
    void exchangeableNeedsBreakableMovableAndNoBlockEntity() {
        var p = new class_2338(30, 64, 0);
        // Stone passes at p but fails at CONTROLLER, where the controller and its block entity
        // already stand. Bedrock and obsidian fail even at p.
        assertTrue(YamaxanaduControllerBehaviors.exchangeable(f.world, p, class_2246.STONE.method_9564()));
        assertFalse(YamaxanaduControllerBehaviors.exchangeable(f.world, p, class_2246.BEDROCK.method_9564()));
        assertFalse(YamaxanaduControllerBehaviors.exchangeable(f.world, p, class_2246.OBSIDIAN.method_9564()));
        assertFalse(YamaxanaduControllerBehaviors.exchangeable(f.world, CONTROLLER, class_2246.STONE.method_9564()));
    }

    @Test
    void chiseledStoneBricksSendTargetsHome() {
        var home = new class_2338(10, 65, 0);
        set(home.method_10074(), class_2246.field_10552);
        // place() keeps the field_10552 block under home, and a target placed on one records its
        // own position as home. The EAST piston then moves it off, so the return has something to
        // do.
        place(home);
        var piston = class_2246.field_10560.method_9564().method_11657(class_2665.field_10927, EAST);
        assertEquals(1, act(piston));
        assertEquals(1, act(class_2246.field_10552.method_9564()));
        assertSame(YamaxanaduBlocks.TARGET, at(home));
        assertEquals(List.of(home), List.copyOf(controller.targetPositions));
        act(piston);
        set(home, class_2246.STONE);
        // Stone on home blocks the return, so the same action now counts 0.
        assertEquals(0, act(class_2246.field_10552.method_9564()));
    }

    @Test
    void tntPrimesAtTheActionTarget() {
        var t = floating(new class_2338(10, 65, 0));
        assertEquals(1, act(class_2246.field_10375.method_9564()));
        // Only the unit box at the action position is searched, so one primed entity there shows
        // where it spawned. The block in front of the actuator is used up and turns to air.
        var primed = f.world.method_8390(class_2530.Primed.class, new class_238(t.method_10074()), e -> true);
        assertEquals(1, primed.size());
        assertTrue(f.world.method_8320(f.front()).method_26215());
    }

    @Test
    void cauldronsPourTheirFluid() {
        var t = floating(new class_2338(10, 65, 0));
        // With class_5556.field_27206 at 2 the action fails and nothing is poured. At 3 it pours
        // water and turns the block in front into field_10593.
        assertEquals(0, act(class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 2)));
        assertTrue(f.world.method_8320(t.method_10074()).method_26215());
        assertEquals(1, act(class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3)));
        assertSame(class_2246.WATER, at(t.method_10074()));
        assertSame(class_2246.field_10593, at(f.front()));
        f.world.method_8650(t.method_10074(), false);
        assertEquals(1, act(class_2246.field_27098.method_9564()));
        assertSame(class_2246.LAVA, at(t.method_10074()));
        assertSame(class_2246.field_10593, at(f.front()));
    }

    @Test
    void emptyCauldronPlacesABlockItemLyingInIt() {
        var t = floating(new class_2338(10, 65, 0));
        var second = floating(new class_2338(12, 65, 0));
        assertEquals(0, act(class_2246.field_10593.method_9564()));
        // The END_ROD item lies at the centre of the front block, where the empty cauldron stands;
        // without it the action counted 0.
        f.world.spawn(new class_1542(f.world, f.front().method_46558(), new class_1799(class_1802.END_ROD)));
        assertEquals(1, act(class_2246.field_10593.method_9564()));
        // The placed block's field_10927 is EAST. The second target's action position stays air,
        // so the one item is placed once, at t.
        assertEquals(EAST, f.world.method_8320(t.method_10074()).method_11654(class_5551.field_10927));
        assertTrue(f.world.method_8320(second.method_10074()).method_26215());
    }

    @Test
    void stonecutterBreaksWithTheToolBeyond() {
        var t = floating(new class_2338(10, 65, 0));
        set(t.method_10074(), class_2246.OBSIDIAN);
        set(beyond, class_2246.field_10205);
        // The block at beyond decides the tool: with field_10205 the obsidian stays, with
        // field_22108 it breaks. virtualToolTable shows which tool item each block maps to.
        assertEquals(0, act(class_2246.field_16335.method_9564()));
        assertSame(class_2246.OBSIDIAN, at(t.method_10074()));
        set(beyond, class_2246.field_22108);
        assertEquals(1, act(class_2246.field_16335.method_9564()));
        assertTrue(f.world.method_8320(t.method_10074()).method_26215());
        // The drop is searched for in the broken position's unit box and must be an OBSIDIAN item,
        // so the break yields the block's drop. Bedrock later stays even with field_22108 beyond.
        var drops = f.world.method_8390(class_1542.class, new class_238(t.method_10074()), e -> true);
        assertSame(class_1802.OBSIDIAN, drops.get(0).method_6983().method_7909());
        set(t.method_10074(), class_2246.BEDROCK);
        assertEquals(0, act(class_2246.field_16335.method_9564()));
        assertSame(class_2246.BEDROCK, at(t.method_10074()));
    }

    @Test
    void virtualToolTable() {
        // Five block states go through virtualToolForState. STONE maps to an AIR item, meaning no
        // tool; the others each map to a class_1802 item.
        var tools = List.of(class_2246.field_10205, class_2246.field_10085, class_2246.field_10201, class_2246.field_22108, class_2246.STONE).stream()
                .map(b -> YamaxanaduControllerBehaviors.virtualToolForState(b.method_9564()).method_7909()).toList();
        assertEquals(List.of(class_1802.field_8647, class_1802.field_8387, class_1802.field_8403, class_1802.field_8377, class_1802.AIR), tools);
        assertFalse(YamaxanaduControllerBehaviors.canBreakUsing(class_2246.OBSIDIAN.method_9564(), new class_1799(class_1802.field_8403)));
        assertTrue(YamaxanaduControllerBehaviors.canBreakUsing(class_2246.STONE.method_9564(), new class_1799(class_1802.field_8647)));
        // class_1799.field_8037 is passed as the empty hand: it cannot break STONE, yet
        // field_17563 still breaks with it.
        assertFalse(YamaxanaduControllerBehaviors.canBreakUsing(class_2246.STONE.method_9564(), class_1799.field_8037));
        assertTrue(YamaxanaduControllerBehaviors.canBreakUsing(class_2246.field_17563.method_9564(), class_1799.field_8037));
    }

    @Test
    void fullComposterBoneMealsTheActionTarget() {
        var t = floating(new class_2338(10, 65, 0));
        set(t.method_10074(), class_2246.WHEAT);
        // A class_3962.field_17565 of 6 fails. At 7 the action succeeds, the wheat's AGE ends at 2
        // or more, and the composter in front drops to 0.
        assertEquals(0, act(class_2246.field_17563.method_9564().method_11657(class_3962.field_17565, 6)));
        assertEquals(1, act(class_2246.field_17563.method_9564().method_11657(class_3962.field_17565, 7)));
        assertTrue(f.world.method_8320(t.method_10074()).method_11654(class_2246.AGE) >= 2);
        assertEquals(0, f.world.method_8320(f.front()).method_11654(class_3962.field_17565));
    }

    @Test
    void pistonMovesTargetsPushingBlocksAhead() {
        var t = floating(new class_2338(10, 65, 0));
        set(t.add(1, 0, 0), class_2246.STONE);
        // The piston faces EAST, so it pushes the target one block east and the stone ahead of it
        // one further, leaving t as air.
        assertEquals(1, act(class_2246.field_10615.method_9564().method_11657(class_2665.field_10927, EAST)));
        assertSame(YamaxanaduBlocks.TARGET, at(t.add(1, 0, 0)));
        assertSame(class_2246.STONE, at(t.add(2, 0, 0)));
        assertTrue(f.world.method_8320(t).method_26215());
        // Moving a target rewrites its entry in targetPositions, and the moved block entity still
        // links to CONTROLLER.
        assertEquals(List.of(t.add(1, 0, 0)), List.copyOf(controller.targetPositions));
        assertEquals(CONTROLLER, ((YamaTargetBlockEntity) f.world.method_8321(t.add(1, 0, 0))).linkPosition);
        set(t.add(3, 0, 0), class_2246.OBSIDIAN);
        // With obsidian at t.add(3, 0, 0), the line of target, stone and obsidian cannot be
        // pushed. The field_10560 piston counts 0 and the target stays.
        assertEquals(0, act(class_2246.field_10560.method_9564().method_11657(class_2665.field_10927, EAST)));
        assertSame(YamaxanaduBlocks.TARGET, at(t.add(1, 0, 0)));
    }

    @Test
    void slimePushesAndHoneyPulls() {
        var t = floating(new class_2338(10, 65, 0));
        assertEquals(0, act(class_2246.field_10030.method_9564()));
        var mob = mob(new class_243(12, 65, 0.5));
        assertEquals(1, act(class_2246.field_10030.method_9564()));
        // The mob is east of the target at x 12, and field_10030 gives it positive x velocity,
        // away from the target.
        assertTrue(mob.velocity.field_1352 > 0);
        // The item is at x 9, west of the target, and the mob is reset to zero velocity. So
        // field_21211 must move both toward x 10: negative x for the mob, positive for the item.
        var item = f.world.spawn(new class_1542(f.world, new class_243(t.method_10263() - 1, 65, 0.5), new class_1799(class_1802.STONE)));
        mob.velocity = class_243.field_1353;
        assertEquals(1, act(class_2246.field_21211.method_9564()));
        assertTrue(mob.velocity.field_1352 < 0);
        assertTrue(item.velocity.field_1352 > 0);
    }

    @Test
    void waterloggedBlocksPourWater() {
        var t = floating(new class_2338(10, 65, 0));
        // A SLAB with class_2741.field_12508 set pours water at the action position and is left
        // with that property false.
        assertEquals(1, act(class_2246.SLAB.method_9564().method_11657(class_2741.field_12508, true)));
        assertSame(class_2246.WATER, at(t.method_10074()));
        assertFalse(f.world.method_8320(f.front()).method_11654(class_2741.field_12508));
    }

    @Test
    void brewingCauldronUsesOneDosePerSuccess() {
        var t = floating(new class_2338(10, 65, 0));
        var full = ToilAndTrouble.CAULDRON.method_9564().method_11657(CauldronBlock.CONTENTS, CauldronBlock.Contents.POTION).method_11657(CauldronBlock.POTION_QUANTITY, 3);
        f.world.method_8501(f.front(), full);
        var cauldron = (CauldronBlockEntity) f.world.method_8321(f.front());
        // With contents null the action counts 0. With an effect but no entity at the action
        // position it also counts 0, as it does when the only entity is immune to speed.
        cauldron.contents = null;
        assertEquals(0, act(full));
        var speed = new class_1293("speed", 200, 0);
        cauldron.contents = new CauldronContents(List.of(speed));
        assertEquals(0, act(full));
        var mob = mob(new class_243(10.5, 64, 0.5));
        mob.immuneTo.add("speed");
        assertEquals(0, act(full));
        var other = mob(new class_243(10.5, 64, 0.5));
        // A second entity that is not immune gets the effect. One success uses one dose (3 becomes
        // 2), while the failures before it used none.
        assertEquals(1, act(full));
        assertEquals(List.of(speed), other.effects);
        assertEquals(2, cauldron.getFillLevel());
        // With splash set, far is reached as well, at x 13 instead of 10.5. The state is re-read
        // each time because every success changes its fill.
        cauldron.splash = true;
        var far = mob(new class_243(13, 64, 0.5));
        assertEquals(1, act(f.world.method_8320(f.front())));
        assertEquals(List.of(speed), far.effects);
        cauldron.lingering = true;
        // With lingering also set, the next success uses the last dose and the block's CONTENTS
        // becomes EMPTY.
        assertEquals(1, act(f.world.method_8320(f.front())));
        assertEquals(CauldronBlock.Contents.EMPTY, f.world.method_8320(f.front()).method_11654(CauldronBlock.CONTENTS));
        int effects = other.effects.size();
        // Acting on the empty cauldron gives other no new effect, and the immune mob still has
        // none after all these actions.
        act(f.world.method_8320(f.front()));
        assertEquals(effects, other.effects.size());
        assertEquals(0, cauldron.getFillLevel());
        assertTrue(mob.effects.isEmpty());
    }

    @Test
    void otherModsAddBehavioursAndPush() {
        floating(new class_2338(10, 65, 0));
        // A behaviour registered from outside runs on a matching state. It receives the action
        // position as pos, which is (10, 64, 0) under the floating target.
        YamaxanaduControllerBehaviors.registerBehavior(YamaControllerBehavior.of(s -> s.method_27852(class_2246.field_10201),
                (ctx, pos, s) -> ctx.level().method_8501(pos, class_2246.field_10205.method_9564())));
        assertEquals(1, act(class_2246.field_10201.method_9564()));
        assertSame(class_2246.field_10205, at(new class_2338(10, 64, 0)));

        var away = mob(new class_243(32, 64, 0.5));
        var toward = mob(new class_243(32, 64, 0.5));
        var epicenter = new class_243(30, 64, 0.5);
        // Both entities are 2 blocks east of the epicentre; strength 4 gives x velocity 2.0 and -4
        // gives -2.0.
        YamaxanaduControllerBehaviors.push(away, epicenter, 4);
        YamaxanaduControllerBehaviors.push(toward, epicenter, -4);
        assertEquals(2.0, away.velocity.field_1352, 1e-9);
        assertEquals(-2.0, toward.velocity.field_1352, 1e-9);
        set(new class_2338(31, 64, 0), class_2246.STONE);
        // With stone at (31, 64, 0) between them, away's x velocity is expected to stay 2.0 after
        // another push of 4.
        YamaxanaduControllerBehaviors.push(away, epicenter, 4);
        assertEquals(2.0, away.velocity.field_1352, 1e-9);
    }

    @Test
    void enumerateDirectionsPutsFirstFirstAndOppositeLast() {
        for (var d : class_2350.values()) {
            var dirs = YamaxanaduControllerBehaviors.enumerateDirections(d);
            assertSame(d, dirs[0]);
            assertSame(d.method_10153(), dirs[5]);
            assertEquals(6, Set.of(dirs).size());
        }
        // Every direction comes first in its own array, its opposite comes sixth, and all six are
        // distinct. For field_11043 the full order is field_11036, field_11033, field_11034 and
        // field_11039 next, then its opposite field_11035.
        assertArrayEquals(new class_2350[] {class_2350.field_11043, class_2350.field_11036, class_2350.field_11033, class_2350.field_11034, class_2350.field_11039, class_2350.field_11035},
                YamaxanaduControllerBehaviors.enumerateDirections(class_2350.field_11043));
    }
}
