// Stand-in for the game (stubs/, see README).
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** en_us texts from the assets/<namespace>/lang/en_us.json files of the loaded namespaces. */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    /**
     * Texts come only from namespaces passed here, read from the classpath; the game loads its
     * languages without such a call.
     */
    public void load(String namespace) {
        var in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            texts.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
    public String getOrDefault(String key) { return texts.getOrDefault(key, key); }
    public boolean has(String key) { return texts.containsKey(key); }
}
