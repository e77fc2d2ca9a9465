/*
 * Controller block that owns a YamaControllerBlockEntity and roots the connector network.
 * findController climbs from any position toward a controller. Each round it moves to the
 * neighbouring connector whose proximity is higher than any seen so far. It returns the
 * controller's entity as soon as one is adjacent, and null when the climb stalls. method_9572
 * reports the entity's successCount, capped at 15.
 */
package net.drarevia.yamaxanadu.blocks;

import com.mojang.serialization.MapCodec;

import net.drarevia.yamaxanadu.YamaxanaduBlocks;
import net.drarevia.yamaxanadu.blocks.entities.YamaControllerBlockEntity;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class YamaControllerBlock extends class_2237 {
    public YamaControllerBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    public static YamaControllerBlockEntity findController(class_4538 level, class_2338 pos) {
        return findController(level, pos, level.method_8320(pos));
    }

    @Nullable
    public static YamaControllerBlockEntity findController(class_4538 level, class_2338 pos, class_2680 state) {
        if (state.method_27852(YamaxanaduBlocks.CONTROLLER)) {
            return level.method_8321(pos) instanceof YamaControllerBlockEntity ycbe ? ycbe : null;
        }
        // Non-connector states, such as an actuator, fall back to 0, so any connector with
        // positive proximity can start the climb.
        var bestProximity = state.method_61767(YamaConnectorBlock.CONTROLLER_PROXIMITY, 0);
        // A connector at 0 is out of range of every controller.
        if (state.method_27852(YamaxanaduBlocks.CONNECTOR) && bestProximity == 0) {
            return null;
        }
        class_2338 next = pos;
        // bestProximity rises strictly each round and never exceeds 12, so the loop makes at most
        // 12 moves. Example: 9 → 10 → 11 → 12, then the controller is adjacent.
        while (true) {
            pos = next;
            next = null;
            for (var direction : class_2350.values()) {
                var neighbor = pos.method_10093(direction);
                var nbrState = level.method_8320(neighbor);
                if (nbrState.method_27852(YamaxanaduBlocks.CONTROLLER)) {
                    // The first adjacent controller in direction order wins at once, even if a
                    // connector elsewhere has higher proximity.
                    return level.method_8321(neighbor) instanceof YamaControllerBlockEntity ycbe ? ycbe : null;
                } else if (nbrState.method_27852(YamaxanaduBlocks.CONNECTOR)) {
                    var neighborProx = nbrState.method_11654(YamaConnectorBlock.CONTROLLER_PROXIMITY);
                    // Ties do not move the walk. Among several higher neighbours, the highest one
                    // seen wins, and an equal one found later is ignored.
                    if (neighborProx > bestProximity) {
                        bestProximity = neighborProx;
                        next = neighbor;
                    }
                }
            }
            if (next == null) {
                break;
            }
        }
        return null;
    }

    public YamaControllerBlockEntity newBlockEntity(class_2338 pos, class_2680 state) {
        return new YamaControllerBlockEntity(pos, state);
    }

    @Override
    protected MapCodec<YamaControllerBlock> method_53969() {
        return method_54094(YamaControllerBlock::new);
    }

    @Override
    protected boolean method_9498(class_2680 blockState) {
        return true;
    }

    @Override
    protected int method_9572(class_2680 blockState, class_1937 level, class_2338 blockPos) {
        if (level.method_8321(blockPos) instanceof YamaControllerBlockEntity ycbe) {
            // Capped at 15; a count of 20 reports 15.
            return Math.min(ycbe.successCount, 15);
        }
        return 0;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return newBlockEntity(pos, state);
    }
}
