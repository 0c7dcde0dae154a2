/*
 * Adds one extra loot pool to the chest loot tables named in config as each table loads. It stops
 * early when the feature is off or the loaded table is not in the configured list. Otherwise it
 * builds a single-entry pool from the configured item, count range, weight and percent chance, and
 * appends it to the table.
 */
package zeta.org.zgmobs.germonium;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.LootTableLoadEvent;

import zeta.org.zgmobs.germonium.items.ItemRegistry;
import zeta.org.zgmobs.main.ZGMobs;
import zeta.org.zgmobs.main.ZGMobsConfig;

/**
 * Game-bus listener, so it runs each time loot tables load, including on reload.
 */
@EventBusSubscriber(modid = ZGMobs.MOD_ID, bus = EventBusSubscriber.Bus.GAME)
public class ChestLootInjector {

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        if (!ZGMobsConfig.CHEST_LOOT_ENABLED.get())
            return;

        ResourceLocation table = event.getName();
        // tryParse yields null for a malformed entry, and that null never equals a loaded table
        // name, so a bad entry is silently skipped.
        List<ResourceLocation> targetTables = ZGMobsConfig.CHEST_LOOT_TABLES.get().stream()
                .map(ResourceLocation::tryParse)
                .toList();

        if (!targetTables.contains(table))
            return;

        // Config holds a percentage, so 25 becomes 0.25 when the pool condition is built below.
        float chance = ZGMobsConfig.CHEST_LOOT_CHANCE.get().floatValue();
        int min = ZGMobsConfig.CHEST_LOOT_MIN.get();
        int max = ZGMobsConfig.CHEST_LOOT_MAX.get();

        ItemLike itemToInject = switch (ZGMobsConfig.CHEST_LOOT_ITEM.get()) {
            case SHARD -> ItemRegistry.HEART_CRYSTAL_SHARD.get();
            case HEART -> ItemRegistry.HEART_CRYSTAL.get();
            // The default covers DUST and any other enum value.
            default -> ItemRegistry.HEART_CRYSTAL_DUST.get();
        };

        LootPoolEntryContainer.Builder<?> entry = LootItem.lootTableItem(itemToInject)
                .setWeight(ZGMobsConfig.CHEST_LOOT_ITEM_WEIGHT.get())
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)));

        // The chance gates the whole pool. With chance 25, min 1 and max 3, a chest gets nothing
        // three times in four, otherwise 1 to 3 of the item.
        LootPool pool = LootPool.lootPool()
                .add(entry)
                .when(LootItemRandomChanceCondition.randomChance(chance / 100f))
                .name("zgmobs_injected_loot")
                .build();

        event.getTable().addPool(pool);
    }
}
