// Stand-in for Minecraft 1.20.1 (not the real game): the question before a link opens; no player answers it here.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
	public ConfirmLinkScreen(BooleanConsumer callback, String url, boolean trusted) {
		// The callback is never called.
		super(Component.m_237113_(url));
	}
}
