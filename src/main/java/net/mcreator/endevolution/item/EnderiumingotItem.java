package net.mcreator.endevolution.item;

import net.minecraft.world.item.Item;

public class EnderiumingotItem extends Item {
    public EnderiumingotItem() {
        super(new Item.Properties());
    }
}
