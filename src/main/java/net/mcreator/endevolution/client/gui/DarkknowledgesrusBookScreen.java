/*
 * Shows an in-game book screen: a sidebar of categories and one page of the selected category,
 * built from the static CATEGORIES table of pages, titles and visual elements. Everything is laid
 * out in a fixed design space that updateLayout fits into the window on each drawing pass, and
 * sx/sy turn design coordinates into screen pixels. Page text uses a bracket-tag markup that parse
 * turns into styled runs, buildGlyphs into measured glyphs and wrapGlyphs into aligned lines. Each
 * drawing pass rebuilds clickRegions as it draws, and the mouse handler searches that list to
 * change category, page or sidebar list page, or to open a link after confirmation.
 */
package net.mcreator.endevolution.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

import org.joml.Quaternionf;

/**
 * Navigation state is the pair categoryIndex/pageIndex plus categoryListPage for the sidebar;
 * every path that changes the category also recomputes categoryListPage so the selected row stays
 * on the visible sidebar page.
 */
public class DarkknowledgesrusBookScreen extends Screen {
	/**
	 * Page and sidebar sizes are in design units; sx and sy scale them by uiScale and offset them
	 * by the origin to get screen pixels.
	 */
	private static final int PAGE_W = 256;
	private static final int PAGE_H = 320;
	private static final int SIDEBAR_W = 140;
	private static final int GAP_W = 14;
	private static final int PAD = 5;
	private static final int CONTENT_W = 410;
	/**
	 * Total design width is 140 + 14 + 256 + 5 * 2 = 420 units and height is 320 + 10 = 330 units;
	 * updateLayout divides the window by these to get uiScale.
	 */
	private static final int DESIGN_W = SIDEBAR_W + GAP_W + PAGE_W + PAD * 2;
	private static final int DESIGN_H = PAGE_H + PAD * 2;
	/**
	 * Markup text size in design points; buildGlyphs divides it by 9, so the default 12 draws
	 * glyphs at 12 / 9 = 1.333 times the font's own size.
	 */
	private static final int DEFAULT_SIZE = 12;
	/**
	 * Rows per sidebar list page. With 11 rows, 12 categories would need ceil(12 / 11) = 2 list
	 * pages and show the pager.
	 */
	private static final int CATEGORY_ROWS = 11;
	/**
	 * While true, canAdvance refuses any forward step from a category's last page, so the next
	 * arrow disappears there and forward navigation never crosses into the next category; backward
	 * steps can still cross into the previous category's last page.
	 */
	private static final boolean HIDE_NEXT_ARROW_AT_CATEGORY_END = true;
	/**
	 * Group 1 is the optional slash that marks a closing tag, group 2 the tag name matched without
	 * regard to case, and group 3 the optional argument after "="; bracket text with any other
	 * name is not matched and stays as plain text.
	 */
	private static final Pattern TAG_PATTERN = Pattern.compile("\\[(/?)(b|i|u|s|obf|size|color|url|page|align)(?:=([^\\]]+))?\\]", Pattern.CASE_INSENSITIVE);

