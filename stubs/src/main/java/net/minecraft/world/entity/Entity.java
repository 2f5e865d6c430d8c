// Stand-in for Minecraft 1.20.1 (not the real game): an entity's level, position, look and Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Entity {
	private final Level level;
	private double x;
	private double y;
	private double z;
	private float xRot;
	private float yRot;
	private CompoundTag persistentData;

	protected Entity(Level level) {
		this.level = level;
	}

	public Level m_9236_() {
		return this.level;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(this.x, this.y, this.z);
	}

	public float m_146909_() {
		return this.xRot;
	}

	/**
	 * Minecraft ignores a pitch that is not finite, but this stub stores any value.
	 */
	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public Direction m_6350_() {
		return Direction.m_122364_(this.yRot);
	}

	public CompoundTag getPersistentData() {
		if (this.persistentData == null)
			this.persistentData = new CompoundTag();
		return this.persistentData;
	}
}
