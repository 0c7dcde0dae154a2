// Stand-in for the game (stubs/, see README).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.util.RandomSource;

public interface LootItemCondition {
    boolean test(RandomSource random);

    interface Builder { LootItemCondition build(); }
}
