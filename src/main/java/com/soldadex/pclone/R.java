package com.soldadex.pclone;

public final class R {

    private R() {
    }

    public static final class array {

        public static final int battery = 0x7f030000;

        private array() {
        }
    }

    public static final class attr {

        public static final int charTextColor = 0x7f0400c9;

        public static final int direction = 0x7f0401b2;

        public static final int indexTextColor = 0x7f0402ac;

        public static final int indexTextSize = 0x7f0402ad;

        public static final int inside_color = 0x7f0402b7;

        public static final int max_progress = 0x7f040440;

        public static final int outside_color = 0x7f04049c;

        public static final int outside_radius = 0x7f04049d;

        public static final int progress = 0x7f0404cb;

        public static final int progress_text_color = 0x7f0404ce;

        public static final int progress_text_size = 0x7f0404cf;

        public static final int progress_width = 0x7f0404d0;

        public static final int qrcv_animTime = 0x7f0404d1;

        public static final int qrcv_borderColor = 0x7f0404d2;

        public static final int qrcv_borderSize = 0x7f0404d3;

        public static final int qrcv_cornerColor = 0x7f0404d4;

        public static final int qrcv_cornerLength = 0x7f0404d5;

        public static final int qrcv_cornerSize = 0x7f0404d6;

        public static final int qrcv_customGridScanLineDrawable = 0x7f0404d7;

        public static final int qrcv_customScanLineDrawable = 0x7f0404d8;

        public static final int qrcv_isCenterVertical = 0x7f0404d9;

        public static final int qrcv_isScanLineReverse = 0x7f0404da;

        public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f0404db;

        public static final int qrcv_maskColor = 0x7f0404dc;

        public static final int qrcv_rectWidth = 0x7f0404dd;

        public static final int qrcv_scanLineColor = 0x7f0404de;

        public static final int qrcv_scanLineMargin = 0x7f0404df;

        public static final int qrcv_scanLineSize = 0x7f0404e0;

        public static final int qrcv_toolbarHeight = 0x7f0404e1;

        public static final int qrcv_topOffset = 0x7f0404e2;

        private attr() {
        }
    }

    public static final class color {

        public static final int _5FE756 = 0x7f060000;

        public static final int _80000000 = 0x7f060001;

        public static final int _8a000000 = 0x7f060002;

        public static final int _F8F8FA = 0x7f060003;

        public static final int _de000000 = 0x7f060004;

        public static final int _ff999999 = 0x7f060005;

        public static final int _fff9f9f9 = 0x7f060006;

        public static final int a_1 = 0x7f060007;

        public static final int a_10 = 0x7f060008;

        public static final int a_2 = 0x7f060009;

        public static final int a_3 = 0x7f06000a;

        public static final int a_4 = 0x7f06000b;

        public static final int a_5 = 0x7f06000c;

        public static final int a_6 = 0x7f06000d;

        public static final int a_7 = 0x7f06000e;

        public static final int a_8 = 0x7f06000f;

        public static final int a_9 = 0x7f060010;

        public static final int add_back = 0x7f06002c;

        public static final int back_user_detail = 0x7f060050;

        public static final int background = 0x7f060051;

        public static final int black = 0x7f06006d;

        public static final int blue_00aaee = 0x7f06006f;

        public static final int blue_01aaee = 0x7f060070;

        public static final int blue_78d2f6 = 0x7f060079;

        public static final int button_color = 0x7f06009a;

        public static final int cf0f2f7 = 0x7f0600a4;

        public static final int edit_back = 0x7f0600ff;

        public static final int gray = 0x7f060104;

        public static final int gray3 = 0x7f060105;

        public static final int gray4 = 0x7f060106;

        public static final int gray5 = 0x7f060107;

        public static final int gray6 = 0x7f060108;

        public static final int gray_home = 0x7f060111;

        public static final int gray_switch = 0x7f060112;

        public static final int grey_b2b2b2 = 0x7f06012d;

        public static final int hint_gray = 0x7f060132;

        public static final int huawei_vio_border = 0x7f060134;

        public static final int huawei_vip_content = 0x7f060135;

        public static final int lsq_actionsheet_boutton_bg = 0x7f060197;

        public static final int lsq_actionsheet_boutton_bg_selected = 0x7f060198;

        public static final int lsq_actionsheet_mask_bg = 0x7f060199;

        public static final int lsq_actionsheet_text_color = 0x7f06019a;

        public static final int lsq_actionsheet_text_stress = 0x7f06019b;

        public static final int lsq_actionsheet_title_color = 0x7f06019c;

        public static final int lsq_alpha_black_66 = 0x7f06019d;

        public static final int lsq_alpha_black_7f = 0x7f06019e;

        public static final int lsq_alpha_black_B4 = 0x7f06019f;

        public static final int lsq_alpha_black_CO = 0x7f0601a0;

        public static final int lsq_background_album = 0x7f0601a1;

        public static final int lsq_background_album_cell = 0x7f0601a2;

        public static final int lsq_background_camera = 0x7f0601a3;

        public static final int lsq_background_camera_bar_alpha = 0x7f0601a4;

        public static final int lsq_background_default = 0x7f0601a5;

        public static final int lsq_background_default_cell = 0x7f0601a6;

        public static final int lsq_background_default_header = 0x7f0601a7;

        public static final int lsq_background_editor = 0x7f0601a8;

        public static final int lsq_background_editor_bottom_bar = 0x7f0601a9;

        public static final int lsq_background_entry_default = 0x7f0601aa;

        public static final int lsq_background_multi_album = 0x7f0601ab;

        public static final int lsq_background_option_bar = 0x7f0601ac;

        public static final int lsq_background_photo_cell = 0x7f0601ad;

        public static final int lsq_capture_selected = 0x7f0601ae;

        public static final int lsq_capture_unselected = 0x7f0601af;

        public static final int lsq_clip_title_color = 0x7f0601b0;

        public static final int lsq_color_api_button = 0x7f0601b1;

