package com.alvalia.dooiooonline;

/**
 * Layout IDs passed to setContentView or an inflater.
 */
public final class R$layout {
    public static final int activity_accout = 2130903040;
    public static final int activity_baidu_map = 2130903041;
    public static final int activity_details_image = 2130903042;
    public static final int activity_feedback = 2130903043;
    public static final int activity_header = 2130903044;
    public static final int activity_header_all = 2130903045;
    public static final int activity_house_details = 2130903046;
    public static final int activity_house_details_deal_record = 2130903047;
    public static final int activity_house_details_header = 2130903048;
    public static final int activity_house_details_house_info = 2130903049;
    public static final int activity_house_details_image = 2130903050;
    public static final int activity_house_details_image_item = 2130903051;
    public static final int activity_house_details_look_record = 2130903052;
    public static final int activity_house_details_map = 2130903053;
    public static final int activity_login = 2130903054;
    public static final int activity_login_phone = 2130903055;
    public static final int activity_login_phone_auth_code = 2130903056;
    public static final int activity_login_start = 2130903057;
    public static final int activity_main = 2130903058;
    public static final int activity_main_bottom = 2130903059;
    public static final int activity_main_header = 2130903060;
    public static final int activity_main_houselist_isnull = 2130903061;
    public static final int activity_main_search = 2130903062;
    public static final int activity_main_table_item = 2130903063;
    /**
     * The spelling protocal is the declared name and is the one that must be referenced.
     */
    public static final int activity_protocal = 2130903064;
    public static final int activity_set_pwd = 2130903065;
    public static final int activity_title_list = 2130903066;
    /**
     * The spelling histroy in the next name matches the layout name and cannot be corrected here
     * alone.
     */
    public static final int call_history_list_header = 2130903067;
    public static final int call_histroy_item = 2130903068;
    public static final int details_image_item = 2130903069;
    public static final int fragment_main_agent = 2130903070;
    public static final int fragment_main_me = 2130903071;
    public static final int fragment_main_two_house = 2130903072;
    public static final int house_details_look_record = 2130903073;
    public static final int house_details_look_record_item = 2130903074;
    public static final int house_details_similarity = 2130903075;
    public static final int instruction = 2130903076;
    public static final int landing1 = 2130903077;
    public static final int landing2 = 2130903078;
    public static final int landing3 = 2130903079;
    public static final int line = 2130903080;
    public static final int line_normal_gradient = 2130903081;
    public static final int line_small = 2130903082;
    public static final int line_small2 = 2130903083;
    public static final int lv_content_item = 2130903084;
    public static final int lv_deal_record_item = 2130903085;
    public static final int lv_house_list_item = 2130903086;
    public static final int lv_nav_dis = 2130903087;
    public static final int lv_nav_item = 2130903088;
    public static final int lv_nav_more = 2130903089;
    public static final int lv_nav_price = 2130903090;
    public static final int lv_search_his_item = 2130903091;
    public static final int lv_search_toast_item = 2130903092;
    public static final int lv_similar_house_list_item = 2130903093;
    public static final int pull_to_refresh_header_horizontal = 2130903094;
    public static final int pull_to_refresh_header_vertical = 2130903095;
    public static final int view_list_dialog = 2130903096;
    public static final int view_my_progress_dialog = 2130903097;
    public static final int view_mydialog = 2130903098;
    public static final int view_share_poup_menu = 2130903099;
}
