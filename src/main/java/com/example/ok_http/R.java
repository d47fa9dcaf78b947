package com.example.ok_http;

/**
 * Resource ids as int constants, grouped by resource type in nested classes. Each static final int
 * is set from a literal, so javac copies its value into every class that reads it. When a value
 * changes, those classes must be recompiled or they keep the old number. Outside styleable, the
 * values in each nested class rise in declaration order but with gaps, so no value can be worked
 * out from a neighbour.
 */
public final class R {

    /**
     * This constructor is private, as in every nested class, so none of these holders is ever
     * instantiated; they only carry static constants.
     */
    private R() {

    }

    public static final class anim {
        private anim() {

        }

        public static final int fragment_fast_out_extra_slow_in = 2130771996;

    }

    public static final class animator {
        private animator() {

        }

        public static final int fragment_close_enter = 2130837507;

        public static final int fragment_close_exit = 2130837508;

        public static final int fragment_fade_enter = 2130837509;

        public static final int fragment_fade_exit = 2130837510;

        public static final int fragment_open_enter = 2130837511;

        public static final int fragment_open_exit = 2130837512;

    }

    public static final class attr {
        private attr() {

        }

        /**
         * The styleable arrays repeat these values as literals rather than referring to these
         * constants. Changing a value here does not change the matching array entry.
         */
        public static final int activityAction = 2130968613;

        public static final int activityName = 2130968615;

        public static final int alpha = 2130968628;

        public static final int alwaysExpand = 2130968631;

        public static final int animationBackgroundColor = 2130968635;

        public static final int clearTop = 2130968790;

        public static final int finishPrimaryWithPlaceholder = 2130969060;

        public static final int finishPrimaryWithSecondary = 2130969061;

        public static final int finishSecondaryWithPrimary = 2130969062;

        public static final int font = 2130969098;

        public static final int fontProviderAuthority = 2130969100;

        public static final int fontProviderCerts = 2130969101;

        public static final int fontProviderFetchStrategy = 2130969103;

        public static final int fontProviderFetchTimeout = 2130969104;

        public static final int fontProviderPackage = 2130969105;

        public static final int fontProviderQuery = 2130969106;

        public static final int fontProviderSystemFontFamily = 2130969107;

        public static final int fontStyle = 2130969108;

        public static final int fontVariationSettings = 2130969109;

        public static final int fontWeight = 2130969110;

        public static final int lStar = 2130969211;

        public static final int nestedScrollViewStyle = 2130969539;

        public static final int placeholderActivityName = 2130969582;

        public static final int primaryActivityName = 2130969612;

        public static final int queryPatterns = 2130969617;

        public static final int secondaryActivityAction = 2130969653;

        public static final int secondaryActivityName = 2130969654;

        public static final int shortcutMatchRequired = 2130969674;

        public static final int splitLayoutDirection = 2130969719;

        public static final int splitMaxAspectRatioInLandscape = 2130969720;

        public static final int splitMaxAspectRatioInPortrait = 2130969721;

        public static final int splitMinHeightDp = 2130969722;

        public static final int splitMinSmallestWidthDp = 2130969723;

        public static final int splitMinWidthDp = 2130969724;

        public static final int splitRatio = 2130969725;

        public static final int stickyPlaceholder = 2130969749;

        public static final int tag = 2130969810;

        public static final int ttcIndex = 2130969948;

    }

    public static final class color {
        private color() {

        }

        public static final int androidx_core_ripple_material_light = 2131099675;

        public static final int androidx_core_secondary_text_default_material_light = 2131099676;

        public static final int call_notification_answer_color = 2131099695;

        public static final int call_notification_decline_color = 2131099696;

        public static final int notification_action_color_filter = 2131100468;

        public static final int notification_icon_bg_color = 2131100469;

        public static final int ripple_material_light = 2131100481;

        public static final int secondary_text_default_material_light = 2131100483;

    }

    public static final class dimen {
        private dimen() {

        }

        public static final int compat_button_inset_horizontal_material = 2131165272;

        public static final int compat_button_inset_vertical_material = 2131165273;

        public static final int compat_button_padding_horizontal_material = 2131165274;

        public static final int compat_button_padding_vertical_material = 2131165275;

