/*
 * Holds a block state to reveal after a short delay, counting ticks in age and keeping the state
 * in target. The static tick raises age on every call and, from age 10 onward, passes target to
 * the level for this position with flag 3, then calls sync. Both fields are written to and read
 * back from a tag, so they persist and can travel in the update packet.
 */
package com.daltenex.fancyplacements;

import com.daltenex.fancyplacements.init.Registry;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DummyBlockEntity extends BlockEntity {

    /**
     * Counted up by tick and never reset, so it keeps rising past 10.
     */
    public int age = 0;

    public BlockState target;

    public DummyBlockEntity(BlockPos pPos, BlockState pBlockState) {
        // Without an explicit target, this falls back to a state taken from a fixed block in
        // Blocks.
        this(pPos, pBlockState, Blocks.f_50228_.m_49966_());
    }

    public DummyBlockEntity(BlockPos pPos, BlockState pBlockState, BlockState target) {
        super(Registry.DUMMY_TILE.get(), pPos, pBlockState);
        this.target = target;
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, DummyBlockEntity entity){
        // Runs only while this level flag is false; otherwise age is left unchanged.
        if(!pLevel.f_46443_){
            entity.age++;
            // Example: age goes 1, 2, and so on, reaching 10 on the tenth call, so target is
            // handed over then and again on any later tick while this entity still ticks.
            if(entity.age >= 10){
                pLevel.m_7731_(pPos, entity.target, 3);
            }
            entity.sync();
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128405_("age", this.age);
        // Target is encoded with the block state codec; orElseThrow makes a failed encoding throw
        // rather than save a tag without it.
        pTag.m_128365_("target", BlockState.f_61039_.encodeStart(NbtOps.f_128958_ , this.target).result().orElseThrow());
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        this.age = pTag.m_128451_("age");
        // A target entry that cannot be decoded throws here instead of leaving target unset.
        this.target = BlockState.f_61039_.decode(NbtOps.f_128958_, pTag.m_128469_("target")).result().orElseThrow().getFirst();
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    public void sync(){
        // The null check skips the level notification when this entity has no level yet.
        this.m_6596_();
        if(this.m_58904_() != null){
            this.m_58904_().m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 2);
        }
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
