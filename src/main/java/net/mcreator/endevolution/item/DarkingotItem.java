/*
 * Defines an item from default Item.Properties and adds nothing beyond its constructor.
 */
package net.mcreator.endevolution.item;

import net.minecraft.world.item.Item;

public class DarkingotItem extends Item {
    public DarkingotItem() {
        super(new Item.Properties());
    }
}