	/**
	 * Static book content. Element coordinates are in design units relative to the page's top-left
	 * corner. IMAGE names and GIF frame names are resolved by textureResource under the "screens"
	 * folder, TEXT content is markup for parse, and a TEXT element with empty content draws
	 * nothing. The GIF element's frameDelay of 100 gives currentFrame 100 ms per frame, so its 30
	 * frames loop every 3000 ms. NAV elements with the TRANSPARENT style and LEFT align draw only
	 * a chevron glyph, with no background.
	 */
	private static final Category[] CATEGORIES = new Category[] {new Category("6dc599a5-1fba-4a20-8401-1a08918ce1c3", "\u0410\u041b\u0422\u0410\u0420\u042c", new Page[] {new Page("99494bed-d6be-4a24-a60c-275e2f20c4fb", "\u0410\u041b\u0422\u0410\u0420\u042c", true,
			new Title("\u0410\u041b\u0422\u0410\u0420\u042c\n", "CENTER", 14, 10, 228, 24, 0, false, "#DDCDAA", 14, 33,
					228, 1),
			new VisualElement[] {new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
					"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
					new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
							"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
					new VisualElement("IMAGE", 34, 34, 188, 188, "", "LEFT", "2026-09-23_17_31_41_3", new String[0], 100, "Button", "", "", "CLASSIC",
							"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
					new VisualElement("TEXT", 34, 228, 188, 54,
							"[align=CENTER][size=10][color=#241B13]\u0410\u043b\u0442\u0430\u0440\u044c \u044d\u0442\u043e \u0431\u043b\u043e\u043a \u043d\u0443\u0436\u043d\u044b\u0439 \u0434\u043b\u044f\n"
									+ "\u043a\u0440\u0430\u0444\u0442\u0430 \u043d\u043e\u0432\u044b\u0445 \u043f\u0440\u0435\u0434\u043c\u0435\u0442\u043e\u0432 \u0438 \u0431\u043b\u043e\u043a\u043e\u0432[/color][/size][/align]",
							"LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("9596b2a7-ee8b-4710-8f7b-ac2f70778633", "\u0410\u041b\u0422\u0410\u0420\u042c", true,
							new Title("\u0410\u041b\u0422\u0410\u0420\u042c", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 17, 179, 222, 110,
									"[align=CENTER]\u0415\u0441\u043b\u0438 \u0432\u044b \u0445\u043e\u0442\u0438\u0442\u0435 \u0441\u0434\u0435\u043b\u0430\u0442\u044c \u0430\u043b\u0442\u0430\u0440\u044c, \u0432\u044b \u0441\u043d\u0430\u0447\u0430\u043b\u043e \u0434\u043e\u043b\u0436\u043d\u044b \u0434\u043e\u0431\u044b\u0442\u044c \u043d\u043e\u0432\u0443\u044e [size=12][color=#241B13]\"\u044d\u043d\u0434\u0435\u0440\u0438\u0432\u0443\u044e\"[/color][/size] \u0440\u0443\u0434\u0443, \u043a\u043e\u0442\u043e\u0440\u0430\u044f \u0441\u043f\u0430\u0432\u043d\u0438\u0442\u0441\u044f \u0432 \u0438\u0437\u043c\u0435\u0440\u0435\u043d\u0438\u0438 \u044d\u043d\u0434\u0430[/align]",
									"LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("GIF", 17, 40, 222, 132, "", "LEFT", "",
											new String[] {"0925_gif_0", "0925_gif_1", "0925_gif_2", "0925_gif_3", "0925_gif_4", "0925_gif_5", "0925_gif_6", "0925_gif_7",
													"0925_gif_8", "0925_gif_9", "0925_gif_10", "0925_gif_11", "0925_gif_12", "0925_gif_13", "0925_gif_14", "0925_gif_15",
													"0925_gif_16", "0925_gif_17", "0925_gif_18", "0925_gif_19", "0925_gif_20", "0925_gif_21", "0925_gif_22", "0925_gif_23",
													"0925_gif_24", "0925_gif_25", "0925_gif_26", "0925_gif_27", "0925_gif_28", "0925_gif_29"},
											100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("4e6da826-5b9f-4c36-80c8-a37946fe328f", "\u0410\u041b\u0422\u0410\u0420\u042c", true,
							new Title("\u0410\u041b\u0422\u0410\u0420\u042c", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
									"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 12, 34, 230, 120, "", "LEFT", "adasdasf_5", new String[0], 100, "Button", "", "",
											"CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("TEXT", 24, 157, 208, 114,
											"[align=CENTER][size=27][color=#241B13]\u0420\u0415\u0426\u0415\u041f\u0422 \u0410\u041b\u0422\u0410\u0420\u042f[/color][/size][/align]",
											"LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")})}),
			new Category("8de5d133-9386-4d3c-9427-6d93223ef14f", "\u0420\u0418\u0422\u0423\u0410\u041b\u042b", new Page[] {new Page("15d34ca5-e783-4b51-bd97-048c30c83dfa", "\u0420\u0418\u0422\u0423\u0410\u041b \u041c\u0415\u0427\u0410", true,
					new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u041c\u0415\u0427\u0410", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
							228, 1),
					new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
							"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
							new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
									"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
							new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
									"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
							new VisualElement("IMAGE", 93, 34, 70, 70, "", "LEFT", "swd", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846",
									"#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
							new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "swsw", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846",
									"#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("7d327083-be27-4779-8e7d-03eefdd85ad7", "\u0420\u0418\u0422\u0423\u0410\u041b \u041a\u0418\u0420\u041a\u0418", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u041a\u0418\u0420\u041a\u0418", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "kp", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 93, 34, 70, 70, "", "LEFT", "cpk", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("bb0d86f2-2efe-4492-a4f9-5ee3251a3ffb", "\u0420\u0418\u0422\u0423\u0410\u041b \u0422\u0401\u041c\u041d\u041e\u0413\u041e \u0421\u041b\u0418\u0422\u041a\u0410", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u0422\u0401\u041c\u041d\u041e\u0413\u041e \u0421\u041b\u0418\u0422\u041a\u0410", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 93, 35, 70, 70, "", "LEFT", "ding", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "ingu", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("886ae01f-ca00-4708-8c62-c6ae9424b4e6", "\u0420\u0418\u0422\u0423\u0410\u041b \u0422\u0401\u041c\u041d\u041e\u0413\u041e \u0411\u041b\u041e\u041a\u0410", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u0422\u0401\u041c\u041d\u041e\u0413\u041e \u0411\u041b\u041e\u041a\u0410", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 94, 33, 69, 70, "", "LEFT", "db_2", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "dbr", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("14825aea-47af-4c11-b65f-036493d19b78", "\u0420\u0418\u0422\u0423\u0410\u041b \u0422\u0401\u041c\u041d\u041e\u0419 \u041a\u0418\u0420\u041a\u0418", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u0422\u0401\u041c\u041d\u041e\u0419 \u041a\u0418\u0420\u041a\u0418", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "pickbook", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 93, 38, 70, 70, "", "LEFT", "psw", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("f60b625a-359a-4ffd-b417-7190c25f9bb0", "\u0420\u0418\u0422\u0423\u0410\u041b  \u0422\u0401\u041c\u041d\u041e\u0413\u041e \u041c\u0415\u0427\u0410", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b  \u0422\u0401\u041c\u041d\u041e\u0413\u041e \u041c\u0415\u0427\u0410", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "swdbook", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 93, 35, 70, 70, "", "LEFT", "dsw", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("64778065-3fbc-4310-9268-fd433061189b", "\u0420\u0418\u0422\u0423\u0410\u041b \u0414\u0423\u0411\u041b\u0418\u0420\u041e\u0412\u0410\u041d\u0418\u042f", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u0414\u0423\u0411\u041b\u0418\u0420\u041e\u0412\u0410\u041d\u0418\u042f", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "eg", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 93, 33, 70, 70, "", "LEFT", "egg2", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("18ad3d96-8d5b-42ff-a2ab-871db27b4403", "\u0420\u0418\u0422\u0423\u0410\u041b \u0414\u0420\u0410\u041a\u041e\u041d\u042c\u0415\u0413\u041e \u041c\u0415\u0427\u0410", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u0414\u0420\u0410\u041a\u041e\u041d\u042c\u0415\u0413\u041e \u041c\u0415\u0427\u0410", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "eyeyeyey", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 93, 33, 70, 70, "", "LEFT", "swwww", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("4082b95b-ae73-41c8-91bd-318b44c53b50", "\u0420\u0418\u0422\u0423\u0410\u041b \u0414\u0420\u0410\u041a\u041e\u041d\u042c\u0415\u0419 \u041a\u0418\u0420\u041a\u0418", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u0414\u0420\u0410\u041a\u041e\u041d\u042c\u0415\u0419 \u041a\u0418\u0420\u041a\u0418", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 92, 35, 70, 70, "", "LEFT", "swwww2", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "eueueueuu", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")}),
					new Page("7ef30872-7e31-405f-baae-408506ac1dbc", "\u0420\u0418\u0422\u0423\u0410\u041b \u042f\u0429\u0418\u041a\u0410", true,
							new Title("\u0420\u0418\u0422\u0423\u0410\u041b \u042f\u0429\u0418\u041a\u0410", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33,
									228, 1),
							new VisualElement[] {new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC",
									"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT",
											"#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 93, 34, 70, 70, "", "LEFT", "crate_2", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
									new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "crater", new String[0], 100, "Button", "", "", "CLASSIC",
											"#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")})})};
	/**
	 * Rebuilt from scratch on every drawing pass, in drawing order; the click handler reads
	 * whatever the last pass left here.
	 */
	private final List<ClickRegion> clickRegions = new ArrayList<>();
	/**
	 * May hold an out-of-range value briefly; currentPage clamps both indices and writes them back
	 * before they are used for drawing.
	 */
	private int categoryIndex = 0;
	private int pageIndex = 0;
	/**
	 * Index of the sidebar list page, not of a book page; renderCategories and
	 * changeCategoryListPage both clamp it to the available list pages.
	 */
	private int categoryListPage = 0;
	/**
	 * Set by updateLayout at the start of every drawing pass, before any helper reads it; kept
	 * between 0.05 and 1.
	 */
	private float uiScale = 1.0f;
	private int originX = 0;
	private int originY = 0;

	public DarkknowledgesrusBookScreen() {
		super(Component.m_237113_("\u0417\u043d\u0430\u043d\u0438\u044f \u0442\u044c\u043c\u044b"));
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	@Override
	public void m_280273_(GuiGraphics graphics) {
		graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xB0100D0B);
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(graphics);
		this.clickRegions.clear();
		this.updateLayout();

		// All positions below are in design units. The page starts at x = 5 + 140 + 14 = 159, with
		// the sidebar at x = 5.
		int startX = PAD;
		int pageX = startX + SIDEBAR_W + GAP_W;
		int pageY = PAD;
		int sideY = PAD;

		this.fillD(graphics, startX, sideY, startX + SIDEBAR_W, sideY + PAGE_H, 0xEE28231F);
		this.fillD(graphics, startX + PAD, sideY + PAD, startX + SIDEBAR_W - PAD, sideY + PAGE_H - PAD, 0xFF342D27);
		// A frame 3 units wider than the page on every side, drawn first so the page fill covers
		// all but its edges.
		this.fillD(graphics, pageX - 3, pageY - 3, pageX + PAGE_W + 3, pageY + PAGE_H + 3, 0xFF6C5033);
		this.fillD(graphics, pageX, pageY, pageX + PAGE_W, pageY + PAGE_H, 0xFFFFF4D6);

		this.drawCenteredD(graphics, Component.m_237113_("\u0417\u043d\u0430\u043d\u0438\u044f \u0442\u044c\u043c\u044b"), startX + SIDEBAR_W / 2, sideY + 16, 0xFFFFE5B8);
		// The category list is inset inside the sidebar: it starts at x = 5 + 5 + 8 = 18 and is
		// 140 - 10 - 16 = 114 units wide.
		this.renderCategories(graphics, startX + PAD + 8, sideY + 42, SIDEBAR_W - PAD * 2 - 16);

		Page page = this.currentPage();
		// Reached when there are no categories or the selected category has no pages; returning
		// early also skips navigation, so no arrows or page counter are drawn or registered.
		if (page == null) {
			this.drawCenteredD(graphics, Component.m_237113_("No pages"), pageX + PAGE_W / 2, pageY + 32, 0xFF4B3929);
			return;
		}
		if (page.showTitle)
			this.renderTitle(graphics, page.titleDesign, pageX, pageY);
		for (VisualElement element : page.elements)
			this.renderElement(graphics, element, pageX, pageY);
		// Runs after the elements so that fallback arrows are added only for pages that lack their
		// own NAV_PREV or NAV_NEXT element.
		this.renderNavigation(graphics, pageX, pageY);
	}

	// Fits the design area into the window, never scaling above 1.
	private void updateLayout() {
		// The 6 pixels removed leave a margin of 3 on each side, which is also the minimum origin
		// below. Example: a 400 x 250 window gives 394 / 420 = 0.938 and 244 / 330 = 0.739, so
		// uiScale is about 0.739, originX = round((400 - 310.5) / 2) = 45 and originY = round((250
		// - 244) / 2) = 3.
		float availableW = Math.max(1.0f, this.f_96543_ - 6.0f);
		float availableH = Math.max(1.0f, this.f_96544_ - 6.0f);
		// The 0.05 floor keeps later divisions by uiScale finite and glyph sizes positive even in
		// a tiny window.
		this.uiScale = Math.max(0.05f, Math.min(1.0f, Math.min(availableW / DESIGN_W, availableH / DESIGN_H)));
		this.originX = Math.max(3, Math.round((this.f_96543_ - DESIGN_W * this.uiScale) / 2.0f));
		this.originY = Math.max(3, Math.round((this.f_96544_ - DESIGN_H * this.uiScale) / 2.0f));
	}

	/**
	 * Rounds each coordinate independently, so a size must be taken as the difference of two
	 * converted edges, as addClickRegion does, rather than by scaling the size itself.
	 */
	private int sx(int designX) {
		return this.originX + Math.round(designX * this.uiScale);
	}

	private int sy(int designY) {
		return this.originY + Math.round(designY * this.uiScale);
	}

	private int sd(int designSize) {
		return Math.max(1, Math.round(designSize * this.uiScale));
	}

	private void fillD(GuiGraphics graphics, int x1, int y1, int x2, int y2, int color) {
		graphics.m_280509_(this.sx(x1), this.sy(y1), this.sx(x2), this.sy(y2), color);
	}

	// Rounds the text scale down to whole physical pixels so glyphs stay sharp and fit their box.
	private float crispTextScale(float requested) {
		// Reads the GUI scale through Minecraft.m_91087_().m_91268_().m_85449_(); the floor of 1
		// keeps the division below from increasing the scale.
		double guiScale = Math.max(1.0, Minecraft.m_91087_().m_91268_().m_85449_());
		// Text scale is snapped down to a whole number of physical pixels per font pixel. Example:
		// GUI scale 3 and requested 0.6 gives floor(1.8) = 1, so the result is 1/3.
		int physicalScale = Math.max(1, (int) Math.floor(Math.max(0.05f, requested) * guiScale));
		return (float) (physicalScale / guiScale);
	}

	private void drawTextD(GuiGraphics graphics, Component text, int x, int y, int color) {
		// Only the text size is snapped; the anchor point is still converted exactly with sx and
		// sy, so the text stays in place while its size stays on whole pixels.
		float scale = this.crispTextScale(this.uiScale);
		PoseStack pose = graphics.m_280168_();
		// Each draw pushes its own pose and pops it again afterwards, so the translation and scale
		// never leak into later drawing.
		pose.m_85836_();
		pose.m_252880_(this.sx(x), this.sy(y), 0.0f);
		pose.m_85841_(scale, scale, 1.0f);
		graphics.m_280614_(this.f_96547_, text, 0, 0, color, false);
		pose.m_85849_();
	}

	private void drawCenteredD(GuiGraphics graphics, Component text, int centerX, int y, int color) {
		float scale = this.crispTextScale(this.uiScale);
		PoseStack pose = graphics.m_280168_();
		pose.m_85836_();
		pose.m_252880_(this.sx(centerX), this.sy(y), 0.0f);
		pose.m_85841_(scale, scale, 1.0f);
		// The offset is half the font width in unscaled font units; because it is applied after
		// scaling, the text is centred on centerX at any scale.
		graphics.m_280614_(this.f_96547_, text, -this.f_96547_.m_92852_(text) / 2, 0, color, false);
		pose.m_85849_();
	}

	/**
	 * Converts both corners to screen pixels, so neighbouring regions share an exact edge.
	 * Example: originX 10, uiScale 0.5, x 7 and w 5 give rx = 10 + round(3.5) = 14 and sx(12) =
	 * 16, so the width is 2; it is never below 1.
	 */
	private void addClickRegion(int x, int y, int w, int h, String type, String target) {
		int rx = this.sx(x);
		int ry = this.sy(y);
		int rw = Math.max(1, this.sx(x + w) - rx);
		int rh = Math.max(1, this.sy(y + h) - ry);
		this.clickRegions.add(new ClickRegion(rx, ry, rw, rh, type, target));
	}

	/**
	 * Takes coordinates that are already in screen pixels, as the rich-text renderer computes them
	 * per glyph, and only enforces a minimum size of 1.
	 */
	private void addScreenClickRegion(int x, int y, int w, int h, String type, String target) {
		this.clickRegions.add(new ClickRegion(x, y, Math.max(1, w), Math.max(1, h), type, target));
	}

	/**
	 * The corners are converted separately and the far corner is kept at least one pixel beyond
	 * the near one, so a zero-size box still gives a valid clip area. Every caller pairs this with
	 * graphics.m_280618_() once its drawing is done.
	 */
	private void enableDesignScissor(GuiGraphics graphics, int x, int y, int w, int h) {
		int x1 = this.sx(x);
		int y1 = this.sy(y);
		int x2 = this.sx(x + w);
		int y2 = this.sy(y + h);
		graphics.m_280588_(x1, y1, Math.max(x1 + 1, x2), Math.max(y1 + 1, y2));
	}

	private void renderCategories(GuiGraphics graphics, int x, int y, int w) {
		// Ceiling division with a minimum of 1; the two current categories give (2 + 10) / 11 = 1
		// list page.
		int pageCount = Math.max(1, (CATEGORIES.length + CATEGORY_ROWS - 1) / CATEGORY_ROWS);
		// Clamped here as well, because categoryListPage can be set elsewhere and must point to an
		// existing list page before it picks the first row.
		this.categoryListPage = Math.max(0, Math.min(this.categoryListPage, pageCount - 1));
		int first = this.categoryListPage * CATEGORY_ROWS;
		int cy = y;
		for (int i = first; i < Math.min(CATEGORIES.length, first + CATEGORY_ROWS); i++) {
			Category category = CATEGORIES[i];
			boolean selected = i == this.categoryIndex;
			// The highlight spans 19 units, from 4 above the row to 15 below, matching the click
			// region; unselected rows use a color whose alpha byte is 0.
			this.fillD(graphics, x - 4, cy - 4, x + w + 4, cy + 15,
					selected ? 0xFF5C4A3A : 0x00101010);
			this.drawTextD(graphics, Component.m_237113_(category.name), x, cy, selected ? 0xFFFFE8B8 : 0xFFD7C4A5);
			this.addClickRegion(x - 4, cy - 4, w + 4 * 2, 19, "category", category.id);
			// Rows are 23 units apart, so 11 rows take 253 units.
			cy += 23;
		}
		if (pageCount > 1) {
			// The pager is placed below the space for all 11 rows even when the last list page
			// shows fewer; with y = 42 it sits at 42 + 253 + 3 = 298.
			int pagerY = y + CATEGORY_ROWS * 23 + 3;
			int pagerCenter = x + w / 2;
			// The "<" and ">" controls are drawn and made clickable only when there is a list page
			// in that direction; the counter between them is always shown.
			if (this.categoryListPage > 0) {
				this.drawCenteredD(graphics, Component.m_237113_("<"), x + 8, pagerY + 3, 0xFFFFE8B8);
				this.addClickRegion(x - 4, pagerY, 26, 18, "category_list", "prev");
			}
			this.drawCenteredD(graphics, Component.m_237113_((this.categoryListPage + 1) + " / " + pageCount), pagerCenter, pagerY + 3, 0xFFD7C4A5);
			if (this.categoryListPage + 1 < pageCount) {
				this.drawCenteredD(graphics, Component.m_237113_(">"), x + w - 8, pagerY + 3, 0xFFFFE8B8);
				this.addClickRegion(x + w - 22, pagerY, 26, 18, "category_list", "next");
			}
		}
	}

	/**
	 * Uses the same page count as renderCategories and clamps the result, so repeated clicks at
	 * either end have no effect.
	 */
	private void changeCategoryListPage(int delta) {
		int pageCount = Math.max(1, (CATEGORIES.length + CATEGORY_ROWS - 1) / CATEGORY_ROWS);
		this.categoryListPage = Math.max(0, Math.min(this.categoryListPage + delta, pageCount - 1));
	}

	private void renderTitle(GuiGraphics graphics, Title title, int pageX, int pageY) {
		int x = pageX + title.x;
		int y = pageY + title.y;
		this.enableDesignScissor(graphics, x, y, title.width, title.height);
		// A nonzero rotation swaps the title box's width and height for wrapping, because rotated
		// lines run along the box's height. The clip box itself stays unrotated.
		boolean rotated = title.rotation != 0;
		this.renderRichTextBlock(graphics, title.content, x, y, rotated ? title.height : title.width, rotated ? title.width : title.height, title.align, title.rotation);
		graphics.m_280618_();
		if (title.barVisible)
			this.fillD(graphics, pageX + title.barX, pageY + title.barY, pageX + title.barX + title.barWidth, pageY + title.barY + title.barHeight,
					parseHexColor(title.barColor, 0xFFDDCDAA));
	}

	private void renderElement(GuiGraphics graphics, VisualElement element, int pageX, int pageY) {
		int x = pageX + element.x;
		int y = pageY + element.y;
		// Width and height are raised to at least 1 so later scissor and region sizes stay
		// positive.
		int w = Math.max(1, element.width);
		int h = Math.max(1, element.height);
		// Types not listed here draw nothing and register no click region.
		switch (element.type) {
			case "TEXT" -> {
				this.enableDesignScissor(graphics, x, y, w, h);
				this.renderRichTextBlock(graphics, element.content, x, y, w, h, element.align);
				graphics.m_280618_();
			}
			case "IMAGE" -> this.renderImage(graphics, element.mediaName, x, y, w, h);
			case "GIF" -> this.renderImage(graphics, this.currentFrame(element), x, y, w, h);
			case "BUTTON" -> {
				this.renderButton(graphics, element, x, y, w, h);
				// A blank targetPageId makes the button a category link using targetCategoryId;
				// otherwise it jumps to the page with that id.
				this.addClickRegion(x, y, w, h, element.targetPageId.isBlank() ? "category" : "page",
						element.targetPageId.isBlank() ? element.targetCategoryId : element.targetPageId);
			}
			case "NAV_PREV" -> {
				// Navigation elements are drawn and made clickable only while canAdvance allows
				// that direction, so a page's own arrows disappear at the ends just like the
				// fallback ones.
				if (this.canAdvance(-1)) {
					this.renderNavigationArrow(graphics, element, x, y, w, h, false);
					this.addClickRegion(x, y, w, h, "nav", "prev");
				}
			}
			case "NAV_NEXT" -> {
				if (this.canAdvance(1)) {
					this.renderNavigationArrow(graphics, element, x, y, w, h, true);
					this.addClickRegion(x, y, w, h, "nav", "next");
				}
			}
		}
	}

	private void renderButton(GuiGraphics graphics, VisualElement element, int x, int y, int w, int h) {
		int bg = parseHexColor(element.buttonBackgroundColor, 0xFF8A6846);
		int border = parseHexColor(element.buttonBorderColor, 0xFF6D5237);
		int textColor = parseHexColor(element.buttonTextColor, 0xFFFFEDC5);
		boolean hasImage = element.buttonImageName != null && !element.buttonImageName.isBlank();
		// The image becomes a background when the image mode is BACKGROUND or the whole button
		// style is IMAGE; it is drawn first so the styled parts below draw over it.
		boolean backgroundImage = hasImage && ("BACKGROUND".equals(element.buttonImageMode) || "IMAGE".equals(element.buttonStyle));
		if (backgroundImage)
			this.renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x, y, w, h);

		// FLAT and IMAGE fill the background and add a 1-unit border, OUTLINE draws only a 2-unit
		// border, TRANSPARENT draws nothing, and any other style (such as CLASSIC) fills with the
		// border color and then insets the background by 2 units. The fill is skipped whenever a
		// background image is present.
		switch (element.buttonStyle) {
			case "FLAT" -> {
				if (!backgroundImage) this.fillD(graphics, x, y, x + w, y + h, bg);
				this.drawButtonBorder(graphics, x, y, w, h, border, 1);
			}
			case "OUTLINE" -> this.drawButtonBorder(graphics, x, y, w, h, border, 2);
			case "TRANSPARENT" -> {
			}
			case "IMAGE" -> {
				if (!backgroundImage) this.fillD(graphics, x, y, x + w, y + h, bg);
				this.drawButtonBorder(graphics, x, y, w, h, border, 1);
			}
			default -> {
				if (!backgroundImage) {
					this.fillD(graphics, x, y, x + w, y + h, border);
					// The inner fill is skipped for buttons 4 units or smaller in either
					// direction, where an inset of 2 on each side would leave nothing.
					if (w > 4 && h > 4) this.fillD(graphics, x + 2, y + 2, x + w - 2, y + h - 2, bg);
				} else {
					this.drawButtonBorder(graphics, x, y, w, h, border, 1);
				}
			}
		}

		int textLeft = x + 4;
		int textRight = x + w - 4;
		if (hasImage && "ICON_LEFT".equals(element.buttonImageMode)) {
			// The icon side is a third of the width, capped at 24 and at the height minus 6, and
			// at least 4. Example: a 90 x 20 button gives min(24, 30) = 24, then min(14, 24) = 14,
			// so the icon is 14 units, drawn 3 units below the top, and the text starts 22 units
			// in.
			int icon = Math.max(4, Math.min(h - 6, Math.min(24, w / 3)));
			int iy = y + Math.max(2, (h - icon) / 2);
			this.renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x + 4, iy, icon, icon);
			textLeft += icon + 4;
		}
		Component label = Component.m_237113_(element.label == null ? "Button" : element.label);
		int available = Math.max(1, textRight - textLeft);
		float labelScale = this.crispTextScale(this.uiScale);
		// The label width is measured at the snapped text scale and divided back by uiScale, so it
		// can be compared with available in design units.
		int logicalLabelWidth = Math.max(1, Math.round(this.f_96547_.m_92852_(label) * labelScale / Math.max(0.05f, this.uiScale)));
		int center = textLeft + available / 2;
		// A label wider than the space is no longer centred in it but starts at textLeft and runs
		// past the right padding.
		if (logicalLabelWidth > available) center = textLeft + logicalLabelWidth / 2;
		// The 9 here is the font line height in design units, the same figure glyphScreenHeight
		// uses, so the label sits roughly in the middle of the button.
		this.drawCenteredD(graphics, label, center, y + Math.max(2, (h - 9) / 2), textColor);
	}

	private void drawButtonBorder(GuiGraphics graphics, int x, int y, int w, int h, int color, int thickness) {
		// Each pass draws the four one-unit edges of a ring inset by i, so a thickness of 2 gives
		// two nested rings with no gap.
		for (int i = 0; i < thickness; i++) {
			this.fillD(graphics, x + i, y + i, x + w - i, y + i + 1, color);
			this.fillD(graphics, x + i, y + h - i - 1, x + w - i, y + h - i, color);
			this.fillD(graphics, x + i, y + i, x + i + 1, y + h - i, color);
			this.fillD(graphics, x + w - i - 1, y + i, x + w - i, y + h - i, color);
		}
	}

	/**
	 * Accepts only exactly "#" plus six hex digits and forces full opacity. Example: "#DDCDAA"
	 * becomes 0xFFDDCDAA; null, "DDCDAA" or "#FFF" give the fallback.
	 */
	private static int parseHexColor(String value, int fallback) {
		try {
			if (value == null || !value.matches("#[0-9a-fA-F]{6}")) return fallback;
			return 0xFF000000 | Integer.parseInt(value.substring(1), 16);
		} catch (Exception e) {
			return fallback;
		}
	}

	private void renderImage(GuiGraphics graphics, String name, int x, int y, int w, int h) {
		// Always uses the SCREEN type, so plain names are looked up under textures/screens.
		this.renderResourceImage(graphics, name, "SCREEN", x, y, w, h);
	}

	private String currentFrame(VisualElement element) {
		// An element with no frames yields an empty name, which textureResource rejects, so
		// nothing is drawn.
		if (element.frames.length == 0) return "";
		// The frame comes from the wall clock, so it does not restart when the page is reopened
		// and elements with the same delay and frame count stay in step. The delay is at least 20
		// ms. Example: a 100 ms delay with 30 frames shows frame (t / 100) % 30.
		long frame = System.currentTimeMillis() / Math.max(20, element.frameDelay);
		return element.frames[(int) (frame % element.frames.length)];
	}

	// Builds a "namespace:textures/..png" id; rejects names that could escape the texture folders.
	private static String textureResource(String name, String typeName) {
		if (name == null || name.isBlank()) return null;
		String namespace = "end_evolution_reborn";
		// Backslashes become forward slashes before the checks, so Windows-style paths are judged
		// the same as forward-slash ones.
		String pathName = name.trim().replace('\\', '/');
		// Only the first colon splits off a namespace; any later colon stays in the path and fails
		// the character check below.
		int colon = pathName.indexOf(':');
		if (colon >= 0) {
			namespace = pathName.substring(0, colon);
			pathName = pathName.substring(colon + 1);
		}
		if (pathName.isBlank() || pathName.startsWith("/")) return null;
		String folder = switch (typeName == null ? "SCREEN" : typeName) {
			case "ITEM" -> "item";
			case "BLOCK" -> "block";
			default -> "screens";
		};
		// A path that already names one of the three texture folders only gets the "textures/"
		// prefix; anything else goes under the folder picked by type. Example: "swd" becomes
		// "end_evolution_reborn:textures/screens/swd.png", and "minecraft:item/apple" becomes
		// "minecraft:textures/item/apple.png".
		if (!pathName.startsWith("textures/")) {
			if (pathName.startsWith("item/") || pathName.startsWith("block/") || pathName.startsWith("screens/"))
				pathName = "textures/" + pathName;
			else
				pathName = "textures/" + folder + "/" + pathName;
		}
		if (!pathName.endsWith(".png")) pathName += ".png";
		// Only lowercase letters, digits and a few punctuation marks are accepted, so a name with
		// capitals or spaces yields null and the image is skipped.
		if (!namespace.matches("[a-z0-9_.-]+") || !pathName.matches("[a-z0-9/._-]+")) return null;
		// The limit of -1 keeps empty trailing segments, so doubled slashes and "." or ".."
		// segments anywhere in the path are all rejected.
		for (String segment : pathName.split("/", -1)) {
			if (segment.isEmpty() || ".".equals(segment) || "..".equals(segment)) return null;
		}
		return namespace + ":" + pathName;
	}

	private void renderResourceImage(GuiGraphics graphics, String name, String typeName, int x, int y, int w, int h) {
		String resource = textureResource(name, typeName);
		if (resource == null) return;
		int colon = resource.indexOf(':');
		// textureResource always returns a string with a colon when it returns non-null, so this
		// split cannot fail.
		ResourceLocation texture = new ResourceLocation(resource.substring(0, colon), resource.substring(colon + 1));
		int rx = this.sx(x);
		int ry = this.sy(y);
		int rw = Math.max(1, this.sx(x + w) - rx);
		int rh = Math.max(1, this.sy(y + h) - ry);
		// The same size is passed as the drawn size and as the texture size with the offset at 0,
		// 0, so the full image is mapped onto the scaled rectangle whatever its own pixel size.
		graphics.m_280163_(texture, rx, ry, 0.0f, 0.0f, rw, rh, rw, rh);
	}

	private void renderNavigation(GuiGraphics graphics, int pageX, int pageY) {
		Page page = this.currentPage();
		if (page != null) {
			// A fallback arrow is added only when that direction is allowed and the page defines
			// no element of that type; it uses the same place and look as the elements in the
			// table.
			if (this.canAdvance(-1) && !this.hasNavigationElement(page, "NAV_PREV")) {
				VisualElement fallback = this.defaultNavigationElement(false);
				this.renderNavigationArrow(graphics, fallback, pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, false);
				this.addClickRegion(pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, "nav", "prev");
			}
			if (this.canAdvance(1) && !this.hasNavigationElement(page, "NAV_NEXT")) {
				VisualElement fallback = this.defaultNavigationElement(true);
				this.renderNavigationArrow(graphics, fallback, pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, true);
				this.addClickRegion(pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, "nav", "next");
			}
		}
		// The counter counts pages within the current category only; categoryIndex has already
		// been clamped by currentPage earlier in the same pass. At 320 - 14 = 306 units down it
		// sits between the two arrows.
		this.drawCenteredD(graphics,
				Component.m_237113_((this.pageIndex + 1) + " / " + CATEGORIES[this.categoryIndex].pages.length),
				pageX + PAGE_W / 2, pageY + PAGE_H - 14, 0xFF806B52);
	}

	private boolean hasNavigationElement(Page page, String type) {
		for (VisualElement element : page.elements) if (type.equals(element.type)) return true;
		return false;
	}

	/**
	 * Built anew on each call; the values match the NAV elements in CATEGORIES except that the
	 * label is empty.
	 */
	private VisualElement defaultNavigationElement(boolean next) {
		return new VisualElement(next ? "NAV_NEXT" : "NAV_PREV", next ? 226 : 12, 278, 18, 18, "", "LEFT", "",
				new String[0], 100, "", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE");
	}

	private void renderNavigationArrow(GuiGraphics graphics, VisualElement element, int x, int y, int w, int h, boolean right) {
		int bg = parseHexColor(element.buttonBackgroundColor, 0xFFFFF4D6);
		int border = parseHexColor(element.buttonBorderColor, 0xFF6D5237);
		int icon = parseHexColor(element.buttonTextColor, 0xFF6A5842);
		boolean hasImage = element.buttonImageName != null && !element.buttonImageName.isBlank();
		// An IMAGE-style arrow with an image name is drawn only as that image, with no background
		// or glyph.
		if ("IMAGE".equals(element.buttonStyle) && hasImage) {
			this.renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x, y, w, h);
			return;
		}
		// TRANSPARENT and any other unlisted style fall to the empty default, leaving just the
		// glyph.
		switch (element.buttonStyle) {
			case "CLASSIC" -> {
				this.fillD(graphics, x, y, x + w, y + h, border);
				if (w > 4 && h > 4) this.fillD(graphics, x + 2, y + 2, x + w - 2, y + h - 2, bg);
			}
			case "FLAT" -> this.fillD(graphics, x, y, x + w, y + h, bg);
			case "OUTLINE" -> this.drawButtonBorder(graphics, x, y, w, h, border, 1);
			default -> {
			}
		}
		// The element's align field selects the arrow glyph shape.
		String glyphStyle = switch (element.align) {
			case "CENTER" -> "TRIANGLE";
			case "RIGHT" -> "DOUBLE";
			default -> "CHEVRON";
		};
		this.paintNavigationGlyphD(graphics, x, y, w, h, right, glyphStyle, icon);
	}

	private void paintNavigationGlyphD(GuiGraphics graphics, int x, int y, int w, int h, boolean right, String style, int color) {
		int rx = this.sx(x);
		int ry = this.sy(y);
		// Works in screen pixels with a minimum box of 3, so the glyph keeps a shape at tiny
		// scales. Example: an 18 x 18 arrow at uiScale 1 gives a centre 9 pixels in, radius 6 and
		// stroke thickness 18 / 9 = 2.
		int rw = Math.max(3, this.sx(x + w) - rx);
		int rh = Math.max(3, this.sy(y + h) - ry);
		int cx = rx + rw / 2;
		int cy = ry + rh / 2;
		int radius = Math.max(2, Math.min(rw, rh) / 3);
		int thickness = Math.max(1, Math.min(rw, rh) / 9);
		// The triangle is drawn as a column per step across its width, each column half the step
		// shorter than the last. With radius 6 the first column spans cy - 6 to cy + 6 and the
		// last, at step 12, spans cy to cy + 1, forming the tip on the side the arrow points to.
		if ("TRIANGLE".equals(style)) {
			int diameter = radius * 2;
			for (int step = 0; step <= diameter; step++) {
				int px = right ? cx - radius + step : cx + radius - step;
				int half = Math.max(0, radius - step / 2);
				graphics.m_280509_(px, cy - half, px + thickness, cy + half + 1, color);
			}
			return;
		}
		this.paintChevronStrokeScreen(graphics, cx, cy, radius, thickness, right, color, 0);
		if ("DOUBLE".equals(style)) {
			// The second chevron is pushed away from the tip. Example: radius 6 gives an offset of
			// max(2, 3 + 1) = 4, placed 4 pixels left of the first for a right arrow.
			int offset = Math.max(2, radius / 2 + 1);
			this.paintChevronStrokeScreen(graphics, cx, cy, radius, thickness, right, color, right ? -offset : offset);
		}
	}

	private void paintChevronStrokeScreen(GuiGraphics graphics, int cx, int cy, int radius, int thickness, boolean right, int color, int offset) {
		// Two diagonal strokes, one from the top and one from the bottom, move toward cy as i
		// grows and meet at the tip. For a right arrow with radius 6, x runs from cx - 3 to cx + 3
		// while the upper stroke goes from cy - 6 down to cy.
		for (int i = 0; i <= radius; i++) {
			int px = (right ? cx - radius / 2 + i : cx + radius / 2 - i) + offset;
			graphics.m_280509_(px, cy - radius + i, px + thickness, cy - radius + i + thickness, color);
			graphics.m_280509_(px, cy + radius - i, px + thickness, cy + radius - i + thickness, color);
		}
	}

	private boolean canAdvance(int delta) {
		if (CATEGORIES.length == 0) return false;
		// With the flag set, a forward step from the last page of a category is refused before the
		// walk below, so the forward loop only matters if the flag is turned off.
		if (HIDE_NEXT_ARROW_AT_CATEGORY_END && delta > 0 && this.categoryIndex >= 0 && this.categoryIndex < CATEGORIES.length
				&& this.pageIndex >= CATEGORIES[this.categoryIndex].pages.length - 1)
			return false;
		int c = this.categoryIndex;
		int p = this.pageIndex + delta;
		if (delta > 0) {
			// Skips forward over categories until the page index fits; a category with no pages is
			// passed over because every index is out of range for it.
			while (c < CATEGORIES.length && p >= CATEGORIES[c].pages.length) {
				c++;
				p = 0;
			}
			return c < CATEGORIES.length;
		}
		// Steps back to the last page of each earlier category; an empty one gives -1 and the loop
		// keeps going. Example: page 0 of category 1 steps back to the last page of category 0,
		// and page 0 of category 0 leaves c at -1 and returns false.
		while (c >= 0 && p < 0) {
			c--;
			if (c >= 0) p = CATEGORIES[c].pages.length - 1;
		}
		return c >= 0;
	}

	private void renderRichTextBlock(GuiGraphics graphics, String markup, int x, int y, int width, int height, String align) {
		this.renderRichTextBlock(graphics, markup, x, y, width, height, align, 0);
	}

	private void renderRichTextBlock(GuiGraphics graphics, String markup, int x, int y, int width, int height, String align, int rotation) {
		// Wrapping uses glyph widths measured at the current uiScale, so the layout is rebuilt on
		// every drawing pass and follows window resizes.
		List<Glyph> glyphs = this.buildGlyphs(markup == null ? "" : markup);
		List<Line> lines = this.wrapGlyphs(glyphs, Math.max(1, width));
		int cy = y;
		for (Line current : lines) {
			// Lines whose top is already past the block's bottom are dropped; a glyph taller than
			// the room left on its line is also stopped below, so text clips at the box instead of
			// spilling out.
			if (cy >= y + height) break;
			int offset = 0;
			// A line takes its own paragraph alignment when the markup set one, otherwise the
			// block's alignment.
			String lineAlignment = current.align == null ? align : current.align;
			if ("CENTER".equals(lineAlignment)) offset = Math.max(0, (width - current.width) / 2);
			else if ("RIGHT".equals(lineAlignment)) offset = Math.max(0, width - current.width);
			int screenCx = this.sx(x + offset);
			int screenCy = this.sy(cy);
			// For a negative rotation lines step to the right and text runs upward from the bottom
			// of the box; for a positive one lines step to the left from the right edge and text
			// runs downward. The offset for alignment then moves along the rotated text direction.
			if (rotation < 0) {
				screenCx = this.sx(x + cy - y);
				screenCy = this.sy(y + width - offset);
			} else if (rotation > 0) {
				screenCx = this.sx(x + height - (cy - y));
				screenCy = this.sy(y + offset);
			}
			for (Glyph glyph : current.glyphs) {
				// Compares in design units using the glyph's stored height; once one glyph does
				// not fit, the rest of the line is skipped.
				if (cy + glyph.height > y + height) break;
				float screenScale = this.crispTextScale(glyph.scale * this.uiScale);
				PoseStack pose = graphics.m_280168_();
				pose.m_85836_();
				pose.m_252880_(screenCx, screenCy, 0.0f);
				// Each glyph is rotated about its own anchor, and the anchor itself moves along
				// the rotated direction below, so the glyphs line up along the rotated line.
				if (rotation != 0) pose.m_252781_(new Quaternionf().rotationZ((float) Math.toRadians(rotation)));
				pose.m_85841_(screenScale, screenScale, 1.0f);
				graphics.m_280614_(this.f_96547_, glyph.component, 0, 0, 0xFF38291E, false);
				pose.m_85849_();
				int screenAdvance = this.glyphScreenAdvance(glyph.component, glyph.scale);
				int screenHeight = this.glyphScreenHeight(glyph.scale);
				// Link and page glyphs register one region each; spaces are skipped, so the gaps
				// between linked words are not clickable. For rotated text the region's width and
				// height are swapped to match the turned glyph.
				if (glyph.actionType != null && !glyph.raw.isBlank()) {
					if (rotation < 0)
						this.addScreenClickRegion(screenCx, screenCy - screenAdvance, screenHeight, screenAdvance, glyph.actionType, glyph.actionTarget);
					else if (rotation > 0)
						this.addScreenClickRegion(screenCx - screenHeight, screenCy, screenHeight, screenAdvance, glyph.actionType, glyph.actionTarget);
					else
						this.addScreenClickRegion(screenCx, screenCy, screenAdvance, screenHeight, glyph.actionType, glyph.actionTarget);
				}
				if (rotation < 0) screenCy -= screenAdvance;
				else if (rotation > 0) screenCy += screenAdvance;
				else screenCx += screenAdvance;
			}
			// Empty lines have height 0, so the 10-unit minimum keeps blank lines visible as
			// spacing.
			cy += Math.max(10, current.height);
		}
	}

	/**
	 * Returns screen pixels. Example: a glyph 6 font units wide at a snapped scale of 1.0 advances
	 * 6 pixels; below full scale one extra pixel is added so rounded glyphs do not touch.
	 */
	private int glyphScreenAdvance(Component component, float designScale) {
		float screenScale = this.crispTextScale(designScale * this.uiScale);
		int advance = Math.max(1, (int) Math.ceil(this.f_96547_.m_92852_(component) * screenScale));
		if (this.uiScale < 0.999f) advance++;
		return advance;
	}

	private int glyphScreenHeight(float designScale) {
		float screenScale = this.crispTextScale(designScale * this.uiScale);
		// Uses 9 font units as the line height, scaled and rounded up, plus one pixel when uiScale
		// is below full size.
		return Math.max(1, (int) Math.ceil(9.0f * screenScale) + (this.uiScale < 0.999f ? 1 : 0));
	}

	// Word wrap: words move to the next line whole unless they are wider than the line on their own.
	private List<Line> wrapGlyphs(List<Glyph> glyphs, int maxWidth) {
		List<Line> lines = new ArrayList<>();
		Line current = new Line();
		// Alignment is taken from the first non-newline glyph of each paragraph and stamped on
		// every line of that paragraph when the line is closed, overriding the value Line.add set.
		String paragraphAlign = null;
		boolean paragraphStart = true;
		for (int i = 0; i < glyphs.size(); ) {
			Glyph glyph = glyphs.get(i);
			if (paragraphStart && !glyph.newline) {
				paragraphAlign = glyph.align;
				paragraphStart = false;
			}
			// A newline always closes the current line, even when it is empty, so consecutive
			// newlines keep their blank lines.
			if (glyph.newline) {
				current.align = paragraphAlign;
				lines.add(current);
				current = new Line();
				paragraphStart = true;
				paragraphAlign = null;
				i++;
				continue;
			}
			// Spaces at the start of a line are dropped. A space that would overflow the line
			// closes it and is itself discarded, so wrapped lines neither start nor end with that
			// space.
			if (glyph.raw.isBlank()) {
				if (!current.glyphs.isEmpty()) {
					if (current.width + glyph.width > maxWidth) {
						current.align = paragraphAlign;
						lines.add(current);
						current = new Line();
					} else current.add(glyph);
				}
				i++;
				continue;
			}
			List<Glyph> word = new ArrayList<>();
			int wordWidth = 0;
			int j = i;
			while (j < glyphs.size()) {
				Glyph next = glyphs.get(j);
				if (next.newline || next.raw.isBlank()) break;
				word.add(next);
				wordWidth += next.width;
				j++;
			}
			// Example: with a limit of 100, a current width of 80 and a 30-unit word, the line is
			// closed and the word starts the next one.
			if (!current.glyphs.isEmpty() && current.width + wordWidth > maxWidth) {
				current.align = paragraphAlign;
				lines.add(current);
				current = new Line();
			}
			if (wordWidth <= maxWidth) {
				for (Glyph part : word) current.add(part);
			} else {
				// Only a word wider than a whole line is split, one glyph at a time, opening a new
				// line whenever the next glyph would not fit.
				for (Glyph part : word) {
					if (!current.glyphs.isEmpty() && current.width + part.width > maxWidth) {
						current.align = paragraphAlign;
						lines.add(current);
						current = new Line();
					}
					current.add(part);
				}
			}
			i = j;
		}
		// The last line is always added, so empty markup still yields one empty line.
		current.align = paragraphAlign;
		lines.add(current);
		return lines;
	}

	private List<Glyph> buildGlyphs(String markup) {
		List<Glyph> result = new ArrayList<>();
		List<RichToken> tokens = parse(markup);
		for (RichToken token : tokens) {
			State state = token.state;
			// Size in points becomes a scale relative to 9. Example: 27 gives 3.0, 10 gives 1.111,
			// and the floor of 0.05 keeps it positive.
			float designScale = Math.max(0.05f, state.size / 9.0f);
			for (int i = 0; i < token.text.length(); ) {
				// Walks by code point, so characters outside the basic plane stay in one glyph
				// instead of splitting into two surrogate halves.
				int ch = token.text.codePointAt(i);
				i += Character.charCount(ch);
				if (ch == '\r') continue;
				if (ch == '\n') {
					result.add(Glyph.newLineGlyph());
					continue;
				}
				String raw = new String(Character.toChars(ch));
				Component component = this.styledComponent(raw, state);
				int screenAdvance = this.glyphScreenAdvance(component, designScale);
				int screenHeight = this.glyphScreenHeight(designScale);
				// The width and height are converted back to design units by dividing by uiScale
				// and rounding up. Example: a 4-pixel advance at uiScale 0.5 becomes 8 design
				// units.
				int gw = Math.max(1, (int) Math.ceil(screenAdvance / Math.max(0.05f, this.uiScale)));
				int gh = Math.max(1, (int) Math.ceil(screenHeight / Math.max(0.05f, this.uiScale)));
				result.add(new Glyph(raw, component, designScale, gw, gh, false, state.actionType, state.actionTarget, state.align));
			}
		}
		return result;
	}

	private Component styledComponent(String s, State state) {
		Style style = Style.f_131099_.m_131136_(state.bold).m_131155_(state.italic)
				.m_131162_(state.underline || state.actionType != null).m_178522_(state.strike)
				.m_178524_(state.obfuscated);
		// An explicit [color] wins; otherwise link and page glyphs get the fixed color 0x2F62C9.
		if (state.color != null)
			style = style.m_178520_(state.color);
		else if (state.actionType != null)
			style = style.m_178520_(0x2F62C9);
		return Component.m_237113_(s).m_130948_(style);
	}

	private static List<RichToken> parse(String markup) {
		List<RichToken> tokens = new ArrayList<>();
		// Each opening tag pushes a frame holding the state before the tag; closing tags restore
		// from these frames.
		Deque<StateFrame> stack = new ArrayDeque<>();
		State state = new State();
		Matcher matcher = TAG_PATTERN.matcher(markup);
		int last = 0;
		while (matcher.find()) {
			// Text before each tag is emitted with a copy of the state, so later changes to the
			// live state do not reach runs already emitted.
			if (matcher.start() > last)
				tokens.add(new RichToken(markup.substring(last, matcher.start()), state.copy()));
			boolean closing = !matcher.group(1).isEmpty();
			String tag = matcher.group(2).toLowerCase(Locale.ROOT);
			String arg = matcher.group(3);
			if (closing) {
				// A closing tag without a matching opening tag is ignored.
				boolean hasMatchingOpening = false;
				// Searches the whole stack, not just its top, so a closing tag can end a tag that
				// was opened before others.
				for (StateFrame frame : stack) {
					if (frame.tag.equals(tag)) {
						hasMatchingOpening = true;
						break;
					}
				}
				if (hasMatchingOpening) {
					// Pops frames down to and including the matching tag, so closing an outer tag
					// also ends any tags opened inside it. Example: in "[b]x[i]y[/b]z", z is
					// neither bold nor italic.
					while (!stack.isEmpty()) {
						StateFrame frame = stack.pop();
						state = frame.previous;
						if (frame.tag.equals(tag)) break;
					}
				}
			} else {
				stack.push(new StateFrame(tag, state.copy()));
				// Tags that take no argument ignore any given. Every opening tag pushes a frame
				// even when it changes nothing, so its closing tag still pops cleanly.
				switch (tag) {
					case "b" -> state.bold = true;
					case "i" -> state.italic = true;
					case "u" -> state.underline = true;
					case "s" -> state.strike = true;
					case "obf" -> state.obfuscated = true;
					// The argument is matched without regard to case and stored in upper case; a
					// missing or unknown value gives LEFT.
					case "align" -> state.align = arg != null && List.of("LEFT", "CENTER", "RIGHT").contains(arg.toUpperCase(Locale.ROOT))
							? arg.toUpperCase(Locale.ROOT) : "LEFT";
					// Clamped to 6..48; a missing or non-numeric value gives the default 12.
					// Example: [size=100] becomes 48.
					case "size" -> state.size = safeInt(arg, DEFAULT_SIZE, 6, 48);
					// An invalid value sets the color to null, which also clears a color set by an
					// outer tag.
					case "color" -> state.color = parseColor(arg);
					case "url" -> {
						state.actionType = "url";
						// A missing argument stores an empty target; for url the click handler
						// then ignores it because it lacks an http or https prefix.
						state.actionTarget = arg == null ? "" : arg;
					}
					case "page" -> {
						state.actionType = "page";
						state.actionTarget = arg == null ? "" : arg;
					}
				}
			}
			last = matcher.end();
		}
		if (last < markup.length())
			tokens.add(new RichToken(markup.substring(last), state.copy()));
		return tokens;
	}

	/**
	 * Unlike parseHexColor, returns the plain RGB value without an alpha byte, or null when the
	 * text is not in #RRGGBB form.
	 */
	private static Integer parseColor(String color) {
		try {
			if (color == null || !color.matches("#[0-9a-fA-F]{6}")) return null;
			return Integer.parseInt(color.substring(1), 16);
		} catch (Exception e) {
			return null;
		}
	}

	private static int safeInt(String value, int fallback, int min, int max) {
		try {
			// A null or non-numeric value makes Integer.parseInt throw, which yields the fallback;
			// a number is clamped to min..max.
			return Math.max(min, Math.min(max, Integer.parseInt(value)));
		} catch (Exception ignored) {
			return fallback;
		}
	}

	private Page currentPage() {
		if (CATEGORIES.length == 0) return null;
		// Clamps and stores both indices, so a stale index left by earlier navigation is repaired
		// before the page is drawn.
		this.categoryIndex = Math.max(0, Math.min(this.categoryIndex, CATEGORIES.length - 1));
		Category category = CATEGORIES[this.categoryIndex];
		// A category with no pages yields null, which the drawing pass shows as a "No pages"
		// message.
		if (category.pages.length == 0) return null;
		this.pageIndex = Math.max(0, Math.min(this.pageIndex, category.pages.length - 1));
		return category.pages[this.pageIndex];
	}

	/**
	 * An unknown id leaves every index unchanged; a match opens the category at its first page and
	 * moves the sidebar list to the list page holding it.
	 */
	private void selectCategoryById(String id) {
		for (int i = 0; i < CATEGORIES.length; i++) {
			if (CATEGORIES[i].id.equals(id)) {
				this.categoryIndex = i;
				this.categoryListPage = i / CATEGORY_ROWS;
				this.pageIndex = 0;
				return;
			}
		}
	}

	/**
	 * The first page with the id, in category then page order, wins; an unknown id changes
	 * nothing.
	 */
	private void selectPageById(String id) {
		for (int c = 0; c < CATEGORIES.length; c++) {
			for (int p = 0; p < CATEGORIES[c].pages.length; p++) {
				if (CATEGORIES[c].pages[p].id.equals(id)) {
					this.categoryIndex = c;
					this.categoryListPage = c / CATEGORY_ROWS;
					this.pageIndex = p;
					return;
				}
			}
		}
	}

	/**
	 * Repeats the walk from canAdvance so the target matches what the arrow promised; the extra
	 * bounds checks return early instead of storing an index out of range.
	 */
	private void advancePage(int delta) {
		if (!this.canAdvance(delta)) return;
		int c = this.categoryIndex;
		int p = this.pageIndex + delta;
		if (delta > 0) {
			while (c < CATEGORIES.length && p >= CATEGORIES[c].pages.length) {
				c++;
				p = 0;
			}
			if (c >= CATEGORIES.length) return;
		} else {
			while (c >= 0 && p < 0) {
				c--;
				if (c >= 0) p = CATEGORIES[c].pages.length - 1;
			}
			if (c < 0) return;
		}
		this.categoryIndex = c;
		this.categoryListPage = c / CATEGORY_ROWS;
		this.pageIndex = p;
	}

	private void openExternalLinkWithWarning(String url) {
		Minecraft minecraft = Minecraft.m_91087_();
		// The confirmation screen replaces this one; its callback opens the URL through
		// Util.m_137581_().m_137646_ only when confirmed, then shows this same instance again
		// either way, so the reader returns to the same page.
		minecraft.m_91152_(new ConfirmLinkScreen(confirmed -> {
			if (confirmed) Util.m_137581_().m_137646_(url);
			minecraft.m_91152_(this);
		}, url, false));
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// Only button 0 is handled here; other buttons and clicks outside every region go to the
		// superclass.
		if (button == 0) {
			// Regions added last are drawn on top, so they are checked first.
			for (int i = this.clickRegions.size() - 1; i >= 0; i--) {
				ClickRegion region = this.clickRegions.get(i);
				// The regions are the ones recorded by the last drawing pass, in screen pixels.
				if (!region.contains(mouseX, mouseY)) continue;
				switch (region.type) {
					case "category" -> this.selectCategoryById(region.target);
					case "category_list" -> this.changeCategoryListPage("next".equals(region.target) ? 1 : -1);
					case "nav" -> this.advancePage("next".equals(region.target) ? 1 : -1);
					case "page" -> this.selectPageById(region.target);
					case "url" -> {
						if (region.target.startsWith("https://") || region.target.startsWith("http://")) {
							this.openExternalLinkWithWarning(region.target);
						}
					}
					default -> {
					}
				}
				// The first region hit consumes the click even when its type or target leads to no
				// action, so regions beneath it never see the click.
				return true;
			}
		}
		return super.m_6375_(mouseX, mouseY, button);
	}

	private record Category(String id, String name, Page[] pages) {
	}

	/**
	 * Elements are drawn in array order, so later elements cover earlier ones and their click
	 * regions take priority.
	 */
	private record Page(String id, String title, boolean showTitle, Title titleDesign, VisualElement[] elements) {
	}

	/**
	 * Positions are relative to the page; rotation is in degrees and only its sign chooses the
	 * line direction in the renderer, while the bar fields place a separate filled strip below the
	 * title.
	 */
	private record Title(String content, String align, int x, int y, int width, int height, int rotation,
						 boolean barVisible, String barColor, int barX, int barY, int barWidth, int barHeight) {
	}

	/**
	 * Shared by all element types; each type reads only some fields: TEXT uses content and align,
	 * IMAGE uses mediaName, GIF uses frames and frameDelay, and buttons and arrows use the button
	 * fields, with align choosing the arrow glyph.
	 */
	private record VisualElement(String type, int x, int y, int width, int height, String content, String align,
							 String mediaName, String[] frames, int frameDelay, String label, String targetCategoryId,
							 String targetPageId, String buttonStyle, String buttonBackgroundColor,
							 String buttonBorderColor, String buttonTextColor, String buttonImageName,
							 String buttonImageType, String buttonImageMode) {
	}

	/**
	 * Holds the tag name and the state as it was before the tag opened, to be restored when it
	 * closes.
	 */
	private record StateFrame(String tag, State previous) {
	}

	/**
	 * A run of text that shares one formatting state; the state is a private copy made when the
	 * run was cut.
	 */
	private record RichToken(String text, State state) {
	}

	/**
	 * Width and height are in design units measured at the uiScale used when the glyph was built;
	 * raw is the single code point, or empty for a line break.
	 */
	private record Glyph(String raw, Component component, float scale, int width, int height, boolean newline,
						 String actionType, String actionTarget, String align) {
		/**
		 * A break glyph has no width and a height of 10, matching the renderer's minimum line
		 * height.
		 */
		static Glyph newLineGlyph() {
			return new Glyph("", Component.m_237119_(), 1.0f, 0, 10, true, null, null, null);
		}
	}

	private record ClickRegion(int x, int y, int width, int height, String type, String target) {
		/**
		 * Bounds are half-open, so a point on the right or bottom edge falls in the next region
		 * rather than in both.
		 */
		boolean contains(double mx, double my) {
			return mx >= this.x && mx < this.x + this.width && my >= this.y && my < this.y + this.height;
		}
	}

	/**
	 * A wrapped line being built: width is the sum of glyph widths and height the tallest glyph,
	 * both in design units.
	 */
	private static final class Line {
		final List<Glyph> glyphs = new ArrayList<>();
		int width;
		int height = 0;
		String align;

		void add(Glyph glyph) {
			// Alignment is first taken from the first glyph added; wrapGlyphs later overwrites it
			// with the paragraph's alignment when it closes the line.
			if (this.glyphs.isEmpty()) this.align = glyph.align;
			this.glyphs.add(glyph);
			this.width += glyph.width;
			this.height = Math.max(this.height, glyph.height);
		}
	}

	/**
	 * Mutable formatting state used by parse; a null color means no explicit color and a null
	 * align means the block's alignment applies.
	 */
	private static final class State {
		boolean bold;
		boolean italic;
		boolean underline;
		boolean strike;
		boolean obfuscated;
		int size = DEFAULT_SIZE;
		Integer color;
		String actionType;
		String actionTarget;
		String align;

		/**
		 * Copies every field, so a saved frame or token is unaffected when the live state changes
		 * later.
		 */
		State copy() {
			State copy = new State();
			copy.bold = this.bold;
			copy.italic = this.italic;
			copy.underline = this.underline;
			copy.strike = this.strike;
			copy.obfuscated = this.obfuscated;
			copy.size = this.size;
			copy.color = this.color;
			copy.actionType = this.actionType;
			copy.actionTarget = this.actionTarget;
			copy.align = this.align;
			return copy;
		}
	}
}
