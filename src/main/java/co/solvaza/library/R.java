package co.solvaza.library;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_down = 2130772029;
        public static int slide_from_left = 2130772030;
        public static int slide_from_right = 2130772031;
        public static int slide_to_left = 2130772032;
        public static int slide_to_right = 2130772033;
        public static int slide_up = 2130772034;
        public static int stay = 2130772035;

        private anim() {
        }
    }

    public static final class drawable {
        public static int bg_layout_ds = 2131230960;
        public static int direct_store_item_highlight = 2131231122;
        public static int direct_store_item_normal_background = 2131231123;
        public static int ic_btn_close = 2131231330;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_close = 2131362030;
        public static int img_background = 2131362554;
        public static int layout = 2131362592;
        public static int loadingTitleTextView = 2131362620;
        public static int progressView = 2131363075;
        public static int spin_kit = 2131363206;

        private id() {
        }
    }

    public static final class layout {
        public static int loading_view = 2131558647;
        public static int loading_view_ds = 2131558648;

        private layout() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132213768;

        private xml() {
        }
    }
}
