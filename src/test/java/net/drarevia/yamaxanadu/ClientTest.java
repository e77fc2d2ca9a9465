/*
 * Checks the client side of the target: its tooltip line for a stack holding a link position, its
 * animation on the client world but not the server world, its spin on an action-resolve packet,
 * and the draws its renderer makes. Each test gets its block entity through target().
 */
package net.drarevia.yamaxanadu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.drarevia.yamaxanadu.blocks.entities.YamaTargetBlockEntity;
import net.drarevia.yamaxanadu.packet.YamaS2CActionResolvePacket;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1087;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_638;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Building a Fixture runs its one-time start of the mod, which puts in place the registries,
     * payload codec and client receiver used below.
     */
    final Fixture f = new Fixture();
    final class_638 client = new class_638();
    final class_2338 pos = new class_2338(3, 64, 3);

    /**
     * Sets the target's default state at pos and reads back the block entity the world attached at
     * that same position.
     */
    YamaTargetBlockEntity target(net.minecraft.class_1937 world) {
        world.method_8501(pos, YamaxanaduBlocks.TARGET.method_9564());
        return (YamaTargetBlockEntity) world.method_8321(pos);
    }

    @Test
    void tooltipShowsTheBoundPosition() {
        var stack = new class_1799(class_1802.STONE);
        // A plain stone stack has one tooltip line, so the line added once LINK_POSITION is set
        // sits at index 1.
        assertEquals(1, stack.getTooltip().size());
        stack.method_57379(YamaxanaduDataComponents.LINK_POSITION, new class_2338(1, 2, 3));
        var line = stack.getTooltip().get(1);
        assertEquals("Bound to controller at 1, 2, 3", line.getString());
        assertSame(class_124.field_1054, ((class_2561) line.args()[0]).formatting());
    }

    @Test
    void targetsAnimateOnClientWorldsAndSpinOnActionResolve() {
        var server = target(f.world);
        var be = target(client);
        // After six ticks of both worlds the server-side entity stays at size 0, while the client
        // one reaches size 1 and theta 6 × MIN_RHO.
        for (int i = 0; i < 6; i++) {
            f.world.tick();
            client.tick();
        }
        assertEquals(0, server.size);
        assertEquals(1, be.size);
        assertEquals(6 * YamaTargetBlockEntity.MIN_RHO, be.theta, 1e-5);
        // The receiver's Context carries class_310.INSTANCE, so field_1687 is pointed at client
        // before any packet is sent.
        class_310.INSTANCE.field_1687 = client;
        ServerPlayNetworking.send(f.player, new YamaS2CActionResolvePacket(pos, false));
        // No target stands one block east, so this packet must leave rho at 0.2, the value the
        // first packet set.
        ServerPlayNetworking.send(f.player, new YamaS2CActionResolvePacket(pos.add(1, 0, 0), true));
        assertEquals(0.2f, be.rho, 1e-6);
        client.tick();
        // One client tick lowers rho by 0.01, from 0.2 to 0.19.
        assertEquals(0.19f, be.rho, 1e-6);
        assertEquals(0.3f + 0.2f, be.theta, 1e-5);
    }

    @Test
    @SuppressWarnings("unchecked")
    void rendererDrawsTheItemAndTwoCircles() {
        var be = target(client);
        for (int i = 0; i < 5; i++) client.tick();
        var items = new class_5614.ItemRenderer();
        var context = new class_5614.class_5615(class_1087::new, items);
        var renderer = ((class_5614<YamaTargetBlockEntity>) class_5616.FACTORIES.get(YamaxanaduBlockEntityTypes.TARGET)).create(context);
        var buffer = new class_4588();
        var matrices = new class_4587();
        // Every layer maps to the one recording buffer, so draws holds all quads in call order.
        renderer.method_3569(be, 0.5f, matrices, layer -> buffer, 15, 0, class_243.field_1353);
        assertEquals(1, matrices.depth());
        assertSame(YamaxanaduItems.UNBOUND_TARGET, items.drawn.get(0).stack().method_7909());
        assertEquals(0.5f, items.drawn.get(0).pose().getScale(new Vector3f()).x, 1e-5);
        assertEquals(List.of(0.933f, 0.125f), buffer.draws.stream().map(d -> d.red()).toList());
        assertEquals(List.of(0.357f, 0.835f), buffer.draws.stream().map(d -> d.blue()).toList());
        assertSame(YamaxanaduBlocks.TARGET_CIRCLE.method_9564(), buffer.draws.get(0).model().state());
        // Both circle poses map the same local point; y sums to 0.25 and z to 1, so the circles
        // mirror each other around y 0.125 and z 0.5 at equal x.
        var a = buffer.draws.get(0).pose().transformPosition(new Vector3f(1, 0.5f, 0.5f));
        var b = buffer.draws.get(1).pose().transformPosition(new Vector3f(1, 0.5f, 0.5f));
        assertEquals(0.25f, a.y + b.y, 1e-5);
        assertEquals(1f, a.z + b.z, 1e-5);
        assertEquals(a.x, b.x, 1e-5);
        assertNotEquals(a.y, b.y);
        assertNotEquals(a.z, b.z);
    }
}
