// Stand-in for Minecraft's SoundEvent (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Optional;

public record class_3414(class_2960 comp_3319, Optional<Float> comp_3320) {
    public static class_3414 of(String id) {
        return new class_3414(class_2960.of(id), Optional.empty());
    }
}
