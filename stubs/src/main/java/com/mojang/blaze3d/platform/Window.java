// Stand-in for Minecraft 1.20.1's window (not the real game): a size in pixels and a GUI scale, with no real window.
package com.mojang.blaze3d.platform;

public class Window {
	private int width = 854;
	private int height = 480;
	private double guiScale = 1.0;

	/**
	 * Resizes the window, as the player dragging its edge would.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int m_85441_() {
		return this.width;
	}

	public int m_85442_() {
		return this.height;
	}

	public void m_85378_(double guiScale) {
		this.guiScale = guiScale;
	}

	public double m_85449_() {
		return this.guiScale;
	}

	public int m_85445_() {
		return (int) Math.ceil(this.width / this.guiScale);
	}

	public int m_85446_() {
		return (int) Math.ceil(this.height / this.guiScale);
	}
}
