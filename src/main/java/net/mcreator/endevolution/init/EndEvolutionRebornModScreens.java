/*
 * Links the mod's two menu types to the screens that draw them once client setup runs. It listens
 * on the mod event bus, on the client only. The work is queued through enqueueWork so the screen
 * registrations run on the main thread instead of the parallel setup thread. It also declares an
 * interface that screens can implement to take state updates for named elements.
 */
package net.mcreator.endevolution.init;

import net.mcreator.endevolution.client.gui.AltarguiScreen;
import net.mcreator.endevolution.client.gui.ChestguiScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EndEvolutionRebornModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// get() works here because menu types are registered before client setup fires. Each
			// factory builds a new screen from the menu, the player inventory and the title.
			MenuScreens.m_96206_(EndEvolutionRebornModMenus.ALTARGUI.get(), (menu, playerInventory, title) -> new AltarguiScreen(menu, playerInventory, title));
			MenuScreens.m_96206_(EndEvolutionRebornModMenus.CHESTGUI.get(), (menu, playerInventory, title) -> new ChestguiScreen(menu, playerInventory, title));
		});
	}

	/**
	 * Lets a caller push a state object to a screen element chosen by name, with elementType
	 * giving the element's kind.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
