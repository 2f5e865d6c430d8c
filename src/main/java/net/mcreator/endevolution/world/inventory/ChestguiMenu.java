package net.mcreator.endevolution.world.inventory;

import net.mcreator.endevolution.init.EndEvolutionRebornModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Shows the player's inventory: 27 main slots, then the 9 hotbar slots.
 */
public class ChestguiMenu extends AbstractContainerMenu {
	public ChestguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EndEvolutionRebornModMenus.CHESTGUI.get(), id);
		// Index 9*(si+1)+sj covers 9-35. For example, si 0 and sj 0 give index 9 at (8, 84).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Hotbar indices 0-8 on y 142 follow the 27 main slots, as menu slots 27-35.
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * With no container besides the player's inventory, a shift-click has nowhere to move a stack.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}
}
