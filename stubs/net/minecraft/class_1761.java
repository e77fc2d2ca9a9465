// Stand-in for Minecraft's ItemGroup (host stand-in, not part of the mod).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public final class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 name;
    private final Collector collector;

    public interface Entries {
        void method_45421(class_1792 item);
    }

    public interface Collector {
        void accept(@Nullable Object context, Entries entries);
    }

    private class_1761(Supplier<class_1799> icon, class_2561 name, Collector collector) {
        this.icon = icon;
        this.name = name;
        this.collector = collector;
    }

    /**
     * Calls the supplier on every request, whereas the game keeps the first stack it gets.
     */
    public class_1799 icon() {
        return icon.get();
    }

    public class_2561 name() {
        return name;
    }

    /** Runs the entries callback and returns what it added, in order. */
    public List<class_1792> entries() {
        // Passes a null display context and keeps repeated items, which the game rejects with an
        // exception.
        var list = new ArrayList<class_1792>();
        collector.accept(null, list::add);
        return list;
    }

    public static final class Builder {
        private Supplier<class_1799> icon;
        private class_2561 name;
        private Collector collector;

        public Builder method_47320(Supplier<class_1799> value) {
            icon = value;
            return this;
        }

        public Builder method_47321(class_2561 value) {
            name = value;
            return this;
        }

        public Builder method_47317(Collector value) {
            collector = value;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(icon, name, collector);
        }
    }
}
