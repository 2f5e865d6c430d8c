/*
 * Makes a written-book item that fills in its own book data on demand and opens a client screen
 * when used. Both m_7968_ and m_7203_ run the stack through initializeBook first, so the stack
 * that m_7203_ hands back always carries title, author, generation, pages and "resolved". m_5812_
 * returns true for every stack.
 */
package net.mcreator.endevolution.item;

import net.mcreator.endevolution.client.DarkknowledgesBookClientEvents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.WrittenBookItem;
import net.minecraft.world.level.Level;

public class DarkknowledgesItem extends WrittenBookItem {
	public DarkknowledgesItem() {
		super(new Item.Properties().m_41487_(1));
	}

	/**
	 * Each key is written only when m_128441_ reports it absent, so a stack that already holds
	 * pages or a title keeps them; "resolved" alone is set on every call.
	 */
	private static void initializeBook(ItemStack stack) {
		CompoundTag tag = stack.m_41784_();

		if (!tag.m_128441_("title"))
			tag.m_128359_("title", "Dark knowledges");

		if (!tag.m_128441_("author"))
			tag.m_128359_("author", "Ashen Scribe");

		if (!tag.m_128441_("generation"))
			tag.m_128405_("generation", 0);

		if (!tag.m_128441_("pages")) {
			ListTag pages = new ListTag();
			// A missing pages list gets exactly one entry, a JSON text component with an empty
			// string.
			pages.add(StringTag.m_129297_("{\"text\":\"\"}"));
			tag.m_128365_("pages", pages);
		}

		tag.m_128379_("resolved", true);
	}

	@Override
	public ItemStack m_7968_() {
		ItemStack stack = new ItemStack(this);
		initializeBook(stack);
		return stack;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		initializeBook(stack);

		// The screen opens only when m_5776_ is true; the same stack is returned in every case.
		if (level.m_5776_()) {
			openCustomBookScreen();
		}

		return InteractionResultHolder.m_19090_(stack);
	}

	private static void openCustomBookScreen() {
		DarkknowledgesBookClientEvents.open();
	}

	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}
}
