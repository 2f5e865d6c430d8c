// Stand-in for Minecraft 1.20.1 (not the real game): opening an address records it instead of starting a browser.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class Util {
	/**
	 * Always LINUX; the game detects the system.
	 */
	public static Util.OS m_137581_() {
		return Util.OS.LINUX;
	}

	public enum OS {
		LINUX;

		private final List<String> opened = new ArrayList<>();

		public void m_137646_(String uri) {
			this.opened.add(uri);
		}

		public List<String> opened() {
			return this.opened;
		}
	}
}
