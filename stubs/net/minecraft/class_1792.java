// Stand-in for Minecraft's Item (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Objects;

public class class_1792 {
    private final class_5321<class_1792> key;
    private final String translationKey;
    public final int maxCount;
    public final int pickaxeTier;

    public class_1792(class_1793 settings) {
        key = Objects.requireNonNull(settings.key, "Item id not set");
        var id = key.method_29177();
        translationKey = (settings.blockPrefixed ? "block." : "item.") + id.namespace() + "." + id.path();
        maxCount = settings.maxCount;
        pickaxeTier = settings.pickaxeTier;
    }

    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1269.PASS;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.PASS;
    }

    public boolean method_7886(class_1799 stack) {
        // Always false here; the game shows a glint for enchanted stacks.
        return false;
    }

    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(translationKey);
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }

    public static class class_1793 {
        class_5321<class_1792> key;
        boolean blockPrefixed;
        int maxCount = 64;
        int pickaxeTier = -1;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            key = registryKey;
            return this;
        }

        public class_1793 method_63685() {
            blockPrefixed = true;
            return this;
        }

        public class_1793 method_7889(int count) {
            maxCount = count;
            return this;
        }

        /**
         * A bare tier number; the game's pickaxe settings take a tool material and attack values
         * instead.
         */
        public class_1793 pickaxe(int tier) {
            pickaxeTier = tier;
            maxCount = 1;
            return this;
        }
    }
}
