// Stand-in for Minecraft 1.20.1 (not the real game): a level's blocks and entities, on one side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
	public final boolean f_46443_;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();

	protected Level(boolean isClientSide) {
		this.f_46443_ = isClientSide;
	}

	public boolean m_5776_() {
		return this.f_46443_;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return this.blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		if (state.m_60795_())
			return this.blocks.remove(pos) != null;
		return !state.equals(this.blocks.put(pos, state));
	}

	/**
	 * Turns the position to air, dropping the block's items when asked; false where there was air.
	 */
	@Override
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (dropBlock)
			Block.m_49892_(state, this, pos, null);
		// Always leaves air; the game leaves the fluid's block, so water stays.
		return m_46597_(pos, Blocks.f_50016_.m_49966_());
	}

	public boolean m_7967_(Entity entity) {
		return this.entities.add(entity);
	}
}
