package com.talveno.umengshare;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int umeng_socialize_color_group = 0x7f060288;
        public static final int umeng_socialize_comments_bg = 0x7f060289;
        public static final int umeng_socialize_divider = 0x7f06028a;
        public static final int umeng_socialize_edit_bg = 0x7f06028b;
        public static final int umeng_socialize_grid_divider_line = 0x7f06028c;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f06028d;
        public static final int umeng_socialize_list_item_textcolor = 0x7f06028e;
        public static final int umeng_socialize_shareactivity = 0x7f06028f;
        public static final int umeng_socialize_shareactivitydefault = 0x7f060290;
        public static final int umeng_socialize_text_friends_list = 0x7f060291;
        public static final int umeng_socialize_text_share_content = 0x7f060292;
        public static final int umeng_socialize_text_time = 0x7f060293;
        public static final int umeng_socialize_text_title = 0x7f060294;
        public static final int umeng_socialize_text_ucenter = 0x7f060295;
        public static final int umeng_socialize_ucenter_bg = 0x7f060296;
        public static final int umeng_socialize_web_bg = 0x7f060297;
    }

    public static final class dimen {
        private dimen() {}

        public static final int alphabet_size = 0x7f070054;
        public static final int umeng_socialize_pad_window_height = 0x7f07032e;
        public static final int umeng_socialize_pad_window_width = 0x7f07032f;
    }

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_back_icon = 0x7f0807f0;
        public static final int umeng_socialize_btn_bg = 0x7f0807f1;
        public static final int umeng_socialize_copy = 0x7f0807f2;
        public static final int umeng_socialize_copyurl = 0x7f0807f3;
        public static final int umeng_socialize_delete = 0x7f0807f4;
        public static final int umeng_socialize_edit_bg = 0x7f0807f5;
        public static final int umeng_socialize_fav = 0x7f0807f6;
        public static final int umeng_socialize_menu_default = 0x7f0807f7;
        public static final int umeng_socialize_more = 0x7f0807f8;
        public static final int umeng_socialize_qq = 0x7f0807f9;
        public static final int umeng_socialize_qzone = 0x7f0807fa;
        public static final int umeng_socialize_share_music = 0x7f0807fb;
        public static final int umeng_socialize_share_video = 0x7f0807fc;
        public static final int umeng_socialize_share_web = 0x7f0807fd;
        public static final int umeng_socialize_sina = 0x7f0807fe;
        public static final int umeng_socialize_wechat = 0x7f0807ff;
        public static final int umeng_socialize_wxcircle = 0x7f080800;
    }

    public static final class id {
        private id() {}

        public static final int progress_bar_parent = 0x7f0907dc;
        public static final int root = 0x7f0909bb;
        public static final int socialize_image_view = 0x7f090a5d;
        public static final int socialize_text_view = 0x7f090a5e;
        public static final int umeng_back = 0x7f090d51;
        public static final int umeng_del = 0x7f090d52;
        public static final int umeng_image_edge = 0x7f090d53;
        public static final int umeng_share_btn = 0x7f090d54;
        public static final int umeng_share_icon = 0x7f090d55;
        public static final int umeng_socialize_follow = 0x7f090d56;
        public static final int umeng_socialize_follow_check = 0x7f090d57;
        public static final int umeng_socialize_share_bottom_area = 0x7f090d58;
        public static final int umeng_socialize_share_edittext = 0x7f090d59;
        public static final int umeng_socialize_share_titlebar = 0x7f090d5a;
        public static final int umeng_socialize_share_word_num = 0x7f090d5b;
        public static final int umeng_socialize_titlebar = 0x7f090d5c;
        public static final int umeng_title = 0x7f090d5d;
        public static final int umeng_web_title = 0x7f090d5e;
        public static final int webView = 0x7f090de3;
    }

    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item = 0x7f0c0340;
        public static final int umeng_socialize_oauth_dialog = 0x7f0c035f;
        public static final int umeng_socialize_share = 0x7f0c0360;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f11003b;
        public static final int umeng_example_home_btn_plus = 0x7f1103a9;
        public static final int umeng_socialize_cancel_btn_str = 0x7f1103aa;
        public static final int umeng_socialize_content_hint = 0x7f1103ab;
        public static final int umeng_socialize_female = 0x7f1103ac;
        public static final int umeng_socialize_mail = 0x7f1103ad;
        public static final int umeng_socialize_male = 0x7f1103ae;
        public static final int umeng_socialize_send_btn_str = 0x7f1103af;
        public static final int umeng_socialize_share = 0x7f1103b0;
        public static final int umeng_socialize_sharetodouban = 0x7f1103b1;
        public static final int umeng_socialize_sharetolinkin = 0x7f1103b2;
        public static final int umeng_socialize_sharetorenren = 0x7f1103b3;
        public static final int umeng_socialize_sharetosina = 0x7f1103b4;
        public static final int umeng_socialize_sharetotencent = 0x7f1103b5;
        public static final int umeng_socialize_sharetotwitter = 0x7f1103b6;
        public static final int umeng_socialize_sina = 0x7f1103b7;
        public static final int umeng_socialize_sms = 0x7f1103b8;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f1103b9;
        public static final int umeng_socialize_text_alipay_key = 0x7f1103ba;
        public static final int umeng_socialize_text_dingding_key = 0x7f1103bb;
        public static final int umeng_socialize_text_douban_key = 0x7f1103bc;
        public static final int umeng_socialize_text_dropbox_key = 0x7f1103bd;
        public static final int umeng_socialize_text_evernote_key = 0x7f1103be;
        public static final int umeng_socialize_text_facebook_key = 0x7f1103bf;
        public static final int umeng_socialize_text_facebookmessager_key = 0x7f1103c0;
        public static final int umeng_socialize_text_flickr_key = 0x7f1103c1;
        public static final int umeng_socialize_text_foursquare_key = 0x7f1103c2;
        public static final int umeng_socialize_text_googleplus_key = 0x7f1103c3;
        public static final int umeng_socialize_text_instagram_key = 0x7f1103c4;
        public static final int umeng_socialize_text_kakao_key = 0x7f1103c5;
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f1103c6;
        public static final int umeng_socialize_text_line_key = 0x7f1103c7;
        public static final int umeng_socialize_text_linkedin_key = 0x7f1103c8;
        public static final int umeng_socialize_text_more_key = 0x7f1103c9;
        public static final int umeng_socialize_text_pinterest_key = 0x7f1103ca;
        public static final int umeng_socialize_text_pocket_key = 0x7f1103cb;
        public static final int umeng_socialize_text_qq_key = 0x7f1103cc;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f1103cd;
        public static final int umeng_socialize_text_renren_key = 0x7f1103ce;
        public static final int umeng_socialize_text_sina_key = 0x7f1103cf;
        public static final int umeng_socialize_text_tencent_key = 0x7f1103d0;
        public static final int umeng_socialize_text_tumblr_key = 0x7f1103d1;
        public static final int umeng_socialize_text_twitter_key = 0x7f1103d2;
        public static final int umeng_socialize_text_vkontakte_key = 0x7f1103d3;
        public static final int umeng_socialize_text_waitting_share = 0x7f1103d4;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f1103d5;
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f1103d6;
        public static final int umeng_socialize_text_weixin_key = 0x7f1103d7;
        public static final int umeng_socialize_text_wenxin_fav = 0x7f1103d8;
        public static final int umeng_socialize_text_whatsapp_key = 0x7f1103d9;
        public static final int umeng_socialize_text_ydnote_key = 0x7f1103da;
        public static final int umeng_socialize_text_yixin_key = 0x7f1103db;
        public static final int umeng_socialize_text_yixincircle_key = 0x7f1103dc;
    }

    public static final class style {
        private style() {}

        public static final int ACPLDialog = 0x7f120000;
        public static final int Theme_UMDefault = 0x7f12029d;
        public static final int Theme_UMDialog = 0x7f12029e;
        public static final int umeng_socialize_action_bar_item_im = 0x7f1203d3;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f1203d4;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f1203d5;
        public static final int umeng_socialize_divider = 0x7f1203d6;
        public static final int umeng_socialize_edit_padding = 0x7f1203d7;
        public static final int umeng_socialize_list_item = 0x7f1203d8;
        public static final int umeng_socialize_popup_dialog = 0x7f1203d9;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f140001;
    }
}