        public static final int compat_control_corner_material = 2131165276;

        public static final int compat_notification_large_icon_max_height = 2131165277;

        public static final int compat_notification_large_icon_max_width = 2131165278;

        public static final int notification_action_icon_size = 2131166028;

        public static final int notification_action_text_size = 2131166029;

        public static final int notification_big_circle_margin = 2131166030;

        public static final int notification_content_margin_start = 2131166031;

        public static final int notification_large_icon_height = 2131166032;

        public static final int notification_large_icon_width = 2131166033;

        public static final int notification_main_column_padding_top = 2131166034;

        public static final int notification_media_narrow_margin = 2131166035;

        public static final int notification_right_icon_size = 2131166036;

        public static final int notification_right_side_padding_top = 2131166037;

        public static final int notification_small_icon_background_padding = 2131166038;

        public static final int notification_small_icon_size_as_large = 2131166039;

        public static final int notification_subtext_size = 2131166040;

        public static final int notification_top_pad = 2131166041;

        public static final int notification_top_pad_large_text = 2131166042;

    }

    public static final class drawable {
        private drawable() {

        }

        public static final int ic_call_answer = 2131230997;

        public static final int ic_call_answer_low = 2131230998;

        public static final int ic_call_answer_video = 2131230999;

        public static final int ic_call_answer_video_low = 2131231000;

        public static final int ic_call_decline = 2131231001;

        public static final int ic_call_decline_low = 2131231002;

        public static final int notification_action_background = 2131231097;

        public static final int notification_bg = 2131231098;

        public static final int notification_bg_low = 2131231099;

        public static final int notification_bg_low_normal = 2131231100;

        public static final int notification_bg_low_pressed = 2131231101;

        public static final int notification_bg_normal = 2131231102;

        public static final int notification_bg_normal_pressed = 2131231103;

        public static final int notification_icon_background = 2131231105;

        public static final int notification_oversize_large_icon_bg = 2131231106;

        public static final int notification_template_icon_bg = 2131231107;

        public static final int notification_template_icon_low_bg = 2131231108;

        public static final int notification_tile_bg = 2131231109;

        public static final int notify_panel_notification_icon_bg = 2131231110;

    }

    public static final class id {
        private id() {

        }

        public static final int accessibility_action_clickable_span = 2131361807;

        /**
         * Entries are ordered by name as text, not by number. _10 (2131361810) directly follows
         * _1, and _2 is 2131361820, so _N is not 2131361808 + N.
         */
        public static final int accessibility_custom_action_0 = 2131361808;

        public static final int accessibility_custom_action_1 = 2131361809;

        public static final int accessibility_custom_action_10 = 2131361810;

        public static final int accessibility_custom_action_11 = 2131361811;

        public static final int accessibility_custom_action_12 = 2131361812;

        public static final int accessibility_custom_action_13 = 2131361813;

        public static final int accessibility_custom_action_14 = 2131361814;

        public static final int accessibility_custom_action_15 = 2131361815;

        public static final int accessibility_custom_action_16 = 2131361816;

        public static final int accessibility_custom_action_17 = 2131361817;

        public static final int accessibility_custom_action_18 = 2131361818;

        public static final int accessibility_custom_action_19 = 2131361819;

        public static final int accessibility_custom_action_2 = 2131361820;

        public static final int accessibility_custom_action_20 = 2131361821;

        public static final int accessibility_custom_action_21 = 2131361822;

        public static final int accessibility_custom_action_22 = 2131361823;

        public static final int accessibility_custom_action_23 = 2131361824;

        public static final int accessibility_custom_action_24 = 2131361825;

        public static final int accessibility_custom_action_25 = 2131361826;

        public static final int accessibility_custom_action_26 = 2131361827;

        public static final int accessibility_custom_action_27 = 2131361828;

        public static final int accessibility_custom_action_28 = 2131361829;

        public static final int accessibility_custom_action_29 = 2131361830;

        public static final int accessibility_custom_action_3 = 2131361831;

        public static final int accessibility_custom_action_30 = 2131361832;

        public static final int accessibility_custom_action_31 = 2131361833;

        public static final int accessibility_custom_action_4 = 2131361834;

