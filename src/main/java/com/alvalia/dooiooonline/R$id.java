package com.alvalia.dooiooonline;

/**
 * View IDs used with findViewById. An ID identifies a view only within the layout that declares
 * it, so the same field can exist in several layouts.
 */
public final class R$id {
    public static final int action_settings = 2131034306;
    public static final int bmapView = 2131034134;
    /**
     * These mode names sit in the same ID space as views, and pull-to-refresh mode values resolve
     * to these numbers.
     */
    public static final int both = 2131034115;
    public static final int btn_complete = 2131034220;
    public static final int btn_complete_ok = 2131034219;
    public static final int btn_consult_agent = 2131034155;
    public static final int btn_login = 2131034184;
    public static final int btn_phone_next = 2131034187;
    public static final int btn_quick_login = 2131034190;
    public static final int button1 = 2131034258;
    public static final int disabled = 2131034112;
    public static final int et_confirm_pwd = 2131034218;
    public static final int et_curr_pwd = 2131034216;
    public static final int et_feedback_content = 2131034142;
    public static final int et_new_pwd = 2131034217;
    public static final int et_phone = 2131034186;
    public static final int et_phone_auth_code = 2131034189;
    public static final int et_pwd = 2131034183;
    /**
     * The spelling serach is the declared name, so references must use it as written or the lookup
     * fails to compile.
     */
    public static final int et_serach = 2131034205;
    public static final int et_user_phone = 2131034182;
    public static final int fl_inner = 2131034289;
    public static final int fl_tab_content = 2131034192;
    public static final int flip = 2131034120;
    public static final int gridview = 2131034121;
    public static final int ib_back = 2131034152;
    public static final int ib_call = 2131034227;
    public static final int ib_collect = 2131034153;
    public static final int ib_deal_back = 2131034148;
    public static final int ib_header_back = 2131034143;
    public static final int ib_record_back = 2131034132;
    public static final int ib_share = 2131034154;
    public static final int imageView1 = 2131034129;
    public static final int in1 = 2131034251;
    public static final int in2 = 2131034252;
    public static final int in3 = 2131034253;
    public static final int iv_agent_icon = 2131034224;
    public static final int iv_check = 2131034274;
    public static final int iv_clear = 2131034206;
    public static final int iv_house_icon = 2131034229;
    public static final int iv_img = 2131034261;
    public static final int iv_item = 2131034169;
    public static final int iv_look_house_his = 2131034196;
    public static final int iv_main_serach = 2131034202;
    public static final int iv_map_img = 2131034174;
    public static final int iv_me = 2131034199;
    public static final int iv_search_back = 2131034204;
    public static final int iv_tab_icon = 2131034212;
    public static final int iv_tab_text = 2131034213;
    public static final int iv_two_house = 2131034194;
    public static final int land1 = 2131034256;
    public static final int land2 = 2131034259;
    public static final int land3 = 2131034260;
    public static final int linearLayout1 = 2131034254;
    public static final int ll_accout_pwd = 2131034125;
    public static final int ll_all_house = 2131034207;
    public static final int ll_bottom_me = 2131034198;
    public static final int ll_bottom_two_house = 2131034193;
    public static final int ll_call_detail = 2131034228;
    public static final int ll_curr_pwd = 2131034215;
    public static final int ll_deal_room_record = 2131034246;
    public static final int ll_dis_parent = 2131034267;
    public static final int ll_dis_value_parent = 2131034270;
    public static final int ll_feedback = 2131034127;
    public static final int ll_house_explain = 2131034171;
    public static final int ll_look_room_record = 2131034245;
    public static final int ll_me_account = 2131034238;
    public static final int ll_me_call_his = 2131034235;
    public static final int ll_me_collect = 2131034234;
    public static final int ll_me_complain = 2131034236;
    public static final int ll_me_protocol = 2131034237;
    public static final int ll_more_parent = 2131034275;
    public static final int ll_more_val_parent = 2131034278;
    public static final int ll_not_result = 2131034203;
    public static final int ll_parent_login = 2131034232;
    public static final int ll_price_parent = 2131034281;
    public static final int ll_search_toast = 2131034210;
    public static final int ll_share_copy = 2131034305;
    public static final int ll_share_friend = 2131034302;
    public static final int ll_share_friend_circle = 2131034303;
    public static final int ll_share_sms = 2131034304;
    public static final int ll_similar = 2131034288;
    public static final int ll_similarity_container = 2131034248;
    public static final int lv_agent_record = 2131034244;
    public static final int lv_content = 2131034243;
    public static final int lv_deal_record = 2131034150;
    public static final int lv_dis_key = 2131034268;
    public static final int lv_dis_value = 2131034271;
    public static final int lv_list_content = 2131034295;
    public static final int lv_more_key = 2131034276;
    public static final int lv_more_value = 2131034279;
    public static final int lv_price = 2131034282;
    public static final int lv_record = 2131034170;
    public static final int lv_search_his_list = 2131034209;
    public static final int lv_search_toast_list = 2131034211;
    public static final int lv_similarity_house = 2131034249;
    public static final int lv_title_list = 2131034221;
    /**
     * Like both and disabled, these are mode entries rather than views.
     */
    public static final int manualOnly = 2131034116;
    public static final int pullDownFromTop = 2131034117;
    public static final int pullFromEnd = 2131034114;
    public static final int pullFromStart = 2131034113;
    public static final int pullUpFromBottom = 2131034118;
    /**
     * The pull-to-refresh header looks up these IDs in its own layout, so the names must stay in
     * step with that layout.
     */
    public static final int pull_to_refresh_image = 2131034290;
    public static final int pull_to_refresh_progress = 2131034291;
    public static final int pull_to_refresh_sub_text = 2131034293;
    public static final int pull_to_refresh_text = 2131034292;
    public static final int pv_page_img = 2131034231;
    public static final int real_view_switcher1 = 2131034250;
    public static final int rl_details_image = 2131034131;
    public static final int rotate = 2131034119;
    public static final int scrollview = 2131034123;
    public static final int textView1 = 2131034128;
    public static final int textView2 = 2131034257;
    public static final int tv_accout_hint = 2131034239;
    public static final int tv_accout_pwd_state = 2131034126;
    public static final int tv_accout_tel = 2131034124;
    public static final int tv_acreage = 2131034165;
    public static final int tv_agent_look = 2131034247;
    public static final int tv_agent_name = 2131034225;
    public static final int tv_auth_code_tel = 2131034188;
    public static final int tv_comment_content = 2131034172;
    public static final int tv_comment_content_more = 2131034173;
    public static final int tv_construction_year = 2131034167;
    public static final int tv_content = 2131034273;
    public static final int tv_deal_record_hint = 2131034266;
    public static final int tv_deal_record_title = 2131034265;
    public static final int tv_decoration = 2131034163;
    public static final int tv_details_number = 2131034139;
    public static final int tv_details_title = 2131034140;
    public static final int tv_exit_accout = 2131034130;
    public static final int tv_face = 2131034166;
    public static final int tv_floor_info = 2131034162;
    public static final int tv_go_login = 2131034191;
    public static final int tv_hand_price = 2131034160;
    public static final int tv_header_title = 2131034144;
    public static final int tv_header_title_right = 2131034145;
    public static final int tv_his_item_name = 2131034284;
    public static final int tv_house_code = 2131034159;
    public static final int tv_house_info = 2131034230;
    public static final int tv_house_money = 2131034263;
    public static final int tv_house_monovalent = 2131034264;
    public static final int tv_house_size = 2131034262;
    public static final int tv_image_num = 2131034147;
    public static final int tv_image_title = 2131034146;
    public static final int tv_img_info = 2131034141;
    public static final int tv_info = 2131034156;
    public static final int tv_input_hint = 2131034185;
    public static final int tv_list_close = 2131034296;
    public static final int tv_list_hint_title = 2131034223;
    public static final int tv_list_title = 2131034294;
    public static final int tv_look_house_his = 2131034197;
    public static final int tv_main_title = 2131034201;
    public static final int tv_map_address = 2131034176;
    public static final int tv_map_detail_address = 2131034137;
    public static final int tv_map_mode_address = 2131034136;
    public static final int tv_map_mode_name = 2131034175;
    public static final int tv_map_name = 2131034135;
    public static final int tv_map_title = 2131034133;
    public static final int tv_me = 2131034200;
    public static final int tv_mydialog_cancel = 2131034300;
    public static final int tv_mydialog_content = 2131034297;
    public static final int tv_mydialog_ok = 2131034299;
    public static final int tv_mydialog_title = 2131034298;
    public static final int tv_nav_area = 2131034240;
    public static final int tv_nav_more = 2131034242;
    public static final int tv_nav_sale = 2131034241;
    public static final int tv_not_content = 2131034222;
    public static final int tv_not_record = 2131034151;
    public static final int tv_oneself_sell_price = 2131034177;
    public static final int tv_plate_name = 2131034180;
    public static final int tv_plate_sell_price = 2131034181;
    public static final int tv_price = 2131034157;
    public static final int tv_price_per = 2131034158;
    public static final int tv_property_name = 2131034178;
    public static final int tv_property_sell_price = 2131034179;
    public static final int tv_room_hall = 2131034161;
    public static final int tv_sell_price = 2131034164;
    public static final int tv_time = 2131034226;
    public static final int tv_title = 2131034149;
    public static final int tv_toast_item_addr = 2131034287;
    public static final int tv_toast_item_name = 2131034285;
    public static final int tv_toast_item_total = 2131034286;
    public static final int tv_two_house = 2131034195;
    public static final int viewGroup = 2131034255;
    public static final int view_dis_key = 2131034269;
    public static final int view_dis_val = 2131034272;
    public static final int view_more_key = 2131034277;
    public static final int view_more_value = 2131034280;
    public static final int view_price = 2131034283;
    public static final int view_search_line = 2131034208;
    public static final int view_share = 2131034301;
    public static final int vp_details_image = 2131034138;
    public static final int vp_image = 2131034168;
    public static final int webview = 2131034122;
    public static final int wv_agent = 2131034233;
    public static final int wv_protocol = 2131034214;
}
