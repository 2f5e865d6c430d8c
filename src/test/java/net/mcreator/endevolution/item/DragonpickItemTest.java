/*
 * Checks the dragon pick's area mining by calling the stack's m_41686_ on a centre block. It must
 * break the 3x3 plane around that block that lies across the player's look, and drop what broke at
 * the centre. One test builds a horizontal ring of blocks the test calls tagged, plus one plain
 * block. It expects only the tagged ones gone, the centre still standing, and one drop per broken
 * block in placement order. The other fills whole cubes and checks which axis stays fixed for
 * three look directions.
 */
package net.mcreator.endevolution.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.endevolution.init.EndEvolutionRebornModBlocks;
import net.mcreator.endevolution.init.EndEvolutionRebornModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.StandInLoader;

class DragonpickItemTest {
	private static final BlockPos CENTRE = new BlockPos(10, 64, -3);

	@BeforeAll
	static void startMod() {
		StandInLoader.load("end_evolution_reborn");
	}

	/**
	 * Fills the 3x3x3 cube around the centre with dark blocks and mines the centre, as the game
	 * calls the held stack's mineBlock, with the player looking the given way. Returns the cube
	 * positions that turned to air.
	 */
	private static Set<BlockPos> mineCube(ServerLevel level, float pitch, float yaw) {
		// Sets all 27 cube positions, centre included, so any plane through the centre has 8
		// neighbours. The centre is expected to survive m_41686_, so a correct result has 8
		// positions, not 9.
		BlockState dark = EndEvolutionRebornModBlocks.DARKBLOCK.get().m_49966_();
		List<BlockPos> cube = new ArrayList<>();
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				for (int dz = -1; dz <= 1; dz++)
					cube.add(new BlockPos(CENTRE.m_123341_() + dx, CENTRE.m_123342_() + dy, CENTRE.m_123343_() + dz));
		cube.forEach(pos -> level.m_46597_(pos, dark));
		ServerPlayer player = new ServerPlayer(level);
		player.m_146926_(pitch);
		player.m_146922_(yaw);
		new ItemStack(EndEvolutionRebornModItems.DRAGONPICK.get()).m_41686_(level, dark, CENTRE, player);
		Set<BlockPos> broken = new HashSet<>();
		// m_60795_ is true for air, so the set holds exactly the cube positions the pick cleared.
		cube.stream().filter(pos -> level.m_8055_(pos).m_60795_()).forEach(broken::add);
		return broken;
	}

	@Test
	void miningLookingDownBreaksTheTaggedHorizontalRingAndDropsAtTheMinedBlock() {
		ServerLevel level = new ServerLevel();
		// A freshly built block that is not one of the mod's. The test expects it to survive in
		// the ring's corner at (+1, 0, -1).
		Block untagged = new Block(BlockBehaviour.Properties.m_284310_());
		BlockPos untaggedPos = new BlockPos(CENTRE.m_123341_() + 1, CENTRE.m_123342_(), CENTRE.m_123343_() - 1);
		level.m_46597_(CENTRE, EndEvolutionRebornModBlocks.DARKBLOCK.get().m_49966_());
		List<Block> ring = List.of(EndEvolutionRebornModBlocks.ALTAR.get(), EndEvolutionRebornModBlocks.ENDERIUMORE.get(), EndEvolutionRebornModBlocks.DARKBLOCK.get(), EndEvolutionRebornModBlocks.DRAGONCRATE.get());
		List<BlockPos> tagged = new ArrayList<>();
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos pos = new BlockPos(CENTRE.m_123341_() + dx, CENTRE.m_123342_(), CENTRE.m_123343_() + dz);
				if (pos.equals(CENTRE) || pos.equals(untaggedPos))
					continue;
				// dx is the outer loop and dz the inner one. Skipping the centre and the plain
				// corner leaves 7 positions. Cycling the four blocks gives altar, enderiumore,
				// darkblock, dragoncrate, altar, enderiumore, darkblock, the same list the drops
				// are checked against.
				level.m_46597_(pos, ring.get(tagged.size() % ring.size()).m_49966_());
				tagged.add(pos);
			}
		}
		level.m_46597_(untaggedPos, untagged.m_49966_());
		ServerPlayer player = new ServerPlayer(level);
		// Pitch 90 is looking straight down, so the plane to break is the horizontal one at the
		// centre's y.
		player.m_146926_(90f);

		new ItemStack(EndEvolutionRebornModItems.DRAGONPICK.get()).m_41686_(level, level.m_8055_(CENTRE), CENTRE, player);

		tagged.forEach(pos -> assertSame(Blocks.f_50016_, level.m_8055_(pos).m_60734_(), pos::toString));
		assertSame(EndEvolutionRebornModBlocks.DARKBLOCK.get(), level.m_8055_(CENTRE).m_60734_());
		assertSame(untagged, level.m_8055_(untaggedPos).m_60734_());
		List<String> drops = new ArrayList<>();
		for (Entity entity : level.m_8583_()) {
			// Every drop must lie at the centre, not where its block stood. The level's entity
			// order must follow placement for the list check below.
			assertEquals(CENTRE, entity.m_20183_());
			drops.add(((ItemEntity) entity).m_32055_().m_41720_().toString());
		}
		assertEquals(List.of("altar", "enderiumore", "darkblock", "dragoncrate", "altar", "enderiumore", "darkblock"), drops);
	}

	@Test
	void theBrokenRingFollowsThePlayersLook() {
		// Pitch 0 with yaw 0 faces south, so z stays fixed. Yaw 90 faces west, so x stays fixed
		// even with a slight 10 downward pitch. A steep -60 upward look gives the horizontal plane
		// whatever the yaw.
		Set<BlockPos> alongZ = mineCube(new ServerLevel(), 0f, 0f);
		assertEquals(8, alongZ.size());
		alongZ.forEach(pos -> assertEquals(CENTRE.m_123343_(), pos.m_123343_()));

		Set<BlockPos> alongX = mineCube(new ServerLevel(), 10f, 90f);
		assertEquals(8, alongX.size());
		alongX.forEach(pos -> assertEquals(CENTRE.m_123341_(), pos.m_123341_()));

		Set<BlockPos> lookingUp = mineCube(new ServerLevel(), -60f, 90f);
		assertEquals(8, lookingUp.size());
		lookingUp.forEach(pos -> assertEquals(CENTRE.m_123342_(), pos.m_123342_()));
	}
}
