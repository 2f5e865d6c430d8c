// Stand-in for Minecraft 1.20.1 (not the real game): a block in the world; blocks here have one state each.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return this.block;
	}

	public boolean m_60795_() {
		return this.block == Blocks.f_50016_;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return BlockTags.contains(tag, this.block);
	}
}
