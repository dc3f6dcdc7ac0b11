/*
 * Draws a dummy entity's target state scaled by its age, so the block appears to grow out of its
 * center over ten ticks.
 */
package com.daltenex.fancyplacements;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class DummyTileRenderer implements BlockEntityRenderer<DummyBlockEntity> {

    public DummyTileRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(DummyBlockEntity tile, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBufferSource, int pPackedLight, int pPackedOverlay) {
        pPoseStack.m_85836_();
        // Moving to the center before scaling and back afterwards makes the scale act about the
        // block center instead of a corner.
        pPoseStack.m_85837_(0.5, 0.5, 0.5);
        // Example: age 0 gives zero size, age 5 half size and age 10 full size.
        float scale = tile.age/10f;
        pPoseStack.m_85841_(scale, scale, scale);
        pPoseStack.m_85837_(-0.5, -0.5, -0.5);
        Minecraft.m_91087_().m_91289_().m_110912_(tile.target, pPoseStack, pBufferSource, pPackedLight, pPackedOverlay);
        // Closes the pair opened at the start, so the translate and scale apply only to this
        // render.
        pPoseStack.m_85849_();
    }
}
