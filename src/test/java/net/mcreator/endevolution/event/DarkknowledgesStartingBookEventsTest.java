/*
 * Checks how the mod hands out the Dark knowledges book when a player logs in. Each test posts
 * login or clone events straight onto the Forge event bus, then counts the book in the player's
 * inventory or among the level's entities. Together the tests expect one book on the first login
 * only, a drop at the player when no slot is free, and no book for a player cloned after death.
 */
package net.mcreator.endevolution.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.endevolution.init.EndEvolutionRebornModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.StandInLoader;

class DarkknowledgesStartingBookEventsTest {
	@BeforeAll
	static void startMod() {
		StandInLoader.load("end_evolution_reborn");
	}

	/**
	 * Adds up stack sizes rather than stacks over every slot, so a stack of two books counts as 2.
	 * The item is compared by identity with the registered instance.
	 */
	private static int books(Inventory inventory) {
		int count = 0;
		for (int slot = 0; slot < inventory.m_6643_(); slot++) {
			if (inventory.m_8020_(slot).m_41720_() == EndEvolutionRebornModItems.DARKKNOWLEDGES.get())
				count += inventory.m_8020_(slot).m_41613_();
		}
		return count;
	}

	private static void logIn(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	@Test
	void aPlayerGetsTheBookOnFirstLoginOnly() {
		// The player from StandInLoader.logIn is expected to hold one book already, and a further
		// login must leave that count at 1.
		ServerPlayer player = StandInLoader.logIn(new ServerLevel());
		assertEquals(1, books(player.m_150109_()));
		logIn(player);
		assertEquals(1, books(player.m_150109_()));
	}

	@Test
	void aFullInventoryGetsTheBookDroppedAtThePlayer() {
		ServerLevel level = new ServerLevel();
		ServerPlayer player = new ServerPlayer(level);
		player.m_6034_(3, 70, -8);
		// Every slot gets a full stack of 64 of another item, so there is no room and the book has
		// to go into the level as an item entity, at the player's x 3 and z -8.
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++)
			player.m_150109_().m_6836_(slot, new ItemStack(EndEvolutionRebornModItems.BOOK_ICON.get(), 64));
		logIn(player);
		assertEquals(0, books(player.m_150109_()));
		List<Entity> dropped = new ArrayList<>();
		level.m_8583_().forEach(dropped::add);
		assertEquals(1, dropped.size());
		assertEquals(EndEvolutionRebornModItems.DARKKNOWLEDGES.get(), ((ItemEntity) dropped.get(0)).m_32055_().m_41720_());
		assertEquals(player.m_20183_().m_123341_(), dropped.get(0).m_20183_().m_123341_());
		assertEquals(player.m_20183_().m_123343_(), dropped.get(0).m_20183_().m_123343_());
	}

	@Test
	void aPlayerRespawnedAfterDeathGetsNoSecondBook() {
		ServerLevel level = new ServerLevel();
		ServerPlayer original = new ServerPlayer(level);
		logIn(original);
		ServerPlayer respawned = new ServerPlayer(level);
		// The true flag marks this clone as a respawn after death. The next login is expected to
		// give the respawned player no book, so the first login's effect must carry over.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, original, true));
		logIn(respawned);
		assertEquals(0, books(respawned.m_150109_()));
	}
}
