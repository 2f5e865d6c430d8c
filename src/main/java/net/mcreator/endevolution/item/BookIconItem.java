/*
 * Declares a plain item built from default Item.Properties with no behavior of its own.
 */
package net.mcreator.endevolution.item;

import net.minecraft.world.item.Item;

public class BookIconItem extends Item {
    public BookIconItem() {
        super(new Item.Properties());
    }
}
