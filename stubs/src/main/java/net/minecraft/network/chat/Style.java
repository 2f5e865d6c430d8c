// Stand-in for Minecraft 1.20.1 (not the real game): how a text is drawn; each "with" gives a new style.
package net.minecraft.network.chat;

/**
 * This stub keeps only a colour and five flags, while Minecraft's style also holds click and hover
 * events, insertion text and a font.
 */
public record Style(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
	public static final Style f_131099_ = new Style(null, null, null, null, null, null);

	public Style m_178520_(int rgb) {
		return new Style(rgb, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
	}

	public Style m_131136_(Boolean bold) {
		return new Style(this.color, bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
	}

	public Style m_131155_(Boolean italic) {
		return new Style(this.color, this.bold, italic, this.underlined, this.strikethrough, this.obfuscated);
	}

	public Style m_131162_(Boolean underlined) {
		return new Style(this.color, this.bold, this.italic, underlined, this.strikethrough, this.obfuscated);
	}

	public Style m_178522_(Boolean strikethrough) {
		return new Style(this.color, this.bold, this.italic, this.underlined, strikethrough, this.obfuscated);
	}

	public Style m_178524_(Boolean obfuscated) {
		return new Style(this.color, this.bold, this.italic, this.underlined, this.strikethrough, obfuscated);
	}
}
