// Stand-in for Minecraft's LivingEntity: status effects, attributes and held items (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_1309 extends class_1297 {
    public final List<class_1293> effects = new ArrayList<>();
    public final Set<String> immuneTo = new HashSet<>();
    public final Map<String, Double> attributes = new HashMap<>();
    public final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    public boolean splashable = true;

    public class_1309(class_1937 world, class_243 pos) {
        super(world, pos, 0.6, 1.8);
    }

    public boolean method_6049(class_1293 effect) {
        return !immuneTo.contains(effect.effect());
    }

    public boolean method_6086() {
        return splashable;
    }

    /**
     * Unlike the game, which merges an effect the entity already has, this appends a second entry
     * for the same effect.
     */
    public boolean method_6092(class_1293 effect) {
        return method_6049(effect) && effects.add(effect);
    }

    public double method_45325(String attribute) {
        return attributes.getOrDefault(attribute, 0.0);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }
}