        public static final int lsq_color_api_gray = 0x7f0601b2;

        public static final int lsq_color_black = 0x7f0601b3;

        public static final int lsq_color_gray = 0x7f0601b4;

        public static final int lsq_color_orange = 0x7f0601b5;

        public static final int lsq_color_red = 0x7f0601b6;

        public static final int lsq_color_semitransparent = 0x7f0601b7;

        public static final int lsq_color_transparent = 0x7f0601b8;

        public static final int lsq_color_white = 0x7f0601b9;

        public static final int lsq_dubbing_bg_color = 0x7f0601ba;

        public static final int lsq_dubbing_record_selected_color = 0x7f0601bb;

        public static final int lsq_dubbing_unselected_color = 0x7f0601bc;

        public static final int lsq_filter_title_color = 0x7f0601bd;

        public static final int lsq_filter_title_default_color = 0x7f0601be;

        public static final int lsq_filter_title_unselected_color = 0x7f0601bf;

        public static final int lsq_focus_face = 0x7f0601c0;

        public static final int lsq_focus_failed = 0x7f0601c1;

        public static final int lsq_focus_normal = 0x7f0601c2;

        public static final int lsq_focus_succeed = 0x7f0601c3;

        public static final int lsq_innerRound_selected_color = 0x7f0601c4;

        public static final int lsq_innerRound_unselected_color = 0x7f0601c5;

        public static final int lsq_link_action = 0x7f0601c6;

        public static final int lsq_navigator_bg = 0x7f0601c7;

        public static final int lsq_navigator_button_right_title = 0x7f0601c8;

        public static final int lsq_navigator_button_title = 0x7f0601c9;

        public static final int lsq_navigator_split = 0x7f0601ca;

        public static final int lsq_navigator_title = 0x7f0601cb;

        public static final int lsq_progress_interupt_color = 0x7f0601cc;

        public static final int lsq_record_title_color = 0x7f0601cd;

        public static final int lsq_ring_color = 0x7f0601ce;

        public static final int lsq_seekbar_drag_color = 0x7f0601cf;

        public static final int lsq_seekbar_view_color = 0x7f0601d0;

        public static final int lsq_split_bg = 0x7f0601d1;

        public static final int lsq_split_bg2 = 0x7f0601d2;

        public static final int lsq_split_cell = 0x7f0601d3;

        public static final int lsq_text_group_header = 0x7f0601d4;

        public static final int lsq_text_time = 0x7f0601d5;

        public static final int lsq_voice_record_time_remaining_color = 0x7f0601d6;

        public static final int main = 0x7f060435;

        public static final int main_al = 0x7f060436;

        public static final int main_dan = 0x7f060438;

        public static final int main_text_color = 0x7f060439;

        public static final int main_text_color_gary = 0x7f06043a;

        public static final int mem_selected = 0x7f0604df;

        public static final int orange = 0x7f060519;

        public static final int press = 0x7f060537;

        public static final int purple_200 = 0x7f060544;

        public static final int purple_500 = 0x7f060548;

        public static final int purple_700 = 0x7f06054a;

        public static final int red_f3323b = 0x7f060561;

        public static final int red_f3323b_al = 0x7f060562;

        public static final int search_color = 0x7f06057a;

        public static final int setting_text_color = 0x7f06057f;

        public static final int shadow_color = 0x7f060580;

        public static final int teal_200 = 0x7f060588;

        public static final int teal_700 = 0x7f06058e;

        public static final int text_color = 0x7f060595;

        public static final int text_color_empty = 0x7f060596;

        public static final int text_home_sele_color = 0x7f060597;

        public static final int text_vip = 0x7f060599;

        public static final int time_color = 0x7f06059a;

        public static final int trans = 0x7f06059d;

        public static final int trans_black = 0x7f06059e;

        public static final int trans_white = 0x7f06059f;

        public static final int tv_bak = 0x7f0605a1;

        public static final int un_sele_text_color = 0x7f0605a2;

        public static final int user_protocol = 0x7f0605a3;

        public static final int video_gary_color = 0x7f0605a6;

        public static final int white = 0x7f0605a8;

        private color() {
        }
    }

    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f070051;

        public static final int activity_vertical_margin = 0x7f070052;

        public static final int capture_rectWidth = 0x7f07007a;

        public static final int free_use = 0x7f0702b5;

        public static final int line_layout_height = 0x7f0703ae;

        public static final int main_text_size = 0x7f070615;

        public static final int new_task_text_size = 0x7f070701;

        public static final int oay_title = 0x7f070711;

        public static final int pay_item_height = 0x7f070712;

        public static final int pay_tip = 0x7f070713;

        public static final int publish_icon_size = 0x7f070715;

        public static final int publish_text_size = 0x7f070716;

        public static final int statusbar_view_height = 0x7f070766;

        public static final int title_text_size = 0x7f070767;

        public static final int toolbar_text_size = 0x7f070768;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int ad_shape = 0x7f080079;

        public static final int app_sele = 0x7f0800a0;

        public static final int bg_login = 0x7f080130;

        public static final int bt_lanse_10 = 0x7f080152;

        public static final int btn_raview_style = 0x7f08015b;

        public static final int close = 0x7f080160;

        public static final int con_sele = 0x7f080161;

        public static final int data_check_back = 0x7f080162;

        public static final int gray_shape_10 = 0x7f08016e;

        public static final int huawei_vip_content = 0x7f080171;

        public static final int huawei_vip_content_press = 0x7f080172;

        public static final int huawei_vip_free_user = 0x7f080173;

        public static final int huawei_vip_press_shape = 0x7f080174;

        public static final int huawei_vip_shape = 0x7f080175;

        public static final int ic_app_sele = 0x7f080176;

        public static final int ic_app_un = 0x7f080177;

        public static final int ic_arrow_back_black = 0x7f080178;

        public static final int ic_back = 0x7f08017a;

        public static final int ic_back_black = 0x7f08017b;

        public static final int ic_baseline_add_circle_24 = 0x7f08017c;

