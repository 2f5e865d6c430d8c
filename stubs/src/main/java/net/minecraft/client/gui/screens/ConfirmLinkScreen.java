// Stand-in for Minecraft 1.20.1 (not the real game): asks before a link opens, and passes the answer on.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
	private final BooleanConsumer callback;

	public ConfirmLinkScreen(BooleanConsumer callback, String url, boolean trusted) {
		super(Component.m_237113_(url));
		this.callback = callback;
	}

	/**
	 * The player's answer, as the screen's yes or no button gives it.
	 */
	public void answer(boolean confirmed) {
		this.callback.accept(confirmed);
	}
}
