// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath and runs its entrypoints (host stand-in, not part of the mod).
package net.fabricmc.loader.api;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1802;
import net.minecraft.class_2246;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, ModInitializer> given = new LinkedHashMap<>();
    private final Set<String> loaded = new LinkedHashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return loaded.contains(id);
    }

    /** Adds a mod that the host hands in by code (the stand-in of another mod). */
    public void load(String id, ModInitializer main) {
        given.put(id, main);
    }

    /**
     * Loads the vanilla content, then every mod: those handed in and those with a fabric.mod.json on the
     * classpath; runs all "main" entrypoints, then all "client" ones.
     */
    public void start() throws Exception {
        Objects.requireNonNull(class_2246.field_10124);
        Objects.requireNonNull(class_1802.field_8705);
        var mains = new ArrayList<Object>(given.values());
        var clients = new ArrayList<Object>();
        loaded.addAll(given.keySet());
        var files = getClass().getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            String json;
            try (var in = files.nextElement().openStream()) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            var id = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
            if (id.find()) loaded.add(id.group(1));
            mains.addAll(entrypoints(json, "main"));
            clients.addAll(entrypoints(json, "client"));
        }
        for (var main : mains) ((ModInitializer) main).onInitialize();
        for (var client : clients) ((ClientModInitializer) client).onInitializeClient();
    }

    private static List<Object> entrypoints(String json, String name) throws ReflectiveOperationException {
        var list = new ArrayList<Object>();
        var array = Pattern.compile("\"" + name + "\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
        if (array.find()) {
            var entry = Pattern.compile("\"([^\"]+)\"").matcher(array.group(1));
            while (entry.find()) list.add(Class.forName(entry.group(1)).getDeclaredConstructor().newInstance());
        }
        return list;
    }
}
