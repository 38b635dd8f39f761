package com.huawei.hms.base.availableupdate;

public final class R {

    private R() {

    }

    public static final class color {

        public static final int emui_color_gray_1 = 0x7f0600bd;
        public static final int emui_color_gray_10 = 0x7f0600be;
        public static final int emui_color_gray_7 = 0x7f0600bf;
        public static final int upsdk_color_gray_1 = 0x7f06029a;
        public static final int upsdk_color_gray_10 = 0x7f06029b;
        public static final int upsdk_color_gray_7 = 0x7f06029c;

        private color() {

        }
    }

    public static final class dimen {

        public static final int upsdk_margin_l = 0x7f070330;
        public static final int upsdk_margin_m = 0x7f070331;
        public static final int upsdk_margin_xs = 0x7f070332;
        public static final int upsdk_master_body_2 = 0x7f070333;
        public static final int upsdk_master_subtitle = 0x7f070334;

        private dimen() {

        }
    }

    public static final class drawable {

        public static final int upsdk_cancel_bg = 0x7f080803;
        public static final int upsdk_cancel_normal = 0x7f080804;
        public static final int upsdk_cancel_pressed_bg = 0x7f080805;
        public static final int upsdk_third_download_bg = 0x7f080806;

        private drawable() {

        }
    }

    public static final class id {

        public static final int action = 0x7f090058;
        public static final int allsize_textview = 0x7f0900b0;
        public static final int appsize_textview = 0x7f0900bf;
        public static final int cancel_bg = 0x7f09017e;
        public static final int cancel_imageview = 0x7f090180;
        public static final int content_layout = 0x7f090204;
        public static final int content_textview = 0x7f090205;
        public static final int divider = 0x7f09024e;
        public static final int download_info_progress = 0x7f09026c;
        public static final int enable_service_text = 0x7f0902a0;
        public static final int hms_message_text = 0x7f090375;
        public static final int hms_progress_bar = 0x7f090376;
        public static final int hms_progress_text = 0x7f090377;
        public static final int name_layout = 0x7f090735;
        public static final int name_textview = 0x7f090736;
        public static final int scroll_layout = 0x7f0909e1;
        public static final int size_layout = 0x7f090a12;
        public static final int third_app_dl_progress_text = 0x7f090b24;
        public static final int third_app_dl_progressbar = 0x7f090b25;
        public static final int third_app_warn_text = 0x7f090b26;
        public static final int version_layout = 0x7f090d6e;
        public static final int version_textview = 0x7f090d6f;

        private id() {

        }
    }

    public static final class layout {

        public static final int activity_endisable_service = 0x7f0c005f;
        public static final int hms_download_progress = 0x7f0c017a;
        public static final int upsdk_app_dl_progress_dialog = 0x7f0c0361;
        public static final int upsdk_ota_update_view = 0x7f0c0362;

        private layout() {

        }
    }

    public static final class string {

        public static final int ag_sdk_cbg_root = 0x7f11001f;
        public static final int hms_abort = 0x7f11009d;
        public static final int hms_abort_message = 0x7f11009e;
        public static final int hms_bindfaildlg_message = 0x7f11009f;
        public static final int hms_bindfaildlg_title = 0x7f1100a0;
        public static final int hms_cancel = 0x7f1100a1;
        public static final int hms_cancel_after_cancel = 0x7f1100a2;
        public static final int hms_cancel_install_message = 0x7f1100a3;
        public static final int hms_check_failure = 0x7f1100a4;
        public static final int hms_checking = 0x7f1100a5;
        public static final int hms_confirm = 0x7f1100a6;
        public static final int hms_download_failure = 0x7f1100a7;
        public static final int hms_download_no_space = 0x7f1100a8;
        public static final int hms_download_retry = 0x7f1100a9;
        public static final int hms_downloading_loading = 0x7f1100aa;
        public static final int hms_install = 0x7f1100ab;
        public static final int hms_install_after_cancel = 0x7f1100ac;
        public static final int hms_install_message = 0x7f1100ad;
        public static final int hms_is_spoof = 0x7f1100ae;
        public static final int hms_retry = 0x7f1100b2;
        public static final int hms_spoof_hints = 0x7f1100b3;
        public static final int hms_update = 0x7f1100b4;
        public static final int hms_update_continue = 0x7f1100b5;
        public static final int hms_update_message = 0x7f1100b6;
        public static final int hms_update_message_new = 0x7f1100b7;
        public static final int hms_update_nettype = 0x7f1100b8;
        public static final int hms_update_title = 0x7f1100b9;
        public static final int upsdk_app_download_info_new = 0x7f1103dd;
        public static final int upsdk_app_download_installing = 0x7f1103de;
        public static final int upsdk_app_size = 0x7f1103df;
        public static final int upsdk_app_version = 0x7f1103e0;
        public static final int upsdk_appstore_install = 0x7f1103e1;
        public static final int upsdk_cancel = 0x7f1103e2;
        public static final int upsdk_checking_update_prompt = 0x7f1103e3;
        public static final int upsdk_choice_update = 0x7f1103e4;
        public static final int upsdk_detail = 0x7f1103e5;
        public static final int upsdk_getting_message_fail_prompt_toast = 0x7f1103e6;
        public static final int upsdk_mobile_dld_warn = 0x7f1103e7;
        public static final int upsdk_no_available_network_prompt_toast = 0x7f1103e8;
        public static final int upsdk_ota_app_name = 0x7f1103e9;
        public static final int upsdk_ota_cancel = 0x7f1103ea;
        public static final int upsdk_ota_force_cancel_new = 0x7f1103eb;
        public static final int upsdk_ota_notify_updatebtn = 0x7f1103ec;
        public static final int upsdk_ota_title = 0x7f1103ed;
        public static final int upsdk_storage_utils = 0x7f1103ee;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f1103ef;
        public static final int upsdk_third_app_dl_install_failed = 0x7f1103f0;
        public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f1103f1;
        public static final int upsdk_update_check_no_new_version = 0x7f1103f2;

        private string() {

        }
    }

    public static final class style {

        public static final int Base_Translucent = 0x7f1200fb;

        private style() {

        }
    }
}
