// Stand-in for Minecraft 1.20.1 (not the real game): a creative tab, its title, icon and entries.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	private final List<ItemStack> displayItems = new ArrayList<>();

	private CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
		this.displayName = displayName;
		this.iconGenerator = iconGenerator;
		this.displayItemsGenerator = displayItemsGenerator;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Component m_40786_() {
		return this.displayName;
	}

	/**
	 * Minecraft calls the icon supplier once and caches its stack, but this stub calls it on every
	 * request.
	 */
	public ItemStack m_40787_() {
		return this.iconGenerator.get();
	}

	/**
	 * Lists the entries again, in the order the generator gives them.
	 */
	public void m_269498_(ItemDisplayParameters parameters) {
		this.displayItems.clear();
		// Minecraft throws for a stack whose count is not exactly one or for an item added twice,
		// but this stub keeps whatever the generator gives, duplicates included.
		this.displayItemsGenerator.m_257865_(parameters, this.displayItems::add);
	}

	public Collection<ItemStack> m_260957_() {
		return this.displayItems;
	}

	public static class Builder {
		private Component displayName = Component.m_237119_();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
		};

		public Builder m_257941_(Component displayName) {
			this.displayName = displayName;
			return this;
		}

		public Builder m_257737_(Supplier<ItemStack> iconGenerator) {
			this.iconGenerator = iconGenerator;
			return this;
		}

		public Builder m_257501_(DisplayItemsGenerator displayItemsGenerator) {
			this.displayItemsGenerator = displayItemsGenerator;
			return this;
		}

		public CreativeModeTab m_257652_() {
			return new CreativeModeTab(this.displayName, this.iconGenerator, this.displayItemsGenerator);
		}
	}

	/**
	 * What the game knows when it lists a tab; the stand-in has no feature flags or permissions.
	 */
	public static class ItemDisplayParameters {
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void m_257865_(ItemDisplayParameters parameters, Output output);
	}

	@FunctionalInterface
	public interface Output {
		void m_246342_(ItemStack stack);

		default void m_246326_(ItemLike item) {
			m_246342_(new ItemStack(item));
		}
	}
}
