package com.dorvavio.neokerka.entity.custom.tabakerka;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

// The tabakerka lies hidden: only its particles give it away, so nothing is drawn
public class TabakerkaRenderer extends EntityRenderer<Tabakerka, EntityRenderState> {
    public TabakerkaRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The bare base state is enough, since this renderer adds nothing to draw.
     */
    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }
}
