package com.alvalia.dooiooonline;

/**
 * Color IDs. Each color must be looked up through the resources rather than used as a color value,
 * because these numbers are IDs.
 */
public final class R$color {
    public static final int color_14 = 2131230736;
    public static final int color_eb = 2131230735;
    public static final int color_gray = 2131230737;
    public static final int color_little_gray = 2131230738;
    public static final int color_little_red = 2131230730;
    public static final int color_little_white = 2131230740;
    public static final int color_red = 2131230729;
    public static final int color_small_gray = 2131230739;
    public static final int line_bg = 2131230725;
    public static final int line_bg2 = 2131230726;
    public static final int listview_divider = 2131230727;
    public static final int listview_item = 2131230732;
    public static final int listview_item_pre = 2131230733;
    public static final int nav_bg = 2131230720;
    public static final int nav_bg2 = 2131230721;
    public static final int nav_lv_bg = 2131230723;
    public static final int nav_lv_divider = 2131230724;
    public static final int nav_lv_item_bg = 2131230722;
    public static final int search_text_color = 2131230734;
    public static final int text_color_black = 2131230728;
    public static final int text_color_red2 = 2131230731;
    public static final int transparent_background = 2131230741;
}
