/*
 * Registers the mod's creative tab. The tab has a translated title, a BOOK_ICON icon, and a fixed
 * list of the mod's items and block items. Everything in it is supplied lazily, so the items and
 * blocks are read only when the tab is built or shown, after their registries are filled.
 */
package net.mcreator.endevolution.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class EndEvolutionRebornModTabs {
	/**
	 * The registry key is passed explicitly because creative tabs are not among Forge's ready-made
	 * registry handles.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "end_evolution_reborn");
	public static final RegistryObject<CreativeModeTab> ENDEVOLUTION = REGISTRY.register("endevolution",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.end_evolution_reborn.endevolution")).m_257737_(() -> new ItemStack(EndEvolutionRebornModItems.BOOK_ICON.get())).m_257501_((parameters, tabData) -> {
				// Entries are added in the order of these calls, so moving a line moves that
				// entry's place in the tab.
				tabData.m_246326_(EndEvolutionRebornModItems.DARKKNOWLEDGES.get());
				tabData.m_246326_(EndEvolutionRebornModItems.DARKKNOWLEDGESRUS.get());
				// Block entries are added through the block's m_5456_, not the matching item
				// RegistryObject, so they resolve to the block's own item.
				tabData.m_246326_(EndEvolutionRebornModBlocks.ENDERIUMORE.get().m_5456_());
				tabData.m_246326_(EndEvolutionRebornModItems.ENDERIUMINGOT.get());
				tabData.m_246326_(EndEvolutionRebornModBlocks.ALTAR.get().m_5456_());
				tabData.m_246326_(EndEvolutionRebornModItems.DARKSWORD.get());
				tabData.m_246326_(EndEvolutionRebornModItems.ENDERIUMPICKAXE.get());
				tabData.m_246326_(EndEvolutionRebornModItems.DARKINGOT.get());
				tabData.m_246326_(EndEvolutionRebornModBlocks.DARKBLOCK.get().m_5456_());
				tabData.m_246326_(EndEvolutionRebornModItems.DARKSWORD_1.get());
				tabData.m_246326_(EndEvolutionRebornModItems.DARKPICK.get());
				tabData.m_246326_(EndEvolutionRebornModItems.DRAGONPICK.get());
				tabData.m_246326_(EndEvolutionRebornModItems.DRAGONSW.get());
				tabData.m_246326_(EndEvolutionRebornModBlocks.DRAGONCRATE.get().m_5456_());
				// The four armour pieces are added last, helmet to boots.
				tabData.m_246326_(EndEvolutionRebornModItems.DARK_HELMET.get());
				tabData.m_246326_(EndEvolutionRebornModItems.DARK_CHESTPLATE.get());
				tabData.m_246326_(EndEvolutionRebornModItems.DARK_LEGGINGS.get());
				tabData.m_246326_(EndEvolutionRebornModItems.DARK_BOOTS.get());
			}).m_257652_());
}
