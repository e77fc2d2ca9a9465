/*
 * Checks what the mod's entrypoints leave in global state once Fixture has started the mod:
 * registry entries, the payload codec, the creative tab and its order, the controller behaviour
 * list, and the client hooks. The static block only forces that start; each test then reads the
 * registries and maps it filled.
 */
package net.drarevia.yamaxanadu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.drarevia.yamaxanadu.behavior.YamaxanaduControllerBehaviors;
import net.drarevia.yamaxanadu.behavior.compat.YamaCauldronBehavior;
import net.drarevia.yamaxanadu.blocks.YamaxanaduSounds;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11515;
import net.minecraft.class_2315;
import net.minecraft.class_2970;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    static {
        // The instance is discarded; constructing it makes Fixture's static start of the mod run
        // before any test.
        new Fixture();
    }

    @Test
    void mainEntrypointRegistersEverything() {
        // Each name doubles as the failure message, so a missing registration is named in the
        // report.
        for (var name : List.of("target", "target_circle", "controller", "connector", "gap", "actuator", "readout_red", "readout_blue", "readout_green")) {
            assertNotNull(class_7923.field_41175.get(Yamaxanadu.id(name)), name);
        }
        assertSame(YamaxanaduBlocks.GAP, class_7923.field_41175.get(Yamaxanadu.id("gap")));
        // Items add unbound_target, which has no block in the list above, and lack target_circle,
        // which is checked only as a block.
        for (var name : List.of("target", "unbound_target", "controller", "actuator", "gap", "connector", "readout_red", "readout_blue", "readout_green")) {
            assertNotNull(class_7923.field_41178.get(Yamaxanadu.id(name)), name);
        }
        // Block entity types sit under ids unlike their field names: TARGET under shinigami,
        // CONTROLLER under yama.
        assertSame(YamaxanaduBlockEntityTypes.TARGET, class_7923.field_41181.get(Yamaxanadu.id("shinigami")));
        assertSame(YamaxanaduBlockEntityTypes.CONTROLLER, class_7923.field_41181.get(Yamaxanadu.id("yama")));
        assertSame(YamaxanaduDataComponents.INVENTORY_SIZE, class_7923.field_49658.get(Yamaxanadu.id("inventory_size")));
        assertSame(YamaxanaduDataComponents.LINK_POSITION, class_7923.field_49658.get(Yamaxanadu.id("link_position")));
        // Only presence is checked; the registry rejects a second registration of this id with an
        // exception.
        assertNotNull(PayloadTypeRegistry.playS2C().codec(Yamaxanadu.id("action_resolve")));
        assertSame(YamaxanaduSounds.TARGET_SUCCESS, class_7923.field_41172.get(Yamaxanadu.id("block.target.success")));
        assertInstanceOf(class_2970.class, class_2315.BEHAVIORS.get(YamaxanaduItems.TARGET));

        var group = class_7923.field_44687.get(Yamaxanadu.id("tab"));
        assertSame(YamaxanaduItems.BLOCK_CONTROLLER, group.icon().method_7909());
        assertEquals("itemGroup.yamaxanadu.group", group.name().key());
        // Entries must match this exact order, and unbound_target is not among them.
        assertEquals(List.of(YamaxanaduItems.TARGET, YamaxanaduItems.BLOCK_CONTROLLER, YamaxanaduItems.BLOCK_ACTUATOR, YamaxanaduItems.BLOCK_GAP,
                YamaxanaduItems.BLOCK_CONNECTOR, YamaxanaduItems.BLOCK_READOUT_RED, YamaxanaduItems.BLOCK_READOUT_BLUE, YamaxanaduItems.BLOCK_READOUT_GREEN), group.entries());
    }

    @Test
    void behavioursRegisterOnceWithTheCauldronFirst() {
        // Counts as loaded because Fixture passes ToilAndTrouble to load() before start(), and
        // start() marks every id given that way as loaded.
        assertTrue(FabricLoader.getInstance().isModLoaded("toil_and_trouble"));
        // Thirteen behaviours with YamaCauldronBehavior first; the snapshot taken right after
        // start keeps this count apart from behaviours later tests add.
        assertEquals(13, Fixture.STARTED_BEHAVIORS.size());
        assertInstanceOf(YamaCauldronBehavior.class, Fixture.STARTED_BEHAVIORS.get(0));
        int before = YamaControllerBlockEntity.BEHAVIORS.size();
        // A second run of the behaviours entrypoint must leave the live list's size unchanged,
        // whatever it held before.
        new YamaxanaduControllerBehaviors().onInitialize();
        assertEquals(before, YamaControllerBlockEntity.BEHAVIORS.size());
    }

    @Test
    void clientEntrypointRegistersItsHooks() {
        // Exactly one tooltip listener is expected on the event after start.
        assertEquals(1, ItemTooltipCallback.EVENT.listeners().size());
        assertNotNull(class_5616.FACTORIES.get(YamaxanaduBlockEntityTypes.TARGET));
        assertEquals(class_11515.field_60925, BlockRenderLayerMap.LAYERS.get(YamaxanaduBlocks.TARGET));
        assertEquals(class_11515.field_60925, BlockRenderLayerMap.LAYERS.get(YamaxanaduBlocks.GAP));
        // The receiver is keyed by the id of ACTION_RESOLVE, which ClientPlayNetworking.receive
        // finds through each payload's own id.
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(YamaxanaduPackets.ACTION_RESOLVE.id()));
    }
}
