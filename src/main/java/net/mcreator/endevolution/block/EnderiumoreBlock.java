/*
 * Declares a plain block built like the other simple block here, except that it passes 2f instead
 * of 1f as the first argument to m_60913_.
 */
package net.mcreator.endevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class EnderiumoreBlock extends Block {
	public EnderiumoreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 10f).m_60999_());
	}
}
