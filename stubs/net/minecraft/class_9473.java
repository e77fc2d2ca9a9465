// Stand-in for Minecraft's ComponentsAccess (host stand-in, not part of the mod).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_9473 {
    <T> @Nullable T method_58694(class_9331<T> type);

    default <T> T method_58695(class_9331<T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }
}