        public static final int accessibility_custom_action_5 = 2131361835;

        public static final int accessibility_custom_action_6 = 2131361836;

        public static final int accessibility_custom_action_7 = 2131361837;

        public static final int accessibility_custom_action_8 = 2131361838;

        public static final int accessibility_custom_action_9 = 2131361839;

        public static final int action_container = 2131361848;

        public static final int action_divider = 2131361850;

        public static final int action_image = 2131361851;

        public static final int action_text = 2131361857;

        public static final int actions = 2131361858;

        public static final int adjacent = 2131361861;

        public static final int always = 2131361867;

        public static final int alwaysAllow = 2131361868;

        public static final int alwaysDisallow = 2131361869;

        public static final int androidx_window_activity_scope = 2131361872;

        public static final int async = 2131361877;

        public static final int blocking = 2131361886;

        public static final int bottomToTop = 2131361888;

        public static final int chronometer = 2131362000;

        public static final int dialog_button = 2131362036;

        public static final int edit_text_id = 2131362055;

        public static final int forever = 2131362141;

        public static final int fragment_container_view_tag = 2131362142;

        public static final int hide_ime_id = 2131362157;

        public static final int icon = 2131362163;

        public static final int icon_group = 2131362165;

        public static final int info = 2131362172;

        public static final int italic = 2131362179;

        /**
         * line1 and line3 hold adjacent values (2131362189, 2131362190). This class has no line2
         * id, so no value between them may be assumed.
         */
        public static final int line1 = 2131362189;

        public static final int line3 = 2131362190;

        public static final int locale = 2131362194;

        public static final int ltr = 2131362195;

        public static final int never = 2131362263;

        public static final int normal = 2131362266;

        public static final int notification_background = 2131362267;

        public static final int notification_main_column = 2131362268;

        public static final int notification_main_column_container = 2131362269;

        public static final int report_drawn = 2131362317;

        public static final int right_icon = 2131362321;

        public static final int right_side = 2131362322;

        public static final int rtl = 2131362327;

        public static final int special_effects_controller_view_tag = 2131362367;

        public static final int tag_accessibility_actions = 2131362396;

        public static final int tag_accessibility_clickable_spans = 2131362397;

        public static final int tag_accessibility_heading = 2131362398;

        public static final int tag_accessibility_pane_title = 2131362399;

        public static final int tag_on_apply_window_listener = 2131362401;

        public static final int tag_on_receive_content_listener = 2131362402;

        public static final int tag_on_receive_content_mime_types = 2131362403;

        public static final int tag_screen_reader_focusable = 2131362404;

        public static final int tag_state_description = 2131362405;

        public static final int tag_transition_group = 2131362407;

        public static final int tag_unhandled_key_event_manager = 2131362408;

        public static final int tag_unhandled_key_listeners = 2131362409;

        public static final int tag_window_insets_animation_callback = 2131362410;

        public static final int text = 2131362411;

        public static final int text2 = 2131362412;

        public static final int time = 2131362428;

        public static final int title = 2131362429;

        public static final int topToBottom = 2131362435;

        public static final int view_tree_lifecycle_owner = 2131362456;

        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362458;

        public static final int view_tree_saved_state_registry_owner = 2131362459;

        public static final int view_tree_view_model_store_owner = 2131362460;

        public static final int visible_removing_fragment_view_tag = 2131362462;

    }

    public static final class integer {
        private integer() {

        }

        public static final int status_bar_notification_info_maxnum = 2131427400;

    }

    public static final class layout {
        private layout() {

        }

        public static final int custom_dialog = 2131558720;

        public static final int ime_base_split_test_activity = 2131559050;

        public static final int ime_secondary_split_test_activity = 2131559051;

        public static final int notification_action = 2131559107;

        public static final int notification_action_tombstone = 2131559108;

        public static final int notification_template_custom_big = 2131559115;

        public static final int notification_template_icon_group = 2131559116;

        public static final int notification_template_part_chronometer = 2131559120;

        public static final int notification_template_part_time = 2131559121;

    }

    public static final class string {
        private string() {

        }

        public static final int androidx_startup = 2131886110;

        public static final int call_notification_answer_action = 2131886126;

