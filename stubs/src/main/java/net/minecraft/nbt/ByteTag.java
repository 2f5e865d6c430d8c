// Stand-in for Minecraft 1.20.1 (not the real game): an NBT byte, which also holds booleans.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
	@Override
	public ByteTag m_6426_() {
		return this;
	}
}
