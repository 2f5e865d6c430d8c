// Stand-in for Minecraft 1.20.1 (not the real game): the six directions and their axes.
package net.minecraft.core;

public enum Direction {
	DOWN(Direction.Axis.Y), UP(Direction.Axis.Y), NORTH(Direction.Axis.Z), SOUTH(Direction.Axis.Z), WEST(Direction.Axis.X), EAST(Direction.Axis.X);

	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
	private final Direction.Axis axis;

	Direction(Direction.Axis axis) {
		this.axis = axis;
	}

	public Direction.Axis m_122434_() {
		return this.axis;
	}

	/**
	 * The horizontal direction a yaw faces: 0 is south, 90 west, 180 north, 270 east.
	 */
	public static Direction m_122364_(double yRot) {
		return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
	}

	public enum Axis {
		X, Y, Z
	}
}
