// Stand-in for Minecraft 1.20.1 (not the real game): a player's 36 main slots (0-8 the hotbar) and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	private final ItemStack[] items = new ItemStack[36];
	private ItemStack offhand = ItemStack.f_41583_;
	public int f_35977_;

	public Inventory(Player player) {
		java.util.Arrays.fill(this.items, ItemStack.f_41583_);
	}

	@Override
	public int m_6643_() {
		return this.items.length;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return this.items[slot];
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		this.items[slot] = stack;
	}

	ItemStack getOffhand() {
		return this.offhand;
	}

	void setOffhand(ItemStack stack) {
		this.offhand = stack;
	}

	public int m_36062_() {
		for (int i = 0; i < this.items.length; i++) {
			if (this.items[i].m_41619_())
				return i;
		}
		return -1;
	}

	/**
	 * Tops up stacks of the same item and tag, then fills free slots; what is placed leaves the given
	 * stack. False when something did not fit.
	 */
	public boolean m_36054_(ItemStack stack) {
		// An empty stack gives true here, where the game returns false; the off hand is never
		// topped up.
		for (int i = 0; i < this.items.length && !stack.m_41619_(); i++) {
			ItemStack held = this.items[i];
			if (!held.m_41619_() && ItemStack.m_150942_(held, stack)) {
				int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
				held.m_41764_(held.m_41613_() + moved);
				stack.m_41764_(stack.m_41613_() - moved);
			}
		}
		while (!stack.m_41619_()) {
			int free = m_36062_();
			if (free < 0)
				return false;
			ItemStack placed = stack.m_41777_();
			placed.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
			this.items[free] = placed;
			stack.m_41764_(stack.m_41613_() - placed.m_41613_());
		}
		return true;
	}
}
