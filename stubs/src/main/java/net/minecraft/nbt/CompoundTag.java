// Stand-in for Minecraft 1.20.1 (not the real game): NBT values by key; a missing or other-typed key reads as empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public boolean m_128441_(String key) {
		return this.tags.containsKey(key);
	}

	public Tag m_128423_(String key) {
		return this.tags.get(key);
	}

	public Tag m_128365_(String key, Tag value) {
		return this.tags.put(key, value);
	}

	public void m_128359_(String key, String value) {
		m_128365_(key, StringTag.m_129297_(value));
	}

	public void m_128405_(String key, int value) {
		m_128365_(key, new IntTag(value));
	}

	public void m_128379_(String key, boolean value) {
		m_128365_(key, new ByteTag((byte) (value ? 1 : 0)));
	}

	public String m_128461_(String key) {
		return this.tags.get(key) instanceof StringTag tag ? tag.value() : "";
	}

	/**
	 * The game reads any numeric tag here, a ByteTag too; this stub reads only an IntTag and
	 * otherwise gives 0.
	 */
	public int m_128451_(String key) {
		return this.tags.get(key) instanceof IntTag tag ? tag.value() : 0;
	}

	public boolean m_128471_(String key) {
		return this.tags.get(key) instanceof ByteTag tag && tag.value() != 0;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		this.tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CompoundTag tag && tag.tags.equals(this.tags);
	}

	@Override
	public int hashCode() {
		return this.tags.hashCode();
	}
}
