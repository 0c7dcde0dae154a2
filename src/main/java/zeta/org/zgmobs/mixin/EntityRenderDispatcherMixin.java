/*
 * Swaps the fire textures drawn on variant mobs: every sprite lookup inside renderFlame is
 * redirected, the entity's variant is read from its synced data through GermoniumUtils.getVariant,
 * and the material chosen for that variant is used in place of the vanilla one. Only INFERNIUM and
 * CELESTIUM mobs are changed; NORMAL mobs and entities that are not mobs keep the vanilla
 * material.
 */
package zeta.org.zgmobs.mixin;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import zeta.org.zgmobs.client.ZGMobsClient;
import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.GermoniumUtils;

@Mixin(EntityRenderDispatcher.class)
public abstract class EntityRenderDispatcherMixin {
    /**
     * A variant mob's fire is drawn with the two materials ZGMobsClient.initClient picked for its variant in place
     * of the vanilla FIRE_0 and FIRE_1 sprites.
     */
    @Redirect(method = "renderFlame", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/resources/model/Material;sprite()Lnet/minecraft/client/renderer/texture/TextureAtlasSprite;"))
    private TextureAtlasSprite germoniumFireSprite(Material material, PoseStack poseStack, MultiBufferSource buffer, Entity entity, Quaternionf quaternion) {
        Germonium variant = GermoniumUtils.getVariant(entity);
        // Any material other than FIRE_0 is treated as the second sprite, so FIRE_1 maps to the
        // variant's _1 material.
        boolean first = material == ModelBakery.FIRE_0;
        if (variant == Germonium.INFERNIUM) material = first ? ZGMobsClient.INFERNIUM_FIRE_0 : ZGMobsClient.INFERNIUM_FIRE_1;
        else if (variant == Germonium.CELESTIUM) material = first ? ZGMobsClient.CELESTIUM_FIRE_0 : ZGMobsClient.CELESTIUM_FIRE_1;
        // For NORMAL or a null variant the material passed in is returned unchanged.
        return material.sprite();
    }
}
