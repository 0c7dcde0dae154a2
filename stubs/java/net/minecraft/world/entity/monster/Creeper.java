// Stand-in for the game (stubs/, see README).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int explosionRadius = 3;
    private boolean powered;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    public boolean isPowered() { return powered; }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (powered) tag.putBoolean("powered", true);
        // Unlike the game, no Fuse or ignited entries are written, only powered and the radius.
        tag.putByte("ExplosionRadius", (byte) explosionRadius);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        powered = tag.getBoolean("powered");
        if (tag.contains("ExplosionRadius")) explosionRadius = tag.getByte("ExplosionRadius");
    }
}
