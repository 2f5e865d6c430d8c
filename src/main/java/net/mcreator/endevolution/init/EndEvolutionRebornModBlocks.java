/*
 * Declares the mod's four blocks in one deferred register under the end_evolution_reborn
 * namespace. Each constructor runs only when Forge fills the block registry.
 */
package net.mcreator.endevolution.init;

import net.mcreator.endevolution.block.AltarBlock;
import net.mcreator.endevolution.block.DarkblockBlock;
import net.mcreator.endevolution.block.DragoncrateBlock;
import net.mcreator.endevolution.block.EnderiumoreBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EndEvolutionRebornModBlocks {
	/**
	 * The entries below call register on this field, so it must stay declared first. Static fields
	 * initialise in source order.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "end_evolution_reborn");
	public static final RegistryObject<Block> ALTAR = REGISTRY.register("altar", AltarBlock::new);
	/**
	 * The ids given here are reused by the item registry's block() helper as the names of the
	 * matching block items.
	 */
	public static final RegistryObject<Block> ENDERIUMORE = REGISTRY.register("enderiumore", EnderiumoreBlock::new);
	public static final RegistryObject<Block> DARKBLOCK = REGISTRY.register("darkblock", DarkblockBlock::new);
	public static final RegistryObject<Block> DRAGONCRATE = REGISTRY.register("dragoncrate", DragoncrateBlock::new);
}
