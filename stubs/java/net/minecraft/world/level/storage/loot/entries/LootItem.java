// Stand-in for the game (stubs/, see README).
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Functions run in the order they were added, each given only a RandomSource, where the game's
 * loot functions take a LootContext.
 */
public class LootItem extends LootPoolEntryContainer {
    private final Item item;
    private final int weight;
    private final List<LootItemFunction> functions;

    private LootItem(Item item, int weight, List<LootItemFunction> functions) { this.item = item; this.weight = weight; this.functions = functions; }

    public static Builder lootTableItem(ItemLike item) { return new Builder(item.asItem()); }

    @Override public int getWeight() { return weight; }
    @Override
    public ItemStack createItemStack(RandomSource random) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) stack = function.apply(stack, random);
        return stack;
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Item item;
        private final List<LootItemFunction> functions = new ArrayList<>();
        private int weight = 1;

        Builder(Item item) { this.item = item; }

        public Builder setWeight(int weight) { this.weight = weight; return this; }
        public Builder apply(LootItemFunction.Builder function) { functions.add(function.build()); return this; }
        @Override public LootItem build() { return new LootItem(item, weight, functions); }
    }
}
