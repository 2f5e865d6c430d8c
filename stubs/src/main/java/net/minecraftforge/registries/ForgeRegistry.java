// Stand-in for Forge 47 (not the real Forge): a Forge registry over the game's ordered registry.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Forge's own ForgeRegistry keeps its own id maps instead of extending MappedRegistry; every
 * lookup here goes to the MappedRegistry methods.
 */
public class ForgeRegistry<V> extends MappedRegistry<V> implements IForgeRegistry<V> {
	public ForgeRegistry(ResourceKey<Registry<V>> key) {
		super(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ResourceKey<Registry<V>> getRegistryKey() {
		return (ResourceKey<Registry<V>>) key();
	}

	@Override
	public V getValue(ResourceLocation key) {
		return m_7745_(key);
	}

	@Override
	public ResourceLocation getKey(V value) {
		return m_7981_(value);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return m_6566_();
	}
}
