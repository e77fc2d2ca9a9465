/*
 * Declares the server-to-client payload id yamaxanadu:action_resolve and registers it, with
 * YamaS2CActionResolvePacket.CODEC, for the play phase.
 */
package net.drarevia.yamaxanadu;

import net.drarevia.yamaxanadu.packet.YamaS2CActionResolvePacket;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;

public class YamaxanaduPackets implements ModInitializer {
    /**
     * The same id object is used at registration and wherever the payload is sent.
     */
    public static final class_8710.class_9154<YamaS2CActionResolvePacket> ACTION_RESOLVE = new class_8710.class_9154<>(Yamaxanadu.id("action_resolve"));

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(ACTION_RESOLVE, YamaS2CActionResolvePacket.CODEC);
    }
}
