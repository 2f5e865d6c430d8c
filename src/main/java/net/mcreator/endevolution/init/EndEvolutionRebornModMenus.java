/*
 * Registers the two menu types, altargui and chestgui. Each is built through IForgeMenuType, so a
 * client can create the menu from the extra data the server sends.
 */
package net.mcreator.endevolution.init;

import net.mcreator.endevolution.world.inventory.AltarguiMenu;
import net.mcreator.endevolution.world.inventory.ChestguiMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EndEvolutionRebornModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "end_evolution_reborn");
	/**
	 * AltarguiMenu::new fits here because its constructor takes an id, the inventory and the
	 * extra-data buffer.
	 */
	public static final RegistryObject<MenuType<AltarguiMenu>> ALTARGUI = REGISTRY.register("altargui", () -> IForgeMenuType.create(AltarguiMenu::new));
	public static final RegistryObject<MenuType<ChestguiMenu>> CHESTGUI = REGISTRY.register("chestgui", () -> IForgeMenuType.create(ChestguiMenu::new));
}
