/*
 * Declares the deferred item register for the mod's three heart crystal items and hooks it to the
 * mod event bus. Each holder resolves only after the registry event runs, so init must be called
 * from the mod constructor before then.
 */
package zeta.org.zgmobs.germonium.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import zeta.org.zgmobs.main.ZGMobs;

public class ItemRegistry
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, ZGMobs.MOD_ID);

    /**
     * Registered as zgmobs:heart_crystal. The supplier builds the item lazily when the registry
     * fires, with epic rarity and stacks of 64.
     */
    public static final DeferredHolder<Item, ? extends Item> HEART_CRYSTAL = ITEMS.register
    (
        "heart_crystal",
        () -> new ItemHeartCrystal(new Item.Properties().rarity(Rarity.EPIC).stacksTo(64))
    );

    public static final DeferredHolder<Item, ? extends Item> HEART_CRYSTAL_SHARD = ITEMS.register
    (
        "heart_crystal_shard",
        () -> new ItemHeartCrystalShard(new Item.Properties().rarity(Rarity.EPIC).stacksTo(64))
    );

    public static final DeferredHolder<Item, ? extends Item> HEART_CRYSTAL_DUST = ITEMS.register
    (
        "heart_crystal_dust",
        () -> new ItemHeartCrystalDust(new Item.Properties().rarity(Rarity.EPIC).stacksTo(64))
    );

    public static void init(IEventBus modBus)
    {
        ITEMS.register(modBus);
    }
}
