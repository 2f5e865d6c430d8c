// Stand-in for Minecraft 1.20.1 (not the real game): a player, with an inventory and the menu it has open.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu f_36096_;

	protected Player(Level level) {
		super(level);
	}

	public Inventory m_150109_() {
		return this.inventory;
	}

	@Override
	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? this.inventory.m_8020_(this.inventory.f_35977_) : this.inventory.getOffhand();
	}

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			this.inventory.m_6836_(this.inventory.f_35977_, stack);
		else
			this.inventory.setOffhand(stack);
	}

	/**
	 * Throws the stack into the level at the player's position; nothing for an empty stack.
	 */
	public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
		if (stack.m_41619_())
			return null;
		// Unlike the game, the thrower flag is ignored and the item gets no throw speed.
		ItemEntity entity = new ItemEntity(m_9236_(), m_20183_().m_123341_() + 0.5, m_20183_().m_123342_() + 1.0, m_20183_().m_123343_() + 0.5, stack);
		m_9236_().m_7967_(entity);
		return entity;
	}
}
