// Stand-in for Minecraft 1.20.1 (not the real game): a count of one item, with its tag.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? Items.f_41852_ : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return this.item == Items.f_41852_ || this.count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : this.item;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : this.count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	public CompoundTag m_41783_() {
		return this.tag;
	}

	public CompoundTag m_41784_() {
		if (this.tag == null)
			this.tag = new CompoundTag();
		return this.tag;
	}

	public ItemStack m_41777_() {
		// Minecraft gives the shared empty stack as the copy of an empty stack, but this stub
		// builds a new one.
		ItemStack copy = new ItemStack(m_41720_(), m_41613_());
		copy.tag = this.tag == null ? null : this.tag.m_6426_();
		return copy;
	}

	public void m_41686_(Level level, BlockState state, BlockPos pos, Player player) {
		// Minecraft awards a use statistic when this returns true, but this stub ignores the
		// result.
		m_41720_().m_6813_(this, level, state, pos, player);
	}

	public static boolean m_150942_(ItemStack first, ItemStack second) {
		return first.m_41720_() == second.m_41720_() && java.util.Objects.equals(first.tag, second.tag);
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
