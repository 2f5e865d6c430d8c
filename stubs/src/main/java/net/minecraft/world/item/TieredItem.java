// Stand-in for Minecraft 1.20.1 (not the real game): an item made of a tier; nothing here reads the tier's numbers.
package net.minecraft.world.item;

public class TieredItem extends Item {
	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.m_41487_(1));
	}
}
