package com.alvalia.dooiooonline;

/**
 * Drawable IDs. Most icons come as a nor, pre and selector triple, and views should reference the
 * selector so the pressed state still switches.
 */
public final class R$drawable {
    public static final int action_ic_back = 2130837504;
    public static final int action_ic_back_nor = 2130837505;
    public static final int action_ic_back_pre = 2130837506;
    public static final int action_ic_back_white = 2130837507;
    public static final int action_ic_call = 2130837508;
    public static final int action_ic_clear = 2130837509;
    public static final int action_ic_favorite = 2130837510;
    public static final int action_ic_favorited = 2130837511;
    public static final int action_ic_search = 2130837512;
    public static final int action_ic_search_nor = 2130837513;
    public static final int action_ic_search_pre = 2130837514;
    public static final int action_ic_search_selector = 2130837515;
    public static final int action_ic_share = 2130837516;
    public static final int baidu_map_default_img = 2130837517;
    public static final int bg_card_nor = 2130837518;
    public static final int bg_card_pre = 2130837519;
    public static final int bg_card_selector = 2130837520;
    public static final int bg_textfield = 2130837521;
    public static final int btn_gray_selector = 2130837522;
    public static final int btn_not_click_red = 2130837523;
    public static final int btn_red_nor = 2130837524;
    public static final int btn_red_pre = 2130837525;
    public static final int btn_red_selector = 2130837526;
    public static final int btn_selector = 2130837527;
    public static final int btn_text_white_gray_selector = 2130837528;
    public static final int call_agent_nor = 2130837529;
    public static final int call_agent_press = 2130837530;
    public static final int call_agent_selector = 2130837531;
    public static final int circle_edittext = 2130837532;
    public static final int circle_transparent_nor = 2130837533;
    public static final int circle_transparent_pre = 2130837534;
    public static final int circle_transparent_selector = 2130837535;
    /**
     * These two entries have the highest numbers in this class although they sort in the middle,
     * so no numeric range can be assumed for a letter span.
     */
    public static final int dcolor_little_white = 2130837600;
    public static final int dcolor_white = 2130837599;
    public static final int default_ptr_flip = 2130837536;
    public static final int default_ptr_rotate = 2130837537;
    public static final int detail_record_selector = 2130837538;
    public static final int dot0 = 2130837539;
    public static final int dot1 = 2130837540;
    public static final int ic_arrow_left_black = 2130837541;
    public static final int ic_building = 2130837542;
    public static final int ic_call_history = 2130837543;
    public static final int ic_check = 2130837544;
    public static final int ic_chevron_right = 2130837545;
    public static final int ic_customer_service = 2130837546;
    public static final int ic_drawer = 2130837547;
    public static final int ic_favorites = 2130837548;
    public static final int ic_history = 2130837549;
    public static final int ic_landing1 = 2130837550;
    public static final int ic_landing2 = 2130837551;
    public static final int ic_landing3 = 2130837552;
    public static final int ic_launcher = 2130837553;
    public static final int ic_logo_d = 2130837554;
    public static final int ic_my_profile = 2130837555;
    public static final int ic_no_agent = 2130837556;
    public static final int ic_no_img_detail = 2130837557;
    public static final int ic_no_img_list = 2130837558;
    public static final int ic_search = 2130837559;
    public static final int ic_term_private = 2130837560;
    public static final int icon_marka = 2130837561;
    public static final int image_selector = 2130837562;
    public static final int img_avatar_agent = 2130837563;
    public static final int img_default_pic = 2130837564;
    public static final int indicator_arrow = 2130837565;
    public static final int indicator_bg_bottom = 2130837566;
    public static final int indicator_bg_top = 2130837567;
    public static final int instruction_box = 2130837568;
    public static final int instruction_button = 2130837569;
    public static final int landing_bg = 2130837570;
    public static final int line_gradient = 2130837571;
    public static final int list_search_selector = 2130837572;
    public static final int list_selector = 2130837573;
    public static final int logo_btn_selector = 2130837574;
    public static final int logo_nor = 2130837575;
    public static final int logo_pre = 2130837576;
    public static final int register_bg = 2130837577;
    public static final int register_logo = 2130837578;
    public static final int search_nor = 2130837579;
    public static final int search_pre = 2130837580;
    public static final int search_selector = 2130837581;
    public static final int share_ic_copy_link = 2130837582;
    public static final int share_ic_message = 2130837583;
    public static final int share_ic_moments = 2130837584;
    public static final int share_ic_wechat = 2130837585;
    public static final int tab_item_text_color = 2130837586;
    public static final int tabbar_ic_agent_nor = 2130837587;
    public static final int tabbar_ic_agent_pre = 2130837588;
    public static final int tabbar_ic_agent_selector = 2130837589;
    /**
     * The double underscore in these two names is part of the identifier and must be kept exactly
     * when they are referenced.
     */
    public static final int tabbar_ic_home__selector = 2130837590;
    public static final int tabbar_ic_home_nor = 2130837591;
    public static final int tabbar_ic_home_pre = 2130837592;
    public static final int tabbar_ic_me__selector = 2130837593;
    public static final int tabbar_ic_me_nor = 2130837594;
    public static final int tabbar_ic_me_pre = 2130837595;
    public static final int tabbar_ic_visits_nor = 2130837596;
    public static final int tabbar_ic_visits_pre = 2130837597;
    public static final int tabbar_ic_visits_selector = 2130837598;
}
