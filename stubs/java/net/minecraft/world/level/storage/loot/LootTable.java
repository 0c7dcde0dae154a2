// Stand-in for the game (stubs/, see README).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools;

    public LootTable(List<LootPool> pools) { this.pools = pools; }

    public void addPool(LootPool pool) { pools.add(pool); }

    /** What one roll of the table gives, such as when a chest is filled. */
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items::add, random));
        return items;
    }
}
