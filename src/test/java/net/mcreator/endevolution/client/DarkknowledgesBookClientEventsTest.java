/*
 * Posts InteractionKeyMappingTriggered on the Forge bus with a book in the client player's off
 * hand and checks the outcome. The use key is expected to open that book's screen, cancel the
 * event and suppress the swing. The attack key, or a screen that is already open, leaves the event
 * and the screen as they were.
 */
package net.mcreator.endevolution.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.endevolution.client.gui.DarkknowledgesBookScreen;
import net.mcreator.endevolution.client.gui.DarkknowledgesrusBookScreen;
import net.mcreator.endevolution.init.EndEvolutionRebornModItems;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.StandInLoader;

class DarkknowledgesBookClientEventsTest {
	/**
	 * Button numbers 1 and 0 match the first argument each test passes to press.
	 */
	private static final KeyMapping USE = new KeyMapping("key.use", 1, "key.categories.gameplay");
	private static final KeyMapping ATTACK = new KeyMapping("key.attack", 0, "key.categories.gameplay");

	@BeforeAll
	static void startMod() {
		StandInLoader.load("end_evolution_reborn");
	}

	/**
	 * Puts the book in the client player's off hand, with the given screen open, and posts the key
	 * event on the Forge bus as the game does.
	 */
	private static InputEvent.InteractionKeyMappingTriggered press(int button, KeyMapping key, Item book, Screen open) {
		Minecraft minecraft = Minecraft.m_91087_();
		// A new client player is made on every call, so an item or screen left by an earlier press
		// does not carry over.
		minecraft.f_91074_ = new LocalPlayer(new ClientLevel());
		minecraft.f_91074_.m_21008_(InteractionHand.OFF_HAND, new ItemStack(book));
		// null clears any open screen; a non-null value lets a test start with a screen already
		// showing.
		minecraft.m_91152_(open);
		// The hand is OFF_HAND to match where the book was put.
		InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(button, key, InteractionHand.OFF_HAND);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	@Test
	void theUseKeyWithABookInHandOpensThatBooksScreenInsteadOfUsingIt() {
		// Each language's book opens its own screen class.
		InputEvent.InteractionKeyMappingTriggered english = press(1, USE, EndEvolutionRebornModItems.DARKKNOWLEDGES.get(), null);
		assertInstanceOf(DarkknowledgesBookScreen.class, Minecraft.m_91087_().f_91080_);
		assertTrue(english.isCanceled());
		assertFalse(english.shouldSwingHand());

		InputEvent.InteractionKeyMappingTriggered russian = press(1, USE, EndEvolutionRebornModItems.DARKKNOWLEDGESRUS.get(), null);
		assertInstanceOf(DarkknowledgesrusBookScreen.class, Minecraft.m_91087_().f_91080_);
		assertTrue(russian.isCanceled());
		assertFalse(russian.shouldSwingHand());
	}

	@Test
	void theAttackKeyOrAnOpenScreenLeavesTheEventAlone() {
		InputEvent.InteractionKeyMappingTriggered attack = press(0, ATTACK, EndEvolutionRebornModItems.DARKKNOWLEDGES.get(), null);
		// No screen opens for the attack key, and the swing flag keeps its default of true.
		assertNull(Minecraft.m_91087_().f_91080_);
		assertFalse(attack.isCanceled());
		assertTrue(attack.shouldSwingHand());

		Screen open = new DarkknowledgesrusBookScreen();
		// The use key with the English book, but with another screen already open: that screen
		// stays and the event is not cancelled.
		InputEvent.InteractionKeyMappingTriggered withScreen = press(1, USE, EndEvolutionRebornModItems.DARKKNOWLEDGES.get(), open);
		assertSame(open, Minecraft.m_91087_().f_91080_);
		assertFalse(withScreen.isCanceled());
		assertTrue(withScreen.shouldSwingHand());
	}
}
