// Stand-in for Minecraft 1.20.1 (not the real game): a literal or a translation key, with a style.
// No language is loaded, so a translatable text reads as its key.
package net.minecraft.network.chat;

import java.util.Objects;

public class MutableComponent implements Component {
	private final String literal;
	private final String key;
	private Style style = Style.f_131099_;

	MutableComponent(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public MutableComponent m_130948_(Style style) {
		this.style = style;
		return this;
	}

	@Override
	public String getString() {
		return this.literal != null ? this.literal : this.key;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MutableComponent component && Objects.equals(component.literal, this.literal) && Objects.equals(component.key, this.key) && component.style.equals(this.style);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.literal, this.key, this.style);
	}

	@Override
	public String toString() {
		return getString();
	}
}
