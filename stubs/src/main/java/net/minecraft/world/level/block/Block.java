// Stand-in for Minecraft 1.20.1 (not the real game): a block type.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public final BlockState m_49966_() {
		return this.defaultState;
	}

	@Override
	public Item m_5456_() {
		return BlockItem.byBlock(this);
	}

	/**
	 * A server level gets the block's own item, dropped at the given position; other levels get
	 * nothing.
	 */
	public static void m_49892_(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) {
		// The block entity is ignored and no loot table is rolled, unlike the game, where drops
		// come from the block's loot table.
		if (level instanceof ServerLevel serverLevel)
			m_49840_(serverLevel, pos, new ItemStack(state.m_60734_()));
	}

	public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
		// Unlike the game, this stub drops at the exact block centre with no random offset and
		// never checks the block-drops game rule.
		if (!level.f_46443_ && !stack.m_41619_())
			level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
	}
}
