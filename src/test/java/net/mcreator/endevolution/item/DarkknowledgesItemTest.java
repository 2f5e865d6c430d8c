/*
 * Checks what using the Dark knowledges books does. The item's m_7203_ must succeed and hand back
 * the same stack with a written-book tag filled in. It must open the book's own screen only when
 * the user is a client player. A screen is closed before each test because the Minecraft singleton
 * keeps the open screen from one test to the next.
 */
package net.mcreator.endevolution.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.endevolution.client.gui.DarkknowledgesBookScreen;
import net.mcreator.endevolution.client.gui.DarkknowledgesrusBookScreen;
import net.mcreator.endevolution.init.EndEvolutionRebornModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.StandInLoader;

class DarkknowledgesItemTest {
	@BeforeAll
	static void startMod() {
		StandInLoader.load("end_evolution_reborn");
	}

	@BeforeEach
	void closeScreen() {
		Minecraft.m_91087_().m_91152_(null);
	}

	/**
	 * Puts the stack in the main hand before calling m_7203_, then requires SUCCESS with the very
	 * same stack object, so the tag checks can read held afterwards.
	 */
	private static ItemStack use(Item book, Player player, ItemStack held) {
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		InteractionResultHolder<ItemStack> result = book.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
		assertEquals(InteractionResult.SUCCESS, result.m_19089_());
		assertSame(held, result.m_19095_());
		return held;
	}

	/**
	 * A full book tag has the given title, the fixed author and a generation entry of 0. Its
	 * presence is checked apart, since a missing int also reads as 0. It also needs exactly one
	 * page holding an empty-text JSON component, and resolved set to true.
	 */
	private static void assertBookTag(CompoundTag tag, String title) {
		assertEquals(title, tag.m_128461_("title"));
		assertEquals("Ashen Scribe", tag.m_128461_("author"));
		assertTrue(tag.m_128441_("generation"));
		assertEquals(0, tag.m_128451_("generation"));
		assertEquals(List.of(StringTag.m_129297_("{\"text\":\"\"}")), tag.m_128423_("pages"));
		assertTrue(tag.m_128471_("resolved"));
	}

	@Test
	void usingTheBookFillsItsTagAndOpensItsScreenOnTheClientOnly() {
		Item book = EndEvolutionRebornModItems.DARKKNOWLEDGES.get();
		ItemStack onClient = use(book, new LocalPlayer(new ClientLevel()), new ItemStack(book));
		assertBookTag(onClient.m_41783_(), "Dark knowledges");
		assertInstanceOf(DarkknowledgesBookScreen.class, Minecraft.m_91087_().f_91080_);

		Minecraft.m_91087_().m_91152_(null);
		// On a ServerPlayer the tag is still written, but no screen opens, so the field cleared
		// above stays null.
		ItemStack onServer = use(book, new ServerPlayer(new ServerLevel()), new ItemStack(book));
		assertBookTag(onServer.m_41783_(), "Dark knowledges");
		assertNull(Minecraft.m_91087_().f_91080_);

		// A stack that already has a title and an empty page list must keep both, and still end
		// with resolved set.
		ItemStack titled = new ItemStack(book);
		titled.m_41784_().m_128359_("title", "My notes");
		titled.m_41784_().m_128365_("pages", new ListTag());
		use(book, new ServerPlayer(new ServerLevel()), titled);
		assertEquals("My notes", titled.m_41783_().m_128461_("title"));
		assertEquals(new ListTag(), titled.m_41783_().m_128423_("pages"));
		assertTrue(titled.m_41783_().m_128471_("resolved"));

		// The item's default stack (m_7968_) must already carry the full tag, and m_5812_ must be
		// true for a plain stack.
		assertBookTag(book.m_7968_().m_41783_(), "Dark knowledges");
		assertTrue(book.m_5812_(new ItemStack(book)));
	}

	@Test
	void usingTheRussianBookOpensItsOwnScreenWithTheRussianTitle() {
		// The same checks for the Russian book, which must carry its own title and open its own
		// screen class.
		Item book = EndEvolutionRebornModItems.DARKKNOWLEDGESRUS.get();
		ItemStack used = use(book, new LocalPlayer(new ClientLevel()), new ItemStack(book));
		assertBookTag(used.m_41783_(), "Знания тьмы");
		assertInstanceOf(DarkknowledgesrusBookScreen.class, Minecraft.m_91087_().f_91080_);
		assertBookTag(book.m_7968_().m_41783_(), "Знания тьмы");
	}
}
