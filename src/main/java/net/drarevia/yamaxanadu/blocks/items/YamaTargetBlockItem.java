/*
 * Links the target block's item to a controller through the LINK_POSITION data component. When an
 * unlinked stack is used on a position where YamaControllerBlock.findController finds a
 * controller, method_7884 stores that controller's position and plays a sound; only a linked stack
 * reaches the superclass handler of method_7884. Using a linked stack through method_7836 clears
 * the link instead of delegating. The same component switches method_7886 on and chooses between
 * the normal name and the unbound translation key in method_7864.
 */
package net.drarevia.yamaxanadu.blocks.items;

import net.drarevia.yamaxanadu.YamaxanaduDataComponents;
import net.drarevia.yamaxanadu.blocks.YamaControllerBlock;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class YamaTargetBlockItem extends class_1747 {
  public YamaTargetBlockItem(class_2248 block, class_1792.class_1793 properties) {
    super(block, properties);
  }

  @Override
  public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 interactionHand) {
    var stack = player.method_5998(interactionHand);
    // A linked stack is reset to unlinked here and the superclass handler is skipped, while an
    // unlinked stack falls through to it unchanged.
    if (stack.method_57826(YamaxanaduDataComponents.LINK_POSITION)) {
      stack.method_57381(YamaxanaduDataComponents.LINK_POSITION);
      return class_1269.field_5812;
    } else {
      return super.method_7836(level, player, interactionHand);
    }
  }

  @Override
  public class_1269 method_7884(class_1838 ctx) {
    if (ctx.method_8041().method_57826(YamaxanaduDataComponents.LINK_POSITION)) {
      return super.method_7884(ctx);
    } else {
      // The search starts from the context's method_8037 position in its level, and a null result
      // means nothing is stored.
      var cont = YamaControllerBlock.findController(ctx.method_8045(), ctx.method_8037());
      if (cont != null) {
        // Stores the position taken from the found controller, which can differ from the clicked
        // position.
        ctx.method_8041().method_57379(YamaxanaduDataComponents.LINK_POSITION, cont.method_11016());
        ctx.method_8045().method_55116(ctx.method_8036(), class_3417.field_15224, class_3419.field_15248, 1f, 1f);
        return class_1269.field_5812;
      } else {
        // With no controller found, it returns field_5814 and the stack stays unlinked.
        return class_1269.field_5814;
      }
    }
  }

  @Override
  public boolean method_7886(class_1799 itemStack) {
    return itemStack.method_57826(YamaxanaduDataComponents.LINK_POSITION) || super.method_7886(itemStack);
  }

  @Override
  public class_2561 method_7864(class_1799 itemStack) {
    // Unlinked stacks get the fixed key item.yamaxanadu.target.unbound, and linked ones get the
    // superclass name.
    return itemStack.method_57826(YamaxanaduDataComponents.LINK_POSITION)
        ? super.method_7864(itemStack)
        : class_2561.method_43471("item.yamaxanadu.target.unbound");
  }
}
