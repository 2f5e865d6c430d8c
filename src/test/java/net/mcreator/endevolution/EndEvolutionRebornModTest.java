/*
 * Loads the mod through StandInLoader and, in one test, checks the ids in each registry, the link
 * from each block to its item, and the creative tab's contents, order, icon and title.
 */
package net.mcreator.endevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.mcreator.endevolution.init.EndEvolutionRebornModItems;
import net.mcreator.endevolution.init.EndEvolutionRebornModTabs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

class EndEvolutionRebornModTest {
	private static Set<String> paths(Set<ResourceLocation> ids) {
		// Checks that every id's namespace equals the mod id, then keeps only the path; since the
		// result is a set, the comparisons below are on paths alone.
		return ids.stream().peek(id -> assertEquals("end_evolution_reborn", id.m_135827_())).map(ResourceLocation::m_135815_).collect(java.util.stream.Collectors.toSet());
	}

	@Test
	void startingTheModRegistersItsBlocksItemsMenusAndCreativeTab() {
		StandInLoader.load("end_evolution_reborn");

		Set<String> blocks = Set.of("altar", "enderiumore", "darkblock", "dragoncrate");
		assertEquals(blocks, paths(ForgeRegistries.BLOCKS.getKeys()));
		// 19 item ids against 4 block ids, because each block also has an item of the same name,
		// as checked below.
		assertEquals(19, ForgeRegistries.ITEMS.getKeys().size());
		assertEquals(Set.of("altar", "darkknowledges", "book_icon", "darksword", "enderiumore", "enderiumingot", "enderiumpickaxe", "darkblock", "darkingot", "darksword_1", "darkpick", "dragonpick", "dragonsw",
				"dragoncrate", "darkknowledgesrus", "dark_helmet", "dark_chestplate", "dark_leggings", "dark_boots"), paths(ForgeRegistries.ITEMS.getKeys()));
		// Each block's m_5456_ must be the very item registered under the block's id, not merely
		// an equal one.
		for (String block : blocks)
			assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("end_evolution_reborn", block)), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("end_evolution_reborn", block)).m_5456_());
		assertEquals(Set.of("altargui", "chestgui"), paths(ForgeRegistries.MENU_TYPES.getKeys()));
		assertEquals(Set.of("endevolution"), paths(BuiltInRegistries.f_279662_.m_6566_()));

		CreativeModeTab tab = BuiltInRegistries.f_279662_.m_7745_(new ResourceLocation("end_evolution_reborn", "endevolution"));
		assertSame(EndEvolutionRebornModTabs.ENDEVOLUTION.get(), tab);
		// Builds the tab's display entries; m_260957_ is only read after this call.
		tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
		// Every entry must be non-empty. Ids are compared as an ordered list, so the tab's order
		// is part of what is checked.
		List<String> entries = tab.m_260957_().stream().peek(stack -> assertFalse(stack.m_41619_())).map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
		// 18 entries against 19 items: book_icon is left out of the tab and serves as its icon
		// instead, as checked next.
		assertEquals(List.of("darkknowledges", "darkknowledgesrus", "enderiumore", "enderiumingot", "altar", "darksword", "enderiumpickaxe", "darkingot", "darkblock", "darksword_1", "darkpick", "dragonpick", "dragonsw", "dragoncrate",
				"dark_helmet", "dark_chestplate", "dark_leggings", "dark_boots"), entries);
		ItemStack icon = tab.m_40787_();
		assertSame(EndEvolutionRebornModItems.BOOK_ICON.get(), icon.m_41720_());
		assertEquals(Component.m_237115_("item_group.end_evolution_reborn.endevolution"), tab.m_40786_());
	}
}