        public static final int call_notification_answer_video_action = 2131886127;

        public static final int call_notification_decline_action = 2131886128;

        public static final int call_notification_hang_up_action = 2131886129;

        public static final int call_notification_incoming_text = 2131886130;

        public static final int call_notification_ongoing_text = 2131886131;

        public static final int call_notification_screening_text = 2131886132;

        public static final int status_bar_notification_info_overflow = 2131886438;

    }

    public static final class style {
        private style() {

        }

        public static final int TextAppearance_Compat_Notification = 2131952168;

        public static final int TextAppearance_Compat_Notification_Info = 2131952169;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131952171;

        public static final int TextAppearance_Compat_Notification_Time = 2131952174;

        public static final int TextAppearance_Compat_Notification_Title = 2131952176;

        public static final int Widget_Compat_NotificationActionContainer = 2131952538;

        public static final int Widget_Compat_NotificationActionText = 2131952539;

    }

    /**
     * Each int[] lists attribute ids in ascending order. Each Name_attr constant is a position in
     * the Name array, not an id. Inserting, removing or reordering an element shifts every later
     * position, so an array and its index constants must be changed together. Entries reached
     * through an android_ index are the smaller values, which have no constant in attr.
     */
    public static final class styleable {
        private styleable() {

        }

        /**
         * ActivityFilter[0] is attr.activityAction (2130968613) and [1] is attr.activityName
         * (2130968615), matching indexes 0 and 1.
         */
        public static final int[] ActivityFilter = {2130968613, 2130968615};

        public static final int ActivityFilter_activityAction = 0;

        public static final int ActivityFilter_activityName = 1;

        /**
         * tag (2130969810) sorts after the other entries, so it is last: index 1 here and 11 in
         * both Split rule arrays.
         */
        public static final int[] ActivityRule = {2130968631, 2130969810};

        public static final int ActivityRule_alwaysExpand = 0;

        public static final int ActivityRule_tag = 1;

        public static final int[] Capability = {2130969617, 2130969674};

        public static final int Capability_queryPatterns = 0;

        public static final int Capability_shortcutMatchRequired = 1;

        /**
         * Sorting puts the android_ entries first, so the indexes below follow value, not
         * declaration order. android_color is 0 (16843173), android_alpha 1 and android_lStar 2,
         * then attr.alpha 3 (2130968628) and attr.lStar 4 (2130969211). The same word therefore
         * has two indexes: alpha 3 and android_alpha 1.
         */
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968628, 2130969211};

        public static final int ColorStateListItem_alpha = 3;

        public static final int ColorStateListItem_android_alpha = 1;

        public static final int ColorStateListItem_android_color = 0;

        public static final int ColorStateListItem_android_lStar = 2;

        public static final int ColorStateListItem_lStar = 4;

        /**
         * Indexes 0, 1 and 3 to 7 match the fontProvider constants in attr. Index 2,
         * fontProviderFallbackQuery, reads 2130969102, the only entry here without an attr
         * constant.
         */
        public static final int[] FontFamily = {2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107};

        /**
         * These FontFamilyFont_ indexes are declared between FontFamily and its own indexes. They
         * belong to the FontFamilyFont array declared below, not to FontFamily.
         */
        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

        /**
         * The five platform entries take indexes 0 to 4 by value, which puts fontWeight at 1
         * before fontStyle at 2. The attr entries follow: font at 5 (2130969098) through ttcIndex
         * at 9 (2130969948).
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969098, 2130969108, 2130969109, 2130969110, 2130969948};

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFallbackQuery = 2;

        public static final int FontFamily_fontProviderFetchStrategy = 3;

        public static final int FontFamily_fontProviderFetchTimeout = 4;

        public static final int FontFamily_fontProviderPackage = 5;

        public static final int FontFamily_fontProviderQuery = 6;

        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        /**
         * Fragment and FragmentContainerView share 16842755 (name, index 0 in both) and 16842961
         * (tag). tag is index 2 here but 1 in FragmentContainerView, so an index is only valid
         * with its own array.
         */
        public static final int[] Fragment = {16842755, 16842960, 16842961};

        public static final int[] FragmentContainerView = {16842755, 16842961};

