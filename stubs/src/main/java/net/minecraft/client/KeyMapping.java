// Stand-in for Minecraft 1.20.1 (not the real game): a key binding; the stand-in needs only its type.
package net.minecraft.client;

public class KeyMapping {
	/**
	 * Stores none of these arguments.
	 */
	public KeyMapping(String name, int keyCode, String category) {
	}
}
