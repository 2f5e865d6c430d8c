/*
 * Declares a plain block whose constructor chains m_284310_, m_60913_(1f, 10f) and m_60999_ on
 * BlockBehaviour.Properties and overrides nothing else.
 */
package net.mcreator.endevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DarkblockBlock extends Block {
	public DarkblockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1f, 10f).m_60999_());
	}
}
