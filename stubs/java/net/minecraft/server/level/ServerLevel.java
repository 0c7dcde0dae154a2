// Stand-in for the game (stubs/, see README).
package net.minecraft.server.level;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** The particles sent to the clients, in order. */
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();

    public ServerLevel() { super(false); }

    @Override public ServerLevel getLevel() { return this; }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(type);
        return count;
    }

    /** Entities read from a saved chunk join with loadedFromDisk set. */
    public void addWorldGenChunkEntities(Stream<Entity> entities) { entities.forEach(e -> addEntity(e, true)); }

    /** Loads a chest loot table once (every table here holds one pool of bones), posting the load event. */
    public LootTable getLootTable(ResourceLocation id) {
        return lootTables.computeIfAbsent(id, key -> {
            LootTable table = new LootTable(new ArrayList<>(List.of(LootPool.lootPool().add(LootItem.lootTableItem(Items.BONE)).build())));
            return NeoForge.EVENT_BUS.post(new LootTableLoadEvent(registryAccess(), key, table)).getTable();
        });
    }
}
