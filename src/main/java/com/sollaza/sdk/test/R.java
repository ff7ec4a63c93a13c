package com.sollaza.sdk.test;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f05000e;
        public static final int black_hehe=0x7f05000b;
        public static final int button=0x7f050006;
        public static final int colorAccent=0x7f050002;
        public static final int colorPrimary=0x7f050000;
        public static final int colorPrimaryDark=0x7f050001;
        public static final int gray=0x7f05000d;
        public static final int green_normal=0x7f05000c;
        public static final int left_menu_font=0x7f050007;
        public static final int list_divider_line=0x7f05000a;
        public static final int qian=0x7f050009;
        public static final int shen=0x7f050008;
        public static final int titbar_color=0x7f050004;
        public static final int touming=0x7f050005;
        public static final int updataversionbut=0x7f05000f;
        public static final int white=0x7f050003;
    }
    public static final class dimen {
        public static final int padding_large=0x7f060002;
        public static final int padding_medium=0x7f060001;
        public static final int padding_small=0x7f060000;
    }
    public static final class drawable {
        public static final int bglogo=0x7f020000;
        public static final int dialog_center_background=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int loading1=0x7f020004;
        public static final int mute=0x7f020005;
        public static final int myprogress_style=0x7f020006;
        public static final int sound=0x7f020007;
        public static final int splash=0x7f020008;
    }
    public static final class id {
        public static final int btn_close=0x7f090008;
        public static final int btn_sound=0x7f090007;
        public static final int button_banner_hide=0x7f090002;
        public static final int button_banner_show=0x7f090001;
        public static final int button_fetchVideo=0x7f090005;
        public static final int button_inters=0x7f090003;
        public static final int button_rate=0x7f090000;
        public static final int button_splash=0x7f090004;
        public static final int button_video=0x7f090006;
        public static final int dialog_cancel=0x7f09000d;
        public static final int dialog_sure=0x7f09000c;
        public static final int dialog_text=0x7f09000a;
        public static final int dialog_text2=0x7f09000b;
        public static final int loadImage=0x7f090009;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_splash=0x7f030001;
        public static final int floating_view=0x7f030002;
        public static final int splash=0x7f030003;
    }
    public static final class raw {
        public static final int background=0x7f0d0000;
    }
    public static final class string {
        public static final int action_settings=0x7f07000a;
        public static final int app_name=0x7f070000;
        public static final int hello=0x7f070004;
        public static final int hello_world=0x7f070001;
        public static final int loginSdk=0x7f070005;
        public static final int login_title=0x7f070007;
        public static final int menu_settings=0x7f070002;
        public static final int paySdk=0x7f070006;
        public static final int titleBar_left_button=0x7f070008;
        public static final int titleBar_right_button=0x7f070009;
        public static final int title_activity_fall=0x7f07000d;
        public static final int title_activity_main=0x7f070003;
        public static final int title_activity_splash=0x7f07000c;
        public static final int title_activity_test=0x7f07000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080000;
    }
}
