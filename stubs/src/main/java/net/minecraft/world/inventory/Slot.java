// Stand-in for Minecraft 1.20.1 (not the real game): one slot of a container, at a place in a menu (the stand-in draws no slots).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class Slot {
	private final int f_40217_;
	public final Container f_40218_;
	public int f_40219_;

	public Slot(Container container, int slot, int x, int y) {
		this.f_40218_ = container;
		this.f_40217_ = slot;
	}

	public int m_150661_() {
		return this.f_40217_;
	}
}
