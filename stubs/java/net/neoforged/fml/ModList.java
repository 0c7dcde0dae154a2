// Stand-in for FML (stubs/, see README).
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    /**
     * FML's ModList has no such method; the loader fills it.
     */
    public void add(ModContainer container) { mods.put(container.getModId(), container); }
}
