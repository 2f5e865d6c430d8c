/*
 * Each armour piece passes its type up to one shared constructor, which builds a new anonymous
 * material for it. All of the material's values are constants, so the four pieces differ only in
 * the per-type results.
 */
package net.mcreator.endevolution.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Dark armour: one material for all four pieces. Its name points the game at the layer textures
 * end_evolution_reborn:textures/models/armor/dark_layer_1.png and dark_layer_2.png.
 */
public abstract class DarkItem extends ArmorItem {
	/**
	 * Called only by the four nested subclasses, each with a fresh, empty Item.Properties.
	 */
	public DarkItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// Returns a per-piece base times 37, e.g. chestplate 37 x 16 = 592 and helmet 407.
				// With no default, a new ArmorItem.Type constant must be handled here before this
				// compiles.
				return 37 * switch (type) {
					case HELMET -> 11;
					case CHESTPLATE -> 16;
					case LEGGINGS -> 15;
					case BOOTS -> 13;
				};
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Helmet and boots share 3, chestplate gets 8 and leggings 6; the same
				// exhaustiveness rule applies.
				return switch (type) {
					case HELMET, BOOTS -> 3;
					case CHESTPLATE -> 8;
					case LEGGINGS -> 6;
				};
			}

			@Override
			public int m_6646_() {
				return 22;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_11679_;
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.m_151265_();
			}

			@Override
			public String m_6082_() {
				return "end_evolution_reborn:dark";
			}

			@Override
			public float m_6651_() {
				return 3f;
			}

			@Override
			public float m_6649_() {
				return 0.1f;
			}
		}, type, properties);
	}

	public static class Helmet extends DarkItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}

	public static class Chestplate extends DarkItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends DarkItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends DarkItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
