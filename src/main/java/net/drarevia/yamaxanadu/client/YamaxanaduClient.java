/*
 * Sets up the client side. It adds a tooltip line that shows any stored LINK_POSITION and
 * registers YamaTargetBlockEntityRenderer for TARGET block entities. It assigns TARGET and GAP a
 * render layer. It handles ACTION_RESOLVE packets by passing their success flag to the target
 * block entity at the packet's position.
 */
package net.drarevia.yamaxanadu.client;

import net.drarevia.yamaxanadu.YamaxanaduBlockEntityTypes;
import net.drarevia.yamaxanadu.YamaxanaduBlocks;
import net.drarevia.yamaxanadu.YamaxanaduDataComponents;
import net.drarevia.yamaxanadu.YamaxanaduPackets;
import net.drarevia.yamaxanadu.blocks.entities.YamaTargetBlockEntity;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.class_11515;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_5616;
import net.minecraft.class_638;

public class YamaxanaduClient implements ClientModInitializer {
  @Override
  public void onInitializeClient() {
    ItemTooltipCallback.EVENT.register(((itemStack, tooltipContext, tooltipType, list) -> {
      // Applies to every stack carrying LINK_POSITION, not only target items. The null check skips
      // stacks that lack it.
      var linked = itemStack.method_58694(YamaxanaduDataComponents.LINK_POSITION);
      if (linked != null) {
        // Shows the position's toString output inside the yamaxanadu.bind.controller translation,
        // with style field_1054 applied.
        list.add(class_2561.method_43469("yamaxanadu.bind.controller", class_2561.method_43470(linked.toString()).method_27692(class_124.field_1054)));
      }
    }));

    class_5616.method_32144(YamaxanaduBlockEntityTypes.TARGET, YamaTargetBlockEntityRenderer::new);
    BlockRenderLayerMap.putBlock(YamaxanaduBlocks.TARGET, class_11515.field_60925);
    BlockRenderLayerMap.putBlock(YamaxanaduBlocks.GAP, class_11515.field_60925);

    ClientPlayNetworking.registerGlobalReceiver(YamaxanaduPackets.ACTION_RESOLVE, (payload, ctx) -> {
      class_638 level = ctx.client().field_1687;
      // The packet is ignored when there is no client level, or when the block entity at
      // payload.pos() is missing or is not a YamaTargetBlockEntity.
      if (level != null) {
        class_2586 linked = level.method_8321(payload.pos());
        if (linked instanceof YamaTargetBlockEntity ytbe) {
          ytbe.updateFromActionPacket(payload.success());
        }
      }
    });
  }
}
