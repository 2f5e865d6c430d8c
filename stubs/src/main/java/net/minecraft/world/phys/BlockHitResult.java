// Stand-in for Minecraft 1.20.1 (not the real game): where a player's look meets a block; the mod reads none of it.
package net.minecraft.world.phys;

public class BlockHitResult {
}
