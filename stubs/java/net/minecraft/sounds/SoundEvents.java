// Stand-in for the game (stubs/, see README).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent THORNS_HIT = of("enchant.thorns.hit");
    public static final SoundEvent TRIDENT_RETURN = of("item.trident.return");
    public static final Holder<SoundEvent> TRIDENT_THUNDER = Holder.direct(of("item.trident.thunder"));
    public static final SoundEvent VEX_HURT = of("entity.vex.hurt");
    public static final SoundEvent PLAYER_LEVELUP = of("entity.player.levelup");
    public static final SoundEvent SHULKER_BULLET_HURT = of("entity.shulker_bullet.hurt");
    public static final SoundEvent SHULKER_BULLET_HIT = of("entity.shulker_bullet.hit");

    /**
     * None of these is registered here, while the game enters each one in its sound event
     * registry.
     */
    private static SoundEvent of(String name) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)); }
}
