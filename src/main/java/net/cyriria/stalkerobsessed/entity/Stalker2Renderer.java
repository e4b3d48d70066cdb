package net.cyriria.stalkerobsessed.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

// El Stalker 2 se dibuja como el Stalker 1, con su propia textura y sus 7 bloques de alto
public class Stalker2Renderer extends StalkerRenderer {
    /**
     * Texture stalker2; the quad is 7 blocks high and 7 wide.
     */
    public Stalker2Renderer(EntityRendererProvider.Context context) {
        super(context, "stalker2", 7.0F);
    }
}
