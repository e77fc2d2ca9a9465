// Stand-in for Minecraft's TagKey (entries read from data/<ns>/tags/<registry>/<path>.json on the classpath) (host stand-in, not part of the mod).
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<String, Set<String>> FILES = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Whether the tag lists the id, directly or through a "#ns:path" entry. */
    public boolean contains(class_2960 entry) {
        for (String value : values(registry.value().path(), id)) {
            if (value.startsWith("#") ? new class_6862<>(registry, class_2960.of(value.substring(1))).contains(entry) : class_2960.of(value).equals(entry)) {
                return true;
            }
        }
        return false;
    }

    private static synchronized Set<String> values(String dir, class_2960 id) {
        return FILES.computeIfAbsent(dir + "/" + id, k -> {
            var set = new LinkedHashSet<String>();
            // Reads the quoted strings of the first bracketed list in a single file, whereas
            // Minecraft merges same-named tag files from every data pack.
            try (var in = class_6862.class.getClassLoader().getResourceAsStream("data/" + id.namespace() + "/tags/" + dir + "/" + id.path() + ".json")) {
                if (in != null) {
                    var m = Pattern.compile("\\[([^\\]]*)\\]").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) {
                        var s = Pattern.compile("\"([^\"]+)\"").matcher(m.group(1));
                        while (s.find()) set.add(s.group(1));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return set;
        });
    }
}
