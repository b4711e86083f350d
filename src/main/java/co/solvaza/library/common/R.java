package co.solvaza.library.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int htmlText = 2130969581;
        public static int initColor = 2130969609;

        private attr() {
        }
    }

    public static final class bool {
        public static int is_tablet = 2131034120;

        private bool() {
        }
    }

    public static final class color {
        public static int black = 2131099709;
        public static int black_blur = 2131099710;
        public static int color_blue = 2131099766;
        public static int gray_dark = 2131100035;
        public static int gray_light = 2131100036;
        public static int main_color_white = 2131100513;
        public static int purple = 2131100833;
        public static int red = 2131100837;
        public static int red_blur = 2131100838;
        public static int subscription_terms_color = 2131100862;
        public static int transparent = 2131100890;

        private color() {
        }
    }

    public static final class dimen {
        public static int banner_height = 2131165274;
        public static int default_padding = 2131165342;
        public static int default_text_size = 2131165343;
        public static int double_padding = 2131165394;
        public static int ic_size = 2131165558;
        public static int input_height = 2131165559;
        public static int min_height_ds_item = 2131166003;
        public static int nav_ic_size = 2131166218;
        public static int small_padding = 2131166268;
        public static int small_text_size = 2131166269;
        public static int text_view_size_1 = 2131166271;
        public static int text_view_size_10 = 2131166272;
        public static int text_view_size_11 = 2131166273;
        public static int text_view_size_12 = 2131166274;
        public static int text_view_size_2 = 2131166275;
        public static int text_view_size_3 = 2131166276;
        public static int text_view_size_4 = 2131166277;
        public static int text_view_size_5 = 2131166278;
        public static int text_view_size_6 = 2131166279;
        public static int text_view_size_7 = 2131166280;
        public static int text_view_size_8 = 2131166281;
        public static int text_view_size_9 = 2131166282;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_layout_ds = 2131230960;
        public static int ic_btn_close = 2131231330;
        public static int ic_lifetime = 2131231430;
        public static int ic_monthly = 2131231447;
        public static int ic_warning = 2131231649;
        public static int ic_warning_lib = 2131231650;
        public static int ic_weekend = 2131231651;
        public static int price_background = 2131232034;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnShareThisApp = 2131362029;
        public static int btn_close = 2131362030;
        public static int descriptionTextView = 2131362143;
        public static int endSkuView = 2131362189;
        public static int iconImage = 2131362518;
        public static int img_background = 2131362554;
        public static int layout = 2131362592;
        public static int listSetingView = 2131362614;
        public static int listView = 2131362615;
        public static int loadingTitleTextView = 2131362620;
        public static int nameTextView = 2131362957;
        public static int priceTextView = 2131363070;
        public static int privacyPolicyTextView = 2131363071;
        public static int progressView = 2131363075;
        public static int skuIcon = 2131363173;
        public static int skuTextView = 2131363174;
        public static int spin_kit = 2131363206;
        public static int subscriptionTermsTextView = 2131363236;
        public static int subscriptionTermsView = 2131363237;
        public static int termAndConditionsTextView = 2131363261;
        public static int termTextView = 2131363263;
        public static int tvPrivacy = 2131363320;
        public static int tvTerm = 2131363323;

        private id() {
        }
    }

    public static final class integer {
        public static int ripple_duration = 2131427411;

        private integer() {
        }
    }

    public static final class layout {
        public static int item_purchase_store = 2131558633;
        public static int item_setting = 2131558634;
        public static int loading_view = 2131558647;
        public static int loading_view_ds = 2131558648;
        public static int setting_fragment = 2131558825;
        public static int store_fragment = 2131558833;
        public static int subcription_terms_view = 2131558834;

        private layout() {
        }
    }

    public static final class string {
        public static int _3_days_free_trial = 2132017156;
        public static int access_to_premium_features_for_one_week = 2132017185;
        public static int ad_free = 2132017187;
        public static int all_updates_and_new_features = 2132017189;
        public static int default_notification_channel_id = 2132017337;
        public static int default_send_mail_footer_format = 2132017338;
        public static int default_send_mail_subject_format = 2132017339;
        public static int default_send_mail_title = 2132017340;
        public static int default_support_email = 2132017341;
        public static int faq = 2132017377;
        public static int privacy_policy = 2132017896;
        public static int store = 2132017946;
        public static int string_btn_no_thank = 2132017947;
        public static int string_btn_retry = 2132017948;
        public static int string_btn_update = 2132017949;
        public static int string_btn_verify_again = 2132017950;
        public static int string_close = 2132017952;
        public static int string_content_error = 2132017953;
        public static int string_content_update = 2132017954;
        public static int string_error = 2132017955;
        public static int string_load_payment_fail = 2132017956;
        public static int string_load_product_fail = 2132017957;
        public static int string_payment_connect_failed = 2132017958;
        public static int string_payment_failed = 2132017959;
        public static int string_payment_success = 2132017960;
        public static int string_reload = 2132017961;
        public static int string_reminder = 2132017962;
        public static int string_title_oops = 2132017963;
        public static int string_verify_fail = 2132017964;
        public static int string_waring_trial = 2132017965;
        public static int string_warning = 2132017966;
        public static int string_warning_error = 2132017967;
        public static int subscription_term = 2132017970;
        public static int subscription_terms = 2132017971;
        public static int term_and_conditions = 2132017973;
        public static int then = 2132017977;
        public static int unlimited_premium_features = 2132018105;
        public static int weekly = 2132018113;
        public static int weekly_premium = 2132018114;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogCustom = 2132082690;
        public static int AlertDialogCustomRed = 2132082691;
        public static int CardViewStyle = 2132082992;
        public static int TextTitleStyle = 2132083434;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] AppImageView = {2130969609};
        public static int AppImageView_initColor = 0;
        public static int[] AppTextView = {2130969581};
        public static int AppTextView_htmlText = 0;

        private styleable() {
        }
    }
}
