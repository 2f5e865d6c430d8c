// Stand-in for Minecraft 1.20.1 (not the real game): a named key binding.
package net.minecraft.client;

public class KeyMapping {
	private final String name;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
	}
}
