// Stand-in for the game (stubs/, see README).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.world.entity.Entity;

/** Draws entities; of the drawing only the fire is kept, as the sprites drawn, in order. */
public class EntityRenderDispatcher {
    public final List<TextureAtlasSprite> drawnSprites = new ArrayList<>();

    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (entity.displayFireAnimation()) renderFlame(poseStack, buffer, entity, new Quaternionf());
    }

    private void renderFlame(PoseStack poseStack, MultiBufferSource buffer, Entity entity, Quaternionf quaternion) {
        TextureAtlasSprite sprite0 = ModelBakery.FIRE_0.sprite();
        TextureAtlasSprite sprite1 = ModelBakery.FIRE_1.sprite();
        drawnSprites.add(sprite0);
        drawnSprites.add(sprite1);
    }
}
