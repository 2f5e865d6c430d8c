/*
 * Uses the altar and the dragon crate, each on a fresh level. It checks that server and client
 * agree on the menu, that the slots cover the player's whole inventory, and that the altar's
 * texture is drawn.
 */
package net.mcreator.endevolution.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.endevolution.client.gui.AltarguiScreen;
import net.mcreator.endevolution.client.gui.ChestguiScreen;
import net.mcreator.endevolution.init.EndEvolutionRebornModBlocks;
import net.mcreator.endevolution.world.inventory.AltarguiMenu;
import net.mcreator.endevolution.world.inventory.ChestguiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.StandInLoader;

class AltarBlockTest {
	@BeforeAll
	static void startMod() {
		StandInLoader.load("end_evolution_reborn");
	}

	/**
	 * Places the block's default state at (4, 70, 4) and logs a player in there. Clearing the
	 * client screen first ensures the screen read at the end came from this use.
	 */
	private static AbstractContainerScreen<?> use(Block block) {
		ServerLevel level = new ServerLevel();
		BlockPos pos = new BlockPos(4, 70, 4);
		level.m_46597_(pos, block.m_49966_());
		ServerPlayer player = StandInLoader.logIn(level);
		Minecraft.m_91087_().m_91152_(null);
		assertEquals(InteractionResult.SUCCESS, block.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult()));
		// The block must still be standing after the use.
		assertSame(block.getClass(), level.m_8055_(pos).m_60734_().getClass());
		// The server player's open menu and the client screen's menu must have the same menu type.
		assertSame(player.f_36096_.m_6772_(), ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_6262_().m_6772_());
		return (AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_;
	}

	private static void assertHoldsThePlayersInventory(AbstractContainerMenu menu) {
		// 36 is the 27 main slots plus the 9 hotbar slots that both menus add.
		assertEquals(36, menu.f_38839_.size());
		for (Slot slot : menu.f_38839_)
			assertSame(Minecraft.m_91087_().f_91074_.m_150109_(), slot.f_40218_);
		// Distinct indices within 0 to 35 mean each inventory index appears exactly once. For
		// example, the last main slot is 8 + (2 + 1) x 9 = 35, and the hotbar takes 0 to 8.
		Set<Integer> slots = menu.f_38839_.stream().map(Slot::m_150661_).collect(Collectors.toSet());
		assertEquals(36, slots.size());
		assertTrue(slots.stream().allMatch(slot -> slot >= 0 && slot < 36));
	}

	@Test
	void usingTheAltarOrTheCrateOpensItsMenuAndScreenOnTheClient() {
		AbstractContainerScreen<?> altar = use(EndEvolutionRebornModBlocks.ALTAR.get());
		assertInstanceOf(AltarguiScreen.class, altar);
		assertInstanceOf(AltarguiMenu.class, altar.m_6262_());
		assertHoldsThePlayersInventory(altar.m_6262_());
		// Renders the altar screen now, before the crate's screen replaces it.
		GuiGraphics frame = StandInLoader.renderFrame();
		assertTrue(frame.drawn().stream().anyMatch(drawn -> new ResourceLocation("end_evolution_reborn", "textures/screens/altargui.png").equals(drawn.texture())));

		// use() builds a new level and logs in again, so the crate does not reuse the altar's
		// player.
		AbstractContainerScreen<?> crate = use(EndEvolutionRebornModBlocks.DRAGONCRATE.get());
		assertInstanceOf(ChestguiScreen.class, crate);
		assertInstanceOf(ChestguiMenu.class, crate.m_6262_());
		assertHoldsThePlayersInventory(crate.m_6262_());
	}
}
