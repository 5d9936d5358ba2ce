package com.pelsavio.lovemosaic;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f040002;
        public static final int padding_medium=0x7f040001;
        public static final int padding_small=0x7f040000;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int bk=0x7f020001;
        public static final int button_change=0x7f020002;
        public static final int button_shape=0x7f020003;
        public static final int finalimage_view=0x7f020004;
        public static final int focused=0x7f020005;
        public static final int focusing=0x7f020006;
        public static final int gridbk=0x7f020007;
        public static final int ic_action_search=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int logo=0x7f02000a;
        public static final int love_camera=0x7f02000b;
        public static final int love_help=0x7f02000c;
        public static final int main_menu_btnshape=0x7f02000d;
        public static final int newgame=0x7f02000e;
        public static final int pose1_1=0x7f02000f;
        public static final int pose1_2=0x7f020010;
        public static final int pose1_3=0x7f020011;
        public static final int pose1_4=0x7f020012;
        public static final int pose1_5=0x7f020013;
        public static final int pose1_6=0x7f020014;
        public static final int pose2_1=0x7f020015;
        public static final int pose2_2=0x7f020016;
        public static final int pose2_3=0x7f020017;
        public static final int pose2_4=0x7f020018;
        public static final int pose2_5=0x7f020019;
        public static final int pose2_6=0x7f02001a;
        public static final int pose3_1=0x7f02001b;
        public static final int pose3_2=0x7f02001c;
        public static final int pose3_3=0x7f02001d;
        public static final int pose3_4=0x7f02001e;
        public static final int pose3_5=0x7f02001f;
        public static final int pose3_6=0x7f020020;
        public static final int pose4_1=0x7f020021;
        public static final int pose4_2=0x7f020022;
        public static final int pose4_3=0x7f020023;
        public static final int pose4_4=0x7f020024;
        public static final int pose4_5=0x7f020025;
        public static final int pose4_6=0x7f020026;
        public static final int pose5_1=0x7f020027;
        public static final int pose5_2=0x7f020028;
        public static final int pose5_3=0x7f020029;
        public static final int pose5_4=0x7f02002a;
        public static final int pose5_5=0x7f02002b;
        public static final int pose5_6=0x7f02002c;
        public static final int pose6_1=0x7f02002d;
        public static final int pose6_2=0x7f02002e;
        public static final int pose6_3=0x7f02002f;
        public static final int pose6_4=0x7f020030;
        public static final int pose6_5=0x7f020031;
        public static final int pose6_6=0x7f020032;
    }
    public static final class id {
        public static final int AuthorText=0x7f080001;
        public static final int LinkText=0x7f080002;
        public static final int OKButton=0x7f080004;
        public static final int VersionText=0x7f080000;
        public static final int btnAbout=0x7f080006;
        public static final int btnNew=0x7f080005;
        public static final int btn_ad_wall=0x7f080003;
        public static final int gridview=0x7f080009;
        public static final int image_fill_button=0x7f08000c;
        public static final int image_get_button=0x7f08000a;
        public static final int image_view_button=0x7f08000b;
        public static final int img=0x7f08000d;
        public static final int imgview=0x7f08000f;
        public static final int menu_settings=0x7f080010;
        public static final int pose_guide_view=0x7f080008;
        public static final int preview_view=0x7f080007;
        public static final int title=0x7f08000e;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int camera_preview=0x7f030002;
        public static final int love_preview=0x7f030003;
        public static final int resultimage_list=0x7f030004;
        public static final int viewimage=0x7f030005;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int about_address=0x7f05000b;
        public static final int about_contact=0x7f05000a;
        public static final int about_link=0x7f050009;
        public static final int app_name=0x7f050000;
        public static final int credits=0x7f05000c;
        public static final int fillpicture=0x7f050008;
        public static final int getpicture=0x7f050006;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_main=0x7f050003;
        public static final int main_createnewgame=0x7f050004;
        public static final int main_about=0x7f050005;
        public static final int viewpicture=0x7f050007;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
