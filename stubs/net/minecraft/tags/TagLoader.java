// Minecraft stand-in, not the real game: reads a tag as datapacks merge it: the union of every
// data/<namespace>/tags/<registry>/<path>.json on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();

    private TagLoader() {}

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return id != null && entries(tag).contains(id);
    }

    private static Set<ResourceLocation> entries(TagKey<?> tag) {
        Set<ResourceLocation> cached = LOADED.get(tag);
        if (cached != null) return cached;
        Set<ResourceLocation> entries = new HashSet<>();
        String file = "data/" + tag.location().getNamespace() + "/tags/" + tag.registry().location().getPath()
                + "/" + tag.location().getPath() + ".json";
        try {
            for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // Reads only plain id strings: a #tag reference fails to parse, an {id,
                    // required} object throws, and the replace flag is ignored, though datapack
                    // tags allow all three.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        entries.add(ResourceLocation.parse(value.getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read tag " + file, e);
        }
        LOADED.put(tag, Set.copyOf(entries));
        return LOADED.get(tag);
    }
}