        public static final int Fragment_android_id = 1;

        public static final int Fragment_android_name = 0;

        public static final int Fragment_android_tag = 2;

        public static final int FragmentContainerView_android_name = 0;

        public static final int FragmentContainerView_android_tag = 1;

        /**
         * Twelve entries take indexes 0 to 11 by value, not by name. For example, tileMode is 6
         * (16843265) and centerColor 7 (16843275), while startX to endY fill 8 to 11.
         */
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        /**
         * android_color here is 16843173, the same value found at ColorStateListItem index 0.
         */
        public static final int[] GradientColorItem = {16843173, 16844052};

        public static final int GradientColorItem_android_color = 0;

        public static final int GradientColorItem_android_offset = 1;

        public static final int GradientColor_android_centerColor = 7;

        public static final int GradientColor_android_centerX = 3;

        public static final int GradientColor_android_centerY = 4;

        public static final int GradientColor_android_endColor = 1;

        public static final int GradientColor_android_endX = 10;

        public static final int GradientColor_android_endY = 11;

        public static final int GradientColor_android_gradientRadius = 5;

        public static final int GradientColor_android_startColor = 0;

        public static final int GradientColor_android_startX = 8;

        public static final int GradientColor_android_startY = 9;

        public static final int GradientColor_android_tileMode = 6;

        public static final int GradientColor_android_type = 2;

        /**
         * The three entries are in value order: primaryActivityName 0 (2130969612),
         * secondaryActivityAction 1 (2130969653), secondaryActivityName 2 (2130969654).
         */
        public static final int[] SplitPairFilter = {2130969612, 2130969653, 2130969654};

        public static final int SplitPairFilter_primaryActivityName = 0;

        public static final int SplitPairFilter_secondaryActivityAction = 1;

        public static final int SplitPairFilter_secondaryActivityName = 2;

        /**
         * SplitPairRule and SplitPlaceholderRule share most attributes, but at different
         * positions. splitLayoutDirection is 4 here and 3 there, and splitRatio is 10 here and 9
         * there. Only animationBackgroundColor (0) and tag (11) line up.
         */
        public static final int[] SplitPairRule = {2130968635, 2130968790, 2130969061, 2130969062, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969810};

        public static final int SplitPairRule_animationBackgroundColor = 0;

        public static final int SplitPairRule_clearTop = 1;

        public static final int SplitPairRule_finishPrimaryWithSecondary = 2;

        public static final int SplitPairRule_finishSecondaryWithPrimary = 3;

        public static final int SplitPairRule_splitLayoutDirection = 4;

        public static final int SplitPairRule_splitMaxAspectRatioInLandscape = 5;

        public static final int SplitPairRule_splitMaxAspectRatioInPortrait = 6;

        public static final int SplitPairRule_splitMinHeightDp = 7;

        public static final int SplitPairRule_splitMinSmallestWidthDp = 8;

        public static final int SplitPairRule_splitMinWidthDp = 9;

        public static final int SplitPairRule_splitRatio = 10;

        public static final int SplitPairRule_tag = 11;

        /**
         * finishPrimaryWithPlaceholder (2130969060) and placeholderActivityName (2130969582) sort
         * before the split attributes, which pushes those to 3 to 9. stickyPlaceholder
         * (2130969749) falls between splitRatio and tag, at 10.
         */
        public static final int[] SplitPlaceholderRule = {2130968635, 2130969060, 2130969582, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969749, 2130969810};

        public static final int SplitPlaceholderRule_animationBackgroundColor = 0;

        public static final int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;

        public static final int SplitPlaceholderRule_placeholderActivityName = 2;

        public static final int SplitPlaceholderRule_splitLayoutDirection = 3;

        public static final int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 4;

        public static final int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 5;

        public static final int SplitPlaceholderRule_splitMinHeightDp = 6;

        public static final int SplitPlaceholderRule_splitMinSmallestWidthDp = 7;

        public static final int SplitPlaceholderRule_splitMinWidthDp = 8;

        public static final int SplitPlaceholderRule_splitRatio = 9;

        public static final int SplitPlaceholderRule_stickyPlaceholder = 10;

        public static final int SplitPlaceholderRule_tag = 11;

    }

}
