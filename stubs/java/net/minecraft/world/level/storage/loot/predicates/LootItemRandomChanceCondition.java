// Stand-in for the game (stubs/, see README).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.util.RandomSource;

public record LootItemRandomChanceCondition(float probability) implements LootItemCondition {
    public static LootItemCondition.Builder randomChance(float probability) { return () -> new LootItemRandomChanceCondition(probability); }

    /**
     * Draws from a given RandomSource, where the game's conditions test a LootContext.
     */
    @Override public boolean test(RandomSource random) { return random.nextFloat() < probability; }
}
