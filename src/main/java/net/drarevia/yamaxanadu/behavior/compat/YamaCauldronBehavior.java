/*
 * Lets a controller act on a toil_and_trouble brewing cauldron. test accepts a state with that
 * block key whose properties hold a "potion" enum value and a positive potion_quantity. tryAct
 * then reads the cauldron's fill and contents through the mixin invokers and the reflective
 * handles in YamaCompatConstants. Lingering or splashing contents become a potion projectile whose
 * hit handler is called at once on the centre of pos. Other contents apply their effects to one
 * random qualifying entity in pos's block box. Each success plays a sound at the actuation
 * position and lowers the fill by one.
 */
package net.drarevia.yamaxanadu.behavior.compat;

import java.util.Map;

import net.drarevia.yamaxanadu.Yamaxanadu;
import net.drarevia.yamaxanadu.behavior.YamaControllerBehavior;
import net.drarevia.yamaxanadu.behavior.YamaControllerContext;
import net.drarevia.yamaxanadu.mixin.AbstractThrownPotionInvoker;
import net.drarevia.yamaxanadu.mixin.BrewingCauldronBlockEntityInvoker;
import net.minecraft.class_10690;
import net.minecraft.class_10691;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class YamaCauldronBehavior implements YamaControllerBehavior {
    /**
     * Only logs when a handle failed to resolve; construction goes on, and a null handle later
     * makes getPotionInvoker or create throw inside their try, log, and return null.
     */
    public YamaCauldronBehavior() {
        if (YamaCompatConstants.CAULDRON_BLOCK_ENTITY_GET_CONTENTS == null) {
            Yamaxanadu.LOGGER.warn("Failure to load method CauldronBlockEntity.getContents() during toil_and_trouble compat load phase");
        }
        if (YamaCompatConstants.CAULDRON_CONTENTS_CREATE_ITEM_STACK == null) {
            Yamaxanadu.LOGGER.warn("Failure to load method CauldronContents.createItemStack() during toil_and_trouble compat load phase");
        }
    }

    /**
     * nonEmpty matches the property by type and the name "potion_quantity", not by this instance.
     */
    public static final class_2758 POTION_QUANTITY = class_2758.method_11867("potion_quantity", 0, 3);
    /**
     * Registry key for the id toil_and_trouble:cauldron, compared against the state in test.
     */
    public static final class_5321<class_2248> BREWING_CAULDRON_BLOCK = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("toil_and_trouble", "cauldron"));

    @Override
    public boolean tryAct(YamaControllerContext ctx, class_2338 pos, class_2680 state) {
        // The cauldron is looked up at ctx.actuationPos(), while pos is where the potion takes
        // effect.
        class_2586 be = ctx.level().method_8321(ctx.actuationPos());
        if (be instanceof BrewingCauldronBlockEntityInvoker access) {
            Integer amount = access.yama$getCauldronFill();
            var potion = YamaCompatConstants.getPotionInvoker(access);
            // Null when the contents handle is missing or its call threw; the fill is left
            // untouched.
            if (potion == null) {
                return false;
            }
            var effects = potion.yama$getPotionEffects();
            if (amount == 0) {
                return false;
            }
            var location = pos.method_46558();
            // Lingering is checked first, so contents flagged as both lingering and splashing take
            // the lingering path.
            if (access.yama$getCauldronLingering()) {
                var stack = YamaCompatConstants.create(class_1802.field_8150, potion);
                var thrown = (AbstractThrownPotionInvoker) new class_10690(ctx.level(), location.field_1352, location.field_1351, location.field_1350, stack);
                // The projectile never flies; its hit handler gets a block hit built from pos and
                // its centre, so the effect lands there directly.
                thrown.yama$onThrownPotionHit(makeHitResult(pos, location));
            } else if (access.yama$getCauldronSplashing()) {
                var stack = YamaCompatConstants.create(class_1802.field_8436, potion);
                var thrown = (AbstractThrownPotionInvoker) new class_10691(ctx.level(), location.field_1352, location.field_1351, location.field_1350, stack);
                thrown.yama$onThrownPotionHit(makeHitResult(pos, location));
            } else {
                // Only entities in pos's unit box that pass isEffective count; with none, nothing
                // is used up.
                var hits = ctx.level().method_8390(class_1309.class, new class_238(pos), e -> isEffective(e, effects));
                if (hits.isEmpty()) {
                    return false;
                }
                // Uniform pick: with 3 hits, method_43048(3) yields index 0, 1 or 2.
                var target = hits.get(ctx.random().method_43048(hits.size()));
                for (var effect : effects) {
                    target.method_6092(effect);
                }
                // This sound at pos plays only on the direct-application path.
                ctx.level().method_8396(null, pos, class_3417.field_14737, class_3419.field_15245, 1.0f, 1.0f);
            }
            ctx.level().method_8396(null, ctx.actuationPos(), class_3417.field_14779, class_3419.field_15254, 1.0f, 1.0f);
            // Reached by all three successful paths, so each action costs one level: a fill of 3
            // becomes 2.
            access.yama$setCauldronFill(amount - 1);
            return true;
        }
        return false;
    }

    /**
     * An entity qualifies only if method_6086 holds. An empty effect list then accepts it;
     * otherwise at least one effect must pass method_6049 for it.
     */
    public static boolean isEffective(class_1309 entity, Iterable<class_1293> effects) {
        if (!entity.method_6086()) {
            return false;
        }
        if (!effects.iterator().hasNext()) {
            return true;
        }
        for (var effect : effects) {
            if (entity.method_6049(effect)) {
                return true;
            }
        }
        return false;
    }

    public static class_3965 makeHitResult(class_2338 pos, class_243 location) {
        return new class_3965(location, class_2350.field_11033, pos, true);
    }

    /**
     * All three checks must pass; the property checks scan the state's property map instead of
     * using this class's property objects.
     */
    @Override
    public boolean test(class_2680 block) {
        return block.method_54097(BREWING_CAULDRON_BLOCK)
            && hasPotion(block.method_11656())
            && nonEmpty(block.method_11656());
    }

    /**
     * The first int property named potion_quantity decides: a value of 0 gives false, and no such
     * property also gives false.
     */
    private static boolean nonEmpty(Map<class_2769<?>, Comparable<?>> values) {
        for (var entry : values.entrySet()) {
            if (entry.getKey() instanceof class_2758 && entry.getKey().method_11899().equals("potion_quantity")) {
                return ((Integer) entry.getValue()) > 0;
            }
        }
        return false;
    }

    /**
     * True when any enum property's current value has the string "potion" from method_15434.
     */
    private static boolean hasPotion(Map<class_2769<?>, Comparable<?>> values) {
        for (var entry : values.entrySet()) {
            if (entry.getKey() instanceof class_2754 && entry.getValue() instanceof class_3542 sr && sr.method_15434().equals("potion")) {
                return true;
            }
        }
        return false;
    }

}
