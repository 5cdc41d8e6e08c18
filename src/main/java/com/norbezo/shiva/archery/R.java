package com.norbezo.shiva.archery;

public final class R {
    private R() {
    }

    public static final class color {
        public static int FillColor = 2131034112;
        public static int FillColor1 = 2131034113;
        public static int black = 2131034147;
        public static int colorAccent = 2131034165;
        public static int colorPrimary = 2131034166;
        public static int colorPrimaryDark = 2131034167;
        public static int exitpagecolor = 2131034223;
        public static int green = 2131034226;
        public static int levelextcolor = 2131034229;
        public static int paincolor = 2131034698;
        public static int pausecol = 2131034699;
        public static int strokeColor = 2131034715;
        public static int white = 2131034727;

        private color() {
        }
    }

    public static final class drawable {
        public static int a = 2131165191;
        public static int achivement = 2131165271;
        public static int apple = 2131165274;
        public static int apple0 = 2131165275;
        public static int apple1 = 2131165276;
        public static int apple2 = 2131165277;
        public static int apple3 = 2131165278;
        public static int arrow1 = 2131165279;
        public static int arrow2 = 2131165280;
        public static int arrow3 = 2131165281;
        public static int arrow4 = 2131165282;
        public static int arrow5 = 2131165283;
        public static int arrow6 = 2131165284;
        public static int arrowspt = 2131165285;
        public static int b = 2131165288;
        public static int banner = 2131165289;
        public static int billboard = 2131165290;
        public static int bow = 2131165291;
        public static int bow1 = 2131165292;
        public static int bow2 = 2131165293;
        public static int btn = 2131165294;
        public static int btn1 = 2131165295;
        public static int c = 2131165304;
        public static int crosspromo_close_btn = 2131165324;
        public static int d = 2131165325;
        public static int enemy1 = 2131165331;
        public static int enemy2 = 2131165332;
        public static int gamebg = 2131165333;
        public static int help = 2131165336;
        public static int home = 2131165337;
        public static int home1 = 2131165338;
        public static int homebg = 2131165339;
        public static int ic_launcher_background = 2131165342;
        public static int ic_launcher_foreground = 2131165343;
        public static int icon = 2131165351;
        public static int leaderboard = 2131165352;
        public static int levelcomplete = 2131165353;
        public static int logo = 2131165354;
        public static int moreapps = 2131165373;
        public static int next = 2131165385;
        public static int next1 = 2131165386;
        public static int pause = 2131165399;
        public static int permission = 2131165400;
        public static int play = 2131165401;
        public static int play1 = 2131165402;
        public static int power = 2131165403;
        public static int progress = 2131165404;
        public static int prrogressbar = 2131165405;
        public static int prrogressbar1 = 2131165406;
        public static int pumpkin = 2131165407;
        public static int push_icon = 2131165408;
        public static int ract = 2131165409;
        public static int retry = 2131165410;
        public static int retry1 = 2131165411;
        public static int s1 = 2131165412;
        public static int s2 = 2131165413;
        public static int s3 = 2131165414;
        public static int s4 = 2131165415;
        public static int shivabody = 2131165416;
        public static int singel = 2131165417;
        public static int soundoff = 2131165418;
        public static int soundon = 2131165419;
        public static int strawberry = 2131165420;
        public static int trans = 2131165425;
        public static int video = 2131165426;

        private drawable() {
        }
    }

    public static final class string {
        public static int Help = 2131755008;
        public static int Level = 2131755009;
        public static int LevelComplted = 2131755010;
        public static int LevelFailed = 2131755011;
        public static int RateIt = 2131755012;
        public static int about = 2131755040;
        public static int achievement_shiva_the_champ = 2131755041;
        public static int achievement_shiva_the_fighter = 2131755042;
        public static int achievement_shiva_the_king_of_kings = 2131755043;
        public static int achievement_shiva_the_leader = 2131755044;
        public static int achievement_shiva_the_prince = 2131755045;
        public static int app_id = 2131755047;
        public static int app_name = 2131755048;
        public static int bestscore = 2131755050;
        public static int cancle = 2131755053;
        public static int coin = 2131755059;
        public static int contInue = 2131755078;
        public static int distance = 2131755080;
        public static int hattori = 2131755088;
        public static int helptext = 2131755089;
        public static int hit = 2131755091;
        public static int home = 2131755092;
        public static int leaderboard_best_score = 2131755095;
        public static int life = 2131755096;
        public static int moreapps = 2131755142;
        public static int moves = 2131755143;
        public static int next = 2131755183;
        public static int ninja = 2131755184;
        public static int ok = 2131755192;
        public static int option = 2131755193;
        public static int package_name = 2131755194;
        public static int pause = 2131755200;
        public static int play = 2131755201;
        public static int popup = 2131755202;
        public static int restart = 2131755203;
        public static int score = 2131755211;
        public static int setting = 2131755213;
        public static int start = 2131755214;
        public static int target = 2131755216;
        public static int time = 2131755217;
        public static int title_activity_app = 2131755218;
        public static int wanttoquite = 2131755219;
        public static int watchHere = 2131755220;
        public static int watchHere1 = 2131755221;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820552;
        public static int Base_Theme_ShivaArchery = 2131820660;
        public static int Theme_ShivaArchery = 2131821120;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951619;

        private xml() {
        }
    }

    public static final class id {
        public static int AdmobBottom = 2131230721;
        public static int RelativeLayout1 = 2131230728;
        public static int dialog_img = 2131230882;
        public static int editText = 2131230903;
        public static int gameView1 = 2131230925;
        public static int progressBar1 = 2131231066;
        public static int splashscreen = 2131231119;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_app = 2131427356;
        public static int dialog_layout = 2131427376;
        public static int splash = 2131427432;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int arrowsound = 2131689472;
        public static int beep = 2131689473;
        public static int pump = 2131689474;
        public static int shiva = 2131689475;

        private raw() {
        }
    }
}
