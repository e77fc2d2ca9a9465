// Stand-in for Minecraft's World: blocks and block entities in maps, scheduled ticks, entities; sounds, events and explosions recorded (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps blocks in a map with air as the default, and records sounds, events, listener updates and
 * explosions in a list instead of playing or spreading them; one tick runs due block ticks, block
 * entity tickers and in-block checks, with no fluid ticks, block events or entity movement.
 */
public abstract class class_1937 implements class_4538, class_10225 {
    public static final class_7225.class_7874 REGISTRIES = new class_7225.class_7874() {};
    public final boolean field_9236;
    /**
     * Seeded with a fixed value, so every run repeats the same rolls, unlike the game's unseeded
     * world random.
     */
    public final class_5819 field_9229 = new class_5819(0);
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<Tick> ticks = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();
    /** Sounds, world events, game events, listener updates and explosions, in order. */
    public final List<Rec> events = new ArrayList<>();
    private long time;

    public record Rec(String kind, Object what, Object at) {}

    private record Tick(class_2338 pos, class_2248 block, long due) {}

    public enum class_7867 {
        field_40890
    }

    protected class_1937(boolean client) {
        field_9236 = client;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public @Nullable class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Flag 1 sends neighbour updates; shape updates always go out. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // There are no world height bounds; the game refuses positions outside them.
        var old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        var blockEntity = blockEntities.get(pos);
        if (old.method_26204() != state.method_26204()) {
            if (blockEntity != null) {
                blockEntity.method_66473(pos, old);
                blockEntities.remove(pos);
            }
            if (state.method_26204() instanceof class_2237 provider && (blockEntity = provider.method_10123(pos, state)) != null) {
                blockEntity.setWorld(this);
                blockEntities.put(pos, blockEntity);
            }
            state.method_26204().method_9615(state, this, pos, old, false);
        } else if (blockEntity != null) {
            blockEntity.setCachedState(state);
        }
        for (var dir : class_2350.values()) {
            var neighbor = pos.method_10093(dir);
            var ns = method_8320(neighbor);
            var shaped = ns.method_26204().method_9559(ns, this, this, neighbor, dir.method_10153(), pos, method_8320(pos), field_9229);
            // Flag 16, which makes the game skip shape updates, changes nothing here; these
            // recursive calls drop only flag 1.
            if (shaped != ns) method_8652(neighbor, shaped, flags & ~1);
            if ((flags & 1) != 0) {
                ns = method_8320(neighbor);
                ns.method_26204().method_9612(ns, this, neighbor, state.method_26204(), null, false);
            }
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Always air and the move flag is ignored; the game leaves the block's fluid in place.
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        if (ticks.stream().noneMatch(t -> t.pos.equals(pos) && t.block == block)) ticks.add(new Tick(pos, block, time + delay));
    }

    /** One game tick: due scheduled ticks, block entity tickers, then entities inside blocks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        time++;
        var due = ticks.stream().filter(t -> t.due <= time).toList();
        ticks.removeAll(due);
        for (var t : due) {
            var state = method_8320(t.pos);
            if (state.method_27852(t.block) && this instanceof class_3218 server) state.method_26204().method_9588(state, server, t.pos, field_9229);
        }
        for (var be : List.copyOf(blockEntities.values())) {
            var state = be.method_11010();
            if (state.method_26204() instanceof class_2237 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) be.getType());
                if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
            }
        }
        for (var entity : List.copyOf(entities)) {
            var box = entity.box();
            for (int x = (int) Math.floor(box.minX()); x <= (int) Math.floor(box.maxX() - 1.0E-7); x++)
                for (int y = (int) Math.floor(box.minY()); y <= (int) Math.floor(box.maxY() - 1.0E-7); y++)
                    for (int z = (int) Math.floor(box.minZ()); z <= (int) Math.floor(box.maxZ() - 1.0E-7); z++) {
                        var pos = new class_2338(x, y, z);
                        var state = method_8320(pos);
                        var inside = state.method_26204().method_64022(state, this, pos, entity);
                        if (inside.boxes.stream().anyMatch(b -> b.offset(pos.x(), pos.y(), pos.z()).intersects(box))) {
                            state.method_26204().method_9548(state, this, pos, entity, class_10774.NONE);
                        }
                    }
        }
    }

    public long method_8510() {
        return time;
    }

    public class_7225.class_7874 method_30349() {
        return REGISTRIES;
    }

    public boolean method_49803(class_2338 pos) {
        // Only a neighbouring redstone block counts; the game asks each neighbour for the power it
        // emits.
        for (var dir : class_2350.values()) {
            if (method_8320(pos.method_10093(dir)).method_27852(class_2246.REDSTONE_BLOCK)) return true;
        }
        return false;
    }

    public int comparatorOutput(class_2338 pos) {
        var state = method_8320(pos);
        return state.method_26204().method_9498(state) ? state.method_26204().method_9572(state, this, pos) : 0;
    }

    public <E extends class_1297> E spawn(E entity) {
        entity.world = this;
        entities.add(entity);
        return entity;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(e -> type.isInstance(e) && e.box().intersects(box)).map(type::cast).filter(predicate).toList();
    }

    public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        events.add(new Rec("update", newState, pos));
    }

    public void method_8396(@Nullable class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add(new Rec("sound", sound, pos));
    }

    public void method_43128(@Nullable class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add(new Rec("sound", sound, new class_243(x, y, z)));
    }

    public void method_55116(@Nullable class_1297 source, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add(new Rec("sound", sound, source == null ? null : source.method_19538()));
    }

    public void method_20290(int event, class_2338 pos, int data) {
        events.add(new Rec("world_event", event, pos));
    }

    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {
        events.add(new Rec("game_event", event, pos));
    }

    public void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter) {
        events.add(new Rec("game_event", event, pos));
    }

    /** Recorded and clears the block at the centre; nothing else is destroyed. */
    public void method_8537(@Nullable class_1297 source, double x, double y, double z, float power, boolean fire, class_7867 type) {
        // The fire flag is ignored and power sets no radius.
        events.add(new Rec("explosion", power, new class_243(x, y, z)));
        method_8501(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), class_2246.field_10124.method_9564());
    }

    public List<Rec> events(String kind) {
        return events.stream().filter(r -> r.kind.equals(kind)).toList();
    }
}
