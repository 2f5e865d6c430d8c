/*
 * Draws a two-panel in-game guide: a sidebar listing categories and a page pane that shows the
 * selected page's title, text, images, animated frames and arrows. All layout is written in a
 * fixed design coordinate space, and each frame it is scaled and centred to fit the screen.
 * Content is a static tree of categories, pages, titles and visual elements. Each frame the render
 * method recomputes scale and origin, clears the click-region list and rebuilds it while drawing.
 * The click handler later hit-tests that list, so a click only acts on regions from the most
 * recent frame. Text runs through a bracket-tag markup path: parse, then buildGlyphs, then
 * wrapGlyphs, then per-glyph drawing.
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
 * Holds mutable navigation state (category, page within category, sidebar list page) plus the
 * per-frame scale, origin and click regions. Click handlers change the indices, and the next
 * render shows the result.
 */
public class DarkknowledgesBookScreen extends Screen {

    /**
     * Sizes in design units; sx, sy and the fill and text helpers turn them into screen pixels.
     */
    private static final int PAGE_W = 256;
    private static final int PAGE_H = 320;
    private static final int SIDEBAR_W = 140;
    private static final int GAP_W = 14;
    private static final int PAD = 5;
    private static final int CONTENT_W = 410;
    /**
     * 5 + 140 + 14 + 256 + 5 = 420 design units wide; updateLayout fits this box into the window.
     */
    private static final int DESIGN_W = PAD + SIDEBAR_W + GAP_W + PAGE_W + PAD;
    /**
     * 5 + 320 + 5 = 330 design units tall.
     */
    private static final int DESIGN_H = PAD + PAGE_H + PAD;
    /**
     * Default markup font size; buildGlyphs divides it by 9, so 12 gives a glyph scale of about
     * 1.333.
     */
    private static final int DEFAULT_SIZE = 12;
    /**
     * Number of category names shown per sidebar page before the list pager appears.
     */
    private static final int CATEGORY_ROWS = 11;
    /**
     * When true, canAdvance refuses to move forward from the last page of a category, so the next
     * arrow never crosses into another category. Backward moves can still reach the previous
     * category's last page.
     */
    private static final boolean HIDE_NEXT_ARROW_AT_CATEGORY_END = true;

    /**
     * Group 1 is the optional slash of a closing tag, group 2 the tag name (matched
     * case-insensitively), group 3 the optional argument after '=' up to the next ']'. Bracketed
     * text with any other name does not match and stays as literal text.
     */
    private static final Pattern TAG_PATTERN = Pattern.compile("\\[(/?)(b|i|u|s|obf|size|color|url|page|align)(?:=([^\\]]+))?\\]", Pattern.CASE_INSENSITIVE);

