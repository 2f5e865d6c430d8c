/*
 * Mirrors the other book's client handler for DarkknowledgesrusItem. It opens
 * DarkknowledgesrusBookScreen when use-item is pressed with that item in the triggering hand and
 * no screen is open. It then cancels the vanilla use and the swing. open() shows the screen with
 * no checks.
 */
package net.mcreator.endevolution.client;

import net.mcreator.endevolution.client.gui.DarkknowledgesrusBookScreen;
import net.mcreator.endevolution.item.DarkknowledgesrusItem;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "end_evolution_reborn", value = Dist.CLIENT)
public final class DarkknowledgesrusBookClientEvents {
	public static void open() {
		Minecraft.m_91087_().m_91152_(new DarkknowledgesrusBookScreen());
	}

	private DarkknowledgesrusBookClientEvents() {
	}

	@SubscribeEvent
	public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
		// Other interaction keys fire this same event, so presses that are not use-item are
		// ignored.
		if (!event.isUseItem())
			return;
		Minecraft mc = Minecraft.m_91087_();
		// Returning here avoids reading a hand when f_91074_ is null and avoids replacing a screen
		// that is already open in f_91080_.
		if (mc.f_91074_ == null || mc.f_91080_ != null)
			return;
		ItemStack item = mc.f_91074_.m_21120_(event.getHand());
		if (item.m_41720_() instanceof DarkknowledgesrusItem) {
			mc.m_91152_(new DarkknowledgesrusBookScreen());
			// Cancelling and turning off the swing make the press only open the book.
			event.setSwingHand(false);
			event.setCanceled(true);
		}
	}
}
