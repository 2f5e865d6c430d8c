// Stand-in for Minecraft 1.20.1 (not the real game): instead of drawing, it records what a screen draws,
// in order and in screen pixels after the pose transform, so a caller can read a frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	/**
	 * One recorded call: TEXT (x, y, scale, text, color), FILL and BLIT (x, y to x2, y2), SCISSOR_ON
	 * (its box) or SCISSOR_OFF.
	 */
	public record Drawn(String kind, float x, float y, float x2, float y2, float scale, String text, int color, ResourceLocation texture) {
	}

	private final PoseStack pose = new PoseStack();
	private final List<Drawn> drawn = new ArrayList<>();

	public List<Drawn> drawn() {
		return this.drawn;
	}

	public PoseStack m_280168_() {
		return this.pose;
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		rectangle("FILL", Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color, null);
	}

	/**
	 * The shadow flag is ignored; the game draws a shadow when it is set.
	 */
	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		Matrix4f matrix = this.pose.pose();
		Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
		float scale = matrix.getScale(new Vector3f()).x;
		this.drawn.add(new Drawn("TEXT", at.x, at.y, at.x + font.m_92852_(text) * scale, at.y + 9 * scale, scale, text.getString(), color, null));
		return x + font.m_92852_(text);
	}

	public void m_280588_(int x1, int y1, int x2, int y2) {
		this.drawn.add(new Drawn("SCISSOR_ON", x1, y1, x2, y2, 1, null, 0, null));
	}

	public void m_280618_() {
		this.drawn.add(new Drawn("SCISSOR_OFF", 0, 0, 0, 0, 1, null, 0, null));
	}

	/**
	 * u, v and the texture size are not recorded.
	 */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		rectangle("BLIT", x, y, x + width, y + height, 0, texture);
	}

	private void rectangle(String kind, int x1, int y1, int x2, int y2, int color, ResourceLocation texture) {
		Vector3f from = this.pose.pose().transformPosition(new Vector3f(x1, y1, 0));
		Vector3f to = this.pose.pose().transformPosition(new Vector3f(x2, y2, 0));
		this.drawn.add(new Drawn(kind, from.x, from.y, to.x, to.y, 1, null, color, texture));
	}
}
