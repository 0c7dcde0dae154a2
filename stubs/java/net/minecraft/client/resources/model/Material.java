// Stand-in for the game (stubs/, see README).
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    /**
     * Makes a new sprite on each call, without the game's atlas lookup.
     */
    public TextureAtlasSprite sprite() { return new TextureAtlasSprite(atlasLocation, texture); }
}
