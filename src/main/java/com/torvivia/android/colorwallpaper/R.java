package com.torvivia.android.colorwallpaper;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_menu_database=0x7f020000;
        public static final int ic_menu_seal=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int magic_wand=0x7f020003;
        public static final int magic_wand_white=0x7f020004;
        public static final int special_bg=0x7f020005;
        public static final int special_bg_alt=0x7f020006;
        public static final int star_fav=0x7f020007;
        public static final int star_fav_empty=0x7f020008;
        public static final int star_fav_empty_white=0x7f020009;
        public static final int star_fav_white=0x7f02000a;
        public static final int top_right_expand=0x7f02000b;
        public static final int top_right_expand_white=0x7f02000c;
    }
    public static final class id {
        public static final int aboutscrollview=0x7f070000;
        public static final int adView=0x7f07000b;
        public static final int bg=0x7f07000f;
        public static final int buttonSet1=0x7f070006;
        public static final int buttonSet2=0x7f070009;
        public static final int button_customize=0x7f070008;
        public static final int button_export=0x7f07000a;
        public static final int button_fav=0x7f070007;
        public static final int check_gradient=0x7f07000c;
        public static final int check_noise=0x7f07000d;
        public static final int color_item_code=0x7f070005;
        public static final int color_item_text=0x7f070004;
        public static final int color_item_text_bg=0x7f070003;
        public static final int color_item_view=0x7f070002;
        public static final int list_color_list_view=0x7f07000e;
        public static final int main_color_list_view=0x7f070011;
        public static final int menu_about=0x7f070014;
        public static final int menu_rateit=0x7f070013;
        public static final int sort=0x7f070012;
        public static final int text=0x7f070010;
        public static final int version=0x7f070001;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int color_item=0x7f030001;
        public static final int color_item_customize=0x7f030002;
        public static final int color_list=0x7f030003;
        public static final int list_item_icon_text=0x7f030004;
        public static final int main=0x7f030005;
    }
    public static final class string {
        public static final int about_layout_authors=0x7f050004;
        public static final int about_layout_projecthome=0x7f050005;
        public static final int about_layout_version=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int menu_about=0x7f050002;
        public static final int menu_rateit=0x7f050001;
    }
    public static final class array {
        public static final int sortby=0x7f040000;
        public static final int export=0x7f040001;
    }
    public static final class menu {
        public static final int color_list=0x7f060000;
        public static final int main=0x7f060001;
    }
}
