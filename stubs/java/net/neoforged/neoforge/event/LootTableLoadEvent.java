// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.event;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted when a loot table is loaded, so mods can change it. */
public class LootTableLoadEvent extends Event implements ICancellableEvent {
    private final ResourceLocation name;
    private final LootTable table;

    public LootTableLoadEvent(HolderLookup.Provider registries, ResourceLocation name, LootTable table) { this.name = name; this.table = table; }

    public ResourceLocation getName() { return name; }
    public LootTable getTable() { return table; }
}
