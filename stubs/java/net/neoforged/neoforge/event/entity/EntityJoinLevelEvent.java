// Stand-in for NeoForge (stubs/, see README).
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.ICancellableEvent;

public class EntityJoinLevelEvent extends EntityEvent implements ICancellableEvent {
    private final boolean loadedFromDisk;

    /**
     * Ignores level, which the game's event keeps and returns from getLevel().
     */
    public EntityJoinLevelEvent(Entity entity, Level level, boolean loadedFromDisk) { super(entity); this.loadedFromDisk = loadedFromDisk; }

    public boolean loadedFromDisk() { return loadedFromDisk; }
}
