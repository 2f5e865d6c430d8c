/*
 * Gives each player one DARKKNOWLEDGES book on their first server login and records that in the
 * player's persistent data. The flag is copied to the replacement player entity on clone, so later
 * logins still see it and give no second book.
 */
package net.mcreator.endevolution.event;

import net.mcreator.endevolution.init.EndEvolutionRebornModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "end_evolution_reborn")
public final class DarkknowledgesStartingBookEvents {
	/**
	 * A namespaced key, so it does not clash with other mods' entries in the shared
	 * persistent-data compound.
	 */
	private static final String RECEIVED_TAG = "end_evolution_reborn:received_starting_book_darkknowledges";

	private DarkknowledgesStartingBookEvents() {
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Only the server-side player gets the book, which keeps the item from being created
		// twice.
		if (event.getEntity() instanceof ServerPlayer player) {
			CompoundTag data = player.getPersistentData();
			// A missing key reads as false, so a new player gets the book and a returning one does
			// not.
			if (data.m_128471_(RECEIVED_TAG))
				return;
			ItemStack stack = new ItemStack(EndEvolutionRebornModItems.DARKKNOWLEDGES.get());
			// When m_36054_ on m_150109_ reports false, the stack is handed to m_36176_ instead,
			// so the book is never silently lost.
			if (!player.m_150109_().m_36054_(stack))
				player.m_36176_(stack, false);
			// The flag is set after giving the book, so the next login returns early.
			data.m_128379_(RECEIVED_TAG, true);
		}
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// Forge builds a new player entity on clone. Copying the flag keeps a respawned player
		// from getting another book on the next login.
		if (event.getOriginal().getPersistentData().m_128471_(RECEIVED_TAG))
			event.getEntity().getPersistentData().m_128379_(RECEIVED_TAG, true);
	}
}
