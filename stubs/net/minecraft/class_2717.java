// Stand-in for Minecraft's BlockPredicate (host stand-in, not part of the mod).
package net.minecraft;

import java.util.function.Predicate;

public final class class_2717 implements Predicate<class_2680> {
    private final class_2248 block;

    private class_2717(class_2248 block) {
        this.block = block;
    }

    public static class_2717 method_11766(class_2248 block) {
        return new class_2717(block);
    }

    @Override
    public boolean test(class_2680 state) {
        return state != null && state.method_27852(block);
    }
}
