/*
 * Runs the mod's whole path in call order: start-up, registry and tab contents, a player's login
 * and item use, then the draw calls of one frame. Each step reads state left by the one before it.
 */
package net.mcreator.endevolution.example;

import net.mcreator.endevolution.init.EndEvolutionRebornModTabs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the host's part on the stand-in of the game: starts the mod, lists what it registered,
 * logs a player in, has them use the book they were given, and prints one frame of its screen.
 */
public class EndEvolutionRebornExample {
	public static void main(String[] args) {
		// Must come first, because the registry reads below only see the mod's entries once it has
		// loaded.
		StandInLoader.load("end_evolution_reborn");
		System.out.println("Blocks: " + ForgeRegistries.BLOCKS.getKeys());
		System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
		System.out.println("Menu types: " + ForgeRegistries.MENU_TYPES.getKeys());
		System.out.println("Creative tabs: " + BuiltInRegistries.f_279662_.m_6566_());
		CreativeModeTab tab = EndEvolutionRebornModTabs.ENDEVOLUTION.get();
		// Fills the tab's display entries so that m_260957_ on the next line has something to
		// print, as the mod test also does before reading them.
		tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
		System.out.println("Tab " + tab.m_40786_().getString() + ": " + tab.m_260957_());

		ServerPlayer player = StandInLoader.logIn(new ServerLevel());
		System.out.println("Logged in; first slot holds " + player.m_150109_().m_8020_(0));
		StandInLoader.useItem(InteractionHand.MAIN_HAND);
		// Expects the use to have opened a screen; with none open the field is null and getClass
		// throws.
		System.out.println("Open screen: " + Minecraft.m_91087_().f_91080_.getClass().getSimpleName());
		for (GuiGraphics.Drawn drawn : StandInLoader.renderFrame().drawn()) {
			// Text calls print the quoted string, its position and its scale. Every other kind
			// prints its two corners, with the kind lowercased and padded to 11 characters.
			if (drawn.kind().equals("TEXT"))
				System.out.printf("  text %-40s at (%.0f, %.0f) scale %.2f%n", '"' + drawn.text() + '"', drawn.x(), drawn.y(), drawn.scale());
			else
				System.out.printf("  %-11s (%.0f, %.0f) to (%.0f, %.0f)%n", drawn.kind().toLowerCase(), drawn.x(), drawn.y(), drawn.x2(), drawn.y2());
		}
	}
}
