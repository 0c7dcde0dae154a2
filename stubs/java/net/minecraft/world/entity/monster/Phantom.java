// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Phantom extends Mob implements Enemy {
    private int size;

    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
        this.xpReward = 5;
    }

    public int getPhantomSize() { return size; }
    /**
     * Only stores the size here; the game also resizes the phantom.
     */
    public void setPhantomSize(int size) { this.size = Math.max(0, Math.min(size, 64)); }
}
