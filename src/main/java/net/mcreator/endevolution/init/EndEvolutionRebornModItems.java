/*
 * Declares every mod item in one deferred register, both standalone items and block items for the
 * four blocks. block() builds a block item whose name comes from the block entry's id. Because of
 * this, the item and the block share a registry name. The block is read only inside the supplier,
 * when items are registered, and Forge registers blocks before items. So the blocks already exist
 * by then. REGISTRY is declared first because every static field after it calls register on it
 * during class initialisation.
 */
package net.mcreator.endevolution.init;

import net.mcreator.endevolution.item.BookIconItem;
import net.mcreator.endevolution.item.DarkItem;
import net.mcreator.endevolution.item.DarkingotItem;
import net.mcreator.endevolution.item.DarkknowledgesItem;
import net.mcreator.endevolution.item.DarkknowledgesrusItem;
import net.mcreator.endevolution.item.DarkpickItem;
import net.mcreator.endevolution.item.Darksword1Item;
import net.mcreator.endevolution.item.DarkswordItem;
import net.mcreator.endevolution.item.DragonpickItem;
import net.mcreator.endevolution.item.DragonswItem;
import net.mcreator.endevolution.item.EnderiumingotItem;
import net.mcreator.endevolution.item.EnderiumpickaxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EndEvolutionRebornModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "end_evolution_reborn");
	/**
	 * block() is used before its declaration appears. That is fine for a static method, but
	 * REGISTRY must already be set, which the field order ensures.
	 */
	public static final RegistryObject<Item> ALTAR = block(EndEvolutionRebornModBlocks.ALTAR);
	public static final RegistryObject<Item> DARKKNOWLEDGES = REGISTRY.register("darkknowledges", DarkknowledgesItem::new);
	public static final RegistryObject<Item> BOOK_ICON = REGISTRY.register("book_icon", BookIconItem::new);
	public static final RegistryObject<Item> DARKSWORD = REGISTRY.register("darksword", DarkswordItem::new);
	public static final RegistryObject<Item> ENDERIUMORE = block(EndEvolutionRebornModBlocks.ENDERIUMORE);
	public static final RegistryObject<Item> ENDERIUMINGOT = REGISTRY.register("enderiumingot", EnderiumingotItem::new);
	public static final RegistryObject<Item> ENDERIUMPICKAXE = REGISTRY.register("enderiumpickaxe", EnderiumpickaxeItem::new);
	public static final RegistryObject<Item> DARKBLOCK = block(EndEvolutionRebornModBlocks.DARKBLOCK);
	public static final RegistryObject<Item> DARKINGOT = REGISTRY.register("darkingot", DarkingotItem::new);
	public static final RegistryObject<Item> DARKSWORD_1 = REGISTRY.register("darksword_1", Darksword1Item::new);
	public static final RegistryObject<Item> DARKPICK = REGISTRY.register("darkpick", DarkpickItem::new);
	public static final RegistryObject<Item> DRAGONPICK = REGISTRY.register("dragonpick", DragonpickItem::new);
	public static final RegistryObject<Item> DRAGONSW = REGISTRY.register("dragonsw", DragonswItem::new);
	public static final RegistryObject<Item> DRAGONCRATE = block(EndEvolutionRebornModBlocks.DRAGONCRATE);
	public static final RegistryObject<Item> DARKKNOWLEDGESRUS = REGISTRY.register("darkknowledgesrus", DarkknowledgesrusItem::new);
	/**
	 * The four armour pieces come from nested types of DarkItem, each registered under its own
	 * name.
	 */
	public static final RegistryObject<Item> DARK_HELMET = REGISTRY.register("dark_helmet", DarkItem.Helmet::new);
	public static final RegistryObject<Item> DARK_CHESTPLATE = REGISTRY.register("dark_chestplate", DarkItem.Chestplate::new);
	public static final RegistryObject<Item> DARK_LEGGINGS = REGISTRY.register("dark_leggings", DarkItem.Leggings::new);
	public static final RegistryObject<Item> DARK_BOOTS = REGISTRY.register("dark_boots", DarkItem.Boots::new);

	/**
	 * Gives each block item its own new Item.Properties with no settings.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		// getId is known as soon as the block entry is created, so the name is ready now.
		// block.get() waits for the supplier because the block does not exist yet. For example,
		// ENDERIUMORE gets the item name enderiumore.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
