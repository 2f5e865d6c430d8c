/*
 * Sword whose tier is an anonymous object of constants, rebuilt on each construction. It matches
 * DarkswordItem's tier except for 5000 against 3000 and 18f against 13f.
 */
package net.mcreator.endevolution.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Sword on the dark pickaxe's tier numbers: 5000 uses, speed 18, enchantability 22, no repair
 * material.
 */
public class Darksword1Item extends SwordItem {
	public Darksword1Item() {
		// The 3 and -2.4f passed with the tier are the same pair DarkswordItem uses.
		super(new Tier() {
			public int m_6609_() {
				return 5000;
			}

			public float m_6624_() {
				return 18f;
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
		}, 3, -2.4f, new Item.Properties());
	}
}
