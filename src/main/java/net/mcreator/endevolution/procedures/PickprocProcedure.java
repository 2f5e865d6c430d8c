/*
 * Breaks up to eight pickaxe-mineable blocks in a 3×3 square around (x, y, z), never the center
 * itself. When the entity's m_146909_ value is above 40 or below -40, the square lies flat at
 * height y; otherwise the axis of m_6350_ decides whether it spans x and y or z and y.
 */
package net.mcreator.endevolution.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class PickprocProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// i and j each take -1, 0 and 1; j restarts at -1 for every i, and skipping (0,0) leaves 8
		// offsets.
		double i = -1;
		double j = 0;
		String tag = "mineable/pickaxe";
		for (int _i1 = 0; _i1 < 3; _i1++) {
			j = -1;
			for (int _i2 = 0; _i2 < 3; _i2++) {
				if (!(i == 0 && j == 0)) {
					if (entity.m_146909_() > 40 || entity.m_146909_() < -40) {
						if (world.m_8055_(BlockPos.m_274561_(x + i, y, z + j)).m_204336_(BlockTags.create(new ResourceLocation(tag)))) {
							BlockPos _pos = BlockPos.m_274561_(x + i, y, z + j);
							// The state is read from _pos before m_46961_ runs, and m_49892_ gets
							// the center position, not _pos.
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x, y, z), null);
							world.m_46961_(_pos, false);
						}
					} else if (entity.m_6350_().m_122434_() == Direction.Axis.Z) {
						if (world.m_8055_(BlockPos.m_274561_(x + i, y + j, z)).m_204336_(BlockTags.create(new ResourceLocation(tag)))) {
							BlockPos _pos = BlockPos.m_274561_(x + i, y + j, z);
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x, y, z), null);
							world.m_46961_(_pos, false);
						}
					} else if (entity.m_6350_().m_122434_() == Direction.Axis.X) {
						if (world.m_8055_(BlockPos.m_274561_(x, y + j, z + i)).m_204336_(BlockTags.create(new ResourceLocation(tag)))) {
							BlockPos _pos = BlockPos.m_274561_(x, y + j, z + i);
							Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(x, y, z), null);
							world.m_46961_(_pos, false);
						}
					}
				}
				j = j + 1;
			}
			i = i + 1;
		}
	}
}
