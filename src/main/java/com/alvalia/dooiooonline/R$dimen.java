package com.alvalia.dooiooonline;

/**
 * Dimension IDs. The number in a name such as text_size_14 is part of the name and is not the
 * value that the ID resolves to.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131099653;
    public static final int dis_12 = 2131099676;
    public static final int dis_16 = 2131099660;
    public static final int dis_6 = 2131099678;
    public static final int dis_8 = 2131099677;
    public static final int dividerHeight = 2131099657;
    public static final int head_height = 2131099673;
    public static final int head_height_large = 2131099675;
    public static final int head_height_middle = 2131099674;
    public static final int head_height_small = 2131099672;
    public static final int header_footer_left_right_padding = 2131099651;
    public static final int header_footer_top_bottom_padding = 2131099652;
    public static final int indicator_corner_radius = 2131099649;
    public static final int indicator_internal_padding = 2131099650;
    public static final int indicator_right_padding = 2131099648;
    public static final int instruction = 2131099679;
    public static final int instruction_button = 2131099680;
    public static final int lineHeight = 2131099658;
    public static final int lineHeight_small = 2131099659;
    public static final int nav_lv_height = 2131099656;
    public static final int nav_text_size = 2131099655;
    public static final int table1 = 2131099670;
    public static final int table2 = 2131099671;
    public static final int text_size = 2131099654;
    public static final int text_size_10 = 2131099669;
    public static final int text_size_11 = 2131099668;
    public static final int text_size_12 = 2131099667;
    public static final int text_size_13 = 2131099666;
    public static final int text_size_14 = 2131099665;
    public static final int text_size_15 = 2131099664;
    public static final int text_size_16 = 2131099663;
    public static final int text_size_18 = 2131099662;
    public static final int text_size_20 = 2131099661;
}
