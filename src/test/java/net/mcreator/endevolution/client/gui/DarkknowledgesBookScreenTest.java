/*
 * Opens each book by having a logged-in player use it, then reads the recorded draw calls of
 * rendered frames: text runs, page counters, fills and scissor regions. Clicks go to fixed points.
 * The layout test checks fit in a small window, centring and wrapping inside scissor boxes, and
 * that the text survives GUI scale 2.
 */
package net.mcreator.endevolution.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.endevolution.init.EndEvolutionRebornModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.StandInLoader;

/**
 * In an 854 x 480 window at GUI scale 1 the 420 x 330 design is drawn at scale 1 from (217, 75):
 * the page starts at x 376, its arrows span y 358-376, the previous arrow x 388-406, the next
 * arrow x 602-620, and the sidebar's second row ("RITUALS") y 141-160.
 */
class DarkknowledgesBookScreenTest {
	/**
	 * Centre of the next arrow: x (602 + 620) / 2 = 611, y (358 + 376) / 2 = 367.
	 */
	private static final double[] NEXT = {611, 367};
	/**
	 * Centre of the previous arrow: x (388 + 406) / 2 = 397, on the same y.
	 */
	private static final double[] PREVIOUS = {397, 367};
	/**
	 * Inside the sidebar's second row: the middle of y 141-160 is 150.5, taken as 150, and x 240
	 * lies right of the design's left edge at 217.
	 */
	private static final double[] RITUALS = {240, 150};

	@BeforeAll
	static void startMod() {
		StandInLoader.load("end_evolution_reborn");
	}

