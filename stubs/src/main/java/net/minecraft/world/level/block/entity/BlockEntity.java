// Stand-in for Minecraft 1.20.1 (not the real game): a block's extra data; no block of the mod has one.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
