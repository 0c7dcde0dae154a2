/*
 * Registers one creative tab that shows the three heart crystal items in crystal, shard, dust
 * order, with the crystal as its icon.
 */
package zeta.org.zgmobs.main;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import zeta.org.zgmobs.germonium.items.ItemRegistry;

public class ZGMobsCreativeTabRegistry
{
    public static final DeferredRegister<CreativeModeTab> ITEM_GROUPS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ZGMobs.MOD_ID);

    /**
     * The icon and contents are suppliers that are evaluated when the tab is displayed, after the
     * items are registered, so calling get inside them does not reach an unbound holder. The title
     * is a translation key resolved through the language files.
     */
    public static final DeferredHolder<CreativeModeTab, ? extends CreativeModeTab> ZG_MOBS_TAB =
        ITEM_GROUPS.register("zg_mobs", () -> CreativeModeTab.builder()
            .icon(() -> ItemRegistry.HEART_CRYSTAL.get().getDefaultInstance())
            .displayItems((parameters, list) -> list.acceptAll(List.of
            (
                ItemRegistry.HEART_CRYSTAL.get().getDefaultInstance(),
                ItemRegistry.HEART_CRYSTAL_SHARD.get().getDefaultInstance(),
                ItemRegistry.HEART_CRYSTAL_DUST.get().getDefaultInstance()
            ))).title(Component.translatable("itemGroups.zgmobs")).build());

    public static void init(IEventBus eventBus)
    {
        ITEM_GROUPS.register(eventBus);
    }
}