    /**
     * Static book content. Array order is the navigation order, and ids are the strings used as
     * click targets for category and page jumps. Element coordinates are relative to the page's
     * top-left corner in design units, and elements are drawn in array order, so later entries
     * paint over earlier ones. The explicit NAV_PREV and NAV_NEXT entries sit where
     * defaultNavigationElement would put them, and their presence stops renderNavigation from
     * adding fallback arrows.
     */
    private static final Category[] CATEGORIES = {
            new Category("6dc599a5-1fba-4a20-8401-1a08918ce1c3", "ALTAR", new Page[]{
                    new Page("99494bed-d6be-4a24-a60c-275e2f20c4fb", "ALTAR", true,
                            new Title("ALTAR\n", "CENTER", 14, 10, 228, 24, 0, false, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 34, 34, 188, 188, "", "LEFT", "2026-09-23_17_31_41_3", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("TEXT", 34, 228, 188, 44, "[align=CENTER][size=10][color=#241B13]The altar is a block required for crafting all the new items.[/color][/size][/align]", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("9596b2a7-ee8b-4710-8f7b-ac2f70778633", "ALTAR", true,
                            new Title("ALTAR", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 17, 179, 222, 94, "[align=CENTER]If you want create altar. You need to dig up a new ore in The End. Name of this ore is Enderium ore.[/align]", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("GIF", 17, 40, 222, 132, "", "LEFT", "",
                                            new String[]{"0925_gif_0", "0925_gif_1", "0925_gif_2", "0925_gif_3", "0925_gif_4", "0925_gif_5",
                                                    "0925_gif_6", "0925_gif_7", "0925_gif_8", "0925_gif_9", "0925_gif_10", "0925_gif_11", "0925_gif_12",
                                                    "0925_gif_13", "0925_gif_14", "0925_gif_15", "0925_gif_16", "0925_gif_17", "0925_gif_18", "0925_gif_19",
                                                    "0925_gif_20", "0925_gif_21", "0925_gif_22", "0925_gif_23", "0925_gif_24", "0925_gif_25", "0925_gif_26",
                                                    "0925_gif_27", "0925_gif_28", "0925_gif_29"},
                                            100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("4e6da826-5b9f-4c36-80c8-a37946fe328f", "ALTAR", true,
                            new Title("ALTAR", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 12, 34, 230, 120, "", "LEFT", "adasdasf_5", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("TEXT", 24, 157, 208, 114, "[align=CENTER][size=27][color=#241B13]ALTAR RECIPE[/color][/size][/align]", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            })
            }),
            new Category("8de5d133-9386-4d3c-9427-6d93223ef14f", "RITUALS", new Page[]{
                    new Page("15d34ca5-e783-4b51-bd97-048c30c83dfa", "SWORD RITUAL", true,
                            new Title("SWORD RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 93, 34, 70, 70, "", "LEFT", "swd", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "swsw", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("7d327083-be27-4779-8e7d-03eefdd85ad7", "PICKAXE RITUAL", true,
                            new Title("PICKAXE RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "kp", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 93, 34, 70, 70, "", "LEFT", "cpk", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("bb0d86f2-2efe-4492-a4f9-5ee3251a3ffb", "DARK INGOT RITUAL", true,
                            new Title("DARK INGOT RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 93, 35, 70, 70, "", "LEFT", "ding", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "ingu", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("886ae01f-ca00-4708-8c62-c6ae9424b4e6", "DARK BLOCK RITUAL", true,
                            new Title("DARK BLOCK RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 94, 33, 69, 70, "", "LEFT", "db_2", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "dbr", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("14825aea-47af-4c11-b65f-036493d19b78", "DARK PICKAXE RITUAL", true,
                            new Title("DARK PICKAXE RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "pickbook", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 93, 38, 70, 70, "", "LEFT", "psw", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("f60b625a-359a-4ffd-b417-7190c25f9bb0", "DARK SWORD RITUAL", true,
                            new Title("DARK SWORD RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "swdbook", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 93, 35, 70, 70, "", "LEFT", "dsw", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("64778065-3fbc-4310-9268-fd433061189b", "EGG CLONING RITUAL", true,
                            new Title("EGG CLONING RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "eg", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 93, 33, 70, 70, "", "LEFT", "egg2", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("18ad3d96-8d5b-42ff-a2ab-871db27b4403", "DRAGON SWORD RITUAL", true,
                            new Title("DRAGON SWORD RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "eyeyeyey", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 93, 33, 70, 70, "", "LEFT", "swwww", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("4082b95b-ae73-41c8-91bd-318b44c53b50", "DRAGON PICKAXE RITUAL", true,
                            new Title("DRAGON PICKAXE RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 92, 35, 70, 70, "", "LEFT", "swwww2", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "eueueueuu", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            }),
                    new Page("7ef30872-7e31-405f-baae-408506ac1dbc", "DRAGON CRATE RITUAL", true,
                            new Title("DRAGON CRATE RITUAL", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                            new VisualElement[]{
                                    new VisualElement("TEXT", 18, 48, 220, 220, "", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 93, 34, 70, 70, "", "LEFT", "crate_2", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                    new VisualElement("IMAGE", 50, 110, 156, 156, "", "LEFT", "crater", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE")
                            })
            }),
            new Category("f6d89532-63b0-4f45-a92b-c566bdee0040",
                    "\u0434\u043b\u044f \u0440\u0443\u0441\u0441\u043a\u043e-\u0433\u043e\u0432\u043e\u0440\u044f\u0449\u0438\u0445",
                    new Page[]{
                            new Page("6d2c9be7-590d-42ba-8cab-2c14acd4db69",
                                    "\u0420\u0423\u0421\u0421\u041a\u041e\u0415 \u0418\u0417\u0414\u0410\u041d\u0418\u0415 \u041a\u041d\u0418\u0413\u0418",
                                    true,
                                    new Title("\u0420\u0423\u0421\u0421\u041a\u041e\u0415 \u0418\u0417\u0414\u0410\u041d\u0418\u0415 \u041a\u041d\u0418\u0413\u0418", "CENTER", 14, 10, 228, 24, 0, true, "#DDCDAA", 14, 33, 228, 1),
                                    new VisualElement[]{
                                            new VisualElement("TEXT", 17, 35, 220, 220, "[align=CENTER]\u041f\u0440\u043e\u0441\u0442\u043e \u043f\u043e\u043b\u043e\u0436\u0438 \u043a\u043d\u0438\u0433\u0443 \u0432 \u0441\u0435\u0442\u043a\u0443\n\u043a\u0440\u0430\u0444\u0442\u0430.\u0422\u0430\u043a \u0436\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u0438 \u0432 \u043e\u0431\u0440\u0430\u0442\u043d\u0443\u044e \u0441\u0442\u043e\u0440\u043e\u043d\u0443[/align]", "LEFT", "", new String[0], 100, "Button", "", "", "CLASSIC", "#8A6846", "#6D5237", "#FFEDC5", "", "SCREEN", "NONE"),
                                            new VisualElement("NAV_PREV", 12, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE"),
                                            new VisualElement("NAV_NEXT", 226, 278, 18, 18, "", "LEFT", "", new String[0], 100, "Button", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE")
                                    })
                    })
    };

    /**
     * Rebuilt from scratch on every render in drawing order; the click handler scans it backwards,
     * so the region drawn last wins where regions overlap.
     */
    private final List<ClickRegion> clickRegions = new ArrayList<>();

    /**
     * Index into CATEGORIES; currentPage clamps it into range each time it is read.
     */
    private int categoryIndex = 0;
    /**
     * Index within the selected category's pages, clamped by currentPage.
     */
    private int pageIndex = 0;
    /**
     * Which block of CATEGORY_ROWS names the sidebar shows; renderCategories clamps it each frame.
     */
    private int categoryListPage = 0;
    /**
     * Design-to-screen factor set by updateLayout, kept between 0.05 and 1.
     */
    private float uiScale = 1.0F;
    /**
     * Screen position of design point 0,0, kept at least 3 pixels from the top-left edge.
     */
    private int originX = 0;
    private int originY = 0;

    public DarkknowledgesBookScreen() {
        super(Component.m_237113_("Dark knowledges"));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_280273_(GuiGraphics graphics) {
        // Covers the whole screen with a translucent dark colour (alpha 0xB0) before the book
        // panels are drawn.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xB0100D0B);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Background goes first so every later fill lands on top of it.
        this.m_280273_(graphics);
        // Regions from the previous frame must go before drawing starts, because each drawing step
        // below appends its own regions; stale ones would stay clickable.
        this.clickRegions.clear();
        // Must run before any sx, sy or crispTextScale call this frame, since they all read
        // uiScale and the origin.
        this.updateLayout();

        int sidebarX = PAD;
        int sidebarY = PAD;
        // The page begins after the sidebar and the gap: 5 + 140 + 14 = 159 design units.
        int pageX = PAD + SIDEBAR_W + GAP_W;
        int pageY = PAD;

        // Sidebar panel, then an inner panel inset by PAD on every side.
        fillD(graphics, sidebarX, sidebarY, sidebarX + SIDEBAR_W, sidebarY + PAGE_H, 0xEE28231F);
        fillD(graphics, sidebarX + PAD, sidebarY + PAD, sidebarX + SIDEBAR_W - PAD, sidebarY + PAGE_H - PAD, 0xFF342D27);
        // A 3-unit dark frame drawn first, then the page paper inside it, which leaves only the
        // frame visible.
        fillD(graphics, pageX - 3, pageY - 3, pageX + PAGE_W + 3, pageY + PAGE_H + 3, 0xFF6C5033);
        fillD(graphics, pageX, pageY, pageX + PAGE_W, pageY + PAGE_H, 0xFFFFF4D6);
        drawCenteredD(graphics, Component.m_237113_("Dark knowledges"), sidebarX + SIDEBAR_W / 2, sidebarY + 16, 0xFFFFE5B8);

        // The list starts 13 units inside the sidebar and spans the remaining 114 units of width.
        renderCategories(graphics, sidebarX + 13, sidebarY + 42, SIDEBAR_W - 26);

        // currentPage also clamps categoryIndex and pageIndex, so the indices are valid from here
        // on.
        Page page = currentPage();
        // Null when there are no categories or the selected one has no pages. The early return
        // also skips the arrows and the page counter, which would index into pages.
        if (page == null) {
            drawCenteredD(graphics, Component.m_237113_("No pages"), pageX + PAGE_W / 2, pageY + 32, 0xFF4B3929);
            return;
        }

        if (page.showTitle) {
            renderTitle(graphics, page.titleDesign, pageX, pageY);
        }

        // Elements are drawn in array order; regions they add sit before those added by
        // renderNavigation.
        for (VisualElement element : page.elements) {
            renderElement(graphics, element, pageX, pageY);
        }

        // Drawn last so the fallback arrows and the counter sit on top of the elements, and their
        // regions win the hit test.
        renderNavigation(graphics, pageX, pageY);
    }

    private void updateLayout() {
        // Keeps a 3-pixel margin on each side and never lets the space fall below 1.
        float availableW = Math.max(1.0F, this.f_96543_ - 6.0F);
        float availableH = Math.max(1.0F, this.f_96544_ - 6.0F);
        // Picks the tighter of the two axis ratios, never above 1. For a 300 by 200 screen: 294 /
        // 420 = 0.7 and 194 / 330 = 0.588, so the scale is 0.588.
        this.uiScale = Math.max(0.05F, Math.min(1.0F, Math.min(availableW / DESIGN_W, availableH / DESIGN_H)));
        // Centres the scaled design box. In the 300 by 200 case, (300 - 420 * 0.588) / 2 rounds to
        // 27, and the vertical result of 3 is at the minimum of 3.
        this.originX = Math.max(3, Math.round((this.f_96543_ - DESIGN_W * this.uiScale) / 2.0F));
        this.originY = Math.max(3, Math.round((this.f_96544_ - DESIGN_H * this.uiScale) / 2.0F));
    }

    private int sx(int designX) {
        // Scales, rounds, then offsets. With origin 27 and scale 0.5, design x 159 becomes 27 +
        // round(79.5) = 107.
        return this.originX + Math.round(designX * this.uiScale);
    }

    private int sy(int designY) {
        return this.originY + Math.round(designY * this.uiScale);
    }

    private int sd(int designSize) {
        // Scales a design length and rounds it, but never returns less than 1 pixel.
        return Math.max(1, Math.round(designSize * this.uiScale));
    }

    private void fillD(GuiGraphics graphics, int x1, int y1, int x2, int y2, int color) {
        // Both corners are converted separately, so fills that share a design edge share the same
        // screen edge with no gap or overlap.
        graphics.m_280509_(sx(x1), sy(y1), sx(x2), sy(y2), color);
    }

    private float crispTextScale(float requested) {
        // The factor held in guiScale is floored at 1 before it is used below.
        double guiScale = Math.max(1.0D, Minecraft.m_91087_().m_91268_().m_85449_());
        // The requested scale is snapped down so that text covers a whole number of physical
        // pixels, which keeps it sharp and never larger than its box allows. With a window scale of
        // 3 and a request of 0.709: floor(2.127) = 2, so the result is 2/3 = 0.667. The result is
        // never below one physical pixel.
        int physicalScale = Math.max(1, (int) Math.floor(Math.max(0.05F, requested) * guiScale));
        return (float) (physicalScale / guiScale);
    }

    private void drawTextD(GuiGraphics graphics, Component text, int x, int y, int color) {
        // Text is not scaled by uiScale directly but by the snapped value from crispTextScale, so
        // it can be slightly smaller than the surrounding boxes.
        float scale = crispTextScale(this.uiScale);
        PoseStack pose = graphics.m_280168_();
        // Push, translate, scale, then draw at the local origin, then pop. The pop at the end
        // restores the pose stack for later drawing.
        pose.m_85836_();
        pose.m_252880_(sx(x), sy(y), 0.0F);
        pose.m_85841_(scale, scale, 1.0F);
        graphics.m_280614_(this.f_96547_, text, 0, 0, color, false);
        pose.m_85849_();
    }

    private void drawCenteredD(GuiGraphics graphics, Component text, int centerX, int y, int color) {
        float scale = crispTextScale(this.uiScale);
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(sx(centerX), sy(y), 0.0F);
        pose.m_85841_(scale, scale, 1.0F);
        // Shifts left by half the unscaled text width before the scale is applied, so after
        // scaling the text is centred on centerX.
        graphics.m_280614_(this.f_96547_, text, -this.f_96547_.m_92852_(text) / 2, 0, color, false);
        pose.m_85849_();
    }

    /**
     * Takes a design-unit box and stores its screen-pixel equivalent, since the click handler
     * compares raw mouse coordinates.
     */
    private void addClickRegion(int x, int y, int w, int h, String type, String target) {
        int rx = sx(x);
        int ry = sy(y);
        // Width and height come from converted corners rather than a scaled length, so they match
        // what fillD draws; each is at least 1 pixel.
        int rw = Math.max(1, sx(x + w) - rx);
        int rh = Math.max(1, sy(y + h) - ry);
        this.clickRegions.add(new ClickRegion(rx, ry, rw, rh, type, target));
    }

    /*
     * Adds a region given directly in screen pixels, without converting from design units.
     */
    private void addScreenClickRegion(int x, int y, int w, int h, String type, String target) {
        // Used for rich-text glyph regions, whose positions are already tracked in screen pixels
        // after rotation and per-glyph advances.
        this.clickRegions.add(new ClickRegion(x, y, Math.max(1, w), Math.max(1, h), type, target));
    }

    /**
     * Clips later drawing to a design box. Callers pair it with m_280618_ once the clipped content
     * is drawn.
     */
    private void enableDesignScissor(GuiGraphics graphics, int x, int y, int w, int h) {
        int x1 = sx(x);
        int y1 = sy(y);
        int x2 = sx(x + w);
        int y2 = sy(y + h);
        // Forces the clip box to be at least 1 pixel wide and tall even when the design box
        // collapses after scaling.
        graphics.m_280588_(x1, y1, Math.max(x1 + 1, x2), Math.max(y1 + 1, y2));
    }

    private void renderCategories(GuiGraphics graphics, int x, int y, int w) {
        // Ceiling division with a minimum of 1. With 3 categories, (3 + 10) / 11 = 1, so no pager
        // is drawn.
        int pageCount = Math.max(1, (CATEGORIES.length + CATEGORY_ROWS - 1) / CATEGORY_ROWS);
        // Clamped here as well because categoryListPage can be set from an index elsewhere; a
        // stale value would otherwise leave the list empty.
        this.categoryListPage = Math.max(0, Math.min(this.categoryListPage, pageCount - 1));
        int first = this.categoryListPage * CATEGORY_ROWS;
        int cy = y;
        // Draws at most CATEGORY_ROWS names starting at the first one on the current list page.
        for (int i = first; i < Math.min(CATEGORIES.length, first + CATEGORY_ROWS); i++) {
            Category category = CATEGORIES[i];
            boolean selected = i == this.categoryIndex;
            // The highlight spans from 4 units above to 15 units below the row's top. Unselected
            // rows use a colour with zero alpha, so only the selected row is visibly filled.
            fillD(graphics, x - 4, cy - 4, x + w + 4, cy + 15, selected ? 0xFF5C4A3A : 0x00101010);
            drawTextD(graphics, Component.m_237113_(category.name), x, cy, selected ? 0xFFFFE8B8 : 0xFFD7C4A5);
            // The click box matches the highlight: 19 units tall and 8 units wider than the text
            // column.
            addClickRegion(x - 4, cy - 4, w + 8, 19, "category", category.id);
            // Rows are 23 units apart, leaving 4 units between highlight boxes.
            cy += 23;
        }
        if (pageCount > 1) {
            // The pager sits below the full run of row slots, so its position does not depend on
            // how many rows the last list page shows.
            int pagerY = y + CATEGORY_ROWS * 23 + 3;
            // The back control and its region exist only when an earlier list page exists; the
            // forward control below follows the same rule for a later page.
            if (this.categoryListPage > 0) {
                drawCenteredD(graphics, Component.m_237113_("<"), x + 8, pagerY + 3, 0xFFFFE8B8);
                addClickRegion(x - 4, pagerY, 26, 18, "category_list", "prev");
            }
            // Shows a one-based list page number and the total, for example "2 / 3".
            drawCenteredD(graphics, Component.m_237113_((this.categoryListPage + 1) + " / " + pageCount), x + w / 2, pagerY + 3, 0xFFD7C4A5);
            if (this.categoryListPage + 1 < pageCount) {
                drawCenteredD(graphics, Component.m_237113_(">"), x + w - 8, pagerY + 3, 0xFFFFE8B8);
                addClickRegion(x + w - 22, pagerY, 26, 18, "category_list", "next");
            }
        }
    }

    private void changeCategoryListPage(int delta) {
        // Same ceiling division as renderCategories; the result keeps the list page inside 0 to
        // pageCount - 1.
        int pageCount = Math.max(1, (CATEGORIES.length + CATEGORY_ROWS - 1) / CATEGORY_ROWS);
        this.categoryListPage = Math.max(0, Math.min(this.categoryListPage + delta, pageCount - 1));
    }

    private void renderTitle(GuiGraphics graphics, Title title, int pageX, int pageY) {
        int x = pageX + title.x;
        int y = pageY + title.y;
        // The clip box is the unrotated title box, while the text layout below gets swapped width
        // and height when the title is rotated.
        enableDesignScissor(graphics, x, y, title.width, title.height);
        boolean rotated = title.rotation != 0;
        // For a rotated title, lines run along the box's height, so height becomes the wrap width
        // and width becomes the vertical limit.
        renderRichTextBlock(graphics, title.content, x, y, rotated ? title.height : title.width, rotated ? title.width : title.height, title.align, title.rotation);
        // Clipping is turned off before the bar is drawn, so the bar is not limited to the title
        // box.
        graphics.m_280618_();
        if (title.barVisible) {
            // An unparseable bar colour falls back to the same colour the content uses.
            fillD(graphics, pageX + title.barX, pageY + title.barY, pageX + title.barX + title.barWidth, pageY + title.barY + title.barHeight, parseHexColor(title.barColor, 0xFFDDCDAA));
        }
    }

    private void renderElement(GuiGraphics graphics, VisualElement element, int pageX, int pageY) {
        // Element coordinates are offsets from the page's top-left corner.
        int x = pageX + element.x;
        int y = pageY + element.y;
        // Sizes of zero or less are treated as 1 unit so later boxes and clips stay valid.
        int w = Math.max(1, element.width);
        int h = Math.max(1, element.height);

        // The switch is on the exact, case-sensitive type string; unknown types draw nothing and
        // add no region.
        switch (element.type) {
            case "TEXT" -> {
                // Text is clipped to its box, so lines that partly spill over are cut at the edge.
                enableDesignScissor(graphics, x, y, w, h);
                renderRichTextBlock(graphics, element.content, x, y, w, h, element.align);
                graphics.m_280618_();
            }
            case "IMAGE" -> renderImage(graphics, element.mediaName, x, y, w, h);
            // The frame name is picked from the clock on every render, so the animation advances
            // without any stored state.
            case "GIF" -> renderImage(graphics, currentFrame(element), x, y, w, h);
            case "BUTTON" -> {
                renderButton(graphics, element, x, y, w, h);
                // A button jumps to its target page when targetPageId is set; otherwise it jumps
                // to targetCategoryId.
                addClickRegion(x, y, w, h, element.targetPageId.isBlank() ? "category" : "page", element.targetPageId.isBlank() ? element.targetCategoryId : element.targetPageId);
            }
            case "NAV_PREV" -> {
                // The arrow and its region appear only while a move in that direction is possible.
                // The element still counts for hasNavigationElement, so no fallback arrow replaces
                // it when it is hidden.
                if (canAdvance(-1)) {
                    renderNavigationArrow(graphics, element, x, y, w, h, false);
                    addClickRegion(x, y, w, h, "nav", "prev");
                }
            }
            case "NAV_NEXT" -> {
                if (canAdvance(1)) {
                    renderNavigationArrow(graphics, element, x, y, w, h, true);
                    addClickRegion(x, y, w, h, "nav", "next");
                }
            }
            default -> {
            }
        }
    }

    private void renderButton(GuiGraphics graphics, VisualElement element, int x, int y, int w, int h) {
        // Malformed colours fall back to the fixed defaults given here.
        int bg = parseHexColor(element.buttonBackgroundColor, 0xFF8A6846);
        int border = parseHexColor(element.buttonBorderColor, 0xFF6D5237);
        int textColor = parseHexColor(element.buttonTextColor, 0xFFFFEDC5);
        boolean hasImage = element.buttonImageName != null && !element.buttonImageName.isBlank();
        // An image fills the whole button when the mode is BACKGROUND or the style is IMAGE; in
        // that case the styles below skip their solid fills so the image stays visible.
        boolean backgroundImage = hasImage && ("BACKGROUND".equals(element.buttonImageMode) || "IMAGE".equals(element.buttonStyle));
        if (backgroundImage) {
            renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x, y, w, h);
        }
        // Style names are matched exactly. Any style not listed, including CLASSIC, takes the
        // default branch.
        switch (element.buttonStyle) {
            case "FLAT" -> {
                if (!backgroundImage) {
                    fillD(graphics, x, y, x + w, y + h, bg);
                }
                drawButtonBorder(graphics, x, y, w, h, border, 1);
            }
            // OUTLINE draws only a 2-unit border and never fills the inside.
            case "OUTLINE" -> drawButtonBorder(graphics, x, y, w, h, border, 2);
            case "TRANSPARENT" -> {
            }
            case "IMAGE" -> {
                if (!backgroundImage) {
                    fillD(graphics, x, y, x + w, y + h, bg);
                }
                drawButtonBorder(graphics, x, y, w, h, border, 1);
            }
            default -> {
                if (!backgroundImage) {
                    // Without an image, the default style fills the box with the border colour and
                    // then paints the background 2 units inside it, which leaves a 2-unit border.
                    // Boxes of 4 units or less show the border colour only.
                    fillD(graphics, x, y, x + w, y + h, border);
                    if (w > 4 && h > 4) {
                        fillD(graphics, x + 2, y + 2, x + w - 2, y + h - 2, bg);
                    }
                } else {
                    drawButtonBorder(graphics, x, y, w, h, border, 1);
                }
            }
        }

        int textLeft = x + 4;
        int textRight = x + w - 4;
        if (hasImage && "ICON_LEFT".equals(element.buttonImageMode)) {
            // The icon is a third of the width, capped at 24 and at the height minus 6, and at
            // least 4. For an 18 by 60 button: min(12, min(24, 20)) = 12.
            int icon = Math.max(4, Math.min(h - 6, Math.min(24, w / 3)));
            // Centres the icon vertically, with at least 2 units above it; for the 18-unit button,
            // (18 - 12) / 2 = 3.
            int iy = y + Math.max(2, (h - icon) / 2);
            renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x + 4, iy, icon, icon);
            // Text starts after the icon plus a 4-unit gap.
            textLeft += icon + 4;
        }
        /*
         * The label width is measured at the effective screen scale and converted back
         * to design units; labels wider than the available space start at the left edge.
         */
        Component label = Component.m_237113_(element.label == null ? "Button" : element.label);
        // Horizontal room for the label, never below 1.
        int available = Math.max(1, textRight - textLeft);
        float labelScale = crispTextScale(this.uiScale);
        // The divisor is floored at 0.05 to match the lowest uiScale.
        int logicalLabelWidth = Math.max(1, Math.round((this.f_96547_.m_92852_(label) * labelScale) / Math.max(0.05F, this.uiScale)));
        int center = textLeft + available / 2;
        if (logicalLabelWidth > available) {
            // Moving the centre right by half the label width makes an over-wide label start at
            // textLeft; it may then run past the right edge.
            center = textLeft + logicalLabelWidth / 2;
        }
        // 9 is the line height used throughout this class, so this places the label's top near the
        // vertical middle, at least 2 units down.
        drawCenteredD(graphics, label, center, y + Math.max(2, (h - 9) / 2), textColor);
    }

    private void drawButtonBorder(GuiGraphics graphics, int x, int y, int w, int h, int color, int thickness) {
        // Ring i is inset by i units on every side; each ring is four 1-unit strips (top, bottom,
        // left, right), so thickness 2 gives a 2-unit frame.
        for (int i = 0; i < thickness; i++) {
            fillD(graphics, x + i, y + i, x + w - i, y + i + 1, color);
            fillD(graphics, x + i, y + h - i - 1, x + w - i, y + h - i, color);
            fillD(graphics, x + i, y + i, x + i + 1, y + h - i, color);
            fillD(graphics, x + w - i - 1, y + i, x + w - i, y + h - i, color);
        }
    }

    /**
     * Accepts only '#' followed by exactly six hex digits, in any case; short forms, alpha forms
     * and null return the fallback.
     */
    private static int parseHexColor(String value, int fallback) {
        try {
            if (value == null || !value.matches("#[0-9a-fA-F]{6}")) {
                return fallback;
            }
            // Forces full opacity: "#FFF4D6" becomes 0xFFFFF4D6.
            return 0xFF000000 | Integer.parseInt(value.substring(1), 16);
        } catch (Exception e) {
            return fallback;
        }
    }

    private void renderImage(GuiGraphics graphics, String name, int x, int y, int w, int h) {
        // Always uses the SCREEN type, so a plain name resolves under textures/screens.
        renderResourceImage(graphics, name, "SCREEN", x, y, w, h);
    }

    private String currentFrame(VisualElement element) {
        // With no frames, the empty name is returned, which textureResource rejects, so nothing is
        // drawn.
        if (element.frames.length == 0) {
            return "";
        }
        // Delays under 20 ms are raised to 20. With 30 frames and a 100 ms delay, the index is
        // (millis / 100) % 30, a 3-second loop, and elements sharing a delay stay in step.
        long frame = System.currentTimeMillis() / Math.max(20, element.frameDelay);
        return element.frames[(int) (frame % element.frames.length)];
    }

    /**
     * Turns a short texture name into "namespace:path" or null. With type SCREEN, "swd" becomes
     * "end_evolution_reborn:textures/screens/swd.png".
     */
    private static String textureResource(String name, String typeName) {
        if (name == null || name.isBlank()) {
            return null;
        }
        // Only lowercase namespaces and paths without empty, "." or ".." segments are accepted.
        String namespace = "end_evolution_reborn";
        // Surrounding spaces are removed and backslashes become forward slashes before any checks.
        String pathName = name.trim().replace('\\', '/');
        int colon = pathName.indexOf(':');
        // Text before the first colon becomes the namespace: "minecraft:item/apple" gives
        // namespace "minecraft" and path "item/apple".
        if (colon >= 0) {
            namespace = pathName.substring(0, colon);
            pathName = pathName.substring(colon + 1);
        }
        // Rejects names that are only a namespace or whose path is absolute.
        if (pathName.isBlank() || pathName.startsWith("/")) {
            return null;
        }
        // A null type is treated as SCREEN; any type other than ITEM or BLOCK also lands in
        // screens.
        String folder = switch (typeName == null ? "SCREEN" : typeName) {
            case "ITEM" -> "item";
            case "BLOCK" -> "block";
            default -> "screens";
        };
        // Paths that already start with textures/ are kept as given.
        if (!pathName.startsWith("textures/")) {
            /*
             * Paths that already start with item/, block/ or screens/ are placed directly
             * under textures/; other paths go into the folder chosen by the type.
             */
            if (pathName.startsWith("item/") || pathName.startsWith("block/") || pathName.startsWith("screens/")) {
                pathName = "textures/" + pathName;
            } else {
                pathName = "textures/" + folder + "/" + pathName;
            }
        }
        // The .png suffix is added only when it is missing, so "swd.png" is not doubled.
        if (!pathName.endsWith(".png")) {
            pathName = pathName + ".png";
        }
        // Checked after the path is built. Any uppercase letter, space or other character outside
        // these sets yields null, so such names draw nothing instead of failing later.
        if (!namespace.matches("[a-z0-9_.-]+") || !pathName.matches("[a-z0-9/._-]+")) {
            return null;
        }
        // The -1 limit keeps trailing empty parts, so "a//b" and a trailing slash are rejected
        // along with "." and ".." segments.
        for (String segment : pathName.split("/", -1)) {
            if (segment.isEmpty() || ".".equals(segment) || "..".equals(segment)) {
                return null;
            }
        }
        return namespace + ":" + pathName;
    }

    private void renderResourceImage(GuiGraphics graphics, String name, String typeName, int x, int y, int w, int h) {
        // A null result means an invalid or empty name; nothing is drawn and no exception is
        // raised.
        String resource = textureResource(name, typeName);
        if (resource == null) {
            return;
        }
        // The namespace pattern excludes colons, so the first colon in the result is always the
        // separator.
        int colon = resource.indexOf(':');
        ResourceLocation texture = new ResourceLocation(resource.substring(0, colon), resource.substring(colon + 1));
        int rx = sx(x);
        int ry = sy(y);
        // Size comes from converted corners, as in fillD, so images line up with fills and click
        // regions.
        int rw = Math.max(1, sx(x + w) - rx);
        int rh = Math.max(1, sy(y + h) - ry);
        // The screen box size is passed both as the drawn size and as the texture size, with a UV
        // origin of 0,0.
        graphics.m_280163_(texture, rx, ry, 0.0F, 0.0F, rw, rh, rw, rh);
    }

    private void renderNavigation(GuiGraphics graphics, int pageX, int pageY) {
        Page page = currentPage();
        if (page != null) {
            // A fallback arrow appears only when a move is possible and the page defines no arrow
            // of that type.
            if (canAdvance(-1) && !hasNavigationElement(page, "NAV_PREV")) {
                VisualElement fallback = defaultNavigationElement(false);
                renderNavigationArrow(graphics, fallback, pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, false);
                // The region uses the same design box as the arrow, offset to the page's corner.
                addClickRegion(pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, "nav", "prev");
            }
            if (canAdvance(1) && !hasNavigationElement(page, "NAV_NEXT")) {
                VisualElement fallback = defaultNavigationElement(true);
                renderNavigationArrow(graphics, fallback, pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, true);
                addClickRegion(pageX + fallback.x, pageY + fallback.y, fallback.width, fallback.height, "nav", "next");
            }
        }
        // Shows the one-based page within the current category and that category's page count, for
        // example "2 / 10", near the page's bottom edge.
        drawCenteredD(graphics, Component.m_237113_((this.pageIndex + 1) + " / " + CATEGORIES[this.categoryIndex].pages.length), pageX + PAGE_W / 2, pageY + PAGE_H - 14, 0xFF806B52);
    }

    private boolean hasNavigationElement(Page page, String type) {
        // Linear scan; true on the first element whose type string matches exactly.
        for (VisualElement element : page.elements) {
            if (type.equals(element.type)) {
                return true;
            }
        }
        return false;
    }

    private VisualElement defaultNavigationElement(boolean next) {
        // Puts the next arrow at 256 - 30 = 226 and both arrows at 320 - 42 = 278, 18 units
        // square, in TRANSPARENT style. The LEFT alignment makes it draw a plain chevron.
        return new VisualElement(next ? "NAV_NEXT" : "NAV_PREV", next ? PAGE_W - 30 : 12, PAGE_H - 42, 18, 18, "", "LEFT", "", new String[0], 100, "", "", "", "TRANSPARENT", "#FFF4D6", "#6D5237", "#6A5842", "", "SCREEN", "NONE");
    }

    private void renderNavigationArrow(GuiGraphics graphics, VisualElement element, int x, int y, int w, int h, boolean right) {
        // Same colour fallbacks as the page data's arrow entries.
        int bg = parseHexColor(element.buttonBackgroundColor, 0xFFFFF4D6);
        int border = parseHexColor(element.buttonBorderColor, 0xFF6D5237);
        int icon = parseHexColor(element.buttonTextColor, 0xFF6A5842);
        boolean hasImage = element.buttonImageName != null && !element.buttonImageName.isBlank();
        // With style IMAGE and an image name, the image alone is the arrow and no glyph is
        // painted. Without an image name, IMAGE falls through to the empty case.
        if ("IMAGE".equals(element.buttonStyle) && hasImage) {
            renderResourceImage(graphics, element.buttonImageName, element.buttonImageType, x, y, w, h);
            return;
        }
        switch (element.buttonStyle) {
            case "CLASSIC" -> {
                // CLASSIC uses the same border-then-inset fill as the default button style.
                fillD(graphics, x, y, x + w, y + h, border);
                if (w > 4 && h > 4) {
                    fillD(graphics, x + 2, y + 2, x + w - 2, y + h - 2, bg);
                }
            }
            case "FLAT" -> fillD(graphics, x, y, x + w, y + h, bg);
            case "OUTLINE" -> drawButtonBorder(graphics, x, y, w, h, border, 1);
            case "IMAGE", "TRANSPARENT" -> {
            }
            default -> {
            }
        }
        // The element's align field is reused to choose the arrow shape: CENTER gives a triangle,
        // RIGHT a double chevron, anything else a single chevron.
        String glyphStyle = switch (element.align) {
            case "CENTER" -> "TRIANGLE";
            case "RIGHT" -> "DOUBLE";
            default -> "CHEVRON";
        };
        paintNavigationGlyphD(graphics, x, y, w, h, right, glyphStyle, icon);
    }

    /**
     * Works in screen pixels so thin strokes stay at least 1 pixel at any scale.
     */
    private void paintNavigationGlyphD(GuiGraphics graphics, int x, int y, int w, int h, boolean right, String style, int color) {
        int rx = sx(x);
        int ry = sy(y);
        // The box is at least 3 pixels on each side so radius and thickness stay positive.
        int rw = Math.max(3, sx(x + w) - rx);
        int rh = Math.max(3, sy(y + h) - ry);
        int cx = rx + rw / 2;
        int cy = ry + rh / 2;
        // For an 18 by 18 box at scale 1: radius = max(2, 18 / 3) = 6 and thickness = max(1, 18 /
        // 9) = 2.
        int radius = Math.max(2, Math.min(rw, rh) / 3);
        int thickness = Math.max(1, Math.min(rw, rh) / 9);
        if ("TRIANGLE".equals(style)) {
            int diameter = radius * 2;
            // Draws radius * 2 + 1 vertical bars whose half-height shrinks from radius toward 0.
            // With radius 6, bar heights go 13, 13, 11, 11, down to 1, so a right arrow is tallest
            // at the left and ends in a point at the right.
            for (int step = 0; step <= diameter; step++) {
                int px = right ? cx - radius + step : cx + radius - step;
                int half = Math.max(0, radius - step / 2);
                graphics.m_280509_(px, cy - half, px + thickness, cy + half + 1, color);
            }
            return;
        }
        paintChevronStrokeScreen(graphics, cx, cy, radius, thickness, right, color, 0);
        if ("DOUBLE".equals(style)) {
            // The second chevron is shifted against the pointing direction: with radius 6, max(2,
            // 4) = 4 pixels left for a right arrow.
            int offset = Math.max(2, radius / 2 + 1);
            paintChevronStrokeScreen(graphics, cx, cy, radius, thickness, right, color, right ? -offset : offset);
        }
    }

    private void paintChevronStrokeScreen(GuiGraphics graphics, int cx, int cy, int radius, int thickness, boolean right, int color, int offset) {
        // For each step, one square moves down from the top and one moves up from the bottom; they
        // meet at cy when i equals radius. Meanwhile x moves from cx - radius / 2 to cx + radius /
        // 2 for a right-pointing stroke, so the tip is on the right.
        for (int i = 0; i <= radius; i++) {
            int px = (right ? cx - radius / 2 + i : cx + radius / 2 - i) + offset;
            graphics.m_280509_(px, cy - radius + i, px + thickness, cy - radius + i + thickness, color);
            graphics.m_280509_(px, cy + radius - i, px + thickness, cy + radius - i + thickness, color);
        }
    }

    private boolean canAdvance(int delta) {
        // With no categories there is nowhere to go in either direction.
        if (CATEGORIES.length == 0) {
            return false;
        }
        // With the flag on, forward moves stop at the last page of the current category. Since the
        // check is greater-or-equal against length - 1, an empty category also blocks forward
        // moves.
        if (HIDE_NEXT_ARROW_AT_CATEGORY_END && delta > 0 && this.categoryIndex >= 0 && this.categoryIndex < CATEGORIES.length && this.pageIndex >= CATEGORIES[this.categoryIndex].pages.length - 1) {
            return false;
        }
        int c = this.categoryIndex;
        int p = this.pageIndex + delta;
        if (delta > 0) {
            // Skips past the end of the category and over any empty categories to the first page
            // of the next non-empty one. Forward reaches the end only when no category remains.
            while (c < CATEGORIES.length && p >= CATEGORIES[c].pages.length) {
                c++;
                p = 0;
            }
            return c < CATEGORIES.length;
        }
        // Backward from page 0 of category 1 with category 0 holding 3 pages: p = -1, c becomes 0,
        // p becomes 2, and the result is true. Empty categories set p to -1 and the loop keeps
        // going.
        while (c >= 0 && p < 0) {
            c--;
            if (c >= 0) {
                p = CATEGORIES[c].pages.length - 1;
            }
        }
        return c >= 0;
    }

    private void renderRichTextBlock(GuiGraphics graphics, String markup, int x, int y, int width, int height, String align) {
        // Unrotated form used by text elements.
        renderRichTextBlock(graphics, markup, x, y, width, height, align, 0);
    }

    private void renderRichTextBlock(GuiGraphics graphics, String markup, int x, int y, int width, int height, String align, int rotation) {
        // Glyph sizes are measured at the current uiScale, so the markup is parsed and wrapped
        // again on every frame.
        List<Glyph> glyphs = buildGlyphs(markup == null ? "" : markup);
        // Layout happens in design units; rotated callers pass the swapped box, so width here is
        // the length along a line.
        List<Line> lines = wrapGlyphs(glyphs, Math.max(1, width));
        int cy = y;
        for (Line current : lines) {
            // Lines whose top is at or below the block bottom are skipped, along with all lines
            // after them.
            if (cy >= y + height) {
                break;
            }
            int offset = 0;
            // A line uses its paragraph's [align] value when it has one; otherwise it uses the
            // block's default alignment.
            String lineAlignment = current.align == null ? align : current.align;
            if ("CENTER".equals(lineAlignment)) {
                // The offset never goes negative, so a line wider than the box starts at the left
                // edge.
                offset = Math.max(0, (width - current.width) / 2);
            } else if ("RIGHT".equals(lineAlignment)) {
                offset = Math.max(0, width - current.width);
            }
            int screenCx = sx(x + offset);
            int screenCy = sy(cy);
            // Negative rotation: lines step right as cy grows, and each line starts at the bottom,
            // shifted up by the offset. Positive rotation: lines start at the right edge and step
            // left, and each line starts at the top, shifted down by the offset.
            if (rotation < 0) {
                screenCx = sx(x + (cy - y));
                screenCy = sy(y + width - offset);
            } else if (rotation > 0) {
                screenCx = sx(x + height - (cy - y));
                screenCy = sy(y + offset);
            }
            for (Glyph glyph : current.glyphs) {
                // A glyph whose bottom would pass the block bottom stops the rest of its line.
                // Later lines are still checked until the top test above ends the loop.
                if (cy + glyph.height > y + height) {
                    break;
                }
                // Each glyph carries its own markup size, so scale is snapped per glyph and mixed
                // sizes can share a line.
                float screenScale = crispTextScale(glyph.scale * this.uiScale);
                PoseStack pose = graphics.m_280168_();
                pose.m_85836_();
                pose.m_252880_(screenCx, screenCy, 0.0F);
                if (rotation != 0) {
                    // Rotates around the glyph's own anchor after the translation, so each
                    // character is turned in place at its screen position.
                    pose.m_252781_(new Quaternionf().rotationZ((float) Math.toRadians(rotation)));
                }
                pose.m_85841_(screenScale, screenScale, 1.0F);
                // Every glyph is drawn with the same base colour; colour and styling from the
                // markup travel inside glyph.component.
                graphics.m_280614_(this.f_96547_, glyph.component, 0, 0, 0xFF38291E, false);
                pose.m_85849_();
                // The same advance and height as buildGlyphs used, so drawn positions and wrap
                // widths agree.
                int screenAdvance = glyphScreenAdvance(glyph.component, glyph.scale);
                int screenHeight = glyphScreenHeight(glyph.scale);
                // Only glyphs inside [url] or [page] get regions, and spaces are left out, so a
                // link's gaps are not clickable.
                if (glyph.actionType != null && !glyph.raw.isBlank()) {
                    if (rotation < 0) {
                        // For rotated text the box is turned as well: the glyph's advance becomes
                        // the region's height and its line height becomes the width.
                        addScreenClickRegion(screenCx, screenCy - screenAdvance, screenHeight, screenAdvance, glyph.actionType, glyph.actionTarget);
                    } else if (rotation > 0) {
                        addScreenClickRegion(screenCx - screenHeight, screenCy, screenHeight, screenAdvance, glyph.actionType, glyph.actionTarget);
                    } else {
                        addScreenClickRegion(screenCx, screenCy, screenAdvance, screenHeight, glyph.actionType, glyph.actionTarget);
                    }
                }
                // The pen moves along the direction the text runs: up for negative rotation, down
                // for positive, right when unrotated.
                if (rotation < 0) {
                    screenCy -= screenAdvance;
                } else if (rotation > 0) {
                    screenCy += screenAdvance;
                } else {
                    screenCx += screenAdvance;
                }
            }
            // Lines take at least 10 units, so empty lines from newlines still leave a gap.
            cy += Math.max(10, current.height);
        }
    }

    private int glyphScreenAdvance(Component component, float designScale) {
        float screenScale = crispTextScale(designScale * this.uiScale);
        // Rounded up to whole pixels and never 0. For a 6-pixel-wide character at a snapped scale
        // of 1.0, the advance is 6.
        int advance = Math.max(1, (int) Math.ceil(this.f_96547_.m_92852_(component) * screenScale));
        // Whenever the UI is scaled down, one pixel is added to each advance, which also widens
        // each wrapped line.
        if (this.uiScale < 0.999F) {
            advance += 1;
        }
        return advance;
    }

    private int glyphScreenHeight(float designScale) {
        float screenScale = crispTextScale(designScale * this.uiScale);
        // Uses 9 as the font line height: at a snapped scale of 1.333, ceil(12.0) = 12, plus 1
        // when the UI is scaled down.
        return Math.max(1, (int) Math.ceil(9.0F * screenScale) + (this.uiScale < 0.999F ? 1 : 0));
    }

    /**
     * Greedy word wrap over glyphs. Words are runs of glyphs without blanks or newlines, and a
     * line breaks before a word that would push it past maxWidth. Always returns at least one
     * line: empty input gives one empty line and a trailing newline gives an empty last line.
     */
    private List<Line> wrapGlyphs(List<Glyph> glyphs, int maxWidth) {
        List<Line> lines = new ArrayList<>();
        Line current = new Line();
        String paragraphAlign = null;
        boolean paragraphStart = true;
        for (int i = 0; i < glyphs.size();) {
            Glyph glyph = glyphs.get(i);
            // A paragraph's alignment comes from its first non-newline glyph and applies to every
            // line wrapped from it, even if [align] changes mid-paragraph.
            if (paragraphStart && !glyph.newline) {
                paragraphAlign = glyph.align;
                paragraphStart = false;
            }
            // A newline ends the current line even if it is empty and starts a new paragraph with
            // no alignment yet.
            if (glyph.newline) {
                current.align = paragraphAlign;
                lines.add(current);
                current = new Line();
                paragraphStart = true;
                paragraphAlign = null;
                i++;
                continue;
            }
            // Blank glyphs are dropped at the start of a line. A blank that would overflow ends
            // the line and is dropped too, so wrapped lines never start with a space.
            if (glyph.raw.isBlank()) {
                if (!current.glyphs.isEmpty()) {
                    if (current.width + glyph.width > maxWidth) {
                        current.align = paragraphAlign;
                        lines.add(current);
                        current = new Line();
                    } else {
                        // A space that fits stays on the line and counts toward its width, so a
                        // line that ends in a space is centred slightly left.
                        current.add(glyph);
                    }
                }
                i++;
                continue;
            }
            List<Glyph> word = new ArrayList<>();
            int wordWidth = 0;
            int j = i;
            // Gathers the whole word first so its total width decides whether it moves to a new
            // line. Example: characters 6 wide, a space 4 wide, maxWidth 20; "ab cd" gives "ab "
            // (16), and then "cd" (12) would make 28, so it moves down.
            while (j < glyphs.size()) {
                Glyph next = glyphs.get(j);
                if (next.newline || next.raw.isBlank()) {
                    break;
                }
                word.add(next);
                wordWidth += next.width;
                j++;
            }
            // The break is skipped when the line is empty, so an over-long word starts on the line
            // it reached.
            if (!current.glyphs.isEmpty() && current.width + wordWidth > maxWidth) {
                current.align = paragraphAlign;
                lines.add(current);
                current = new Line();
            }
            if (wordWidth <= maxWidth) {
                for (Glyph part : word) {
                    current.add(part);
                }
            } else {
                // A word wider than maxWidth is split between characters, filling each line up to
                // the limit.
                for (Glyph part : word) {
                    if (!current.glyphs.isEmpty() && current.width + part.width > maxWidth) {
                        current.align = paragraphAlign;
                        lines.add(current);
                        current = new Line();
                    }
                    current.add(part);
                }
            }
            // Continues after the word; the blank or newline that ended it is handled on the next
            // pass.
            i = j;
        }
        // The last line is always added, even when it is empty.
        current.align = paragraphAlign;
        lines.add(current);
        return lines;
    }

    private List<Glyph> buildGlyphs(String markup) {
        List<Glyph> result = new ArrayList<>();
        // Each token's text is broken into single code points, so surrogate pairs stay together as
        // one glyph.
        for (RichToken token : parse(markup)) {
            State state = token.state;
            // Markup size is measured against a 9-unit line: size 12 gives 1.333, 27 gives 3.0 and
            // the minimum size 6 gives 0.667.
            float designScale = Math.max(0.05F, state.size / 9.0F);
            for (int i = 0; i < token.text.length();) {
                int ch = token.text.codePointAt(i);
                i += Character.charCount(ch);
                // Carriage returns are dropped, so "\r\n" acts as a single line break.
                if (ch == '\r') {
                    continue;
                }
                if (ch == '\n') {
                    result.add(Glyph.newLineGlyph());
                    continue;
                }
                String raw = new String(Character.toChars(ch));
                Component component = styledComponent(raw, state);
                int screenAdvance = glyphScreenAdvance(component, designScale);
                int screenHeight = glyphScreenHeight(designScale);
                // Converts the pixel advance back to design units and rounds up, so wrapping never
                // treats a glyph as narrower than it will draw. At scale 0.5, a 4-pixel advance
                // becomes 8 units.
                int gw = Math.max(1, (int) Math.ceil(screenAdvance / Math.max(0.05F, this.uiScale)));
                int gh = Math.max(1, (int) Math.ceil(screenHeight / Math.max(0.05F, this.uiScale)));
                // Each glyph copies the token's action and alignment, so link regions and
                // paragraph alignment can be resolved per character.
                result.add(new Glyph(raw, component, designScale, gw, gh, false, state.actionType, state.actionTarget, state.align));
            }
        }
        return result;
    }

    private Component styledComponent(String text, State state) {
        Style style = Style.f_131099_
                .m_131136_(state.bold)
                .m_131155_(state.italic)
                .m_131162_(state.underline || state.actionType != null)
                .m_178522_(state.strike)
                .m_178524_(state.obfuscated);
        // An explicit markup colour wins. Link glyphs without one get a blue colour and are always
        // underlined.
        if (state.color != null) {
            style = style.m_178520_(state.color);
        } else if (state.actionType != null) {
            style = style.m_178520_(0x2F62C9);
        }
        return Component.m_237113_(text).m_130948_(style);
    }

    /**
     * Splits markup into text runs, each with a snapshot of the formatting active at that point.
     * Opening tags push the previous state. A closing tag pops back to its matching opening and
     * restores the state from before it. Tags themselves never appear in the output text.
     */
    private static List<RichToken> parse(String markup) {
        List<RichToken> tokens = new ArrayList<>();
        Deque<StateFrame> stack = new ArrayDeque<>();
        State state = new State();
        Matcher matcher = TAG_PATTERN.matcher(markup);
        int last = 0;
        while (matcher.find()) {
            // Text between the previous tag and this one is stored with a copy, so later tag
            // changes do not alter it.
            if (matcher.start() > last) {
                tokens.add(new RichToken(markup.substring(last, matcher.start()), state.copy()));
            }
            boolean closing = !matcher.group(1).isEmpty();
            String tag = matcher.group(2).toLowerCase(Locale.ROOT);
            String arg = matcher.group(3);
            if (closing) {
                // A closing tag with no matching opening tag on the stack is dropped silently and
                // changes nothing.
                boolean hasMatchingOpening = false;
                for (StateFrame frame : stack) {
                    if (frame.tag.equals(tag)) {
                        hasMatchingOpening = true;
                        break;
                    }
                }
                if (hasMatchingOpening) {
                    // Pops until the matching tag, restoring the state from before each tag, so
                    // closing an outer tag also closes the tags opened inside it. In
                    // "[b]x[i]y[/b]z[/i]", the "z" is plain and the final [/i] is ignored.
                    while (!stack.isEmpty()) {
                        StateFrame frame = stack.pop();
                        state = frame.previous;
                        if (frame.tag.equals(tag)) {
                            break;
                        }
                    }
                }
            } else {
                // The pre-tag state is saved before it is changed, so the closing tag can restore
                // it exactly.
                stack.push(new StateFrame(tag, state.copy()));
                switch (tag) {
                    case "b" -> state.bold = true;
                    case "i" -> state.italic = true;
                    case "u" -> state.underline = true;
                    case "s" -> state.strike = true;
                    case "obf" -> state.obfuscated = true;
                    // Any argument other than LEFT, CENTER or RIGHT (in any case), or a missing
                    // one, becomes LEFT.
                    case "align" -> state.align = arg == null ? "LEFT" : (List.of("LEFT", "CENTER", "RIGHT").contains(arg.toUpperCase(Locale.ROOT)) ? arg.toUpperCase(Locale.ROOT) : "LEFT");
                    // Sizes are clamped to 6 to 48: "100" becomes 48, while text that is not a
                    // number or a missing argument gives 12.
                    case "size" -> state.size = safeInt(arg, DEFAULT_SIZE, 6, 48);
                    // An invalid colour sets null, which drops any colour inherited from an outer
                    // tag until this tag closes.
                    case "color" -> state.color = parseColor(arg);
                    case "url" -> {
                        state.actionType = "url";
                        // A missing target becomes empty. An empty url target fails the scheme
                        // check in the click handler, and an empty page target matches no page.
                        state.actionTarget = arg == null ? "" : arg;
                    }
                    case "page" -> {
                        state.actionType = "page";
                        state.actionTarget = arg == null ? "" : arg;
                    }
                    default -> {
                    }
                }
            }
            last = matcher.end();
        }
        // Adds the text after the last tag; markup with no tags gives a single token with the
        // default state.
        if (last < markup.length()) {
            tokens.add(new RichToken(markup.substring(last), state.copy()));
        }
        return tokens;
    }

    /**
     * Same format rule as parseHexColor, but returns only the 24-bit colour with no alpha, and
     * null when the value is invalid.
     */
    private static Integer parseColor(String color) {
        try {
            if (color == null || !color.matches("#[0-9a-fA-F]{6}")) {
                return null;
            }
            return Integer.parseInt(color.substring(1), 16);
        } catch (Exception e) {
            return null;
        }
    }

    private static int safeInt(String value, int fallback, int min, int max) {
        try {
            // Clamps a parsed number into min..max. Null, empty or non-numeric input throws inside
            // the try and returns the fallback.
            return Math.max(min, Math.min(max, Integer.parseInt(value)));
        } catch (Exception ignored) {
            return fallback;
        }
    }

    private Page currentPage() {
        if (CATEGORIES.length == 0) {
            return null;
        }
        // Writes the clamped index back, so later code that reads categoryIndex directly, such as
        // the page counter, stays in range.
        this.categoryIndex = Math.max(0, Math.min(this.categoryIndex, CATEGORIES.length - 1));
        Category category = CATEGORIES[this.categoryIndex];
        if (category.pages.length == 0) {
            return null;
        }
        // Clamped against the selected category's page count, which covers a pageIndex left over
        // from a longer category.
        this.pageIndex = Math.max(0, Math.min(this.pageIndex, category.pages.length - 1));
        return category.pages[this.pageIndex];
    }

    private void selectCategoryById(String id) {
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i].id.equals(id)) {
                this.categoryIndex = i;
                // Moves the sidebar to the list page holding the category and opens its first
                // page; an unknown id changes nothing.
                this.categoryListPage = i / CATEGORY_ROWS;
                this.pageIndex = 0;
                return;
            }
        }
    }

    /**
     * Finds the first page with a matching id in any category and jumps to it, updating the
     * category and sidebar page too; an unknown id changes nothing.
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

    private void advancePage(int delta) {
        // canAdvance runs the same walk first, so the early returns inside the loops below only
        // guard against data with no valid target.
        if (!canAdvance(delta)) {
            return;
        }
        int c = this.categoryIndex;
        int p = this.pageIndex + delta;
        if (delta > 0) {
            while (c < CATEGORIES.length && p >= CATEGORIES[c].pages.length) {
                c++;
                p = 0;
            }
            if (c >= CATEGORIES.length) {
                return;
            }
        } else {
            while (c >= 0 && p < 0) {
                c--;
                if (c >= 0) {
                    p = CATEGORIES[c].pages.length - 1;
                }
            }
            if (c < 0) {
                return;
            }
        }
        this.categoryIndex = c;
        // Keeps the sidebar showing the category reached by the move.
        this.categoryListPage = c / CATEGORY_ROWS;
        this.pageIndex = p;
    }

    private void openExternalLinkWithWarning(String url) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Replaces this screen with a confirmation prompt. The link opens only if the player
        // confirms, and either way the callback returns to this same instance, so the open page is
        // kept.
        minecraft.m_91152_(new ConfirmLinkScreen(confirmed -> {
            if (confirmed) {
                Util.m_137581_().m_137646_(url);
            }
            minecraft.m_91152_(this);
        }, url, false));
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the button numbered 0 is handled here; other buttons go straight to the superclass.
        if (button == 0) {
            // Scans from newest to oldest, so a region drawn later, such as an arrow over an
            // element, takes the click.
            for (int i = this.clickRegions.size() - 1; i >= 0; i--) {
                ClickRegion region = this.clickRegions.get(i);
                if (!region.contains(mouseX, mouseY)) {
                    continue;
                }
                // The first region that contains the point consumes the click, even when its type
                // is unknown or its target is rejected.
                switch (region.type) {
                    case "category" -> selectCategoryById(region.target);
                    case "category_list" -> changeCategoryListPage("next".equals(region.target) ? 1 : -1);
                    case "page" -> selectPageById(region.target);
                    case "nav" -> advancePage("next".equals(region.target) ? 1 : -1);
                    case "url" -> {
                        if (region.target.startsWith("https://") || region.target.startsWith("http://")) {
                            openExternalLinkWithWarning(region.target);
                        }
                    }
                    default -> {
                    }
                }
                return true;
            }
        }
        // Clicks that hit no region fall through to the superclass.
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * A sidebar entry. The id is what "category" click targets and button targetCategoryId refer
     * to.
     */
    private record Category(String id, String name, Page[] pages) {
    }

    /**
     * One screen of content. The id is what "page" click targets refer to. When showTitle is
     * false, titleDesign is not drawn.
     */
    private record Page(String id, String title, boolean showTitle, Title titleDesign, VisualElement[] elements) {
    }

    /**
     * Title layout in page-relative design units. rotation is in degrees and only its sign decides
     * the text direction. The bar is a separate filled strip with its own box.
     */
    private record Title(
            String content,
            String align,
            int x,
            int y,
            int width,
            int height,
            int rotation,
            boolean barVisible,
            String barColor,
            int barX,
            int barY,
            int barWidth,
            int barHeight
    ) {
    }

    /**
     * A page element with page-relative position and size. Which fields matter depends on type:
     * content for TEXT, mediaName for IMAGE, frames and frameDelay (ms) for GIF, and the label,
     * target and button fields for BUTTON and the arrow types.
     */
    private record VisualElement(
            String type,
            int x,
            int y,
            int width,
            int height,
            String content,
            String align,
            String mediaName,
            String[] frames,
            int frameDelay,
            String label,
            String targetCategoryId,
            String targetPageId,
            String buttonStyle,
            String buttonBackgroundColor,
            String buttonBorderColor,
            String buttonTextColor,
            String buttonImageName,
            String buttonImageType,
            String buttonImageMode
    ) {
    }

    /**
     * One wrapped row of glyphs, with width and height in design units.
     */
    private static final class Line {
        final List<Glyph> glyphs = new ArrayList<>();
        int width;
        int height = 0;
        String align;

        void add(Glyph glyph) {
            if (this.glyphs.isEmpty()) {
                // The first glyph sets the alignment, but wrapGlyphs overwrites it with the
                // paragraph's alignment before the line is stored.
                this.align = glyph.align;
            }
            this.glyphs.add(glyph);
            this.width += glyph.width;
            // A line is as tall as its tallest glyph, so one large character pushes the following
            // line down.
            this.height = Math.max(this.height, glyph.height);
        }
    }

    /**
     * One drawn character with its styled component, its markup scale, its design-unit size, any
     * link action and its paragraph alignment.
     */
    private record Glyph(
            String raw,
            Component component,
            float scale,
            int width,
            int height,
            boolean newline,
            String actionType,
            String actionTarget,
            String align
    ) {
        static Glyph newLineGlyph() {
            // A line-break marker with no width and a height of 10, matching the minimum line step
            // in renderRichTextBlock.
            return new Glyph("", Component.m_237119_(), 1.0F, 0, 10, true, null, null, null);
        }
    }

    /**
     * A run of text between tags together with the formatting snapshot that applies to all of it.
     */
    private record RichToken(String text, State state) {
    }

    /**
     * Formatting active at one point in the markup. Each token keeps its own copy, so later tags
     * never change earlier text.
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
         * Copies every field, so a saved state is not affected when the working state changes.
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

    /**
     * The tag name that was opened and the state to restore when it closes.
     */
    private record StateFrame(String tag, State previous) {
    }

    private record ClickRegion(int x, int y, int width, int height, String type, String target) {
        boolean contains(double mx, double my) {
            // Half-open bounds: the right and bottom edges are outside, so adjacent regions never
            // both claim a point.
            return mx >= this.x && mx < this.x + this.width && my >= this.y && my < this.y + this.height;
        }
    }
}
