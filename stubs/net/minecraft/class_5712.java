// Stand-in for Minecraft's GameEvent (host stand-in, not part of the mod).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public record class_5712(String name) {
    /**
     * Unlike the game's registry entries, these are plain named values.
     */
    public static final class_5712 field_28165 = new class_5712("block_destroy");
    public static final class_5712 field_39446 = new class_5712("teleport");

    public record class_7397(@Nullable class_1297 source, @Nullable class_2680 state) {
        public static class_7397 method_43285(class_1297 source) {
            return new class_7397(source, null);
        }

        public static class_7397 method_43287(class_2680 state) {
            return new class_7397(null, state);
        }
    }
}
