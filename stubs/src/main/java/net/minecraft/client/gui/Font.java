// Stand-in for Minecraft 1.20.1 (not the real game): a fixed font, 6 wide per character and 9 high.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
	public int m_92852_(FormattedText text) {
		return 6 * text.getString().codePointCount(0, text.getString().length());
	}
}
