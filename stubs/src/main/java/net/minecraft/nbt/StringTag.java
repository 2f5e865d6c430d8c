// Stand-in for Minecraft 1.20.1 (not the real game): an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
	public static StringTag m_129297_(String value) {
		return new StringTag(value);
	}

	@Override
	public StringTag m_6426_() {
		return this;
	}
}
