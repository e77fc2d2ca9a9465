/*
 * Keeps the controller link and home position of a target block, plus client-side growth and spin
 * animation values. A target can move itself, either by a piston-style push or by jumping home,
 * and keeps its controller's target set in step. Linking goes through linkPosition, which drops
 * any old link first. Moving goes through moveMeTo, which copies the entity forward, informs the
 * controller, then clears the old spot. Only the link and home positions are saved, so the
 * animation fields start from their defaults after loading.
 */
package net.drarevia.yamaxanadu.blocks.entities;

import net.drarevia.yamaxanadu.YamaxanaduBlockEntityTypes;
import net.drarevia.yamaxanadu.YamaxanaduDataComponents;
import net.drarevia.yamaxanadu.YamaxanaduTags;
import net.drarevia.yamaxanadu.blocks.YamaTargetBlock;
import net.drarevia.yamaxanadu.mixin.PistonBaseBlockPushInvoker;
import net.minecraft.class_11352;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_8942;
import net.minecraft.class_9323;
import net.minecraft.class_9473;

import org.jetbrains.annotations.Nullable;

public class YamaTargetBlockEntity extends class_2586 {
    public @Nullable class_2338 linkPosition;
    public @Nullable class_2338 homePosition;
    public float size = 0;
    public float lastSize = 0;
    public float theta = 0;
    public float lastTheta = 0;
    /**
     * Floor for the spin speed rho.
     */
    public static final float MIN_RHO = 0.05f;
    public float rho = MIN_RHO;
    public long lastActuation = 0;

    public YamaTargetBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(YamaxanaduBlockEntityTypes.TARGET, blockPos, blockState);
    }

    public boolean isUnbound() {
        // A target is unbound when it has no link or when method_11002 reports false.
        return linkPosition == null || !method_11002();
    }

    public @Nullable YamaControllerBlockEntity controller() {
        if (isUnbound()) {
            return null;
        }
        // Returns null when the linked position no longer holds a controller.
        return (method_10997().method_8321(linkPosition) instanceof YamaControllerBlockEntity ycbe)
                ? ycbe
                : null;
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71477("position", class_2338.field_25064, linkPosition);
        view.method_71477("home", class_2338.field_25064, homePosition);
    }

    @Override
    public void method_66473(class_2338 blockPos, class_2680 blockState) {
        // Removes this position from the controller it is linked to.
        YamaTargetBlock.unlinkController(method_10997(), linkPosition, blockPos);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        linkPosition = view.method_71426("position", class_2338.field_25064).orElse(null);
        homePosition = view.method_71426("home", class_2338.field_25064).orElse(null);
    }

    @Override
    protected void method_57568(class_9473 dataComponentGetter) {
        super.method_57568(dataComponentGetter);
        class_2338 pos = dataComponentGetter.method_58695(YamaxanaduDataComponents.LINK_POSITION, null);
        // A link taken from the component is applied only when a controller still stands there;
        // linkPosition then also registers this target with it.
        if (pos != null && method_10997().method_8321(pos) instanceof YamaControllerBlockEntity ycbe) {
            linkPosition(ycbe);
        }
    }

    @Override
    protected void method_57567(class_9323.class_9324 builder) {
        super.method_57567(builder);
        if (linkPosition != null) {
            builder.method_57840(YamaxanaduDataComponents.LINK_POSITION, linkPosition);
        }
    }

    public void updateHome(class_4538 level) {
        // Home changes only when the block below is in the home tag; otherwise the previous home
        // is kept.
        if (level.method_8320(method_11016().method_10074())
                .method_26164(YamaxanaduTags.YAMA_HOME_BLOCKS)) {
            homePosition = method_11016();
        }
    }

    public boolean tryLocomote(class_3218 level, class_2350 direction) {
        var controller = controller();
        if (controller == null) return false;
        var pos = method_11016();
        // Only when the push reports success is the target re-placed one block along direction and
        // the controller updated.
        if (((PistonBaseBlockPushInvoker) class_2246.field_10560).yama$moveBlocks(level, pos, direction, true)) {
            moveMeTo(controller, level, pos.method_10093(direction));
            return true;
        }
        return false;
    }

    public void linkPosition(YamaControllerBlockEntity controller) {
        // The old link is dropped first, so this target is never held in two controllers' sets.
        YamaTargetBlock.unlinkController(method_10997(), linkPosition, method_11016());
        linkPosition = controller.method_11016();
        controller.targetPositions.add(method_11016());
        method_5431();
        method_10997().method_8413(linkPosition, controller.method_11010(), controller.method_11010(), 0);
        controller.method_5431();
    }

    public static void animationTick(class_4538 level, class_2338 pos, class_2680 state, YamaTargetBlockEntity self) {
        self.lastSize = self.size;
        // Size grows by 0.2 per tick and is capped at 1, so it goes 0, 0.2, 0.4 and so on until it
        // is full after five ticks.
        self.size = Math.min(1f, self.size + 0.2f);
        // Theta is wrapped into the range 0 to 2π before rho is added. Rho then decays by 5% per
        // tick down to MIN_RHO, for example 0.2, 0.19, 0.1805.
        self.lastTheta = self.theta % (2f * (float) Math.PI);
        self.theta = self.lastTheta + self.rho;
        self.rho = Math.max(0.95f * self.rho, MIN_RHO);
    }

    public void updateFromActionPacket(boolean success) {
        // Each action result adds 0.15 to rho, whether or not it succeeded.
        rho += 0.15f;
    }

    public boolean goHome(class_3218 level) {
        var ctl = controller();
        if (homePosition != null && ctl != null) {
            // Going home fails unless the block at home reports method_45474 true.
            if (!level.method_8320(homePosition).method_45474()) {
                return false;
            }
            moveMeTo(ctl, level, homePosition);
            return true;
        }
        return false;
    }

    private void moveMeTo(YamaControllerBlockEntity controllerBlockEntity, class_3218 level, class_2338 pos) {
        var me = method_11016();
        // The order matters: place the copy, then load this entity's components and saved data
        // into it. Next update its home from the new spot and rewrite the controller's entry.
        // Clearing the old position comes last, so its unlink hook finds the old position already
        // gone from the set.
        level.method_8501(pos, method_11010());
        var copy = level.method_8321(pos);
        copy.method_58684(method_58693());
        var tag = method_58692(level.method_30349());
        copy.method_58691(class_11352.method_71417(class_8942.field_60348, level.method_30349(), tag));
        ((YamaTargetBlockEntity) copy).updateHome(level);
        controllerBlockEntity.updatePosition(me, pos);
        level.method_8501(me, class_2246.field_10124.method_9564());
    }
}
