// Stand-in for Minecraft 1.20.1 (not the real game): the item form of a block.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
	protected final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	/**
	 * The item a block is held as, or the empty item when it has none.
	 */
	public static Item byBlock(Block block) {
		return BY_BLOCK.getOrDefault(block, Items.f_41852_);
	}
}
