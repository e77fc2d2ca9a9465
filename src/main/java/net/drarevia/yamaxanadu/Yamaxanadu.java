/*
 * Entry point for the mod. It pairs the TARGET item with a new class_2970 through
 * class_2315.method_10009, then runs each registry class's onInitialize in a fixed order and logs
 * a greeting. Blocks must be registered before items, because the blocks step fills and queues the
 * block items that the items step registers.
 */
package net.drarevia.yamaxanadu;

import net.drarevia.yamaxanadu.behavior.YamaxanaduControllerBehaviors;
import net.drarevia.yamaxanadu.blocks.YamaxanaduSounds;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2315;
import net.minecraft.class_2960;
import net.minecraft.class_2970;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Yamaxanadu implements ModInitializer {
	public static final String MOD_ID = "yamaxanadu";

    /**
     * Every id registered by these classes is built here, so all of them share MOD_ID as their
     * namespace.
     */
    public static class_2960 id(String name) {
        return class_2960.method_60655(MOD_ID, name);
    }

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
        // Reading YamaxanaduItems.TARGET runs that class's static initialisers, which in turn
        // build the blocks. The items exist at this point but are only queued, not yet registered.
        class_2315.method_10009(YamaxanaduItems.TARGET, new class_2970());
        new YamaxanaduBlockEntityTypes().onInitialize();
        new YamaxanaduBlocks().onInitialize();
        // This must come after the blocks step, because YamaxanaduBlocks.onInitialize fills the
        // BLOCK_ item fields and adds them to the queue that is drained here.
        new YamaxanaduItems().onInitialize();
        new YamaxanaduPackets().onInitialize();
        new YamaxanaduDataComponents().onInitialize();
        new YamaxanaduControllerBehaviors().onInitialize();
        new YamaxanaduSounds().onInitialize();
		LOGGER.info("Welcome <3 Hell!");
	}
}
