// Stand-in for Minecraft 1.20.1 (not the real game): the server's level.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel() {
		super(false);
	}

	public Iterable<Entity> m_8583_() {
		return List.copyOf(this.entities);
	}
}
