// Stand-in for the game (stubs/, see README).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;

    private LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions) { this.entries = entries; this.conditions = conditions; }

    public static Builder lootPool() { return new Builder(); }

    /** One roll: when every condition passes, one entry is picked by weight and its items are given. */
    public void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        // Rolls once, with no bonus rolls or item functions, unlike the game's pool.
        if (entries.isEmpty() || !conditions.stream().allMatch(c -> c.test(random))) return;
        int pick = random.nextInt(entries.stream().mapToInt(LootPoolEntryContainer::getWeight).sum());
        for (LootPoolEntryContainer entry : entries) {
            if ((pick -= entry.getWeight()) < 0) {
                ItemStack stack = entry.createItemStack(random);
                if (!stack.isEmpty()) output.accept(stack);
                return;
            }
        }
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder add(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.build()); return this; }
        public Builder when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return this; }
        /**
         * The name is dropped here, while in NeoForge it lets code find the pool by name.
         */
        public Builder name(String name) { return this; }
        public LootPool build() { return new LootPool(entries, conditions); }
    }
}
