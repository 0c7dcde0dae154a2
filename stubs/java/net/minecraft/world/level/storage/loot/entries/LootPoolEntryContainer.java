// Stand-in for the game (stubs/, see README).
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

/**
 * This Builder takes no conditions, unlike the game's, which adds them with when(...).
 */
public abstract class LootPoolEntryContainer {
    public abstract int getWeight();
    public abstract ItemStack createItemStack(RandomSource random);

    public abstract static class Builder<T extends Builder<T>> {
        public abstract LootPoolEntryContainer build();
    }
}
