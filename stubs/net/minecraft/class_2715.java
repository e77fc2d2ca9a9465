// Stand-in for Minecraft's BlockStatePredicate (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class class_2715 implements Predicate<class_2680> {
    private final class_2248 block;
    private final List<Predicate<class_2680>> tests = new ArrayList<>();

    private class_2715(class_2248 block) {
        this.block = block;
    }

    public static class_2715 method_11758(class_2248 block) {
        return new class_2715(block);
    }

    /**
     * Accepts a property the block lacks, unlike Minecraft, which throws IllegalArgumentException
     * here.
     */
    public <T extends Comparable<T>> class_2715 method_11762(class_2769<T> property, Predicate<? super T> predicate) {
        tests.add(state -> predicate.test(state.method_11654(property)));
        return this;
    }

    @Override
    public boolean test(class_2680 state) {
        return state != null && state.method_27852(block) && tests.stream().allMatch(t -> t.test(state));
    }
}