        public static final int ic_baseline_arrow_downward_24 = 0x7f08017d;

        public static final int ic_bt_no = 0x7f08017e;

        public static final int ic_bt_yes = 0x7f08017f;

        public static final int ic_con_private = 0x7f080188;

        public static final int ic_con_sele = 0x7f080189;

        public static final int ic_con_un = 0x7f08018a;

        public static final int ic_data_sele = 0x7f08018b;

        public static final int ic_data_sele_little = 0x7f08018c;

        public static final int ic_data_un = 0x7f08018d;

        public static final int ic_head = 0x7f080192;

        public static final int ic_launcher_background = 0x7f080194;

        public static final int ic_launcher_foreground = 0x7f080195;

        public static final int ic_lock = 0x7f080196;

        public static final int ic_manager_new = 0x7f08019a;

        public static final int ic_mede_new = 0x7f08019b;

        public static final int ic_music_private = 0x7f0801a1;

        public static final int ic_music_sele = 0x7f0801a2;

        public static final int ic_music_un = 0x7f0801a3;

        public static final int ic_pause_icon = 0x7f0801a4;

        public static final int ic_pic_private = 0x7f0801a5;

        public static final int ic_pic_sele = 0x7f0801a6;

        public static final int ic_pic_un = 0x7f0801a7;

        public static final int ic_play_icon = 0x7f0801a8;

        public static final int ic_right = 0x7f0801a9;

        public static final int ic_trans_new = 0x7f0801ac;

        public static final int ic_update = 0x7f0801ad;

        public static final int ic_video_private = 0x7f0801ae;

        public static final int ic_video_sele = 0x7f0801af;

        public static final int ic_video_un = 0x7f0801b0;

        public static final int ic_vip = 0x7f0801b1;

        public static final int ic_vip_hui = 0x7f0801b2;

        public static final int ic_vips_bai = 0x7f0801b3;

        public static final int ic_zoom_new = 0x7f0801b5;

        public static final int layout_bg_white_round_10 = 0x7f0802b9;

        public static final int layout_bg_white_round_20 = 0x7f0802ba;

        public static final int main_shape = 0x7f0802ca;

        public static final int main_shape18 = 0x7f0802cb;

        public static final int music_sele = 0x7f0802fb;

        public static final int other_back = 0x7f08030a;

        public static final int other_dot = 0x7f08030b;

        public static final int pic_dot = 0x7f08030c;

        public static final int pic_sele = 0x7f08030d;

        public static final int seekbar_define_color_style = 0x7f08039e;

        public static final int select_bt = 0x7f08039f;

        public static final int select_item = 0x7f0803a0;

        public static final int selector_item_gray_color = 0x7f0803a1;

        public static final int shape_banner_9 = 0x7f0803a6;

        public static final int shape_bgas_item_product_bg = 0x7f0803a7;

        public static final int shape_bgas_item_product_bg_selected = 0x7f0803a8;

        public static final int shape_bgas_product_item_label = 0x7f0803a9;

        public static final int shape_item_banner_10 = 0x7f0803aa;

        public static final int shape_progress = 0x7f0803ab;

        public static final int shape_radius_4 = 0x7f0803ac;

        public static final int shape_trans = 0x7f0803ad;

        public static final int shape_trans_25 = 0x7f0803ae;

        public static final int soft_back = 0x7f0803b5;

        public static final int soft_dot = 0x7f0803b6;

        public static final int time_back = 0x7f0803b8;

        public static final int trans_4 = 0x7f0803bb;

        public static final int video_dot = 0x7f0803d1;

        public static final int video_sele = 0x7f0803d2;

        public static final int vip_shape_no = 0x7f0803d3;

        public static final int vip_shape_yes = 0x7f0803d4;

        public static final int white_half_shape_10 = 0x7f0803d7;

        public static final int white_shape8 = 0x7f0803d8;

        public static final int yuanjiaohuise = 0x7f0803d9;

