// Stand-in for Minecraft 1.20.1 (not the real game): the registry that holds entries in registration order.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> idByValue = new IdentityHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return this.key;
	}

	/**
	 * Adds an entry; an id or a value may be registered once only.
	 */
	public T register(ResourceLocation id, T value) {
		if (this.byId.containsKey(id) || this.idByValue.containsKey(value))
			throw new IllegalStateException("Duplicate registration of " + id + " in " + this.key);
		this.byId.put(id, value);
		this.idByValue.put(value, id);
		return value;
	}

	@Override
	public T m_7745_(ResourceLocation id) {
		return this.byId.get(id);
	}

	@Override
	public ResourceLocation m_7981_(T value) {
		return this.idByValue.get(value);
	}

	@Override
	public Set<ResourceLocation> m_6566_() {
		return Collections.unmodifiableSet(this.byId.keySet());
	}
}
