// Stand-in for Minecraft 1.20.1's client (not the real game): its player, level, window, font and open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	private final Window window = new Window();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public Window m_91268_() {
		return this.window;
	}

	/**
	 * Opens the screen at the window's scaled size; null closes the open one.
	 */
	public void m_91152_(Screen screen) {
		// Unlike the game, the old screen gets no removed() call.
		this.f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, this.window.m_85445_(), this.window.m_85446_());
	}
}
