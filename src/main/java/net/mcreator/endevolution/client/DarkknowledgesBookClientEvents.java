/*
 * Opens the book screen on the client when the use-item key is pressed while the held item is a
 * DarkknowledgesItem. The static subscriber receives Forge input events on the client only. It
 * stops the normal item use and the hand swing, so the press only opens the screen. open() shows
 * the same screen directly and skips every check.
 */
package net.mcreator.endevolution.client;

import net.mcreator.endevolution.client.gui.DarkknowledgesBookScreen;
import net.mcreator.endevolution.item.DarkknowledgesItem;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "end_evolution_reborn", value = Dist.CLIENT)
public final class DarkknowledgesBookClientEvents {
	/**
	 * Shows the screen whatever is held or already open, unlike the event handler below.
	 */
	public static void open() {
		Minecraft.m_91087_().m_91152_(new DarkknowledgesBookScreen());
	}

	private DarkknowledgesBookClientEvents() {
	}

	@SubscribeEvent
	public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
		// Attack and pick-block presses fire this same event, so only use-item presses go on.
		if (!event.isUseItem())
			return;
		Minecraft mc = Minecraft.m_91087_();
		// Without f_91074_ there is no hand to read. When f_91080_ is already set, another screen
		// is up and is left in place.
		if (mc.f_91074_ == null || mc.f_91080_ != null)
			return;
		// The event names the hand that triggered it, so an off-hand book also opens the screen.
		ItemStack item = mc.f_91074_.m_21120_(event.getHand());
		if (item.m_41720_() instanceof DarkknowledgesItem) {
			mc.m_91152_(new DarkknowledgesBookScreen());
			// Cancelling stops the normal use of the item for this press, and turning off the
			// swing keeps the arm still.
			event.setSwingHand(false);
			event.setCanceled(true);
		}
	}
}
