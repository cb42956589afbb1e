/*
 * Groups plain int identifiers into nested holder classes, one per kind of value (animations,
 * arrays, attributes, colours, dimensions, drawables, view ids, layouts, mipmaps, raw files,
 * strings, styles, styleables and XML documents), so callers write AppResources.kind.name. Nothing
 * here computes anything: each value is a literal set when its holder class is initialised. The
 * outer class and every holder have private constructors, so only the static fields are ever used.
 * The fields are public and static but not final, so they are ordinary mutable statics rather than
 * compile-time constants.
 */
package com.oblatra.waktusolattv;

/**
 * Declared final, so nothing can subclass it to add or shadow fields, and every lookup goes
 * straight to a nested holder. The lowercase holder names are legal Java and act as the qualifier
 * that picks the value: color.year is 2131100336 while dimen.year is 2131165825. The same field
 * name under two holders is therefore two unrelated numbers, and a caller must name the right
 * holder.
 */
public final class AppResources {
    /**
     * No code in the class calls this constructor, so no AppResources object is ever created. The
     * class is used only as a namespace for the nested holders.
     */
    private AppResources() {}

    /**
     * Each nested holder is a separate class that Java initialises on its own, the first time one
     * of its fields is read. Reading anim.fade_in runs only this holder's field assignments and
     * leaves array, color and the others uninitialised until they are used.
     */
    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        /**
         * The values here are not contiguous. fade_in is 2130771996 and fade_out is 2130771997,
         * but scale_up_fast is 2130772008, eleven above fade_out. An identifier cannot be worked
         * out by adding an offset to another one; each must be read by name.
         */
        public static int scale_up_fast = 2130772008;