        private drawable() {
        }
    }

    public static final class id {

        public static final int ababa = 0x7f090021;

        public static final int age_change = 0x7f09005f;

        public static final int am_progressbar_three = 0x7f090067;

        public static final int app_bar = 0x7f0900cd;

        public static final int banner = 0x7f0900ef;

        public static final int bgas_btn_back = 0x7f09017f;

        public static final int bgas_btn_pay = 0x7f090183;

        public static final int bgas_item_cv = 0x7f090194;

        public static final int bgas_item_tv_label = 0x7f090195;

        public static final int bgas_item_tv_subTitle = 0x7f090196;

        public static final int bgas_item_tv_subject = 0x7f090197;

        public static final int bgas_item_tv_title = 0x7f090198;

        public static final int bgas_iv_top = 0x7f0901a0;

        public static final int bgas_ll_check_protocol = 0x7f0901aa;

        public static final int bgas_rv_product = 0x7f0901c5;

        public static final int bgas_tv_desc = 0x7f0901d8;

        public static final int bgas_tv_mem_service_desc = 0x7f0901e3;

        public static final int bgas_tv_payment_protocol = 0x7f0901ea;

        public static final int bgas_tv_restore_mem = 0x7f0901f2;

        public static final int bgas_tv_sub_instructions = 0x7f0901f4;

        public static final int bottom = 0x7f090203;

        public static final int bottom_navigation = 0x7f090205;

        public static final int bt_vip = 0x7f09020b;

        public static final int btn_ad = 0x7f09020d;

        public static final int btn_review1 = 0x7f090216;

        public static final int btn_vip = 0x7f090217;

        public static final int button = 0x7f090218;

        public static final int canncel = 0x7f090225;

        public static final int cardView = 0x7f090226;

        public static final int cb_main = 0x7f090229;

        public static final int cb_protocol = 0x7f09022a;

        public static final int comment_bt = 0x7f090248;

        public static final int const1 = 0x7f090258;

        public static final int constraintLayout = 0x7f09025a;

        public static final int container = 0x7f09025c;

        public static final int decode = 0x7f090270;

        public static final int decode_failed = 0x7f090271;

        public static final int decode_succeeded = 0x7f090272;

        public static final int express_container = 0x7f0902b0;

        public static final int face_anim = 0x7f0902b1;

        public static final int face_change = 0x7f0902b2;

        public static final int face_gradient = 0x7f0902b3;

        public static final int fl_banner_content = 0x7f0902bf;

        public static final int fuhao = 0x7f0902c8;

        public static final int ib_back = 0x7f0902e2;

        public static final int ib_update = 0x7f0902e4;

        public static final int id_content = 0x7f0902e7;

        public static final int item_shimmer_root = 0x7f0902fb;

        public static final int iv_add = 0x7f0902fd;

        public static final int iv_app = 0x7f0902fe;

        public static final int iv_app_sele = 0x7f090300;

        public static final int iv_avatar = 0x7f090301;

        public static final int iv_cache = 0x7f090302;

        public static final int iv_con = 0x7f090304;

        public static final int iv_con_sele = 0x7f090305;

        public static final int iv_main = 0x7f090308;

        public static final int iv_more = 0x7f090309;

        public static final int iv_music = 0x7f09030a;

        public static final int iv_music_sele = 0x7f09030b;

        public static final int iv_pic = 0x7f09030c;

        public static final int iv_pic_sele = 0x7f09030d;

        public static final int iv_play = 0x7f09030e;

        public static final int iv_video = 0x7f090310;

        public static final int iv_video_sele = 0x7f090311;

        public static final int l_psa = 0x7f0905d7;

        public static final int left = 0x7f0905db;

        public static final int linearLayout = 0x7f0905e9;

        public static final int linearLayout2 = 0x7f0905ea;

        public static final int linearLayout5 = 0x7f0905eb;

        public static final int llBgasItemCV = 0x7f0905f1;

        public static final int ll_con = 0x7f0905f2;

        public static final int ll_download = 0x7f0905f4;

        public static final int ll_manager = 0x7f0905f6;

        public static final int ll_me = 0x7f0905f7;

        public static final int ll_music = 0x7f0905f8;

        public static final int ll_pic = 0x7f0905f9;

        public static final int ll_private_zoom = 0x7f0905fa;

        public static final int ll_record_number = 0x7f0905fb;

        public static final int ll_root = 0x7f0905fc;

        public static final int ll_storage = 0x7f0905fd;

        public static final int ll_trans = 0x7f0905fe;

        public static final int ll_video = 0x7f0905ff;

        public static final int lockPatternView = 0x7f090609;

        public static final int loge = 0x7f09060a;

        public static final int login = 0x7f09060b;

        public static final int logo_mian = 0x7f09060d;

        public static final int quit = 0x7f0906b4;

        public static final int restart_preview = 0x7f0906bc;

        public static final int return_scan_result = 0x7f0906be;

        public static final int right = 0x7f0906c2;

        public static final int rv_main = 0x7f0906dd;

        public static final int sb_main = 0x7f0906e2;

        public static final int statusbarutil_fake_status_bar_view = 0x7f09084d;

        public static final int statusbarutil_translucent_view = 0x7f09084e;

        public static final int sure = 0x7f090855;

        public static final int system_permission = 0x7f090857;

        public static final int textView = 0x7f09087a;

        public static final int textView33 = 0x7f09087c;

        public static final int timing = 0x7f090889;

        public static final int tip = 0x7f09088a;

        public static final int toolbar = 0x7f09088f;

        public static final int top = 0x7f090890;

        public static final int tv_add = 0x7f0908ba;

        public static final int tv_agree = 0x7f0908bb;

        public static final int tv_all = 0x7f0908bc;

        public static final int tv_android_version = 0x7f0908bd;

        public static final int tv_battery_canuse = 0x7f0908c0;

        public static final int tv_battery_residue = 0x7f0908c1;

        public static final int tv_click = 0x7f0908c2;

        public static final int tv_contact_count = 0x7f0908c4;

        public static final int tv_content = 0x7f0908c5;

        public static final int tv_content1 = 0x7f0908c6;

        public static final int tv_delete = 0x7f0908c7;

        public static final int tv_des = 0x7f0908c8;

        public static final int tv_edit = 0x7f0908ca;

        public static final int tv_free_date = 0x7f0908cb;

        public static final int tv_free_tip = 0x7f0908cc;

        public static final int tv_info = 0x7f0908cd;

        public static final int tv_intro = 0x7f0908ce;

        public static final int tv_later1 = 0x7f0908cf;

        public static final int tv_mobile_connect = 0x7f0908d0;

        public static final int tv_mobile_ip = 0x7f0908d1;

        public static final int tv_model = 0x7f0908d2;

        public static final int tv_music_count = 0x7f0908d3;

        public static final int tv_name = 0x7f0908d4;

        public static final int tv_next = 0x7f0908d5;

        public static final int tv_no = 0x7f0908d6;

        public static final int tv_other = 0x7f0908d7;

        public static final int tv_pic = 0x7f0908da;

        public static final int tv_pic_count = 0x7f0908db;

        public static final int tv_price = 0x7f0908dc;

        public static final int tv_run_time = 0x7f0908de;

        public static final int tv_sele = 0x7f0908df;

        public static final int tv_send = 0x7f0908e0;

        public static final int tv_service_content = 0x7f0908e1;

        public static final int tv_soft = 0x7f0908e3;

        public static final int tv_start_time = 0x7f0908e4;

        public static final int tv_storage_space = 0x7f0908e5;

        public static final int tv_subtitle = 0x7f0908e6;

        public static final int tv_taocan = 0x7f0908e7;

        public static final int tv_time = 0x7f0908e8;

        public static final int tv_title = 0x7f0908ea;

        public static final int tv_trans = 0x7f0908eb;

        public static final int tv_video = 0x7f0908ec;

        public static final int tv_video_count = 0x7f0908ed;

        public static final int tv_wifi_connect = 0x7f0908ee;

        public static final int tv_wifi_ip = 0x7f0908ef;

        public static final int tv_yes = 0x7f0908f1;

        public static final int tx_day = 0x7f0908f4;

        public static final int user_icon = 0x7f09090e;

        public static final int user_id = 0x7f09090f;

        public static final int user_name = 0x7f090910;

        public static final int video_view = 0x7f090919;

        public static final int vip_expiredate = 0x7f090925;

        public static final int vip_tip = 0x7f090926;

        public static final int vp_main = 0x7f090929;

        public static final int vp_main2 = 0x7f09092a;

        public static final int web_main = 0x7f09092c;

        public static final int yijian = 0x7f090938;

        public static final int yijianfankui = 0x7f090939;

        public static final int yinsizhengce = 0x7f09093a;

        public static final int yonghuxieyi = 0x7f09093b;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_main = 0x7f0c0020;

        public static final int activity_qidongye_main = 0x7f0c0022;

        public static final int activity_vip = 0x7f0c0024;

        public static final int activity_yijian = 0x7f0c0025;

        public static final int adapter_bgas_item_product = 0x7f0c0026;

        public static final int add_private_file_layout = 0x7f0c0027;

        public static final int app_item = 0x7f0c0056;

        public static final int con_item = 0x7f0c008c;

        public static final int data_page = 0x7f0c008e;

        public static final int delete_local_view = 0x7f0c008f;

        public static final int delete_view = 0x7f0c0090;

        public static final int device_dialog_view = 0x7f0c00a0;

        public static final int device_list_item = 0x7f0c00a1;

        public static final int dialog_permission_application = 0x7f0c00a2;

        public static final int dialog_review_layout = 0x7f0c00a3;

        public static final int edit_private_layout = 0x7f0c00a5;

        public static final int empty_view = 0x7f0c00a6;

        public static final int empty_view2 = 0x7f0c00a7;

        public static final int fragment_me_page = 0x7f0c00a8;

        public static final int huawei_vip_item = 0x7f0c00aa;

        public static final int manager_page = 0x7f0c0185;

        public static final int pic_item = 0x7f0c01bb;

        public static final int private_image_detail_layout = 0x7f0c01bc;

        public static final int private_page = 0x7f0c01bd;

        public static final int private_pic_layout = 0x7f0c01be;

        public static final int private_video_detail_layout = 0x7f0c01bf;

        public static final int private_view = 0x7f0c01c0;

        public static final int private_zoom_layout = 0x7f0c01c1;

        public static final int progress_view = 0x7f0c01c2;

        public static final int set_psd_layout = 0x7f0c0243;

        public static final int toolbar_layout = 0x7f0c0246;

        public static final int trans_app_item = 0x7f0c0247;

        public static final int trans_con_item = 0x7f0c0248;

        public static final int trans_data_page = 0x7f0c0249;

        public static final int trans_layout = 0x7f0c024a;

        public static final int trans_page = 0x7f0c024b;

        public static final int trans_pic_item = 0x7f0c024c;

        public static final int vip_item = 0x7f0c0252;

        public static final int vip_tip_dialog_layout = 0x7f0c0253;

        public static final int webload_layout = 0x7f0c0254;

        private layout() {
        }
    }

    public static final class menu {

        public static final int bottom_nav_menu = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class mipmap {

        public static final int avatar = 0x7f0f0001;

        public static final int back = 0x7f0f0002;

        public static final int finish = 0x7f0f001d;

        public static final int ic_launcher = 0x7f0f001e;

        public static final int ic_launcher_round = 0x7f0f001f;

        public static final int icon1 = 0x7f0f0020;

        public static final int icon2 = 0x7f0f0021;

        public static final int icon3 = 0x7f0f0022;

        public static final int icon4 = 0x7f0f0023;

        public static final int icon_banner = 0x7f0f0024;

        public static final int icon_close = 0x7f0f0025;

        public static final int icon_head = 0x7f0f0026;

        public static final int icon_vipitem1 = 0x7f0f0028;

        public static final int icon_vipitem2 = 0x7f0f0029;

        public static final int icon_vipitem3 = 0x7f0f002a;

        public static final int icon_vipitem4 = 0x7f0f002b;

        public static final int icon_zfb = 0x7f0f002c;

        public static final int logo1 = 0x7f0f002f;

        public static final int next = 0x7f0f0030;

        public static final int no_select = 0x7f0f0031;

        public static final int pay_icon = 0x7f0f0032;

        public static final int top_bg = 0x7f0f0033;

        private mipmap() {
        }
    }

    public static final class raw {

        public static final int keep = 0x7f110000;

        private raw() {
        }
    }

    public static final class string {

        public static final int PSA = 0x7f120000;

        public static final int WIFI = 0x7f120001;

        public static final int about_phone = 0x7f12001d;

        public static final int about_us = 0x7f12001e;

        public static final int accept = 0x7f12001f;

        public static final int accept_agreement = 0x7f120020;

        public static final int ad_fail = 0x7f12002d;

        public static final int ad_load_fail = 0x7f12002e;

        public static final int ad_success = 0x7f12002f;

        public static final int add_private = 0x7f120030;

        public static final int add_private_ing = 0x7f120031;

        public static final int add_private_value = 0x7f120032;

        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f120033;

        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f120034;

        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f120035;

        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f120036;

        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f120037;

        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f120038;

        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f120039;

        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f12003a;

        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f12003b;

        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f12003c;

        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f12003d;

        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f12003e;

        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f12003f;

        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f120040;

        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f120041;

        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f120042;

        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f120043;

        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f120044;

        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f120045;

        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f120046;

        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f120047;

        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f120048;

        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f120049;

        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f12004a;

        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f12004b;

        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f12004c;

        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f12004d;

        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f12004e;

        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f12004f;

        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f120050;

        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f120051;

        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f120052;

        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f120053;

        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f120054;

        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f120055;

        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f120056;

        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f120057;

        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f120058;

        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f120059;

        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f12005a;

        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f12005b;

        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f12005c;

        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f12005d;

        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f12005e;

        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f12005f;

        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f120060;

        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f120061;

        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f120062;

        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f120063;

        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f120064;

        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f120065;

        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f120066;

        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f120067;

        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f120068;

        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f120069;

        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f12006a;

        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f12006b;

        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f12006c;

        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f12006d;

        public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f12006e;

        public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f12006f;

        public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f120070;

        public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f120071;

        public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f120072;

        public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f120073;

        public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f120074;

        public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f120075;

        public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f120076;

        public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f120077;

        public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f120078;

        public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f120079;

        public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f12007a;

        public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f12007b;

        public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f12007c;

        public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f12007d;

        public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f12007e;

        public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f12007f;

        public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f120080;

        public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f120081;

        public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f120082;

        public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f120083;

        public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f120084;

        public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f120085;

        public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f120086;

        public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f120087;

        public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f120088;

        public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f120089;

        public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f12008a;

        public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f12008b;

        public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f12008c;

        public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f12008d;

        public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f12008e;

        public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f12008f;

        public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f120090;

        public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f120091;

        public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f120092;

        public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f120093;

        public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f120094;

        public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f120095;

        public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f120096;

        public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f120097;

        public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f120098;

        public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f120099;

        public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f12009a;

        public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f12009b;

        public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f12009c;

        public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f12009d;

        public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f12009e;

        public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f12009f;

        public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f1200a0;

        public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f1200a1;

        public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f1200a2;

        public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f1200a3;

        public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f1200a4;

        public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f1200a5;

        public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f1200a6;

        public static final int agree = 0x7f1200a7;

        public static final int all_sele = 0x7f1200ab;

        public static final int android_version = 0x7f1200ac;

        public static final int app = 0x7f1200d2;

        public static final int app_name = 0x7f1200d3;

        public static final int app_name_oppo = 0x7f1200d4;

        public static final int app_name_vivo = 0x7f1200d5;

        public static final int app_name_xiaomi = 0x7f1200d6;

        public static final int back_warning = 0x7f1200d9;

        public static final int bagebanxiaoshi = 0x7f1200da;

        public static final int bagexiaoshi = 0x7f1200db;

        public static final int bangexiaoshi = 0x7f1200dc;

        public static final int base_info = 0x7f1200dd;

        public static final int battery_vlaue = 0x7f1200de;

        public static final int can_use = 0x7f120185;

        public static final int cancel = 0x7f120186;

        public static final int cancel_all = 0x7f120187;

        public static final int choose_phone = 0x7f12018b;

        public static final int click_open = 0x7f12018d;

        public static final int click_unlock = 0x7f12018e;

        public static final int comment_tilte = 0x7f120191;

        public static final int comment_yes = 0x7f120192;

        public static final int commnet_no = 0x7f120193;

        public static final int commonvip = 0x7f120194;

        public static final int complete = 0x7f120195;

        public static final int confirm = 0x7f120196;

        public static final int connect_tip = 0x7f120197;

        public static final int connected = 0x7f120198;

        public static final int contact = 0x7f120199;

        public static final int copy_success = 0x7f12019a;

        public static final int create_gesture_confirm_correct = 0x7f12019b;

        public static final int create_gesture_confirm_error = 0x7f12019c;

        public static final int create_gesture_less_error = 0x7f12019d;

        public static final int data_trans = 0x7f12019e;

        public static final int deal_data = 0x7f12019f;

        public static final int delete = 0x7f1201a2;

        public static final int delete_local_tip = 0x7f1201a3;

        public static final int delete_success = 0x7f1201a4;

        public static final int delete_tip = 0x7f1201a5;

        public static final int dialog_review_after = 0x7f1201a9;

        public static final int dialog_review_go_to_review = 0x7f1201aa;

        public static final int dialog_review_title = 0x7f1201ab;

        public static final int disagree = 0x7f1201ac;

        public static final int download = 0x7f1201ad;

        public static final int download_ing = 0x7f1201ae;

        public static final int download_success = 0x7f1201af;

        public static final int draw_error = 0x7f1201b0;

        public static final int draw_psd = 0x7f1201b1;

        public static final int draw_success = 0x7f1201b2;

        public static final int edit = 0x7f1201b4;

        public static final int empty = 0x7f1201b5;

        public static final int empty_device = 0x7f1201b6;

        public static final int equity_time = 0x7f1201b7;

        public static final int ergebanxiaoshi = 0x7f1201b8;

        public static final int ergexiaoshi = 0x7f1201b9;

        public static final int expire = 0x7f1201bc;

        public static final int expiredate = 0x7f1201bd;

        public static final int fankui = 0x7f1201c1;

        public static final int fen = 0x7f1201c2;

        public static final int file_received_fail = 0x7f1201c3;

        public static final int file_send_fail = 0x7f1201c4;

        public static final int free_day = 0x7f1201c5;

        public static final int free_forever = 0x7f1201c6;

        public static final int free_mouth = 0x7f1201c7;

        public static final int free_threeday = 0x7f1201c8;

        public static final int free_used = 0x7f1201c9;

        public static final int free_year = 0x7f1201ca;

        public static final int gongsi = 0x7f1201cb;

        public static final int huawei = 0x7f1201ce;

        public static final int huawei_login_fail = 0x7f1201cf;

        public static final int huawei_login_tip = 0x7f1201d0;

        public static final int hwcount = 0x7f1201d1;

        public static final int input_to_bind_tip = 0x7f1201d5;

        public static final int install_tip = 0x7f1201d6;

        public static final int ip_address = 0x7f1201d7;

        public static final int jiugebanxiaoshi = 0x7f1201d9;

        public static final int jiugexiaoshi = 0x7f1201da;

        public static final int known = 0x7f1201dc;

        public static final int label_contact_customer_service = 0x7f120205;

        public static final int last_start = 0x7f120214;

        public static final int liugebanxiaoshi = 0x7f120215;

        public static final int liugexiaoshi = 0x7f120216;

        public static final int login_fail = 0x7f120219;

        public static final int login_tip = 0x7f12021b;

        public static final int loginout = 0x7f12021c;

        public static final int manager = 0x7f120270;

        public static final int me = 0x7f120288;

        public static final int message = 0x7f120289;

        public static final int mobile_net = 0x7f12028a;

        public static final int model_name = 0x7f12028b;

        public static final int most_selected = 0x7f12028c;

        public static final int music = 0x7f1202cf;

        public static final int my_private = 0x7f1202d0;

        public static final int need_login = 0x7f1202d4;

        public static final int need_vip = 0x7f1202d5;

        public static final int net_info = 0x7f1202d6;

        public static final int new_users = 0x7f1202d7;

        public static final int no = 0x7f1202d8;

        public static final int no_market = 0x7f1202d9;

        public static final int no_storge = 0x7f1202da;

        public static final int nologin = 0x7f1202db;

        public static final int novip = 0x7f1202dd;

        public static final int open_private = 0x7f1202de;

        public static final int order_no = 0x7f1202df;

        public static final int other = 0x7f1202e0;

        public static final int pay_btn = 0x7f1202e6;

        public static final int pay_date = 0x7f1202e7;

        public static final int pay_error = 0x7f1202e8;

        public static final int pay_fail = 0x7f1202e9;

        public static final int pay_now = 0x7f1202ea;

        public static final int pay_success = 0x7f1202eb;

        public static final int pay_time = 0x7f1202ec;

        public static final int pay_type2 = 0x7f1202ed;

        public static final int pay_warn = 0x7f1202ee;

        public static final int payed = 0x7f1202ef;

        public static final int permanent_vip = 0x7f1202f0;

        public static final int permanentvip = 0x7f1202f1;

        public static final int permission_application_exist = 0x7f1202f2;

        public static final int permission_application_tip = 0x7f1202f3;

        public static final int phone_mana = 0x7f120327;

        public static final int pic = 0x7f120328;

        public static final int pleaseagree = 0x7f120329;

        public static final int price_mouth = 0x7f12032a;

        public static final int price_year = 0x7f12032b;

        public static final int privacy_policy = 0x7f12032c;

        public static final int privacy_policy_html = 0x7f12032d;

        public static final int private_pro = 0x7f120332;

        public static final int private_tip = 0x7f120333;

        public static final int private_zoom = 0x7f120334;

        public static final int protocol_url = 0x7f120338;

        public static final int purchase_agreement = 0x7f12033a;

        public static final int purchase_agreement_title = 0x7f12033b;

        public static final int purchase_agreement_title1 = 0x7f12033c;

        public static final int purchase_notice_tag1 = 0x7f12033d;

        public static final int purchase_notice_tag10 = 0x7f12033e;

        public static final int purchase_notice_tag11 = 0x7f12033f;

        public static final int purchase_notice_tag17 = 0x7f120340;

        public static final int purchase_notice_tag19 = 0x7f120341;

        public static final int purchase_notice_tag2 = 0x7f120342;

        public static final int purchase_notice_tag20 = 0x7f120343;

        public static final int purchase_notice_tag21 = 0x7f120344;

        public static final int purchase_notice_tag22 = 0x7f120345;

        public static final int purchase_notice_tag3 = 0x7f120346;

        public static final int purchase_notice_tag4 = 0x7f120347;

        public static final int purchase_notice_tag5 = 0x7f120348;

        public static final int purchase_notice_tag6 = 0x7f120349;

        public static final int purchase_notice_tag7 = 0x7f12034a;

        public static final int purchase_notice_tag8 = 0x7f12034b;

        public static final int purchase_notice_tag9 = 0x7f12034c;

        public static final int purchase_notice_tag_18 = 0x7f12034d;

        public static final int purchase_notice_title = 0x7f12034e;

        public static final int qigebanxiaoshi = 0x7f12034f;

        public static final int qigexiaoshi = 0x7f120350;

        public static final int ratings_reviews = 0x7f120353;

        public static final int recall_content = 0x7f120356;

        public static final int recall_detail = 0x7f120357;

        public static final int recall_reject = 0x7f120358;

        public static final int recall_sure = 0x7f120359;

        public static final int recall_title = 0x7f12035a;

        public static final int received_comp = 0x7f12035b;

        public static final int receiveing = 0x7f12035c;

        public static final int record_number = 0x7f12035d;

        public static final int record_number_tx = 0x7f12035e;

        public static final int refuse = 0x7f12035f;

        public static final int refuse_received = 0x7f120360;

        public static final int renew_vip = 0x7f120361;

        public static final int request_info = 0x7f120362;

        public static final int run_time = 0x7f120363;

        public static final int sangebanxiaoshi = 0x7f120364;

        public static final int sangexiaoshi = 0x7f120365;

        public static final int select = 0x7f120415;

        public static final int select_address = 0x7f120416;

        public static final int select_delete_file = 0x7f120417;

        public static final int select_device = 0x7f120418;

        public static final int select_download_file = 0x7f120419;

        public static final int select_empty = 0x7f12041a;

        public static final int select_private_empty = 0x7f12041b;

        public static final int send = 0x7f12041d;

        public static final int send_comp = 0x7f12041e;

        public static final int sending = 0x7f12041f;

        public static final int set_psd = 0x7f120420;

        public static final int set_psd_again = 0x7f120421;

        public static final int share = 0x7f120422;

        public static final int shigebanxiaoshi = 0x7f120423;

        public static final int shigexiaoshi = 0x7f120424;

        public static final int show_reward = 0x7f120425;

        public static final int sigebanxiaoshi = 0x7f120428;

        public static final int sigexiaoshi = 0x7f120429;

        public static final int smalltip = 0x7f12042a;

        public static final int start = 0x7f12042c;

        public static final int statement = 0x7f120430;

        public static final int storage_space = 0x7f120432;

        public static final int storage_space_has_used = 0x7f120433;

        public static final int subscription_now = 0x7f120434;

        public static final int super_vip = 0x7f120435;

        public static final int systemmanage = 0x7f120437;

        public static final int tian = 0x7f12043a;

        public static final int tip = 0x7f12043b;

        public static final int trans = 0x7f12045e;

        public static final int trans_fail = 0x7f12045f;

        public static final int trans_value = 0x7f120460;

        public static final int unbind_info = 0x7f120467;

        public static final int unbind_sub_note_title = 0x7f120468;

        public static final int unconnected = 0x7f120469;

        public static final int unlock_function = 0x7f12046a;

        public static final int up_vip = 0x7f12046b;

        public static final int update_backstage_down = 0x7f12046c;

        public static final int update_cancel = 0x7f12046d;

        public static final int update_complete = 0x7f12046e;

        public static final int update_confirm = 0x7f12046f;

        public static final int update_hint = 0x7f120470;

        public static final int update_title = 0x7f120471;

        public static final int user_agreement = 0x7f120472;

        public static final int user_agreement_html = 0x7f120473;

        public static final int user_pro = 0x7f120474;

        public static final int validity = 0x7f120475;

        public static final int video = 0x7f120476;

        public static final int vip_forever = 0x7f120477;

        public static final int vip_info_1 = 0x7f120478;

        public static final int vip_info_2 = 0x7f120479;

        public static final int vip_mouth = 0x7f12047a;

        public static final int vip_year = 0x7f12047b;

        public static final int wangzhi = 0x7f12047c;

        public static final int warning = 0x7f12047d;

        public static final int whatever = 0x7f12047f;

        public static final int whichwe = 0x7f120480;

        public static final int worm_cue = 0x7f120481;

        public static final int wugebanxiaoshi = 0x7f120482;

        public static final int wugexiaoshi = 0x7f120483;

        public static final int xiaoshi = 0x7f120484;

        public static final int yes = 0x7f120485;

        public static final int yigebanxiaoshi = 0x7f120486;

        public static final int yigexiaoshi = 0x7f120487;

        private string() {
        }
    }

    public static final class style {

        public static final int Alerts = 0x7f130003;

        public static final int AppBaseTheme = 0x7f13000e;

        public static final int BottomSheetDialogStyle = 0x7f130130;

        public static final int CustomDialogAnim = 0x7f130135;

        public static final int Theme_Phonemove = 0x7f130312;

        public static final int custom_dialog_style = 0x7f130540;

        public static final int launchTheme = 0x7f130551;

        public static final int transparentFrameWindowStyle = 0x7f130572;

        private style() {
        }
    }

    public static final class styleable {

        public static final int CharIndexView_charTextColor = 0x00000000;

        public static final int CharIndexView_indexTextColor = 0x00000001;

        public static final int CharIndexView_indexTextSize = 0x00000002;

        public static final int CustomCircleProgressBar_direction = 0x00000000;

        public static final int CustomCircleProgressBar_inside_color = 0x00000001;

        public static final int CustomCircleProgressBar_max_progress = 0x00000002;

        public static final int CustomCircleProgressBar_outside_color = 0x00000003;

        public static final int CustomCircleProgressBar_outside_radius = 0x00000004;

        public static final int CustomCircleProgressBar_progress = 0x00000005;

        public static final int CustomCircleProgressBar_progress_text_color = 0x00000006;

        public static final int CustomCircleProgressBar_progress_text_size = 0x00000007;

        public static final int CustomCircleProgressBar_progress_width = 0x00000008;

        public static final int QRCodeView_qrcv_animTime = 0x00000000;

        public static final int QRCodeView_qrcv_borderColor = 0x00000001;

        public static final int QRCodeView_qrcv_borderSize = 0x00000002;

        public static final int QRCodeView_qrcv_cornerColor = 0x00000003;

        public static final int QRCodeView_qrcv_cornerLength = 0x00000004;

        public static final int QRCodeView_qrcv_cornerSize = 0x00000005;

        public static final int QRCodeView_qrcv_customGridScanLineDrawable = 0x00000006;

        public static final int QRCodeView_qrcv_customScanLineDrawable = 0x00000007;

        public static final int QRCodeView_qrcv_isCenterVertical = 0x00000008;

        public static final int QRCodeView_qrcv_isScanLineReverse = 0x00000009;

        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 0x0000000a;

        public static final int QRCodeView_qrcv_maskColor = 0x0000000b;

        public static final int QRCodeView_qrcv_rectWidth = 0x0000000c;

        public static final int QRCodeView_qrcv_scanLineColor = 0x0000000d;

        public static final int QRCodeView_qrcv_scanLineMargin = 0x0000000e;

        public static final int QRCodeView_qrcv_scanLineSize = 0x0000000f;

        public static final int QRCodeView_qrcv_toolbarHeight = 0x00000010;

        public static final int QRCodeView_qrcv_topOffset = 0x00000011;

        public static final int[] CharIndexView = {0x7f0400c9,
            0x7f0402ac, 0x7f0402ad};

        public static final int[] CustomCircleProgressBar = {0x7f0401b2,
            0x7f0402b7, 0x7f040440, 0x7f04049c, 0x7f04049d, 0x7f0404cb, 0x7f0404ce, 0x7f0404cf, 0x7f0404d0};

        public static final int[] QRCodeView = {0x7f0404d1,
            0x7f0404d2, 0x7f0404d3, 0x7f0404d4, 0x7f0404d5, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8, 0x7f0404d9, 0x7f0404da, 0x7f0404db, 0x7f0404dc, 0x7f0404dd, 0x7f0404de, 0x7f0404df, 0x7f0404e0, 0x7f0404e1, 0x7f0404e2};

        private styleable() {
        }
    }

    public static final class xml {

        public static final int bd_file_path = 0x7f150002;

        public static final int file_paths = 0x7f150005;

        public static final int file_paths1 = 0x7f150006;

        public static final int network_security_config = 0x7f15000d;

        private xml() {
        }
    }
}
