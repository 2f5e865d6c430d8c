/*
 * Constructed by Forge for the mod id end_evolution_reborn, it hands each of the mod's four
 * deferred registers to the mod event bus.
 */
package net.mcreator.endevolution;

import net.mcreator.endevolution.init.EndEvolutionRebornModBlocks;
import net.mcreator.endevolution.init.EndEvolutionRebornModItems;
import net.mcreator.endevolution.init.EndEvolutionRebornModMenus;
import net.mcreator.endevolution.init.EndEvolutionRebornModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("end_evolution_reborn")
public class EndEvolutionRebornMod {
	public EndEvolutionRebornMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Entries are created only when the bus fires its registration events, so
		// RegistryObject.get() works from then on, not during this constructor.
		EndEvolutionRebornModBlocks.REGISTRY.register(bus);
		EndEvolutionRebornModItems.REGISTRY.register(bus);
		EndEvolutionRebornModTabs.REGISTRY.register(bus);
		EndEvolutionRebornModMenus.REGISTRY.register(bus);
	}
}
