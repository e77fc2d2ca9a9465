/*
 * Draws each target block entity as an UNBOUND_TARGET item turned toward the viewer, above two
 * flattened copies of the circle model. The two copies turn in opposite directions and are offset
 * vertically by +bob and -bob. Size and angle come from the entity's lastSize/size and
 * lastTheta/theta with tickDelta, and bob comes from level time plus tickDelta.
 */
package net.drarevia.yamaxanadu.client;

import net.drarevia.yamaxanadu.YamaxanaduBlocks;
import net.drarevia.yamaxanadu.YamaxanaduItems;
import net.drarevia.yamaxanadu.blocks.entities.YamaTargetBlockEntity;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_778;
import net.minecraft.class_811;
import net.minecraft.class_827;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public record YamaTargetBlockEntityRenderer(
    class_5614.class_5615 context,
    class_1087 circle)
    implements class_827<YamaTargetBlockEntity> {
  public YamaTargetBlockEntityRenderer(class_5614.class_5615 context) {
    // Used when the renderer is registered; it fetches the circle model once from TARGET_CIRCLE's
    // method_9564 state, and every render reuses it.
    this(context, context.method_32141().method_3349(YamaxanaduBlocks.TARGET_CIRCLE.method_9564()));
  }

  @Override
  public void method_3569(
      YamaTargetBlockEntity blockEntity,
      float tickDelta,
      class_4587 poseStack,
      class_4597 multiBufferSource,
      int light,
      int overlay,
      class_243 at
  ) {
    var tau = blockEntity.method_10997().method_8510() + tickDelta;
    var bob = class_3532.method_15374((float) Math.PI * tau * 0.02f) * 0.25f;
    float sz = class_3532.method_16439(tickDelta, blockEntity.lastSize, blockEntity.size);
    // Reshapes sz as sz·(2 − sz): 0 stays 0 and 1 stays 1, but 0.5 becomes 0.75, so growth is fast
    // at first and slows near full size.
    float size = sz * (2f - sz);
    float angle = class_3532.method_16439(tickDelta, blockEntity.lastTheta, blockEntity.theta);
    class_4588 buf = multiBufferSource.getBuffer(class_1921.method_29380());
    poseStack.method_22903();

    poseStack.method_46416(0.5f, 0.375f, 0.5f);
    // billboardSpherical turns the item toward the point that the current pose maps to the origin.
    poseStack.method_34425(new Matrix4f().billboardSpherical(
        new Vector3f(),
        poseStack.method_23760().method_23761().origin(new Vector3f()),
        class_2350.field_11036.method_68072()));
    poseStack.method_22905(0.5f, 0.5f, 0.5f);
    // Uses a fixed light value of 255 rather than the light passed in.
    context.method_43335().method_23178(new class_1799(YamaxanaduItems.UNBOUND_TARGET), class_811.field_4315, 255, overlay, poseStack, multiBufferSource, blockEntity.method_10997(), 0);
    poseStack.method_22909();

    poseStack.method_22903();

    poseStack.method_46416(0.5f, 0.125f, 0.5f);
    // Squashes the circle to an eighth of its height and scales it by size about (0.5, 0.125,
    // 0.5); at size 1 a unit model spans y 0.0625 to 0.1875.
    poseStack.method_22905(1f, 0.125f, 1f);
    poseStack.method_22905(size, size, size);
    poseStack.method_46416(-0.5f, -0.5f, -0.5f);
    poseStack.method_22903();

    // bob acts in the scaled space, so bob 0.25 moves the circle only 0.03125 at size 1.
    poseStack.method_46416(0f, bob, 0f);
    poseStack.method_49278(new Quaternionf().rotationY(angle), 0.5f, 0.5f, 0.5f);
    class_778.method_3367(poseStack.method_23760(), buf, circle, 0.933f, 0.047f, 0.357f, light, overlay);
    poseStack.method_22909();

    poseStack.method_22903();
    poseStack.method_46416(0f, -bob, 0f);
    poseStack.method_49278(new Quaternionf().rotationY(-angle), 0.5f, 0.5f, 0.5f);
    class_778.method_3367(poseStack.method_23760(), buf, circle, 0.125f, 0.5f, 0.835f, light, overlay);
    poseStack.method_22909();

    poseStack.method_22909();
  }
}
