/*
 * Defines a small target block whose block entity keeps track of where it sits and can be linked
 * to a controller. Placement and neighbour changes both call updateHome on that entity. A ticker
 * for animationTick is supplied only when level.field_9236 is set. The static helpers link the
 * block entity to a controller, unlink it by removing the position from the controller's
 * targetPositions, or remove the block with detonate.
 */
package net.drarevia.yamaxanadu.blocks;

import com.mojang.serialization.MapCodec;

import net.drarevia.yamaxanadu.YamaxanaduBlockEntityTypes;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.drarevia.yamaxanadu.blocks.entities.YamaTargetBlockEntity;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

public class YamaTargetBlock extends class_2237 {
    /**
     * The box spans 0.25 to 0.75 on both horizontal axes and 3/16 to 9/16 vertically; the other
     * shape query returns an empty shape.
     */
    public static final class_265 SHAPE = class_259.method_1081(0.25, 0.1875, 0.25,
            1 - 0.25, 0.5625, 1 - 0.25);

    public YamaTargetBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_265 method_9530(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_3726 collisionContext) {
        return SHAPE;
    }

    @Override
    protected class_265 method_9549(class_2680 blockState, class_1922 blockGetter, class_2338 blockPos, class_3726 collisionContext) {
        return class_259.method_1073();
    }

    @Override
    protected void method_9612(class_2680 blockState, class_1937 level, class_2338 blockPos, class_2248 block, @Nullable class_9904 orientation, boolean notify) {
        if (level.method_8321(blockPos) instanceof YamaTargetBlockEntity ytbe) {
            ytbe.updateHome(level);
        }
    }

    /**
     * The position is replaced first, and only a class_3218 level then receives the method_8537
     * call, made at the block's integer corner rather than its centre.
     */
    public static void detonate(class_1937 level, class_2338 pos) {
        level.method_8501(pos, class_2246.field_10124.method_9564());
        if (level instanceof class_3218 sl) {
            sl.method_8537(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    3, false, class_1937.class_7867.field_40890);
        }
    }

    @Override
    protected void method_9615(class_2680 blockState, class_1937 level, class_2338 blockPos, class_2680 oldState, boolean movedByPiston) {
        if (level.method_8321(blockPos) instanceof YamaTargetBlockEntity ytbe) {
            ytbe.updateHome(level);
        }
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 level, class_2680 blockState, class_2591<T> blockEntityType) {
        // method_31618 returns the lambda only when the requested type is TARGET, otherwise null.
        return level.field_9236
                ? method_31618(blockEntityType, YamaxanaduBlockEntityTypes.TARGET, (world, pos, state, blockEntity) -> YamaTargetBlockEntity.animationTick(world, pos, state, blockEntity))
                : null;
    }

    public static void linkController(class_1937 level, YamaControllerBlockEntity controller, class_2338 pos) {
        // Does nothing when pos holds no target block entity.
        if (level.method_8321(pos) instanceof YamaTargetBlockEntity ytbe) ytbe.linkPosition(controller);
    }

    public static void unlinkController(class_1937 level, @Nullable class_2338 controllerPos, class_2338 selfPos) {
        // A null controllerPos, or a position with no controller entity, leaves everything
        // unchanged. Otherwise the removal is followed by an update with the unchanged state and
        // method_5431, in that order.
        if (controllerPos != null) {
            if (level.method_8321(controllerPos) instanceof YamaControllerBlockEntity ycbe) {
                ycbe.targetPositions.remove(selfPos);
                level.method_8413(controllerPos, ycbe.method_11010(), ycbe.method_11010(), 0);
                ycbe.method_5431();
            }
        }
    }

    public YamaTargetBlockEntity newBlockEntity(class_2338 blockPos, class_2680 blockState) {
        return new YamaTargetBlockEntity(blockPos, blockState);
    }

    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return newBlockEntity(blockPos, blockState);
    }

    @Override
    protected MapCodec<YamaTargetBlock> method_53969() {
        return method_54094(YamaTargetBlock::new);
    }
}
