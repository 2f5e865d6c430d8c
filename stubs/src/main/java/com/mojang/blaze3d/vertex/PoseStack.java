// Stand-in for Minecraft 1.20.1's PoseStack (not the real game): a stack of transforms, on the real JOML.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	/**
	 * Keeps no normal matrix, unlike the game's PoseStack.
	 */
	private final Deque<Matrix4f> poses = new ArrayDeque<>();

	public PoseStack() {
		this.poses.push(new Matrix4f());
	}

	public void m_85836_() {
		this.poses.push(new Matrix4f(this.poses.peek()));
	}

	public void m_85849_() {
		if (this.poses.size() == 1)
			throw new IllegalStateException("Pose stack underflow");
		this.poses.pop();
	}

	public void m_252880_(float x, float y, float z) {
		this.poses.peek().translate(x, y, z);
	}

	public void m_85841_(float x, float y, float z) {
		this.poses.peek().scale(x, y, z);
	}

	public void m_252781_(Quaternionf rotation) {
		this.poses.peek().rotate(rotation);
	}

	/**
	 * The transform now on top, as the renderer reads it.
	 */
	public Matrix4f pose() {
		return this.poses.peek();
	}
}
