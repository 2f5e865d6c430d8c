package net.mcreator.endevolution.item;

import net.mcreator.endevolution.procedures.PickprocProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pickaxe on the dragon tier, above the dark one: 8000 uses, speed 24, enchantability 22, no
 * repair material. Each block it mines also breaks the 3x3 ring around it.
 */
public class DragonpickItem extends PickaxeItem {
	public DragonpickItem() {
		super(new Tier() {
			public int m_6609_() {
				return 8000;
			}

			public float m_6624_() {
				return 24f;
			}

			public float m_6631_() {
				return 0f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 22;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 1, -3f, new Item.Properties());
	}

	/**
	 * Keeps the normal mining result, then breaks the ring around the mined position.
	 */
	@Override
	public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
		// The parent's result is taken first and returned unchanged, whatever the procedure does.
		// The procedure gets the entity as passed, which may be any LivingEntity.
		boolean retval = super.m_6813_(itemstack, world, blockstate, pos, entity);
		PickprocProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return retval;
	}
}
