// Stand-in for Minecraft's AbstractBlock; its Settings also stand in for the mixin BlockPropertiesIdAccessor (field_54006) (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;

import net.drarevia.yamaxanadu.mixin.BlockPropertiesIdAccessor;

import org.jetbrains.annotations.Nullable;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_2251 method_54095() {
        return settings;
    }

    /** The codec keeps the block's settings and rebuilds the block from them. */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>() {
            public void encode(B block, Map<String, Object> map) { map.put("properties", block.settings); }
            public B decode(Map<String, Object> map) { return factory.apply((class_2251) map.get("properties")); }
        };
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source, @Nullable class_9904 orientation, boolean moved) {
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 ticks, class_2338 pos, class_2350 dir, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler) {
    }

    /**
     * Empty for non-collidable settings here, whereas Minecraft's default outline shape is the
     * full cube.
     */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? class_259.method_1077() : class_259.method_1073();
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    /**
     * Follows the outline shape here, so non-collidable blocks give an empty shape, while
     * Minecraft's default is the full cube.
     */
    protected class_265 method_64022(class_2680 state, class_1922 world, class_2338 pos, class_1297 entity) {
        return method_9530(state, world, pos, class_3726.ABSENT);
    }

    protected boolean method_9498(class_2680 state) {
        return false;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    public static class class_2251 implements BlockPropertiesIdAccessor {
        public class_5321<class_2248> field_54006;
        /**
         * Starts at 1.5 here, whereas Minecraft's settings start with a hardness of 0.
         */
        public float hardness = 1.5f;
        public boolean toolRequired;
        public int tier;
        public boolean replaceable;
        public boolean collidable = true;
        public boolean opaque = true;
        public class_3619 pistonBehavior = class_3619.NORMAL;
        public Pred solid;
        public Pred suffocates;
        public Pred blocksVision;
        public TypedPred<class_1299<?>> spawning;

        public interface Pred {
            boolean test(class_2680 state, class_1922 world, class_2338 pos);
        }

        public interface TypedPred<A> {
            boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
        }

        /** Copies everything but the registry key. */
        public static class_2251 method_9630(class_4970 block) {
            var s = block.settings;
            var c = new class_2251();
            c.hardness = s.hardness;
            c.toolRequired = s.toolRequired;
            c.tier = s.tier;
            c.replaceable = s.replaceable;
            c.collidable = s.collidable;
            c.opaque = s.opaque;
            c.pistonBehavior = s.pistonBehavior;
            return c;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_26235(TypedPred<class_1299<?>> predicate) {
            spawning = predicate;
            return this;
        }

        public class_2251 method_26236(Pred predicate) {
            solid = predicate;
            return this;
        }

        public class_2251 method_26243(Pred predicate) {
            suffocates = predicate;
            return this;
        }

        public class_2251 method_26245(Pred predicate) {
            blocksVision = predicate;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            field_54006 = key;
            return this;
        }

        @Override
        public class_5321<class_2248> yama$getBlockId() {
            return field_54006;
        }

        public class_2251 hardness(float value) {
            hardness = value;
            return this;
        }

        /** Needs a pickaxe of at least this tier (0 wood, 1 stone, 2 iron, 3 diamond). */
        public class_2251 tool(int pickaxeTier) {
            toolRequired = true;
            tier = pickaxeTier;
            return this;
        }

        /**
         * Also clears collidable here, whereas Minecraft's replaceable() only marks the block
         * replaceable.
         */
        public class_2251 replaceable() {
            replaceable = true;
            collidable = false;
            return this;
        }

        public class_2251 piston(class_3619 behavior) {
            pistonBehavior = behavior;
            return this;
        }
    }
}