	/**
	 * Logs a player in with the book in hand and has them use it, in a window of the given size.
	 */
	private static Screen open(Item book, int width, int height) {
		// Size and scale are set before the screen opens, so the frame is measured against them.
		Minecraft.m_91087_().m_91268_().setSize(width, height);
		Minecraft.m_91087_().m_91268_().m_85378_(1.0);
		Minecraft.m_91087_().m_91152_(null);
		ServerPlayer player = StandInLoader.logIn(new ServerLevel());
		// The book goes in both the server player's and the client player's main hand, so
		// whichever side handles the use sees it.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(book));
		Minecraft.m_91087_().f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(book));
		StandInLoader.useItem(InteractionHand.MAIN_HAND);
		return Minecraft.m_91087_().f_91080_;
	}

	private static List<Drawn> frame() {
		return StandInLoader.renderFrame().drawn();
	}

	/**
	 * Every text of the frame, the glyphs of rich text joined into one run per block.
	 */
	private static String text(List<Drawn> frame) {
		StringBuilder all = new StringBuilder();
		// Joins the text runs, e.g. glyphs A, L, T followed by the text RITUALS give ALTRITUALS|.
		frame.stream().filter(drawn -> drawn.kind().equals("TEXT")).forEach(drawn -> all.append(drawn.text()).append(drawn.text().length() == 1 ? "" : "|"));
		return all.toString();
	}

	private static List<String> counters(List<Drawn> frame) {
		// Keeps only texts shaped like 1 / 3 or 1 / 10; comparing against a one-item list asserts
		// exactly one counter per frame.
		return frame.stream().filter(drawn -> drawn.kind().equals("TEXT") && drawn.text().matches("\\d+ / \\d+")).map(Drawn::text).toList();
	}

	private static void click(Screen screen, double[] at) {
		screen.m_6375_(at[0], at[1], 0);
	}

	@Test
	void theEnglishBookOpensOnAltarAndItsArrowsAndSidebarTurnThePages() {
		Screen screen = open(EndEvolutionRebornModItems.DARKKNOWLEDGES.get(), 854, 480);
		assertInstanceOf(DarkknowledgesBookScreen.class, screen);
		List<Drawn> first = frame();
		String text = text(first);
		assertTrue(text.contains("Dark knowledges|"), text);
		assertTrue(text.contains("ALTAR|RITUALS|для русско-говорящих|"), text);
		assertEquals(List.of("1 / 3"), counters(first));

		click(screen, NEXT);
		assertEquals(List.of("2 / 3"), counters(frame()));
		click(screen, NEXT);
		List<Drawn> last = frame();
		assertEquals(List.of("3 / 3"), counters(last));
		assertTrue(text(last).contains("ALTAR RECIPE"));
		// On the last page no fill lies inside the next arrow's box, meaning the arrow is not
		// drawn.
		assertFalse(last.stream().anyMatch(drawn -> drawn.kind().equals("FILL") && drawn.x() >= 602 && drawn.x2() <= 620 && drawn.y() >= 358 && drawn.y2() <= 376));
		// A click where that arrow was is not handled, and the page stays at 3 / 3.
		assertFalse(screen.m_6375_(NEXT[0], NEXT[1], 0));
		assertEquals(List.of("3 / 3"), counters(frame()));

		// The sidebar jumps to the rituals section, which counts its own 10 pages.
		click(screen, RITUALS);
		List<Drawn> rituals = frame();
		assertEquals(List.of("1 / 10"), counters(rituals));
		assertTrue(text(rituals).contains("SWORD RITUAL"));
		// Previous from a section's first page goes back to the last page of the section before
		// it.
		click(screen, PREVIOUS);
		List<Drawn> back = frame();
		assertEquals(List.of("3 / 3"), counters(back));
		assertTrue(text(back).contains("ALTAR RECIPE"));
	}

	@Test
	void theRussianBookOpensOnItsFirstPageAndItsNextArrowAdvances() {
		Screen screen = open(EndEvolutionRebornModItems.DARKKNOWLEDGESRUS.get(), 854, 480);
		assertInstanceOf(DarkknowledgesrusBookScreen.class, screen);
		List<Drawn> first = frame();
		assertTrue(text(first).contains("Знания тьмы|АЛТАРЬ|"), text(first));
		assertEquals(List.of("1 / 3"), counters(first));
		click(screen, NEXT);
		assertEquals(List.of("2 / 3"), counters(frame()));
	}

	@Test
	void framesKeepTheirLayoutRules() {
		for (Item book : List.of(EndEvolutionRebornModItems.DARKKNOWLEDGES.get(), EndEvolutionRebornModItems.DARKKNOWLEDGESRUS.get())) {
			open(book, 320, 240);
			List<Drawn> small = frame();
			// The page is the first fill of colour 0xFFFFF4D6; at 320 x 240 it must come out
			// smaller than 256 x 320.
			Drawn page = small.stream().filter(drawn -> drawn.kind().equals("FILL") && drawn.color() == 0xFFFFF4D6).findFirst().orElseThrow();
			assertTrue(page.x2() - page.x() < 256 && page.y2() - page.y() < 320, page::toString);
			for (Drawn drawn : small) {
				if (drawn.kind().equals("FILL") || drawn.kind().equals("TEXT"))
					assertTrue(drawn.x() >= 0 && drawn.y() >= 0 && drawn.x2() <= 320 && drawn.y2() <= 240, drawn::toString);
			}

			open(book, 854, 480);
			List<Drawn> frame = frame();
			Drawn scissor = null;
			List<Drawn> block = new ArrayList<>();
			int blocks = 0;
			for (Drawn drawn : frame) {
				if (drawn.kind().equals("SCISSOR_ON")) {
					// Scissor regions may not nest; each SCISSOR_ON starts a new block of text.
					assertEquals(null, scissor, "a scissor is on already");
					scissor = drawn;
					block.clear();
				} else if (drawn.kind().equals("SCISSOR_OFF")) {
					assertFalse(block.isEmpty());
					assertCentredAndWrapped(scissor, block);
					scissor = null;
					blocks++;
				} else if (scissor != null && drawn.kind().equals("TEXT")) {
					block.add(drawn);
				}
			}
			assertEquals(null, scissor, "the last scissor stays on");
			assertEquals(2, blocks);

			// At GUI scale 2, the game's own choice for this window, the first page still shows all
			// its text.
			Minecraft.m_91087_().m_91268_().m_85378_(2.0);
			// Setting the already open screen again makes it take the new scale before the next
			// frame.
			Minecraft.m_91087_().m_91152_(Minecraft.m_91087_().f_91080_);
			String whole = text(frame());
			assertTrue(whole.contains(book == EndEvolutionRebornModItems.DARKKNOWLEDGES.get() ? "new items." : "и блоков"), whole);
		}
	}

	/**
	 * Each line of a centred block (glyphs on one baseline) is centred in the block's box, within a
	 * pixel, and no wider than it; a block with more text than fits one line wraps.
	 */
	private static void assertCentredAndWrapped(Drawn box, List<Drawn> glyphs) {
		Map<Float, float[]> lines = new TreeMap<>();
		for (Drawn glyph : glyphs) {
			// Groups glyphs into lines by y. Each line starts from the widest possible range, so
			// its first glyph sets both ends.
			float[] line = lines.computeIfAbsent(glyph.y(), y -> new float[]{Float.MAX_VALUE, -Float.MAX_VALUE});
			line[0] = Math.min(line[0], glyph.x());
			line[1] = Math.max(line[1], glyph.x2());
		}
		for (float[] line : lines.values()) {
			assertTrue(line[0] >= box.x() && line[1] <= box.x2(), () -> line[0] + "-" + line[1] + " outside " + box);
			// Worked example: box 300-500 has centre 400, and a line spanning 350-452 has centre
			// 401, so it passes.
			assertEquals((box.x() + box.x2()) / 2, (line[0] + line[1]) / 2, 1.0f);
		}
		float width = (float) glyphs.stream().mapToDouble(glyph -> glyph.x2() - glyph.x()).sum();
		// If the summed glyph widths exceed the box width, e.g. 130 against 100, the text must
		// span at least two baselines.
		assertTrue(width <= box.x2() - box.x() || lines.size() > 1);
	}
}
