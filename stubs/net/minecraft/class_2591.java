// Stand-in for Minecraft's BlockEntityType (host stand-in, not part of the mod).
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    private final Factory<? extends T> factory;
    public final Set<class_2248> blocks;

    public interface Factory<T> {
        T create(class_2338 pos, class_2680 state);
    }

    public class_2591(Factory<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public T instantiate(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }
}
