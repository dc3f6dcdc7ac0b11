/*
 * Defines a block that creates a DummyBlockEntity with the fallback target at its position and is
 * drawn through that entity's renderer rather than a block model. Its ticker getter connects
 * DummyBlockEntity.tick to entities of the registered type, so age advances and the delayed target
 * takes effect.
 */
package com.daltenex.fancyplacements;

import com.daltenex.fancyplacements.init.Registry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DummyPlacementBlock extends BaseEntityBlock {
    public DummyPlacementBlock() {
        super(Properties.m_60939_(Material.f_76282_).m_60955_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Uses the two-argument constructor, so target is the fallback state until a tag load
        // replaces it.
        return new DummyBlockEntity(pPos, pState);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @javax.annotation.Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> tBlockEntityType) {
        // No ticker is returned when m_5776_ is true; otherwise the lambda is paired with the
        // registered DUMMY_TILE type, which is the type it casts to.
        return level.m_5776_() ? null : m_152132_(tBlockEntityType, Registry.DUMMY_TILE.get(), (tickLevel, pos, state1, tile) -> DummyBlockEntity.tick(tickLevel, pos, state1, (DummyBlockEntity) tile));
    }
}
