/*
 * Packet record carrying a class_2338 and a success flag, encoded by CODEC and identified by the
 * ACTION_RESOLVE type from YamaxanaduPackets.
 */
package net.drarevia.yamaxanadu.packet;

import net.drarevia.yamaxanadu.YamaxanaduPackets;
import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record YamaS2CActionResolvePacket(class_2338 pos, boolean success) implements class_8710 {
    /**
     * Pairs each component's codec with its accessor, then rebuilds the record through the
     * canonical constructor, so the order of the pairs sets the encoded field order.
     */
    public static final class_9139<class_9129, YamaS2CActionResolvePacket> CODEC = class_9139.method_56435(
            class_2338.field_48404, YamaS2CActionResolvePacket::pos,
            class_9135.field_48547, YamaS2CActionResolvePacket::success,
            YamaS2CActionResolvePacket::new);

    @Override
    public class_8710.class_9154<YamaS2CActionResolvePacket> method_56479() {
        return YamaxanaduPackets.ACTION_RESOLVE;
    }
}
