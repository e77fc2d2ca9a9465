// Stand-in for Minecraft's BlockWithEntity (host stand-in, not part of the mod).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike Minecraft's BlockWithEntity, this stub declares createBlockEntity itself rather than
 * implementing BlockEntityProvider.
 */
public abstract class class_2237 extends class_2248 {
    protected class_2237(class_2251 settings) {
        super(settings);
    }

    public abstract class_2586 method_10123(class_2338 pos, class_2680 state);

    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> @Nullable class_5558<A> method_31618(class_2591<A> given, class_2591<E> expected, class_5558<? super E> ticker) {
        return expected == given ? (class_5558<A>) ticker : null;
    }
}
