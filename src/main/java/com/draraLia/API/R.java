package com.draraLia.API;

public final class R {
    public static final class xml {
        public static final int vigame_file_path = 0x7f100007;

        public xml() {
        }
    }

    public static final class styleable {
        public static final int ApiCountDownView_background_color = 0;
        public static final int ApiCountDownView_border_color = 1;
        public static final int ApiCountDownView_border_width = 2;
        public static final int ApiCountDownView_text = 3;
        public static final int ApiCountDownView_text_color = 4;
        public static final int ApiCountDownView_text_size = 5;
        public static final int[] ApiCountDownView = {0x7f03003f, 0x7f03004b, 0x7f03004c, 0x7f0301f6, 0x7f030213, 0x7f030214};

        public styleable() {
        }
    }

    public static final class style {
        public static final int APINativeDialog = 0x7f0e0000;
        public static final int Dialog_Translucent_NoTitle = 0x7f0e00d1;
        public static final int wbDrawThem = 0x7f0e022a;

        public style() {
        }
    }

    public static final class string {
        public static final int ijkplayer_dummy = 0x7f0d005b;
        public static final int vigame_ad = 0x7f0d00fb;
        public static final int vigame_download_finished = 0x7f0d00fc;
        public static final int vigame_download_prgress = 0x7f0d00fd;
        public static final int vigame_downloading = 0x7f0d00fe;
        public static final int vigame_downloading_app = 0x7f0d00ff;
        public static final int vigame_downloadstart = 0x7f0d0100;
        public static final int vigame_skip = 0x7f0d0104;
        public static final int vigame_skip_5s = 0x7f0d0105;

        public string() {
        }
    }

    public static final class layout {
        public static final int activity_vigame_api = 0x7f0b0026;
        public static final int vigame_fullscreen_layout = 0x7f0b00fe;
        public static final int vigame_native_banner_layout = 0x7f0b00ff;
        public static final int vigame_native_plaque_layout = 0x7f0b0100;
        public static final int vigame_native_plaque_video_layout = 0x7f0b0101;
        public static final int vigame_native_reward_video_layout = 0x7f0b0102;
        public static final int vigame_video_layout = 0x7f0b0104;
        public static final int wb_web_draw_layout = 0x7f0b010a;

        public layout() {
        }
    }

    public static final class id {
        public static final int countDownView = 0x7f08008d;
        public static final int fl_Notch = 0x7f0800b2;
        public static final int img_back = 0x7f0800da;
        public static final int img_big = 0x7f0800db;
        public static final int img_close = 0x7f0800dd;
        public static final int img_icon = 0x7f0800e1;
        public static final int img_log = 0x7f0800e4;
        public static final int img_logo = 0x7f0800e5;
        public static final int ll_headline = 0x7f0801bb;
        public static final int media_container = 0x7f0801c1;
        public static final int native_ad_container = 0x7f08021d;
        public static final int plaque_linear_head = 0x7f080260;
        public static final int rl_plaque_container = 0x7f080275;
        public static final int tvProgress = 0x7f080384;
        public static final int tv_btn = 0x7f080388;
        public static final int tv_desc = 0x7f08038b;
        public static final int tv_skip = 0x7f080395;
        public static final int tv_tittle = 0x7f080397;
        public static final int videoView = 0x7f0803a1;
        public static final int vigame_bottom_layout = 0x7f0803a7;
        public static final int vigame_circle_progress = 0x7f0803a8;
        public static final int vigame_img_back = 0x7f0803a9;
        public static final int vigame_img_close_voice = 0x7f0803aa;
        public static final int vigame_tv_close = 0x7f0803b3;
        public static final int vigame_video_play_layout = 0x7f0803b4;
        public static final int vigame_video_player = 0x7f0803b5;
        public static final int vigame_video_root_layout = 0x7f0803b6;
        public static final int vigame_web_layout = 0x7f0803b7;
        public static final int vigame_webview = 0x7f0803b8;
        public static final int voice_selector = 0x7f0803ba;
        public static final int webViewContainer = 0x7f0803c7;

        public id() {
        }
    }

    public static final class drawable {
        public static final int app_icon = 0x7f07006c;
        public static final int bg_guanggao_vigame = 0x7f070079;
        public static final int vigame_api_native_close = 0x7f070235;
        public static final int vigame_circle_view = 0x7f070237;
        public static final int vigame_fullscreen_video_text_background_blue = 0x7f070238;
        public static final int vigame_fullscreen_video_text_background_gray = 0x7f070239;
        public static final int vigame_video_back = 0x7f07023c;
        public static final int vigame_video_close = 0x7f07023d;
        public static final int vigame_volume_off = 0x7f07023e;
        public static final int vigame_volume_off_pre = 0x7f07023f;
        public static final int vigame_volume_on = 0x7f070240;
        public static final int vigame_volume_on_pre = 0x7f070241;
        public static final int wbweb_draw_back = 0x7f070257;
        public static final int wbweb_draw_close = 0x7f070258;

        public drawable() {
        }
    }

    public static final class color {
        public static final int about_gray = 0x7f050018;
        public static final int black = 0x7f050026;
        public static final int translucent = 0x7f0500fe;
        public static final int transparent = 0x7f0500ff;

        public color() {
        }
    }

    public static final class attr {
        public static final int background_color = 0x7f03003f;
        public static final int border_color = 0x7f03004b;
        public static final int border_width = 0x7f03004c;
        public static final int text = 0x7f0301f6;
        public static final int text_color = 0x7f030213;
        public static final int text_size = 0x7f030214;

        public attr() {
        }
    }

    public static final class anim {
        public static final int push_bottom_in = 0x7f01001e;

        public anim() {
        }
    }

    public R() {
    }
}
