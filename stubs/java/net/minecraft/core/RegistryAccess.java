// Stand-in for the game (stubs/, see README).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        // Every RegistryAccess here reads the same static Registry.ALL map, whereas each registry
        // access in the game holds its own set of registries.
        Registry<E> registry = (Registry<E>) Registry.ALL.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}
