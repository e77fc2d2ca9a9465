// Stand-in for Minecraft's Text: translatable keys resolve from assets/<namespace>/lang/en_us.json on the classpath (host stand-in, not part of the mod).
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

public class class_2561 {
    private static final Map<String, String> LANG = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();
    private final String content;
    private final boolean literal;
    private final Object[] args;
    private @Nullable class_124 formatting;

    private class_2561(String content, boolean literal, Object... args) {
        this.content = content;
        this.literal = literal;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, false);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, false, args);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, true);
    }

    public class_2561 method_27692(class_124 value) {
        formatting = value;
        return this;
    }

    public String key() {
        return content;
    }

    public Object[] args() {
        return args;
    }

    public @Nullable class_124 formatting() {
        return formatting;
    }

    public String getString() {
        if (literal) return content;
        var strings = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        // Arguments go to String.format as strings, so a format specifier other than %s or %1$s
        // throws here, where Minecraft handles only those two.
        return String.format(translate(content), strings);
    }

    private static synchronized String translate(String key) {
        for (String namespace : key.split("\\.")) {
            if (LANG.containsKey(key)) break;
            if (!LOADED.add(namespace)) continue;
            try (var in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in == null) continue;
                // A regex pulls the quoted pairs and keeps escapes such as \n as written, where
                // Minecraft parses the file as JSON.
                var m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) LANG.put(m.group(1), m.group(2));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return LANG.getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }
}
