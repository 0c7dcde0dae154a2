// Stand-in for the game (stubs/, see README).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite of an atlas, known by its texture name. */
public record TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name) {}
