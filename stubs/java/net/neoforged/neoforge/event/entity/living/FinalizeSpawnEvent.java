// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;

/** Posted before a spawning mob's finalizeSpawn; cancelling it skips finalizeSpawn. */
public class FinalizeSpawnEvent extends EntityEvent implements ICancellableEvent {
    private final MobSpawnType spawnType;

    public FinalizeSpawnEvent(Mob entity, ServerLevelAccessor level, MobSpawnType spawnType) { super(entity); this.spawnType = spawnType; }

    @Override public Mob getEntity() { return (Mob) super.getEntity(); }
    public MobSpawnType getSpawnType() { return spawnType; }
}