        /**
         * Same pattern as every holder below. The private constructor leaves the static fields as
         * the only way to use the class, and keeps callers from creating instances that would
         * carry no state.
         */
        private anim() {}
    }

    /**
     * Most entries here come in pairs whose names differ only in an Array or Values ending.
     * Declarations run in ASCII name order, capitalised names first. Each value is one above the
     * previous entry except where a number is skipped, so which values two paired names get
     * depends on what sorts between them. Callers must name both members of a pair, never derive
     * one from the other.
     */
    public static final class array {
        /**
         * This first pair shows the common case. AchehArray is 2130903040 and AchehValues is
         * 2130903041, so here the Values entry is exactly one above its partner because no other
         * name sorts between them.
         */
        public static int AchehArray = 2130903040;
        public static int AchehValues = 2130903041;
        public static int BaliArray = 2130903042;
        public static int BaliValues = 2130903043;
        public static int BangkaBelitungArray = 2130903044;
        public static int BangkaBelitungValues = 2130903045;
        public static int BantenArray = 2130903046;
        public static int BantenValues = 2130903047;
        public static int BengkuluArray = 2130903048;
        public static int BengkuluValues = 2130903049;
        public static int BruneiArray = 2130903050;
        public static int BruneiValues = 2130903051;
        public static int CountryArray = 2130903052;
        public static int CountryValues = 2130903053;
        public static int DkiJakartaArray = 2130903054;
        public static int DkiJakartaValues = 2130903055;
        public static int GorontaloArray = 2130903056;
        public static int GorontaloValues = 2130903057;
        public static int JambiArray = 2130903058;
        public static int JambiValues = 2130903059;
        public static int JawaBaratArray = 2130903060;
        public static int JawaBaratValues = 2130903061;
        public static int JawaTengahArray = 2130903062;
        public static int JawaTengahValues = 2130903063;
        public static int JawaTimurArray = 2130903064;
        public static int JawaTimurValues = 2130903065;
        public static int JohorArray = 2130903066;
        public static int JohorValues = 2130903067;
        public static int KalimantanBaratArray = 2130903068;
        public static int KalimantanBaratValues = 2130903069;
        public static int KalimantanSelatanArray = 2130903070;
        public static int KalimantanSelatanValues = 2130903071;
        public static int KalimantanTengahArray = 2130903072;
        public static int KalimantanTengahValues = 2130903073;
        public static int KalimantanTimurArray = 2130903074;
        public static int KalimantanTimurValues = 2130903075;
        public static int KalimantanUtaraArray = 2130903076;
        public static int KalimantanUtaraValues = 2130903077;
        public static int KedahArray = 2130903078;
        public static int KedahValues = 2130903079;
        public static int KelantanArray = 2130903080;
        public static int KelantanValues = 2130903081;
        public static int KepulauanRiauArray = 2130903082;
        public static int KepulauanRiauValues = 2130903083;
        public static int KualaLumpurArray = 2130903084;
        public static int KualaLumpurValues = 2130903085;
        public static int LabuanArray = 2130903086;
        public static int LabuanValues = 2130903087;
        public static int LampungArray = 2130903088;
        public static int LampungValues = 2130903089;
        /**
         * The one-apart pattern breaks here. MalukuUtaraArray and MalukuUtaraValues sort between
         * MalukuArray and MalukuValues, so MalukuArray is 2130903090 and MalukuValues is
         * 2130903093, three apart. Code that computed the Values entry as the Array value plus one
         * would get 2130903091, which is MalukuUtaraArray.
         */
        public static int MalukuArray = 2130903090;
        public static int MalukuUtaraArray = 2130903091;
        public static int MalukuUtaraValues = 2130903092;
        public static int MalukuValues = 2130903093;
        public static int MasaTarikhArray = 2130903094;
        public static int MasaTarikhValues = 2130903095;
        public static int MelakaArray = 2130903096;
        public static int MelakaValues = 2130903097;
        public static int MinutesArray = 2130903098;
        public static int MinutesValues = 2130903099;
        /**
         * Same interleaving as the Maluku entries. NegeriArray is 2130903100, then
         * NegeriSembilanArray (2130903101) and NegeriSembilanValues (2130903102), and only then
         * NegeriValues at 2130903103. Each pair has to be referenced by its own two names.
         */
        public static int NegeriArray = 2130903100;
        public static int NegeriSembilanArray = 2130903101;
        public static int NegeriSembilanValues = 2130903102;
        public static int NegeriValues = 2130903103;
        public static int NtbArray = 2130903104;
        public static int NtbValues = 2130903105;
        public static int NttArray = 2130903106;
        public static int NttValues = 2130903107;
        public static int PahangArray = 2130903108;
        public static int PahangValues = 2130903109;
        /**
         * A third case of the same split. PapuaArray 2130903110 and PapuaValues 2130903113 have
         * PapuaBaratArray and PapuaBaratValues (2130903111 and 2130903112) between them, because a
         * longer name with the same prefix sorts before the shorter Values name.
         */
        public static int PapuaArray = 2130903110;
        public static int PapuaBaratArray = 2130903111;
        public static int PapuaBaratValues = 2130903112;
        public static int PapuaValues = 2130903113;
        public static int PerakArray = 2130903114;
        public static int PerakValues = 2130903115;
        public static int PerlisArray = 2130903116;
        public static int PerlisValues = 2130903117;
        public static int PulauPinangArray = 2130903118;
        public static int PulauPinangValues = 2130903119;
        public static int PutrajayaArray = 2130903120;
        public static int PutrajayaValues = 2130903121;
        public static int RiauArray = 2130903122;
        public static int RiauValues = 2130903123;
        public static int SabahArray = 2130903124;
        public static int SabahValues = 2130903125;
        public static int SarawakArray = 2130903126;
        public static int SarawakValues = 2130903127;
        public static int SelangorArray = 2130903128;
        public static int SelangorValues = 2130903129;
        public static int SingaporeArray = 2130903130;
        public static int SingaporeValues = 2130903131;
        public static int SulawesiBaratArray = 2130903132;
        public static int SulawesiBaratValues = 2130903133;
        public static int SulawesiSelatanArray = 2130903134;
        public static int SulawesiSelatanValues = 2130903135;
        public static int SulawesiTengahArray = 2130903136;
        public static int SulawesiTengahValues = 2130903137;
        public static int SulawesiTenggaraArray = 2130903138;
        public static int SulawesiTenggaraValues = 2130903139;
        public static int SulawesiUtaraArray = 2130903140;
        public static int SulawesiUtaraValues = 2130903141;
        public static int SumateraBaratArray = 2130903142;
        public static int SumateraBaratValues = 2130903143;
        public static int SumateraSelatanArray = 2130903144;
        public static int SumateraSelatanValues = 2130903145;
        public static int SumateraUtaraArray = 2130903146;
        public static int SumateraUtaraValues = 2130903147;
        public static int TerengganuArray = 2130903148;
        public static int TerengganuValues = 2130903149;
        public static int YogyakartaArray = 2130903150;
        public static int YogyakartaValues = 2130903151;
        /**
         * Lowercase names start only after every capitalised one, because ASCII puts 'Y' (89)
         * before 'a' (97). YogyakartaValues is 2130903151 and alertArray follows it directly at
         * 2130903152. Alphabetical order that ignores case would not match where these entries
         * fall.
         */
        public static int alertArray = 2130903152;
        public static int alertValues = 2130903153;
        public static int antaramukaArray = 2130903154;
        public static int antaramukaValues = 2130903155;
        public static int bahasaArray = 2130903156;
        public static int bahasaValues = 2130903157;
        /**
         * Unlike its neighbours, birds has no Array or Values partner. Its value, 2130903158, sits
         * between bahasaValues and calculationArray because of its name alone.
         */
        public static int birds = 2130903158;
        public static int calculationArray = 2130903159;
        public static int calculationValues = 2130903160;
        /**
         * The four color_ entries have no Array/Values pairing either. They hold consecutive
         * values from 2130903161 to 2130903164, and color_choices_700 sorts right after
         * color_choices because a longer name with the same prefix follows the shorter one.
         */
        public static int color_choices = 2130903161;
        public static int color_choices_700 = 2130903162;
        public static int color_names = 2130903163;
        public static int color_references = 2130903164;
        /**
         * A number is skipped here. color_references ends at 2130903164 and hijriArray starts at
         * 2130903166, so 2130903165 is not assigned to any field in this holder. This is another
         * reason no value should be found by counting from a neighbour.
         */
        public static int hijriArray = 2130903166;
        public static int hijriValues = 2130903167;
        public static int juristicArray = 2130903168;
        public static int juristicValues = 2130903169;
        public static int kambingArray = 2130903170;
        public static int kambingValues = 2130903171;
        public static int latitudeArray = 2130903172;
        public static int latitudeValues = 2130903173;
        /**
         * Six list entries interleave. listArray, listArrayIndonesia and
         * listArrayPropinsiIndonesia come first (2130903174 to 2130903176), then the three
         * matching Values names (2130903177 to 2130903179). Each Array entry is therefore three
         * below its partner, not one.
         */
        public static int listArray = 2130903174;
        public static int listArrayIndonesia = 2130903175;
        public static int listArrayPropinsiIndonesia = 2130903176;
        public static int listValues = 2130903177;
        public static int listValuesIndonesia = 2130903178;
        public static int listValuesPropinsiIndonesia = 2130903179;
        /**
         * These underscore names follow listValuesPropinsiIndonesia because '_' (95) sorts after
         * 'V' (86). They come before the next lowercase name because '_' sorts before every
         * lowercase letter. The list_preference_entries and list_preference_entry_values pair ends
         * up one apart (2130903180 and 2130903181).
         */
        public static int list_preference_entries = 2130903180;
        public static int list_preference_entry_values = 2130903181;
        /**
         * This single entry, together with the pref_example and pref_sync_frequency pairs that
         * follow, does not use the Array/Values naming. Each pair instead ends in titles and
         * values, and within each of those two pairs the values entry is one above its titles
         * entry.
         */
        public static int multi_select_list_preference_default_value = 2130903182;
        public static int pref_example_list_titles = 2130903183;
        public static int pref_example_list_values = 2130903184;
        public static int pref_sync_frequency_titles = 2130903185;
        public static int pref_sync_frequency_values = 2130903186;
        /**
         * The reminder names repeat the split seen earlier. reminderArray is 2130903187, the two
         * reminderJumaat entries take 2130903188 and 2130903189, and reminderValues is 2130903190,
         * three above its Array partner.
         */
        public static int reminderArray = 2130903187;
        public static int reminderJumaatArray = 2130903188;
        public static int reminderJumaatValues = 2130903189;
        public static int reminderValues = 2130903190;
        public static int tarikhPentingArray = 2130903191;
        public static int tarikhPentingValues = 2130903192;

        /**
         * As with every holder, the private constructor keeps the class from being instantiated.
         * The array identifiers are reachable only as static fields.
         */
        private array() {}
    }

    /**
     * Holds one entry, and its value, 2130969295, is repeated as the only element of
     * styleable.MyTextView further down. The two places are not linked by code. If this number
     * were changed, the array literal would still hold the old value and the index constant beside
     * it would point at a number that no longer matches.
     */
    public static final class attr {
        public static int myTextStyle = 2130969295;

        private attr() {}
    }

    /**
     * Colour identifiers in ASCII name order, capitalised names (colorAccent, colorPrimary,
     * colorPrimaryDark) sorting inside the lowercase run where their letters fall. Values mostly
     * rise by one but skip numbers in several places. For example, accent_color_light is
     * 2131099675 and background_button is 2131099680.
     */
    public static final class color {
        public static int accent_color = 2131099673;
        public static int accent_color_dark = 2131099674;
        public static int accent_color_light = 2131099675;
        public static int background_button = 2131099680;
        public static int background_button_available = 2131099681;
        public static int background_button_available_pressed = 2131099682;
        public static int background_button_disabled = 2131099683;
        public static int background_button_lock = 2131099684;
        public static int background_button_lock_pressed = 2131099685;
        public static int background_button_pressed = 2131099686;
        /**
         * Name order, not meaning, sets the values. background_gradient_end (2131099689) sorts
         * before background_gradient_start (2131099690), so the end value is the lower one.
         * Numeric order gives no hint of which entry is a start or an end.
         */
        public static int background_gradient_end = 2131099689;
        public static int background_gradient_start = 2131099690;
        public static int bg_admin = 2131099693;
        public static int button_color_attempt = 2131099700;
        public static int button_color_guessed = 2131099701;
        public static int colorAccent = 2131099709;
        public static int colorPrimary = 2131099710;
        public static int colorPrimaryDark = 2131099711;
        /**
         * The five numbered colours are consecutive, 2131099712 through 2131099716, because
         * nothing sorts between color_1 and color_5. Adding color_6 would not be guaranteed to
         * fall at 2131099717, which color_apps already holds.
         */
        public static int color_1 = 2131099712;
        public static int color_2 = 2131099713;
        public static int color_3 = 2131099714;
        public static int color_4 = 2131099715;
        public static int color_5 = 2131099716;
        public static int color_apps = 2131099717;
        public static int color_blog = 2131099718;
        public static int color_bookmark = 2131099719;
        public static int color_community = 2131099720;
        public static int color_kamal = 2131099721;
        public static int color_light_blue_100 = 2131099722;
        public static int color_light_blue_100_background_fragment = 2131099723;
        public static int color_light_blue_500 = 2131099724;
        public static int color_light_blue_700 = 2131099725;
        public static int color_orange_A100 = 2131099726;
        public static int color_orange_A200 = 2131099727;
        public static int color_orange_A400 = 2131099728;
        public static int color_sales = 2131099729;
        public static int counter_text_bg = 2131099741;
        public static int counter_text_color = 2131099742;
        public static int default_background = 2131099743;
        public static int divider = 2131099786;
        public static int fastlane_background = 2131099789;
        public static int genre = 2131099792;
        /**
         * Each glide_slider name has a _cx twin one value higher. For example,
         * glide_slider_background_color is 2131099793 and its _cx form is 2131099794. The twin
         * always sorts right after the plain name because it only adds a suffix.
         */
        public static int glide_slider_background_color = 2131099793;
        public static int glide_slider_background_color_cx = 2131099794;
        public static int glide_slider_description_background_color = 2131099795;
        public static int glide_slider_description_background_color_cx = 2131099796;
        public static int glide_slider_description_color = 2131099797;
        public static int glide_slider_description_color_cx = 2131099798;
        public static int glide_slider_indicator_color = 2131099799;
        public static int glide_slider_indicator_color_cx = 2131099800;
        public static int google_red = 2131099801;
        public static int google_text = 2131099802;
        public static int google_text_disabled = 2131099803;
        public static int google_white = 2131099804;
        public static int hints = 2131099807;
        public static int holo_gray = 2131099808;
        public static int ic_launcher_background = 2131099809;
        public static int icons = 2131099810;
        public static int list_background = 2131099811;
        public static int list_background_pressed = 2131099812;
        public static int list_divider = 2131099813;
        public static int list_item_title = 2131099814;
        public static int list_row_end_color = 2131099815;
        public static int list_row_hover_end_color = 2131099816;
        public static int list_row_hover_start_color = 2131099817;
        public static int list_row_start_color = 2131099818;
        public static int ly_bg = 2131099819;
        /**
         * A large gap opens here. ly_bg is 2131099819 and primary_color is 2131100296, 477 higher,
         * with no field between them in this holder. The numbers are sparse, so a range check such
         * as "between two known colour values" tells nothing about what a value is.
         */
        public static int primary_color = 2131100296;
        public static int primary_color_dark = 2131100297;
        public static int primary_color_light = 2131100298;
        public static int primary_text = 2131100303;
        public static int search_opaque = 2131100311;
        public static int secondary = 2131100312;
        public static int secondary_text = 2131100313;
        public static int selected_background = 2131100318;
        public static int solat_bg = 2131100319;
        /**
         * The even and odd text colours hold 2131100320 and 2131100321. They are separate fields
         * with no code relating them here, so any alternation by position is up to the caller.
         */
        public static int solat_text_even = 2131100320;
        public static int solat_text_odd = 2131100321;
        public static int text = 2131100331;
        public static int textColorPrimary = 2131100332;
        public static int toolbarColor = 2131100333;
        public static int year = 2131100336;

        /**
         * Private constructor, as in the other holders. The colour identifiers are used only as
         * static fields.
         */
        private color() {}
    }

    /**
     * Dimension identifiers. Several names also exist in other holders with different numbers:
     * genre here is 2131165356 while color.genre is 2131099792, and title here is 2131165804 while
     * id.title is 2131296857. Passing the wrong holder's field gives a valid-looking int of the
     * wrong kind.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 2131165263;
        public static int activity_horizontal_margin_a = 2131165264;
        public static int activity_horizontal_margin_second = 2131165265;
        public static int activity_horizontal_margin_tutorial = 2131165266;
        public static int activity_vertical_margin = 2131165267;
        public static int activity_vertical_margin_a = 2131165268;
        public static int activity_vertical_margin_tutorial = 2131165269;
        public static int azaniqamahberlangsung_large = 2131165271;
        public static int banner_slider_settings_margin = 2131165272;
        /**
         * clock is 2131165276 and clocklarge is 2131165278, skipping 2131165277, though
         * clocknormal follows clocklarge directly at 2131165279. The size variants therefore
         * cannot be reached by a fixed step from the base name.
         */
        public static int clock = 2131165276;
        public static int clocklarge = 2131165278;
        public static int clocknormal = 2131165279;
        public static int countdown_large = 2131165290;
        public static int countdown_large_count = 2131165291;
        public static int countdown_normal = 2131165292;
        public static int drawer_grouping_padding = 2131165345;
        public static int drawer_header_text = 2131165346;
        public static int drawer_item_height = 2131165347;
        public static int drawer_left = 2131165348;
        public static int drawer_right = 2131165349;
        public static int drawer_text_with_icon = 2131165350;
        public static int drawer_top = 2131165351;
        public static int fab_margin = 2131165352;
        public static int genre = 2131165356;
        public static int genrenormal = 2131165357;
        public static int grid_padding = 2131165358;
        /**
         * Another wide skip. grid_padding is 2131165358 and rating jumps to 2131165783, after
         * which standard_margin and standard_margin_x2 resume one-step increments at 2131165784
         * and 2131165785.
         */
        public static int rating = 2131165783;
        public static int standard_margin = 2131165784;
        public static int standard_margin_x2 = 2131165785;
        public static int text_adzan = 2131165799;
        public static int text_adzan_normal = 2131165800;
        public static int text_padding = 2131165801;
        public static int text_size = 2131165802;
        public static int text_title_size = 2131165803;
        public static int title = 2131165804;
        public static int titlelarge = 2131165805;
        public static int titlenormal = 2131165806;
        /**
         * The waktu_solat names run from 2131165815 to 2131165819 in pure name order.
         * waktu_solat_c and waktu_solat_c_normal come before waktu_solat_large, so each size name
         * sits in the sequence wherever its letters place it.
         */
        public static int waktu_solat = 2131165815;
        public static int waktu_solat_c = 2131165816;
        public static int waktu_solat_c_normal = 2131165817;
        public static int waktu_solat_large = 2131165818;
        public static int waktu_solat_normal = 2131165819;
        public static int widget_date = 2131165820;
        public static int widget_jam = 2131165821;
        public static int widget_margin = 2131165822;
        public static int widget_time = 2131165823;
        public static int widget_txt = 2131165824;
        public static int year = 2131165825;

        private dimen() {}
    }

    /**
     * Drawable identifiers, again in ASCII order, with lowercase single-letter and short names
     * mixed in among the longer ones. Any field here is an int like those in the other holders, so
     * its kind is known only from the holder that declares it.
     */
    public static final class drawable {
        public static int a = 2131230726;
        public static int app_icon_your_company = 2131230813;
        public static int arrow = 2131230814;
        public static int ax = 2131230817;
        public static int b = 2131230818;
        public static int backgroundwstv = 2131230819;
        public static int baseline_linear_scale_24 = 2131230820;
        public static int bg_custom = 2131230821;
        public static int bg_list_odd = 2131230822;
        public static int bordsr = 2131230823;
        public static int button = 2131230832;
        public static int button_shape = 2131230833;
        public static int button_shape_attempt = 2131230834;
        public static int button_shape_disabled = 2131230835;
        public static int button_shape_guessed = 2131230836;
        public static int button_shape_pressed = 2131230837;
        public static int button_sub = 2131230838;
        /**
         * Even though the name mentions a colour, this value is declared in the drawable holder as
         * 2131230839. It is not the same number as anything in color, so callers must read it as
         * drawable.button_text_color.
         */
        public static int button_text_color = 2131230839;
        public static int c = 2131230840;
        public static int cax = 2131230841;
        public static int cell_shape = 2131230842;
        public static int checkboxx = 2131230843;
        public static int curve_shape = 2131230865;
        public static int d = 2131230866;
        /**
         * Shares its name with color.default_background but holds 2131230867, not 2131099743. Code
         * that needs the drawable must read it from this holder; the colour field is a different
         * identifier.
         */
        public static int default_background = 2131230867;
        public static int dua = 2131230873;
        public static int e_cleanup = 2131230874;
        public static int empat = 2131230875;
        public static int ic_arrow_back_white_24dp = 2131230878;
        public static int ic_create_white_48dp = 2131230881;
        /**
         * drawable.ic_launcher is 2131230883 and mipmap.ic_launcher is 2131558400. There are two
         * separate entries under one name, and each holder keeps its own.
         */
        public static int ic_launcher = 2131230883;
        public static int ic_launcher_background = 2131230884;
        public static int ic_message_white_48dp = 2131230888;
        public static int icon_muslim = 2131230893;
        public static int info_waktu_solat_tv = 2131230894;
        public static int info_waktu_solat_tv_small = 2131230895;
        public static int j_cleanup = 2131230896;
        public static int k_cleanup = 2131230897;
        public static int l = 2131230898;
        public static int lima = 2131230899;
        public static int list_view_selector = 2131230900;
        public static int logo = 2131230901;
        public static int m_cleanup = 2131230910;
        public static int n = 2131230931;
        public static int namawaktusolat = 2131230932;
        public static int new_button = 2131230934;
        public static int qr = 2131230948;
        public static int rounded_corner = 2131230949;
        public static int satu = 2131230950;
        public static int selector_button = 2131230951;
        public static int selector_menu = 2131230952;
        public static int tiga = 2131230954;
        /**
         * Two long names that differ only in their final word sort next to each other and take
         * 2131230957 and 2131230958. Being adjacent numbers does not tie them together in code.
         */
        public static int waktu_solat_tv_solat_sedang_berlangsung_bukan_kosong = 2131230957;
        public static int waktu_solat_tv_solat_sedang_berlangsung_kosong = 2131230958;
        /**
         * The same name appears in id with 2131296959, and likewise wstv_storage is 2131230960
         * here but 2131296960 there. Each holder's value has to be used where that kind of
         * identifier is expected.
         */
        public static int wstv_permission = 2131230959;
        public static int wstv_storage = 2131230960;
        public static int wstva = 2131230961;

        private drawable() {}
    }

    /**
     * View identifiers. Because none of these fields is final, none is a constant expression. Java
     * therefore rejects them as switch case labels, so a handler that branches on a view id has to
     * compare with if/else. Their values can also be reassigned at run time by any code, since
     * they are public.
     */
    public static final class id {
        public static int LinearLayout02 = 2131296270;
        public static int MainLocationa = 2131296272;
        public static int Utama = 2131296285;
        public static int activity_webview_webview = 2131296342;
        public static int addBtn = 2131296344;
        public static int alertTextView = 2131296347;
        public static int benefitText12Bulan = 2131296365;
        public static int benefitText3Bulan = 2131296366;
        public static int benefitText6Bulan = 2131296367;
        public static int btnOpenDialog = 2131296371;
        public static int btn_success_next = 2131296372;
        /**
         * The seven card_view names run consecutively from card_viewAsar (2131296375) to
         * card_viewZohor (2131296381) in name order, not in any order of use. card_view_c follows
         * at 2131296382 because '_' sorts after every capital letter.
         */
        public static int card_viewAsar = 2131296375;
        public static int card_viewImsak = 2131296376;
        public static int card_viewIsyak = 2131296377;
        public static int card_viewMaghrib = 2131296378;
        public static int card_viewSubuh = 2131296379;
        public static int card_viewSyuruk = 2131296380;
        public static int card_viewZohor = 2131296381;
        public static int card_view_c = 2131296382;
        public static int card_waktusolat = 2131296383;
        public static int card_waktusolata = 2131296384;
        public static int cb_skrin_hitam = 2131296385;
        public static int cb_start_mute_fullscreen = 2131296386;
        public static int cb_start_muted = 2131296387;
        public static int cb_start_muteda = 2131296388;
        public static int checkBoxTarikhTamat = 2131296396;
        public static int cl_container = 2131296407;
        public static int container_spinner = 2131296418;
        public static int container_spinner_fullscreen = 2131296419;
        public static int container_spinnera = 2131296420;
        public static int container_spinneraa = 2131296421;
        public static int deleteBtn = 2131296443;
        public static int details_fragment = 2131296450;
        public static int editPosisi = 2131296470;
        public static int edit_alamat = 2131296471;
        public static int edit_azan = 2131296472;
        public static int edit_iqamah = 2131296473;
        public static int edit_nama = 2131296474;
        public static int edit_sedang_solat = 2131296476;
        public static int edit_title_pendapatan = 2131296477;
        public static int edit_title_perbelanjaan = 2131296478;
        public static int edit_title_tabung_jumaat = 2131296479;
        public static int edit_waktu_jumaat = 2131296480;
        public static int empty_view = 2131296484;
        public static int fr_frame = 2131296506;
        public static int g = 2131296509;
        public static int gambar = 2131296510;
        public static int iconImage = 2131296533;
        public static int icon_jenistext = 2131296536;
        public static int icon_jenistext_kedudukan = 2131296537;
        public static int icon_jumlahsoalan = 2131296538;
        public static int imageView = 2131296544;
        public static int image_ir = 2131296545;
        public static int iv_icon = 2131296551;
        public static int jenistext = 2131296552;
        public static int jenistext_container = 2131296553;
        public static int jenistext_kedudukan = 2131296554;
        public static int jumlahsoalan_container = 2131296555;
        public static int kedua = 2131296558;
        public static int korantotest = 2131296559;
        public static int l1 = 2131296560;
        public static int l2 = 2131296561;
        public static int l3 = 2131296562;
        public static int l4 = 2131296563;
        public static int lVideo = 2131296564;
        public static int layoutContact = 2131296568;
        public static int layout_waktu = 2131296569;
        public static int layout_waktu_asar = 2131296570;
        public static int layout_waktu_isyak = 2131296571;
        public static int layout_waktu_maghrib = 2131296572;
        public static int layout_waktu_solat = 2131296573;
        public static int layout_waktu_solat_asar = 2131296574;
        public static int layout_waktu_solat_isyak = 2131296575;
        public static int layout_waktu_solat_maghrib = 2131296576;
        public static int layout_waktu_solat_subuh = 2131296577;
        public static int layout_waktu_solat_syuruk = 2131296578;
        public static int layout_waktu_solat_zohor = 2131296579;
        public static int layout_waktu_subuh = 2131296580;
        public static int layout_waktu_syuruk = 2131296581;
        public static int layout_waktu_zohor = 2131296582;
        public static int lin_card = 2131296586;
        public static int line_a = 2131296589;
        public static int linearAsar = 2131296591;
        public static int linearImsak = 2131296592;
        public static int linearIsyak = 2131296593;
        public static int linearMaghrib = 2131296594;
        public static int linearSubuh = 2131296595;
        public static int linearSyuruk = 2131296596;
        public static int linearZohor = 2131296597;
        public static int linear_satu = 2131296598;
        public static int linear_satua = 2131296599;
        /**
         * list is 2131296600 and listView is 2131296602, with 2131296601 not assigned in this
         * holder. Two names this close still have to be kept apart; using one for the other
         * silently gives a different value.
         */
        public static int list = 2131296600;
        public static int listView = 2131296602;
        public static int list_image = 2131296603;
        public static int list_image_a = 2131296604;
        public static int loadmore_progress = 2131296606;
        public static int logtime = 2131296607;
        public static int mMarqueeView = 2131296608;
        public static int mainLayout = 2131296609;
        public static int mainWidget = 2131296610;
        public static int main_browse_fragment = 2131296611;
        public static int main_progress = 2131296612;
        public static int main_recycler = 2131296613;
        public static int movie_desc = 2131296645;
        public static int movie_poster = 2131296646;
        public static int movie_progress = 2131296647;
        public static int movie_time = 2131296648;
        public static int movie_title = 2131296649;
        public static int newBtn = 2131296682;
        public static int newBtn12Bulan = 2131296683;
        public static int newBtn3Bulan = 2131296684;
        public static int newBtnContoh = 2131296685;
        public static int newBtnDeleteAll = 2131296686;
        public static int newBtnPersatu = 2131296687;
        public static int new_text = 2131296688;
        public static int packagetext = 2131296700;
        public static int progress_bar = 2131296715;
        /**
         * radioButton1 through radioButton5 are 2131296719 to 2131296723, and radioGroup comes
         * right after at 2131296724 because 'G' sorts after '5'. Code looping over the buttons by
         * adding one to radioButton1 would run into radioGroup after five steps.
         */
        public static int radioButton1 = 2131296719;
        public static int radioButton2 = 2131296720;
        public static int radioButton3 = 2131296721;
        public static int radioButton4 = 2131296722;
        public static int radioButton5 = 2131296723;
        public static int radioGroup = 2131296724;
        public static int relativeLayout1 = 2131296729;
        public static int rl_info = 2131296735;
        public static int rl_infoc = 2131296736;
        public static int rl_infox = 2131296737;
        public static int rl_percubaan = 2131296738;
        public static int s1 = 2131296741;
        public static int saveBtn = 2131296742;
        public static int secondaryImageView = 2131296763;
        public static int seekbar_interval = 2131296765;
        public static int selectedImageView = 2131296769;
        public static int selectedRingtoneTextView = 2131296770;
        public static int selectedRingtoneTextViewIqamah = 2131296771;
        public static int selectedRingtoneTextViewWaktuSolat = 2131296772;
        public static int settingsFragment = 2131296774;
        public static int simpleDigitalClock = 2131296779;
        public static int simpleDigitalClockKedua = 2131296780;
        public static int slider = 2131296784;
        public static int sms = 2131296785;
        public static int summary = 2131296811;
        public static int tarikhToday = 2131296827;
        public static int textView = 2131296839;
        public static int text_label_page_indicator = 2131296843;
        /**
         * tfMasa (2131296850) and tf_masa (2131296851) are two separate fields with two values,
         * differing only in case and an underscore. The same holds for pairs such as txtAsar
         * (2131296879) and txt_asar (2131296909).
         */
        public static int tfMasa = 2131296850;
        public static int tf_masa = 2131296851;
        public static int thumbnail = 2131296852;
        public static int thumbnailxx = 2131296853;
        public static int timeWidget = 2131296855;
        public static int timeWidgeta = 2131296856;
        public static int title = 2131296857;
        public static int titleId = 2131296859;
        public static int toolbar = 2131296862;
        public static int tvContent = 2131296874;
        public static int tv_description = 2131296875;
        public static int tv_displayInfo = 2131296876;
        public static int tv_title = 2131296877;
        public static int txtArab = 2131296878;
        public static int txtAsar = 2131296879;
        public static int txtDobValue = 2131296880;
        public static int txtDobValueTamat = 2131296881;
        public static int txtID = 2131296882;
        public static int txtImsak = 2131296883;
        public static int txtInfo = 2131296884;
        public static int txtInfoBanner = 2131296885;
        public static int txtIsyak = 2131296886;
        public static int txtKedudukan = 2131296887;
        public static int txtMaghrib = 2131296888;
        public static int txtMaklumat = 2131296889;
        public static int txtNamaFile = 2131296890;
        public static int txtNamaFileTitle = 2131296891;
        public static int txtStatusFollowUp = 2131296892;
        public static int txtSubuh = 2131296893;
        public static int txtSyuruk = 2131296894;
        public static int txtTarikh = 2131296895;
        public static int txtTarikhFollowUp = 2131296896;
        public static int txtTarikhMula = 2131296897;
        public static int txtTarikhTamat = 2131296898;
        /**
         * The txtTime names share a prefix with txtTimeValue, which sorts between txtTimeSyuruk
         * and txtTimeZohor because 'V' comes before 'Z'. So txtTimeZohor is 2131296906, not the
         * one-step successor of txtTimeSyuruk at 2131296904.
         */
        public static int txtTimeAsar = 2131296899;
        public static int txtTimeImsak = 2131296900;
        public static int txtTimeIsyak = 2131296901;
        public static int txtTimeMaghrib = 2131296902;
        public static int txtTimeSubuh = 2131296903;
        public static int txtTimeSyuruk = 2131296904;
        public static int txtTimeValue = 2131296905;
        public static int txtTimeZohor = 2131296906;
        public static int txtZohor = 2131296907;
        public static int txt_alamat = 2131296908;
        public static int txt_asar = 2131296909;
        public static int txt_bilal = 2131296910;
        public static int txt_content_from_phone = 2131296911;
        public static int txt_content_from_phone_below = 2131296912;
        public static int txt_count_event = 2131296913;
        public static int txt_imam = 2131296914;
        public static int txt_imsak = 2131296915;
        public static int txt_info = 2131296916;
        public static int txt_info_harga = 2131296917;
        public static int txt_infob = 2131296918;
        public static int txt_isyak = 2131296919;
        public static int txt_maghrib = 2131296920;
        public static int txt_nama = 2131296921;
        public static int txt_nama_event = 2131296922;
        public static int txt_nama_penceramah = 2131296923;
        public static int txt_nama_solat = 2131296924;
        public static int txt_namaa = 2131296925;
        public static int txt_penceramah = 2131296926;
        public static int txt_subuh = 2131296927;
        public static int txt_syuruk = 2131296928;
        public static int txt_tarikh_event = 2131296929;
        public static int txt_title = 2131296930;
        public static int txt_title_nama_masjid = 2131296931;
        public static int txt_tugasan_dua = 2131296932;
        public static int txt_tugasan_satu = 2131296933;
        public static int txt_waktu_asar = 2131296934;
        public static int txt_waktu_imsak = 2131296935;
        public static int txt_waktu_isyak = 2131296936;
        public static int txt_waktu_maghrib = 2131296937;
        public static int txt_waktu_subuh = 2131296938;
        public static int txt_waktu_syuruk = 2131296939;
        public static int txt_waktu_zohor = 2131296940;
        public static int txt_zohor = 2131296941;
        public static int videoView1 = 2131296947;
        public static int wstv_permission = 2131296959;
        public static int wstv_storage = 2131296960;

        private id() {}
    }

    /**
     * Layout identifiers. Names repeat across holders here too: layout.preferences is 2131493060
     * while xml.preferences is 2131951617, and layout.settings_fragment (2131493068) is a
     * different value from id.settingsFragment (2131296774).
     */
    public static final class layout {
        public static int activity_admin_banner = 2131492892;
        public static int activity_admin_tabung_jumaat = 2131492893;
        public static int activity_admin_video = 2131492894;
        public static int activity_admin_video_new = 2131492895;
        public static int activity_antaramuka = 2131492896;
        public static int activity_content_from_phone = 2131492897;
        public static int activity_create_banner = 2131492898;
        public static int activity_details = 2131492899;
        public static int activity_edit_banner = 2131492900;
        public static int activity_edit_jadual_kuliah = 2131492901;
        public static int activity_edit_pembetulan = 2131492902;
        public static int activity_edit_running_text = 2131492903;
        public static int activity_edit_senarai_nama = 2131492904;
        public static int activity_edit_tarikh_penting = 2131492905;
        public static int activity_edit_tugasan = 2131492906;
        public static int activity_edit_video = 2131492907;
        public static int activity_gambar_select = 2131492908;
        public static int activity_jadual_kuliah = 2131492909;
        public static int activity_main = 2131492910;
        public static int activity_menu = 2131492911;
        public static int activity_new_jadual_kuliah = 2131492912;
        public static int activity_new_running_text = 2131492913;
        public static int activity_new_senarai_nama = 2131492914;
        public static int activity_new_tarikh_penting = 2131492915;
        public static int activity_new_tugasan = 2131492916;
        public static int activity_newedit_tabung_jumaat = 2131492917;
        public static int activity_pembetulan = 2131492918;
        public static int activity_pendapatan = 2131492919;
        public static int activity_ringtone_selection = 2131492920;
        public static int activity_running_text = 2131492921;
        public static int activity_second = 2131492922;
        public static int activity_select_nama = 2131492923;
        public static int activity_senarai_nama = 2131492924;
        public static int activity_splash = 2131492925;
        public static int activity_splash_back = 2131492926;
        public static int activity_splash_screen = 2131492927;
        public static int activity_tarikh_penting = 2131492928;
        public static int activity_third = 2131492929;
        public static int activity_tugasan = 2131492930;
        public static int activity_tutorial = 2131492931;
        public static int activity_tutorial_unlock = 2131492932;
        public static int activity_tutorial_video = 2131492933;
        public static int activity_umum = 2131492934;
        public static int activity_upgrade = 2131492935;
        public static int activity_upgrade_old = 2131492936;
        public static int activity_utama_countdown = 2131492937;
        public static int activity_utama_imam_bilal = 2131492938;
        public static int activity_utama_jadual_kuliah = 2131492939;
        public static int activity_utama_kanan = 2131492940;
        public static int activity_utama_kiri = 2131492941;
        /**
         * activity_utama_main (2131492942) and activity_utama_main_old (2131492943) are adjacent
         * only because the second name extends the first. Each remains a distinct identifier.
         */
        public static int activity_utama_main = 2131492942;
        public static int activity_utama_main_old = 2131492943;
        public static int activity_utama_pendapatan = 2131492944;
        public static int activity_utama_perbelanjaan = 2131492945;
        public static int activity_utama_tabung = 2131492946;
        public static int activity_utama_video = 2131492947;
        public static int almathurat_list = 2131492948;
        public static int dialog_layout = 2131492966;
        public static int dialog_permission = 2131492967;
        public static int dialog_storage = 2131492968;
        public static int fragment_preview = 2131492970;
        public static int horizontal_carousel_sample_layout = 2131492972;
        public static int item_list_ads = 2131492973;
        public static int item_progress = 2131492974;
        public static int layout_empty_view = 2131492975;
        public static int list_row_admin_banner = 2131492976;
        public static int list_row_admin_video = 2131492977;
        public static int list_row_banner = 2131492978;
        public static int list_row_correction = 2131492979;
        public static int list_row_info_kuliah = 2131492980;
        public static int list_row_others_new = 2131492981;
        public static int list_row_pendapatan = 2131492982;
        public static int list_row_prayer = 2131492983;
        public static int list_row_running_text = 2131492984;
        public static int list_row_tabung = 2131492985;
        /**
         * The list_row names fill 2131492976 to 2131492986 without a skip.
         * preference_category_summary then jumps to 2131493046, so the layout values are sparse as
         * well.
         */
        public static int list_row_video = 2131492986;
        public static int preference_category_summary = 2131493046;
        public static int preferences = 2131493060;
        public static int preferences_category = 2131493061;
        public static int preferences_new = 2131493062;
        public static int settings_fragment = 2131493068;
        public static int settingsws_fragment = 2131493069;
        public static int warna_fragment = 2131493088;

        private layout() {}
    }

    /**
     * Three launcher entries with consecutive values from 2131558400. The first name repeats
     * drawable.ic_launcher with a different number.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    /**
     * Raw-file identifiers, from 2131689472 upward. A skip follows bird: it is 2131689478 and
     * countdown is 2131689481, so 2131689479 and 2131689480 are not assigned here.
     */
    public static final class raw {
        public static int alarm_a = 2131689472;
        public static int alarm_b = 2131689473;
        public static int alarm_d_quick = 2131689474;
        public static int alarm_e = 2131689475;
        public static int alarm_f_bunyi = 2131689476;
        public static int beep_a = 2131689477;
        public static int bird = 2131689478;
        public static int countdown = 2131689481;
        public static int eagle = 2131689482;
        public static int intro = 2131689483;
        public static int ringing = 2131689484;
        public static int silence = 2131689485;
        public static int single = 2131689486;
        public static int tiger = 2131689487;
        public static int ting = 2131689488;
        public static int wave = 2131689489;

        private raw() {}
    }

    /**
     * String identifiers. Many base names come with _id and _my forms holding the next two values.
     * For example, correction_time_text is 2131755068, correction_time_text_id is 2131755069 and
     * correction_time_text_my is 2131755070. Nothing here selects among the three; a caller has to
     * name the one it wants.
     */
    public static final class string {
        public static int app_name = 2131755036;
        public static int browse_title = 2131755040;
        public static int buy_1 = 2131755041;
        public static int buy_2 = 2131755042;
        public static int category_advanced = 2131755043;
        public static int category_general = 2131755044;
        public static int correction_time_text = 2131755068;
        public static int correction_time_text_id = 2131755069;
        public static int correction_time_text_my = 2131755070;
        public static int dismiss_error = 2131755071;
        public static int error_fragment = 2131755072;
        public static int error_fragment_message = 2131755073;
        public static int extra_category = 2131755077;
        public static int grid_view = 2131755080;
        public static int header_advanced = 2131755081;
        public static int header_general = 2131755082;
        public static int info_harga_text = 2131755085;
        public static int info_harga_text_id = 2131755086;
        public static int info_harga_text_my = 2131755087;
        public static int info_harga_video_text = 2131755088;
        public static int info_harga_video_text_id = 2131755089;
        public static int info_harga_video_text_my = 2131755090;
        public static int info_run_text = 2131755091;
        public static int info_run_text_id = 2131755092;
        public static int info_run_text_my = 2131755093;
        public static int info_tarikh_text = 2131755094;
        public static int info_tarikh_text_id = 2131755095;
        public static int info_tarikh_text_my = 2131755096;
        public static int info_text = 2131755097;
        public static int info_text_id = 2131755098;
        public static int info_text_my = 2131755099;
        public static int info_video_text = 2131755100;
        public static int info_video_text_id = 2131755101;
        public static int info_video_text_my = 2131755102;
        public static int message = 2131755140;
        public static int message_summary = 2131755141;
        public static int movie = 2131755142;
        public static int new_info_kuliah_text = 2131755179;
        public static int new_info_kuliah_text_id = 2131755180;
        public static int new_info_kuliah_text_my = 2131755181;
        public static int notification = 2131755182;
        public static int onboarding_description_design = 2131755183;
        public static int onboarding_description_project = 2131755184;
        public static int onboarding_description_simple = 2131755185;
        public static int onboarding_description_welcome = 2131755186;
        public static int onboarding_title_design = 2131755187;
        public static int onboarding_title_project = 2131755188;
        public static int onboarding_title_simple = 2131755189;
        public static int onboarding_title_welcome = 2131755190;
        public static int personal_settings = 2131755196;
        public static int playback_tag = 2131755197;
        public static int pref_antaramuka = 2131755198;
        public static int pref_antaramuka_id = 2131755199;
        public static int pref_antaramuka_my = 2131755200;
        public static int pref_banner = 2131755201;
        public static int pref_banner_id = 2131755202;
        public static int pref_banner_my = 2131755203;
        public static int pref_board = 2131755204;
        public static int pref_board_id = 2131755205;
        public static int pref_board_my = 2131755206;
        public static int pref_default_display_name = 2131755207;
        public static int pref_description_social_recommendations = 2131755208;
        public static int pref_header_data_sync = 2131755209;
        public static int pref_header_general = 2131755210;
        public static int pref_header_notifications = 2131755211;
        public static int pref_info = 2131755212;
        public static int pref_info_id = 2131755213;
        public static int pref_info_my = 2131755214;
        public static int pref_key_login = 2131755215;
        public static int pref_key_recommendations = 2131755216;
        public static int pref_key_screen_general = 2131755217;
        public static int pref_key_screen_signin = 2131755218;
        public static int pref_kuliah = 2131755219;
        public static int pref_kuliah_id = 2131755220;
        public static int pref_kuliah_my = 2131755221;
        public static int pref_masa_kuliah = 2131755222;
        public static int pref_masa_kuliah_id = 2131755223;
        public static int pref_masa_kuliah_my = 2131755224;
        public static int pref_paparan = 2131755225;
        public static int pref_paparan_id = 2131755226;
        public static int pref_paparan_my = 2131755227;
        public static int pref_pembetulan = 2131755228;
        public static int pref_pembetulan_id = 2131755229;
        public static int pref_pembetulan_my = 2131755230;
        public static int pref_pendapatan = 2131755231;
        public static int pref_pendapatan_id = 2131755232;
        public static int pref_pendapatan_my = 2131755233;
        public static int pref_perbelanjaan = 2131755234;
        public static int pref_perbelanjaan_id = 2131755235;
        public static int pref_perbelanjaan_my = 2131755236;
        /**
         * pref_ringtone_silent has no suffixed forms, so it takes a single value, 2131755237,
         * between the pref_perbelanjaan triple and the pref_senarai_nama triple.
         */
        public static int pref_ringtone_silent = 2131755237;
        public static int pref_senarai_nama = 2131755238;
        public static int pref_senarai_nama_id = 2131755239;
        public static int pref_senarai_nama_my = 2131755240;
        public static int pref_tabung_jumaat = 2131755241;
        public static int pref_tabung_jumaat_id = 2131755242;
        public static int pref_tabung_jumaat_my = 2131755243;
        public static int pref_tarikh_penting = 2131755244;
        public static int pref_tarikh_penting_id = 2131755245;
        public static int pref_tarikh_penting_my = 2131755246;
        public static int pref_text = 2131755247;
        public static int pref_text_id = 2131755248;
        public static int pref_text_my = 2131755249;
        public static int pref_title_add_friends_to_messages = 2131755250;
        public static int pref_title_display_name = 2131755251;
        public static int pref_title_login = 2131755252;
        public static int pref_title_login_description = 2131755253;
        public static int pref_title_new_message_notifications = 2131755254;
        public static int pref_title_password = 2131755255;
        public static int pref_title_recommendations = 2131755256;
        public static int pref_title_ringtone = 2131755257;
        public static int pref_title_screen_general = 2131755258;
        public static int pref_title_screen_signin = 2131755259;
        public static int pref_title_settings = 2131755260;
        public static int pref_title_settings_bahasa = 2131755261;
        public static int pref_title_settings_paid = 2131755262;
        public static int pref_title_settings_upgrade = 2131755263;
        public static int pref_title_social_recommendations = 2131755264;
        public static int pref_title_sync_frequency = 2131755265;
        public static int pref_title_system_sync_settings = 2131755266;
        public static int pref_title_username = 2131755267;
        public static int pref_title_vibrate = 2131755268;
        public static int pref_tugasan = 2131755269;
        public static int pref_tugasan_id = 2131755270;
        public static int pref_tugasan_my = 2131755271;
        public static int pref_tutorial = 2131755272;
        public static int pref_tutorial_banner = 2131755273;
        public static int pref_tutorial_banner_id = 2131755274;
        public static int pref_tutorial_banner_my = 2131755275;
        public static int pref_tutorial_id = 2131755276;
        public static int pref_tutorial_my = 2131755277;
        /**
         * The tutorial names show how suffixes interleave. pref_tutorial_banner and its two forms
         * (2131755273 to 2131755275) sort before pref_tutorial_id (2131755276), because 'b' comes
         * before 'i'. The base pref_tutorial (2131755272) is therefore four below its own _id
         * form.
         */
        public static int pref_tutorial_unlock = 2131755278;
        public static int pref_tutorial_unlock_id = 2131755279;
        public static int pref_tutorial_unlock_my = 2131755280;
        public static int pref_upgrade = 2131755281;
        public static int pref_upgrade_id = 2131755282;
        public static int pref_upgrade_my = 2131755283;
        public static int pref_video = 2131755284;
        public static int pref_video_id = 2131755285;
        public static int pref_video_my = 2131755286;
        public static int pref_waktu_solat = 2131755287;
        public static int pref_waktu_solat_id = 2131755288;
        public static int pref_waktu_solat_my = 2131755289;
        public static int pref_warna = 2131755290;
        public static int pref_warna_id = 2131755291;
        public static int pref_warna_my = 2131755292;
        public static int related_movies = 2131755293;
        public static int rent_1 = 2131755294;
        public static int rent_2 = 2131755295;
        public static int search_advanced = 2131755296;
        public static int search_hint = 2131755297;
        public static int sound = 2131755299;
        public static int txt_papar = 2131755302;
        public static int txt_papar_id = 2131755303;
        public static int txt_papar_my = 2131755304;
        public static int txt_skrin_hitam = 2131755305;
        public static int txt_skrin_hitam_id = 2131755306;
        public static int txt_skrin_hitam_my = 2131755307;
        /**
         * Each prayer-name group has four forms ending _arab, _english, _indo and _malay, at
         * consecutive values. For example, txtasar_arab to txtasar_malay are 2131755308 to
         * 2131755311. Seven such groups run unbroken to txtzohor_malay at 2131755335.
         */
        public static int txtasar_arab = 2131755308;
        public static int txtasar_english = 2131755309;
        public static int txtasar_indo = 2131755310;
        public static int txtasar_malay = 2131755311;
        public static int txtimsak_arab = 2131755312;
        public static int txtimsak_english = 2131755313;
        public static int txtimsak_indo = 2131755314;
        public static int txtimsak_malay = 2131755315;
        public static int txtisyak_arab = 2131755316;
        public static int txtisyak_english = 2131755317;
        public static int txtisyak_indo = 2131755318;
        public static int txtisyak_malay = 2131755319;
        public static int txtmaghrib_arab = 2131755320;
        public static int txtmaghrib_english = 2131755321;
        public static int txtmaghrib_indo = 2131755322;
        public static int txtmaghrib_malay = 2131755323;
        public static int txtsubuh_arab = 2131755324;
        public static int txtsubuh_english = 2131755325;
        public static int txtsubuh_indo = 2131755326;
        public static int txtsubuh_malay = 2131755327;
        public static int txtterbit_arab = 2131755328;
        public static int txtterbit_english = 2131755329;
        public static int txtterbit_indo = 2131755330;
        public static int txtterbit_malay = 2131755331;
        public static int txtzohor_arab = 2131755332;
        public static int txtzohor_english = 2131755333;
        public static int txtzohor_indo = 2131755334;
        public static int txtzohor_malay = 2131755335;
        public static int umum_azan = 2131755336;
        public static int umum_azan_id = 2131755337;
        public static int umum_azan_my = 2131755338;
        public static int umum_iqamah = 2131755339;
        public static int umum_iqamah_id = 2131755340;
        public static int umum_iqamah_my = 2131755341;
        public static int umum_jumaat = 2131755342;
        public static int umum_jumaat_id = 2131755343;
        public static int umum_jumaat_my = 2131755344;
        public static int umum_lokasi = 2131755345;
        public static int umum_lokasi_id = 2131755346;
        public static int umum_lokasi_my = 2131755347;
        public static int umum_sedang_solat = 2131755348;
        public static int umum_sedang_solat_id = 2131755349;
        public static int umum_sedang_solat_my = 2131755350;
        public static int vibration = 2131755353;
        public static int watch_trailer_1 = 2131755354;
        public static int watch_trailer_2 = 2131755355;

        private string() {}
    }

    /**
     * Style identifiers. Underscores in these names are part of the field name only, and the
     * values follow the holder's own sort, which here breaks with numeric order.
     */
    public static final class style {
        public static int AppTheme = 2131820552;
        public static int AppTheme_AppBarOverlay = 2131820553;
        public static int AppTheme_NoActionBar = 2131820554;
        public static int AppTheme_PopupOverlay = 2131820555;
        public static int App_EditTextStyle = 2131820556;
        public static int CustomActionBarTheme = 2131820821;
        public static int CustomDialog = 2131820822;
        public static int Divider = 2131820823;
        public static int DrawerArrowStyle = 2131820824;
        public static int GlideSliderBackgroundStyle = 2131820826;
        public static int GlideSliderDescriptionBackgroundStyle = 2131820828;
        public static int GlideSliderDescriptionTextStyle = 2131820829;
        public static int GlideSliderImageStyle = 2131820830;
        public static int GlideSliderLoadingStyle = 2131820831;
        public static int MyActionBar = 2131820851;
        public static int MyAnimation = 2131820852;
        public static int MyTimePickerStyle = 2131820853;
        public static int MyToolbarStyle = 2131820854;
        /**
         * Declaration order and numeric order disagree here. ThemeDialogCustom is declared first
         * with 2131821200, but Theme_AppCompat_Light_NoActionBar_FullScreen, declared next, has
         * the lower 2131821119. Code must not assume that a later field holds a larger value.
         */
        public static int ThemeDialogCustom = 2131821200;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131821119;
        public static int Widget_Spinner = 2131821648;
        public static int button_style_popups = 2131821650;
        public static int txt_success_word_style = 2131821651;

        private style() {}
    }

    /**
     * Links attribute arrays to index constants. Each array lists attribute values, and each
     * companion int gives the position of one attribute within that array.
     */
    public static final class styleable {
        /**
         * The single element equals attr.myTextStyle, 2130969295, written as a literal rather than
         * a reference. The array object is shared and mutable, so an assignment like MyTextView[0]
         * = 5 would change it for every reader, and the field itself can be replaced because it is
         * not final.
         */
        public static int[] MyTextView = {2130969295};
        /**
         * Index into MyTextView: 0 is the position of 2130969295 in that one-element array.
         * Results laid out in the array's order hold myTextStyle at position 0; any index other
         * than 0 is out of range for this array.
         */
        public static int MyTextView_myTextStyle = 0;

        private styleable() {}
    }

    /**
     * XML-document identifiers. preferences through settingsws are consecutive from 2131951617 to
     * 2131951622, but warna jumps to 2131951628. Several names, such as preferences and settings,
     * also appear with different values in the layout or string holders.
     */
    public static final class xml {
        public static int preferences = 2131951617;
        public static int prefs_advanced = 2131951618;
        public static int prefs_general = 2131951619;
        public static int prefs_theme_general = 2131951620;
        public static int settings = 2131951621;
        public static int settingsws = 2131951622;
        /**
         * The last value is six above settingsws with nothing in between in this holder. As in
         * every holder, the gap means the value has to be read by name.
         */
        public static int warna = 2131951628;

        /**
         * Private constructor, matching the other holders. The XML identifiers are used only
         * through the static fields.
         */
        private xml() {}
    }
}
