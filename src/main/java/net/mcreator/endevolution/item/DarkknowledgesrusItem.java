/*
 * Provides a written-book item whose stacks get default book data the first time they are created
 * or used, then opens its own client screen. m_7968_ and m_7203_ both call initializeBook before
 * anything else, and m_5812_ returns true no matter which stack is passed.
 */
package net.mcreator.endevolution.item;

import net.mcreator.endevolution.client.DarkknowledgesrusBookClientEvents;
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

public class DarkknowledgesrusItem extends WrittenBookItem {
	public DarkknowledgesrusItem() {
		super(new Item.Properties().m_41487_(1));
	}

	/**
	 * Existing values win: title, author, generation and pages are added only when missing, while
	 * "resolved" is forced to true each time.
	 */
	private static void initializeBook(ItemStack stack) {
		CompoundTag tag = stack.m_41784_();
		if (!tag.m_128441_("title"))
			tag.m_128359_("title", "Знания тьмы");
		if (!tag.m_128441_("author"))
			tag.m_128359_("author", "Ashen Scribe");
		if (!tag.m_128441_("generation"))
			tag.m_128405_("generation", 0);
		if (!tag.m_128441_("pages")) {
			ListTag pages = new ListTag();
			// With no pages present, the list starts with a single empty JSON text page.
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
		// Only when m_5776_ returns true is DarkknowledgesrusBookClientEvents.open() called; the
		// stack is returned unchanged otherwise.
		if (level.m_5776_()) {
			openCustomBookScreen();
		}
		return InteractionResultHolder.m_19090_(stack);
	}

	private static void openCustomBookScreen() {
		DarkknowledgesrusBookClientEvents.open();
	}

	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}
}
