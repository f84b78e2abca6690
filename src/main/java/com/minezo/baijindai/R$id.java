/*
 * Holds int constants that give individual views a name, so code can refer to a view by that name
 * instead of writing its number. Every value has the form 0x7f0c followed by a four-digit hex
 * entry. The top 16 bits are therefore the same for all of them, and only the low 16 bits tell one
 * ID from another. The class has no methods and no mutable state, and callers read its fields
 * statically, so no order of calls applies.
 */
package com.minezo.baijindai;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static. Callers therefore read R$id.someName
 * directly and never need an instance.
 */
public final class R$id {
    /**
     * Each field is static final int with a constant initializer, so javac copies the number into
     * every class that reads it instead of looking it up at run time. A value changed here reaches
     * only classes compiled afterwards. In decimal, 0x7f0c0000 is 2131492864, so this entry,
     * 0x0084 or 132, gives 2131492996 as a plain int.
     */
    public static final int about_bid_desc = 0x7f0c0084;
    /**
     * Fields are listed by name, not by value. action0 comes second yet carries entry 0x02f7
     * (759), one of the highest here, while the very next field has entry 0x0073. Code must never
     * assume that a later field holds a larger number.
     */
    public static final int action0 = 0x7f0c02f7;
    public static final int action_bar = 0x7f0c0073;
    /**
     * Entry 0x0000 is the lowest in the class, yet the full value 0x7f0c0000 is still 2131492864.
     * Every constant here starts with 0x7f, so bit 31 is clear. Each value is therefore positive,
     * none equals 0 or -1, and a test such as id > 0 holds for all of them.
     */
    public static final int action_bar_activity_content = 0x7f0c0000;
    public static final int action_bar_container = 0x7f0c0072;
    public static final int action_bar_root = 0x7f0c006e;
    public static final int action_bar_spinner = 0x7f0c0001;
    public static final int action_bar_subtitle = 0x7f0c0053;
    public static final int action_bar_title = 0x7f0c0052;
    public static final int action_context_bar = 0x7f0c0074;
    public static final int action_divider = 0x7f0c02fb;
    public static final int action_menu_divider = 0x7f0c0002;
    public static final int action_menu_presenter = 0x7f0c0003;
    public static final int action_mode_bar = 0x7f0c0070;
    public static final int action_mode_bar_stub = 0x7f0c006f;
    public static final int action_mode_close_button = 0x7f0c0054;
    /**
     * Entry 0x02ab lies in the run 0x02a9 to 0x02b0. That run also holds popLayoutId, wvPopwin,
     * rlRichpushTitleBar, imgRichpushBtnBack, imgView, tvRichpushTitle and fullWebView, whose
     * names sort far apart from one another. A set of related IDs cannot be gathered by name
     * prefix alone.
     */
    public static final int actionbarLayoutId = 0x7f0c02ab;
    public static final int activity_chooser_view_content = 0x7f0c0055;
    public static final int add = 0x7f0c001e;
    /**
     * The four aimphis_ fields use the consecutive entries 0x013a to 0x013d, but name order
     * reverses part of that. aimphis_ptrListview is listed first because 'p' sorts before 't', yet
     * it holds 0x013d, the largest of the four. The three title views hold 0x013a, 0x013b and
     * 0x013c.
     */
    public static final int aimphis_ptrListview = 0x7f0c013d;
    public static final int aimphis_tvTitleOne = 0x7f0c013a;
    public static final int aimphis_tvTitleThree = 0x7f0c013c;
    public static final int aimphis_tvTitleTwo = 0x7f0c013b;
    /**
     * Sorting is case-sensitive with uppercase first: 'S' is 83 and 't' is 116 in ASCII, so
     * aimpstate_SwipeRefresh (0x0100) comes before the tv fields. The six aimpstate_ entries fill
     * 0x0100 to 0x0105 without a gap. tvInvestWay sorts first among the tv fields but holds
     * 0x0105, the last of them.
     */
    public static final int aimpstate_SwipeRefresh = 0x7f0c0100;
    public static final int aimpstate_tvInvestWay = 0x7f0c0105;
    public static final int aimpstate_tvQueen = 0x7f0c0103;
    public static final int aimpstate_tvRemain = 0x7f0c0101;
    public static final int aimpstate_tvReserve = 0x7f0c0102;
    public static final int aimpstate_tvStatus = 0x7f0c0104;
    /**
     * The thirteen aiset_ fields fill 0x0106 to 0x0112, and five pairs of a container and a text
     * view are adjacent: llInvestWay 0x0107 with tvInvestWay 0x0108, llSelectBids 0x010a with
     * 0x010b, llCycle 0x010c with 0x010d, llRates 0x010e with 0x010f, and llLoanWay 0x0110 with
     * 0x0111. Alphabetical listing splits every one of these pairs.
     */
    public static final int aiset_btnSave = 0x7f0c0112;
    public static final int aiset_etRemainMoney = 0x7f0c0109;
    public static final int aiset_llCycle = 0x7f0c010c;
    public static final int aiset_llInvestWay = 0x7f0c0107;
    public static final int aiset_llLoanWay = 0x7f0c0110;
    public static final int aiset_llRates = 0x7f0c010e;
    public static final int aiset_llSelectBids = 0x7f0c010a;
    public static final int aiset_sbStatus = 0x7f0c0106;
    public static final int aiset_tvCycle = 0x7f0c010d;
    public static final int aiset_tvInvestWay = 0x7f0c0108;
    public static final int aiset_tvLoanWay = 0x7f0c0111;
    public static final int aiset_tvRates = 0x7f0c010f;
    public static final int aiset_tvSelectBids = 0x7f0c010b;
    /**
     * From aiset_sbStatus at 0x0106 to aisetway_etMoney at 0x012a, the aiset_, aisetbids_,
     * aisetcycle_, aisetloan_, aisetrate_ and aisetway_ fields take all 37 entries of that span:
     * 13 + 1 + 8 + 1 + 8 + 6 = 37, and 0x012a - 0x0106 + 1 = 37.
     */
    public static final int aisetbids_ptrListView = 0x7f0c0113;
    /**
     * Name order and number order disagree here. etEndMon (0x011a) is listed before etStartMon
     * (0x0119), and aisetrate_etMaxRate (0x0123) likewise comes before aisetrate_etMinRate
     * (0x0122). Code that pairs a start field with an end field must name both constants rather
     * than step through the values.
     */
    public static final int aisetcycle_etEndMon = 0x7f0c011a;
    public static final int aisetcycle_etStartMon = 0x7f0c0119;
    /**
     * aisetcycle_ and aisetrate_ share six suffixes (llCasual, ivCasual, llAccurate, ivAccurate,
     * llArea, llNote) in the same numeric order, each nine entries apart. For example, llCasual is
     * 0x0114 here and 0x011d there, and llNote is 0x011b and 0x0124. The two sets are still
     * distinct numbers and cannot stand in for one another.
     */
    public static final int aisetcycle_ivAccurate = 0x7f0c0117;
    public static final int aisetcycle_ivCasual = 0x7f0c0115;
    public static final int aisetcycle_llAccurate = 0x7f0c0116;
    public static final int aisetcycle_llArea = 0x7f0c0118;
    public static final int aisetcycle_llCasual = 0x7f0c0114;
    public static final int aisetcycle_llNote = 0x7f0c011b;
    public static final int aisetloan_ptrListView = 0x7f0c011c;
    public static final int aisetrate_etMaxRate = 0x7f0c0123;
    public static final int aisetrate_etMinRate = 0x7f0c0122;
    public static final int aisetrate_ivAccurate = 0x7f0c0120;
    public static final int aisetrate_ivCasual = 0x7f0c011e;
    public static final int aisetrate_llAccurate = 0x7f0c011f;
    public static final int aisetrate_llArea = 0x7f0c0121;
    public static final int aisetrate_llCasual = 0x7f0c011d;
    public static final int aisetrate_llNote = 0x7f0c0124;
    /**
     * The aisetrates_item_ fields sit at 0x00ca and 0x00cb, far below the aisetrate_ run that
     * starts at 0x011d, so a shared leading word in two names says nothing about where the values
     * lie. ivSelect (0x00cb) is listed before tvTitle (0x00ca).
     */
    public static final int aisetrates_item_ivSelect = 0x7f0c00cb;
    public static final int aisetrates_item_tvTitle = 0x7f0c00ca;
    public static final int aisetway_etMoney = 0x7f0c012a;
    public static final int aisetway_ivMoneyInvest = 0x7f0c0128;
    public static final int aisetway_ivRemainInvest = 0x7f0c0126;
    public static final int aisetway_llMoney = 0x7f0c0129;
    public static final int aisetway_llMoneyInvest = 0x7f0c0127;
    public static final int aisetway_llRemainInvest = 0x7f0c0125;
    public static final int alertTitle = 0x7f0c0061;
    public static final int always = 0x7f0c0040;
    /**
     * The thirteen authen_ entries run from 0x012b to 0x0137. authen_CardValueSplite is listed
     * first only because uppercase 'C' sorts before every lowercase letter. Its value, 0x0134,
     * places it between tvBank (0x0133) and tvCardLabel (0x0135).
     */
    public static final int authen_CardValueSplite = 0x7f0c0134;
    public static final int authen_btnSubmit = 0x7f0c0137;
    public static final int authen_etCardNum = 0x7f0c0136;
    public static final int authen_etIDNum = 0x7f0c0131;
    public static final int authen_etName = 0x7f0c012e;
    public static final int authen_ivNote = 0x7f0c012b;
    public static final int authen_realNameSplite = 0x7f0c012f;
    public static final int authen_tvBank = 0x7f0c0133;
    public static final int authen_tvBankLabel = 0x7f0c0132;
    public static final int authen_tvCardLabel = 0x7f0c0135;
    public static final int authen_tvIDLabel = 0x7f0c0130;
    public static final int authen_tvNameLabel = 0x7f0c012d;
    public static final int authen_tvNote = 0x7f0c012c;
    public static final int auto = 0x7f0c0035;
    public static final int autoinvest_tabTitle = 0x7f0c0138;
    public static final int autoinvest_vpDetails = 0x7f0c0139;
    public static final int beginning = 0x7f0c003e;
    /**
     * bids_ivNaviBack (0x0082) and bids_tvNaviTitle (0x0083) are far from bids_ivTopBanner
     * (0x013e) and bids_ptrListView (0x013f), so this one name prefix covers two separate numeric
     * groups.
     */
    public static final int bids_ivNaviBack = 0x7f0c0082;
    public static final int bids_ivTopBanner = 0x7f0c013e;
    public static final int bids_ptrListView = 0x7f0c013f;
    public static final int bids_tvNaviTitle = 0x7f0c0083;
    public static final int bindmail_btnGetMsgValue = 0x7f0c0141;
    public static final int bindmail_btnValue = 0x7f0c0143;
    public static final int bindmail_etMail = 0x7f0c0140;
    public static final int bindmail_etMsgValue = 0x7f0c0142;
    public static final int bindnewphone_btnBind = 0x7f0c0147;
    public static final int bindnewphone_btnGetMsgValue = 0x7f0c0145;
    public static final int bindnewphone_etMsgValue = 0x7f0c0146;
    public static final int bindnewphone_etPhone = 0x7f0c0144;
    /**
     * This field is listed before bindoldphone_rbCard because 'V' (86) sorts before 'r' (114). By
     * value the four bindoldphone_ fields run rbPhone 0x0148, rbCard 0x0149, ViewPagerIndicator
     * 0x014a and ViewPager 0x014b, exactly the reverse of their listed order.
     */
    public static final int bindoldphone_ViewPager = 0x7f0c014b;
    public static final int bindoldphone_ViewPagerIndicator = 0x7f0c014a;
    public static final int bindoldphone_rbCard = 0x7f0c0149;
    public static final int bindoldphone_rbPhone = 0x7f0c0148;
    /**
     * bindoldphonecard_ takes 0x014c to 0x0151, and bindoldphonephone_ continues straight on from
     * 0x0152 to 0x0156, both right after bindoldphone_ ends at 0x014b. Together the three prefixes
     * cover 0x0148 to 0x0156: 4 + 6 + 5 = 15 entries.
     */
    public static final int bindoldphonecard_btnValue = 0x7f0c0151;
    public static final int bindoldphonecard_etCardNo = 0x7f0c014d;
    public static final int bindoldphonecard_etIDNum = 0x7f0c014e;
    public static final int bindoldphonecard_etPwd = 0x7f0c014f;
    public static final int bindoldphonecard_tvCardNum = 0x7f0c014c;
    public static final int bindoldphonecard_tvNotice = 0x7f0c0150;
    public static final int bindoldphonephone_btnBind = 0x7f0c0156;
    public static final int bindoldphonephone_btnGetMsgValue = 0x7f0c0153;
    public static final int bindoldphonephone_etMsgValue = 0x7f0c0154;
    public static final int bindoldphonephone_etPhone = 0x7f0c0152;
    public static final int bindoldphonephone_tvNotice = 0x7f0c0155;
    /**
     * Entry 0x0085 follows about_bid_desc at 0x0084 and comes just before the contact_us_ run that
     * starts at 0x0086. Fields whose names sort far apart can hold neighbouring numbers.
     */
    public static final int bonus_select_ListView = 0x7f0c0085;
    public static final int both = 0x7f0c0045;
    public static final int bottom = 0x7f0c0025;
    public static final int branchbank_item_tvTitle = 0x7f0c00cc;
    public static final int buttonPanel = 0x7f0c005c;
    public static final int buybonus_gvBonus = 0x7f0c0159;
    public static final int buybonus_item_tvFace = 0x7f0c00cd;
    public static final int buybonus_item_tvPrice = 0x7f0c00ce;
    public static final int buybonus_popep_ivDismiss = 0x7f0c00cf;
    public static final int buybonus_popup_btnSure = 0x7f0c00d8;
    public static final int buybonus_popup_tvAdd = 0x7f0c00d3;
    public static final int buybonus_popup_tvInCrease = 0x7f0c00d1;
    public static final int buybonus_popup_tvMoney = 0x7f0c00d7;
    public static final int buybonus_popup_tvName = 0x7f0c00d0;
    public static final int buybonus_popup_tvNoMoney = 0x7f0c00d5;
    public static final int buybonus_popup_tvNum = 0x7f0c00d2;
    public static final int buybonus_popup_tvPay = 0x7f0c00d6;
    public static final int buybonus_popup_tvRemain = 0x7f0c00d4;
    public static final int buybonus_tvRayes = 0x7f0c0157;
    public static final int buybonus_tvRayesdel = 0x7f0c0158;
    /**
     * The four calendarday_ fields hold 0x00d9 to 0x00dc. By value the order is tvTop, tvDay,
     * tvSignLabel, ivSign. By name ivSign, the highest at 0x00dc, is listed first and tvTop, the
     * lowest, last.
     */
    public static final int calendarday_ivSign = 0x7f0c00dc;
    public static final int calendarday_tvDay = 0x7f0c00da;
    public static final int calendarday_tvSignLabel = 0x7f0c00db;
    public static final int calendarday_tvTop = 0x7f0c00d9;
    /**
     * Entry 0x0004 lies in the low block 0x0000 to 0x000e, together with
     * action_bar_activity_content, gridview, home, scrollview, webview and others. These names are
     * scattered through the listing, but their numbers stay in one small group.
     */
    public static final int calligraphy_tag_id = 0x7f0c0004;
    public static final int cancel_action = 0x7f0c02f8;
    /**
     * The value is only an ID, 0x7f0c0026. It carries no gravity or alignment meaning and must not
     * be passed where a layout flag is expected, even though its name matches one. bottom (0x0025)
     * through top (0x002e) form one block of such names.
     */
    public static final int center = 0x7f0c0026;
    public static final int centerCrop = 0x7f0c0037;
    public static final int centerInside = 0x7f0c0038;
    public static final int center_horizontal = 0x7f0c0027;
    public static final int center_vertical = 0x7f0c0028;
    public static final int checkbox = 0x7f0c006a;
    /**
     * chgesturepwd_ fields take 0x015f to 0x0163 and then jump to 0x0169 for tvValueLogIn. The
     * chgesturepwdval_ entries and titlebar_tvTitle occupy 0x0164 to 0x0168 in between.
     */
    public static final int chgesturepwd_Navi = 0x7f0c015f;
    public static final int chgesturepwd_gestureLock = 0x7f0c0163;
    public static final int chgesturepwd_glSmall = 0x7f0c0161;
    public static final int chgesturepwd_tvNotice = 0x7f0c0162;
    public static final int chgesturepwd_tvNoticeLabel = 0x7f0c0160;
    public static final int chgesturepwd_tvValueLogIn = 0x7f0c0169;
    public static final int chgesturepwdval_bjdLockView = 0x7f0c0168;
    public static final int chgesturepwdval_ivTopbg = 0x7f0c0165;
    public static final int chgesturepwdval_mainContent = 0x7f0c0164;
    public static final int chgesturepwdval_tvNotice = 0x7f0c0167;
    /**
     * chgmailvalue_ reuses suffixes found under bindmail_, with different numbers: etMail is
     * 0x0140 under bindmail_ and 0x015a here, and btnGetMsgValue is 0x0141 there and 0x015b here.
     */
    public static final int chgmailvalue_btnGetMsgValue = 0x7f0c015b;
    public static final int chgmailvalue_btnValue = 0x7f0c015e;
    public static final int chgmailvalue_etMail = 0x7f0c015a;
    public static final int chgmailvalue_etMsgValue = 0x7f0c015c;
    public static final int chgmailvalue_tvNotice = 0x7f0c015d;
    /**
     * chlogpwd_ uses 0x016a to 0x016c. chlogpwdval_, listed directly after it, sits at 0x01d7 to
     * 0x01da, which is 0x01d7 - 0x016a = 109 entries away. Adjacent names here are far apart in
     * value.
     */
    public static final int chlogpwd_btnSubmit = 0x7f0c016c;
    public static final int chlogpwd_etPwd = 0x7f0c016a;
    public static final int chlogpwd_etRePwd = 0x7f0c016b;
    public static final int chlogpwdval_btnBind = 0x7f0c01da;
    public static final int chlogpwdval_btnGetMsgValue = 0x7f0c01d8;
    public static final int chlogpwdval_etMsgValue = 0x7f0c01d9;
    public static final int chlogpwdval_etPhone = 0x7f0c01d7;
    /**
     * The thirteen short names from action0 (0x02f7) to end_padder (0x0303) are numbered
     * consecutively. cancel_action, status_bar_latest_event_content, media_actions,
     * action_divider, line1, time, chronometer, text2, line3, text and info fill the entries
     * between them in that order.
     */
    public static final int chronometer = 0x7f0c02fe;
    public static final int clip_horizontal = 0x7f0c0031;
    public static final int clip_vertical = 0x7f0c0032;
    public static final int collapseActionView = 0x7f0c0041;
    public static final int contact_us_ivNaviBack = 0x7f0c0087;
    public static final int contact_us_ivShare = 0x7f0c008a;
    public static final int contact_us_ivWeixin = 0x7f0c0089;
    public static final int contact_us_ivtopbg = 0x7f0c0086;
    public static final int contact_us_tvCall = 0x7f0c0088;
    public static final int contentPanel = 0x7f0c0062;
    public static final int custom = 0x7f0c0068;
    public static final int customPanel = 0x7f0c0067;
    /**
     * Eleven debtcalender_ fields fill 0x008b to 0x0095, with ivPreMonth 0x008b, tvMonth 0x008c
     * and ivNextMonth 0x008d consecutive. The uppercase rule also lists tvMonthHadGain (0x0095)
     * before tvMonthwaitGain (0x0090).
     */
    public static final int debtcalender_ivNextMonth = 0x7f0c008d;
    public static final int debtcalender_ivPreMonth = 0x7f0c008b;
    public static final int debtcalender_tvConsistSignDays = 0x7f0c008f;
    public static final int debtcalender_tvDayGain = 0x7f0c0093;
    public static final int debtcalender_tvDayGainLabel = 0x7f0c0092;
    public static final int debtcalender_tvMonth = 0x7f0c008c;
    public static final int debtcalender_tvMonthHadGain = 0x7f0c0095;
    public static final int debtcalender_tvMonthHadGainLabel = 0x7f0c0094;
    public static final int debtcalender_tvMonthwaitGain = 0x7f0c0090;
    public static final int debtcalender_tvMonthwaitGainDetail = 0x7f0c0091;
    public static final int debtcalender_vpCalendar = 0x7f0c008e;
    /**
     * debtchavail_item_ (0x00dd to 0x00df) and debtchstate_item_ (0x00e0 to 0x00e2) share the
     * numeric order tvProject, tvTime, tvMoney, with matching suffixes three apart. By name,
     * tvMoney is listed first in both.
     */
    public static final int debtchavail_item_tvMoney = 0x7f0c00df;
    public static final int debtchavail_item_tvProject = 0x7f0c00dd;
    public static final int debtchavail_item_tvTime = 0x7f0c00de;
    public static final int debtchdo_btnOut = 0x7f0c0171;
    public static final int debtchdo_etRates = 0x7f0c016e;
    public static final int debtchdo_tvFee = 0x7f0c0170;
    public static final int debtchdo_tvMoney = 0x7f0c016d;
    public static final int debtchdo_tvPrice = 0x7f0c016f;
    public static final int debtchstate_item_tvMoney = 0x7f0c00e2;
    public static final int debtchstate_item_tvProject = 0x7f0c00e0;
    public static final int debtchstate_item_tvTime = 0x7f0c00e1;
    public static final int decor_content_parent = 0x7f0c0071;
    public static final int default_activity_button = 0x7f0c0058;
    /**
     * design_bottom_sheet (0x00e4) belongs to the run from touch_outside at 0x00e3 to
     * design_menu_item_action_area at 0x00eb. That run also holds the snackbar_ fields and
     * navigation_header_container, whose names sort far from design_.
     */
    public static final int design_bottom_sheet = 0x7f0c00e4;
    public static final int design_menu_item_action_area = 0x7f0c00eb;
    public static final int design_menu_item_action_area_stub = 0x7f0c00ea;
    public static final int design_menu_item_text = 0x7f0c00e9;
    public static final int design_navigation_view = 0x7f0c00e8;
    /**
     * The ten dialog_investall_ entries run from 0x00ec to 0x00f5, with llCashBonus 0x00ee beside
     * tvCashBonus 0x00ef and llInvestBonus 0x00f0 beside tvInvestBonus 0x00f1. llInvestBonusList
     * (0x00f2) and lvInvestBonus (0x00f3) differ by one letter and by one in value, so confusing
     * them still yields a valid ID.
     */
    public static final int dialog_investall_btnInvest = 0x7f0c00f5;
    public static final int dialog_investall_ivNote = 0x7f0c00ec;
    public static final int dialog_investall_llCashBonus = 0x7f0c00ee;
    public static final int dialog_investall_llInvestBonus = 0x7f0c00f0;
    public static final int dialog_investall_llInvestBonusList = 0x7f0c00f2;
    public static final int dialog_investall_lvInvestBonus = 0x7f0c00f3;
    public static final int dialog_investall_tvAvailMoney = 0x7f0c00f4;
    public static final int dialog_investall_tvCashBonus = 0x7f0c00ef;
    public static final int dialog_investall_tvInvestBonus = 0x7f0c00f1;
    public static final int dialog_investall_tvInvestMoney = 0x7f0c00ed;
    /**
     * dialog_update_Splite is listed first of the dialog_update_ fields by the uppercase rule. Its
     * value, 0x00f9, is the fourth of the five entries 0x00f6 to 0x00fa.
     */
    public static final int dialog_update_Splite = 0x7f0c00f9;
    public static final int dialog_update_tvMsg = 0x7f0c00f7;
    public static final int dialog_update_tvNextTime = 0x7f0c00fa;
    public static final int dialog_update_tvUpdate = 0x7f0c00f8;
    public static final int dialog_update_tvVersion = 0x7f0c00f6;
    public static final int dialog_wheel_select_btnSure = 0x7f0c00fb;
    public static final int dialog_wheel_select_whView = 0x7f0c00fc;
    public static final int dialog_withdraw_btnCancle = 0x7f0c00fe;
    /**
     * 0x00ff is the last entry that fits in two hex digits, and the next one, 0x0100, belongs to
     * aimpstate_SwipeRefresh. The entry takes the whole low 16 bits, so crossing from 0x00ff to
     * 0x0100 leaves the 0x7f0c part unchanged.
     */
    public static final int dialog_withdraw_btnSure = 0x7f0c00ff;
    public static final int dialog_withdraw_etpwd = 0x7f0c00fd;
    public static final int disableHome = 0x7f0c0012;
    public static final int disabled = 0x7f0c0046;
    public static final int edit_query = 0x7f0c0075;
    public static final int end = 0x7f0c0029;
    public static final int end_padder = 0x7f0c0303;
    public static final int enterAlways = 0x7f0c0019;
    public static final int enterAlwaysCollapsed = 0x7f0c001a;
    public static final int exitUntilCollapsed = 0x7f0c001b;
    public static final int expand_activities_button = 0x7f0c0056;
    public static final int expanded_menu = 0x7f0c0069;
    public static final int feedback_btnSubmit = 0x7f0c0099;
    public static final int feedback_delete_iv = 0x7f0c0098;
    public static final int feedback_etMsg = 0x7f0c0096;
    /**
     * This field's value, 0x0097, lies between feedback_etMsg (0x0096) and feedback_delete_iv
     * (0x0098). Its prefix is feedbck_, so it is listed after the three feedback_ fields, and a
     * search for feedback_ does not reach it.
     */
    public static final int feedbck_tvCount = 0x7f0c0097;
    /**
     * fg_guide_btnStart (0x0192) sits between guidethree_ivPic (0x0191) and guidepic_ivPic
     * (0x0193). guide_vpContent and guide_cpIndicator are at 0x009b and 0x009c, so the IDs with
     * guide in their names form two separate numeric groups.
     */
    public static final int fg_guide_btnStart = 0x7f0c0192;
    public static final int fill = 0x7f0c0033;
    public static final int fill_horizontal = 0x7f0c0034;
    public static final int fill_vertical = 0x7f0c002a;
    public static final int find_btnChange = 0x7f0c0174;
    public static final int find_btnGetMsgValue = 0x7f0c0177;
    public static final int find_btnValue = 0x7f0c0178;
    public static final int find_etMsgValue = 0x7f0c0176;
    public static final int find_etPhone = 0x7f0c0175;
    public static final int find_etPwd = 0x7f0c0172;
    public static final int find_etRePwd = 0x7f0c0173;
    public static final int fitCenter = 0x7f0c0039;
    public static final int fitEnd = 0x7f0c003a;
    public static final int fitStart = 0x7f0c003b;
    public static final int fitXY = 0x7f0c003c;
    public static final int fixed = 0x7f0c004e;
    public static final int fl_inner = 0x7f0c030a;
    public static final int flip = 0x7f0c004c;
    public static final int focusCrop = 0x7f0c003d;
    public static final int frameAll = 0x7f0c009a;
    public static final int freshbid_item_ivDrawView = 0x7f0c029c;
    public static final int freshbid_llSeeDetail = 0x7f0c0179;
    public static final int freshbid_ptrListView = 0x7f0c017a;
    /**
     * fsall_ fills 0x017b to 0x0181 and fsgain_ continues at 0x0182 to 0x0186. Each group begins
     * with its pcChart, at 0x017b and 0x0182, seven apart because fsall_ has seven fields.
     */
    public static final int fsall_pcChart = 0x7f0c017b;
    public static final int fsall_tvAvailMoney = 0x7f0c017c;
    public static final int fsall_tvColdMoney = 0x7f0c0181;
    public static final int fsall_tvCreditMoney = 0x7f0c0180;
    public static final int fsall_tvTreasure = 0x7f0c017d;
    public static final int fsall_tvTreasureMoney = 0x7f0c017e;
    public static final int fsall_tvWaitDrawMoney = 0x7f0c017f;
    public static final int fsgain_pcChart = 0x7f0c0182;
    public static final int fsgain_tvHasGain = 0x7f0c0183;
    public static final int fsgain_tvReWard = 0x7f0c0186;
    public static final int fsgain_tvUseBonus = 0x7f0c0185;
    public static final int fsgain_tvWaitGain = 0x7f0c0184;
    public static final int fullWebView = 0x7f0c02b0;
    /**
     * funddetail_ is listed before fundstatus_ because 'd' sorts before 's', yet it is numbered
     * after it. fundstatus_ takes 0x0187 and 0x0188, and funddetail_ takes 0x0189 and 0x018a.
     */
    public static final int funddetail_tlFund = 0x7f0c0189;
    public static final int funddetail_vpFund = 0x7f0c018a;
    public static final int fundstatus_ivNaviBack = 0x7f0c0187;
    public static final int fundstatus_tvNaviStatus = 0x7f0c0188;
    /**
     * gesturelogin_, setgesturepwd_ and chgesturepwdval_ all start with mainContent followed by
     * ivTopbg: 0x018b and 0x018c here, 0x025b and 0x025c for setgesturepwd_, and 0x0164 and 0x0165
     * for chgesturepwdval_. The roles match but the numbers differ, so each screen needs its own
     * constants.
     */
    public static final int gesturelogin_bjdLockView = 0x7f0c018e;
    public static final int gesturelogin_ivTopbg = 0x7f0c018c;
    public static final int gesturelogin_mainContent = 0x7f0c018b;
    public static final int gesturelogin_tvForget = 0x7f0c018f;
    public static final int gesturelogin_tvLogIn = 0x7f0c0190;
    public static final int gesturelogin_tvNotice = 0x7f0c018d;
    public static final int gridview = 0x7f0c0005;
    public static final int guide_cpIndicator = 0x7f0c009c;
    public static final int guide_vpContent = 0x7f0c009b;
    public static final int guidepic_ivPic = 0x7f0c0193;
    public static final int guidethree_ivPic = 0x7f0c0191;
    public static final int helpcenter_WebView = 0x7f0c009d;
    /**
     * home (0x0006) and homeAsUp (0x0013) are adjacent by name but thirteen entries apart.
     * listMode, normal, tabMode and disableHome are among the entries between them.
     */
    public static final int home = 0x7f0c0006;
    public static final int homeAsUp = 0x7f0c0013;
    /**
     * The iccard_ fields fill 0x0194 to 0x01a9, twenty-two entries. The ten from rlBranch (0x01a0)
     * through btnSure (0x01a9) reappear under withdraw_ in the same order at 0x028e to 0x0296,
     * there without tvChangeNote.
     */
    public static final int iccard_BranchSplite = 0x7f0c01a4;
    public static final int iccard_Progress = 0x7f0c01a6;
    public static final int iccard_bankSplite = 0x7f0c019c;
    public static final int iccard_btnSure = 0x7f0c01a9;
    public static final int iccard_cardSplite = 0x7f0c0199;
    public static final int iccard_nameSplite = 0x7f0c0196;
    public static final int iccard_rlBranch = 0x7f0c01a0;
    public static final int iccard_tvBLBranch = 0x7f0c019f;
    public static final int iccard_tvBLBranchLabel = 0x7f0c019d;
    public static final int iccard_tvBank = 0x7f0c019b;
    public static final int iccard_tvBankLabel = 0x7f0c019a;
    public static final int iccard_tvBranch = 0x7f0c01a7;
    public static final int iccard_tvBranchLabel = 0x7f0c01a5;
    public static final int iccard_tvChangeBranch = 0x7f0c019e;
    public static final int iccard_tvChangeNote = 0x7f0c01a8;
    public static final int iccard_tvCity = 0x7f0c01a3;
    public static final int iccard_tvID = 0x7f0c0198;
    public static final int iccard_tvIDLabel = 0x7f0c0197;
    public static final int iccard_tvName = 0x7f0c0195;
    public static final int iccard_tvNameLabel = 0x7f0c0194;
    public static final int iccard_tvProvince = 0x7f0c01a2;
    public static final int iccard_tvProvinceLabel = 0x7f0c01a1;
    public static final int icon = 0x7f0c005a;
    public static final int ifRoom = 0x7f0c0042;
    public static final int image = 0x7f0c0057;
    public static final int imgRichpushBtnBack = 0x7f0c02ad;
    public static final int imgView = 0x7f0c02ae;
    public static final int info = 0x7f0c0302;
    /**
     * invest_ takes 0x009e to 0x00a2: the radio buttons rbInvesting, rbRetrash and rbReturn in
     * that order, then ViewPagerIndicator and ViewPager. The uppercase rule lists those last two
     * first.
     */
    public static final int invest_ViewPager = 0x7f0c00a2;
    public static final int invest_ViewPagerIndicator = 0x7f0c00a1;
    /**
     * invest_control_item_ (0x029d to 0x02a0) and invest_record_item_ (0x02a1 to 0x02a4) share the
     * tvMoney and tvTime suffixes. tvMoney is 0x029f and 0x02a2, and tvTime is 0x029e and 0x02a3,
     * so the same suffix does not keep the same offset within each group.
     */
    public static final int invest_control_item_tvMoney = 0x7f0c029f;
    public static final int invest_control_item_tvProject = 0x7f0c029d;
    public static final int invest_control_item_tvStatus = 0x7f0c02a0;
    public static final int invest_control_item_tvTime = 0x7f0c029e;
    public static final int invest_rbInvesting = 0x7f0c009e;
    public static final int invest_rbRetrash = 0x7f0c009f;
    public static final int invest_rbReturn = 0x7f0c00a0;
    public static final int invest_record_item_tvMoney = 0x7f0c02a2;
    public static final int invest_record_item_tvName = 0x7f0c02a1;
    public static final int invest_record_item_tvTime = 0x7f0c02a3;
    public static final int invest_record_item_tvWay = 0x7f0c02a4;
    /**
     * investdetail_ fills 0x01aa to 0x01bb, eighteen entries. Each of the twelve suffixes it
     * shares with investdetailfull_ currently sits exactly 0x12 lower: tvType is 0x01aa against
     * 0x01bc, and btnPlan is 0x01b5 against 0x01c7. Nothing in the class ties the two together, so
     * code must name each constant rather than add an offset.
     */
    public static final int investdetail_btnDetail = 0x7f0c01b3;
    public static final int investdetail_btnInvest = 0x7f0c01ba;
    public static final int investdetail_btnInvestAll = 0x7f0c01bb;
    public static final int investdetail_btnPay = 0x7f0c01b7;
    public static final int investdetail_btnPlan = 0x7f0c01b5;
    public static final int investdetail_btnRecord = 0x7f0c01b4;
    public static final int investdetail_ctProgress = 0x7f0c01ac;
    public static final int investdetail_etLeadSpreadPwd = 0x7f0c01b9;
    public static final int investdetail_etinvestMoney = 0x7f0c01b8;
    public static final int investdetail_tvGain = 0x7f0c01af;
    public static final int investdetail_tvGainLabel = 0x7f0c01b0;
    public static final int investdetail_tvLimit = 0x7f0c01b1;
    public static final int investdetail_tvLimitLabel = 0x7f0c01b2;
    public static final int investdetail_tvMoney = 0x7f0c01ad;
    public static final int investdetail_tvMoneyLabel = 0x7f0c01ae;
    public static final int investdetail_tvTitle = 0x7f0c01ab;
    public static final int investdetail_tvType = 0x7f0c01aa;
    public static final int investdetail_tvavilInvest = 0x7f0c01b6;
    public static final int investdetailfull_btnDetail = 0x7f0c01c5;
    public static final int investdetailfull_btnPlan = 0x7f0c01c7;
    public static final int investdetailfull_btnRecord = 0x7f0c01c6;
    public static final int investdetailfull_ctProgress = 0x7f0c01be;
    public static final int investdetailfull_tvGain = 0x7f0c01c1;
    public static final int investdetailfull_tvGainLabel = 0x7f0c01c2;
    public static final int investdetailfull_tvLimit = 0x7f0c01c3;
    public static final int investdetailfull_tvLimitLabel = 0x7f0c01c4;
    public static final int investdetailfull_tvMoney = 0x7f0c01bf;
    public static final int investdetailfull_tvMoneyLabel = 0x7f0c01c0;
    public static final int investdetailfull_tvTitle = 0x7f0c01bd;
    public static final int investdetailfull_tvType = 0x7f0c01bc;
    /**
     * The investrecord_ title fields are numbered tvTitleOne 0x01c9, Two 0x01ca, Three 0x01cb,
     * Four 0x01cc. By name they are listed as Four, One, Three, Two, between llTitle (0x01c8) and
     * ptrListview (0x01cd).
     */
    public static final int investrecord_llTitle = 0x7f0c01c8;
    public static final int investrecord_ptrListview = 0x7f0c01cd;
    public static final int investrecord_tvTitleFour = 0x7f0c01cc;
    public static final int investrecord_tvTitleOne = 0x7f0c01c9;
    public static final int investrecord_tvTitleThree = 0x7f0c01cb;
    public static final int investrecord_tvTitleTwo = 0x7f0c01ca;
    public static final int investrefer_item_tvContent = 0x7f0c02a5;
    /**
     * The five image fields run ivIDval 0x01cf, ivAddrval 0x01d0, ivWorkval 0x01d1, ivBelieval
     * 0x01d2 and ivBalanval 0x01d3, right after lvRefer at 0x01ce. Alphabetical listing scrambles
     * that order.
     */
    public static final int investrefer_ivAddrval = 0x7f0c01d0;
    public static final int investrefer_ivBalanval = 0x7f0c01d3;
    public static final int investrefer_ivBelieval = 0x7f0c01d2;
    public static final int investrefer_ivIDval = 0x7f0c01cf;
    public static final int investrefer_ivWorkval = 0x7f0c01d1;
    public static final int investrefer_lvRefer = 0x7f0c01ce;
    public static final int investrefer_tvPhone = 0x7f0c01d5;
    public static final int investrefer_tvTime = 0x7f0c01d6;
    public static final int investrefer_tvUname = 0x7f0c01d4;
    public static final int invite_friend_item_tvMoney = 0x7f0c02a8;
    public static final int invite_friend_item_tvName = 0x7f0c02a6;
    public static final int invite_friend_item_tvTime = 0x7f0c02a7;
    public static final int invitefriend_btnInvite = 0x7f0c00a5;
    public static final int invitefriend_ivBar = 0x7f0c00a3;
    public static final int invitefriend_ptrListview = 0x7f0c00a7;
    public static final int invitefriend_tvBartitle = 0x7f0c00a4;
    public static final int invitefriend_tvCount = 0x7f0c00a6;
    public static final int item_touch_helper_previous_elevation = 0x7f0c0007;
    public static final int left = 0x7f0c002b;
    public static final int line1 = 0x7f0c02fc;
    public static final int line3 = 0x7f0c0300;
    public static final int listMode = 0x7f0c000f;
    public static final int list_item = 0x7f0c0059;
    /**
     * login_ fills 0x00a8 to 0x00ae. ivLogoTop (0x00a8) is one below ivLogo (0x00a9) but listed
     * after it, because ivLogo is a prefix of ivLogoTop and the shorter string sorts first.
     */
    public static final int login_btnForgot = 0x7f0c00ac;
    public static final int login_btnLogin = 0x7f0c00ad;
    public static final int login_btnRegiste = 0x7f0c00ae;
    public static final int login_etPwd = 0x7f0c00ab;
    public static final int login_etUsername = 0x7f0c00aa;
    public static final int login_ivLogo = 0x7f0c00a9;
    public static final int login_ivLogoTop = 0x7f0c00a8;
    /**
     * main_rbTwo (0x00b2) is listed before main_rbone (0x00b1) because 'T' sorts before 'o'; by
     * value rbone comes first. The main_ fields span 0x00af to 0x00b2.
     */
    public static final int main_flContent = 0x7f0c00af;
    public static final int main_radiogroup = 0x7f0c00b0;
    public static final int main_rbTwo = 0x7f0c00b2;
    public static final int main_rbone = 0x7f0c00b1;
    /**
     * mainpageMore_ sorts ahead of mainpage_ because 'M' (77) is below '_' (95). Its seven entries
     * are 0x0217 to 0x021d, far from mainpage_vfBanner and mainpage_ptrListView at 0x01db and
     * 0x01dc.
     */
    public static final int mainpageMore_ivVersionindicator = 0x7f0c021d;
    public static final int mainpageMore_tvContactUs = 0x7f0c0219;
    public static final int mainpageMore_tvFeedBack = 0x7f0c021a;
    public static final int mainpageMore_tvHelperCenter = 0x7f0c0217;
    public static final int mainpageMore_tvPublicProblem = 0x7f0c0218;
    public static final int mainpageMore_tvUpdate = 0x7f0c021b;
    public static final int mainpageMore_tvVersion = 0x7f0c021c;
    public static final int mainpage_buttons_gvButton = 0x7f0c02b3;
    public static final int mainpage_buttons_llAds = 0x7f0c02b1;
    public static final int mainpage_buttons_tvAds = 0x7f0c02b2;
    public static final int mainpage_ptrListView = 0x7f0c01dc;
    /**
     * The thirteen mainpage_spreaditem_ entries run 0x02b4 to 0x02c0. Each figure sits directly
     * before its unit field: tvMoney 0x02b9 and tvMoneyUnit 0x02ba, tvRate 0x02bb and tvRateUnit
     * 0x02bc, tvTime 0x02bd and tvTimeUnit 0x02be.
     */
    public static final int mainpage_spreaditem_ivClass = 0x7f0c02b6;
    public static final int mainpage_spreaditem_ivFullBid = 0x7f0c02c0;
    public static final int mainpage_spreaditem_ivTarget = 0x7f0c02b7;
    public static final int mainpage_spreaditem_ivType = 0x7f0c02b4;
    public static final int mainpage_spreaditem_tvLockDays = 0x7f0c02b8;
    public static final int mainpage_spreaditem_tvMoney = 0x7f0c02b9;
    public static final int mainpage_spreaditem_tvMoneyUnit = 0x7f0c02ba;
    public static final int mainpage_spreaditem_tvRate = 0x7f0c02bb;
    public static final int mainpage_spreaditem_tvRateUnit = 0x7f0c02bc;
    public static final int mainpage_spreaditem_tvTime = 0x7f0c02bd;
    public static final int mainpage_spreaditem_tvTimeUnit = 0x7f0c02be;
    public static final int mainpage_spreaditem_tvTitle = 0x7f0c02b5;
    public static final int mainpage_spreaditem_wvProgress = 0x7f0c02bf;
    public static final int mainpage_vfBanner = 0x7f0c01db;
    public static final int manualOnly = 0x7f0c0047;
    public static final int media_actions = 0x7f0c02fa;
    public static final int merbar_ivBarCode = 0x7f0c01df;
    public static final int merbar_ivhead = 0x7f0c01dd;
    public static final int merbar_tvNick = 0x7f0c01de;
    /**
     * merchantSafe_ fills 0x00b3 to 0x00c3. Phone, Mail, ID and card each take three entries
     * (container, label, value): llPhone 0x00b3, tvPhoneLabel 0x00b4 and tvPhone 0x00b5, up to
     * tvCard at 0x00be. lllogpwd through sbGesture then take 0x00bf to 0x00c3 without that
     * pattern.
     */
    public static final int merchantSafe_llID = 0x7f0c00b9;
    public static final int merchantSafe_llMail = 0x7f0c00b6;
    public static final int merchantSafe_llPhone = 0x7f0c00b3;
    public static final int merchantSafe_llcard = 0x7f0c00bc;
    public static final int merchantSafe_llgesturepwd = 0x7f0c00c2;
    public static final int merchantSafe_lllogpwd = 0x7f0c00bf;
    public static final int merchantSafe_lltranspwd = 0x7f0c00c0;
    public static final int merchantSafe_sbGesture = 0x7f0c00c3;
    public static final int merchantSafe_tvCard = 0x7f0c00be;
    public static final int merchantSafe_tvCardLabel = 0x7f0c00bd;
    public static final int merchantSafe_tvID = 0x7f0c00bb;
    public static final int merchantSafe_tvIDLabel = 0x7f0c00ba;
    public static final int merchantSafe_tvMail = 0x7f0c00b8;
    public static final int merchantSafe_tvMailLabel = 0x7f0c00b7;
    public static final int merchantSafe_tvPhone = 0x7f0c00b5;
    public static final int merchantSafe_tvPhoneLabel = 0x7f0c00b4;
    public static final int merchantSafe_tvTranspwd = 0x7f0c00c1;
    /**
     * The ten merchant_ fields fill 0x01e0 to 0x01e9, right after merbar_ at 0x01dd to 0x01df. The
     * mpivspread_ptrListView entry at 0x01ea follows them.
     */
    public static final int merchant_btnExit = 0x7f0c01e9;
    public static final int merchant_ivHead = 0x7f0c01e1;
    public static final int merchant_llHead = 0x7f0c01e0;
    public static final int merchant_llMyBar = 0x7f0c01e4;
    public static final int merchant_llPopular = 0x7f0c01e5;
    public static final int merchant_llSafe = 0x7f0c01e7;
    public static final int merchant_llUserName = 0x7f0c01e2;
    public static final int merchant_swPush = 0x7f0c01e8;
    public static final int merchant_tvPopular = 0x7f0c01e6;
    public static final int merchant_tvUserName = 0x7f0c01e3;
    public static final int middle = 0x7f0c003f;
    public static final int mini = 0x7f0c0036;
    public static final int money_bonus_item_cbSelect = 0x7f0c02c3;
    public static final int money_bonus_item_tvDate = 0x7f0c02c7;
    public static final int money_bonus_item_tvMoney = 0x7f0c02c4;
    public static final int money_bonus_item_tvRule = 0x7f0c02c6;
    public static final int money_bonus_item_tvRuleLabel = 0x7f0c02c5;
    public static final int mpivspread_ptrListView = 0x7f0c01ea;
    /**
     * mpm_ has four blocks of four consecutive entries (rl, ivLeft, tvTitle, tv), for Avail at
     * 0x01fd, Treasure at 0x0201, Bonus at 0x0205 and Credit at 0x0209. For example, rlBonus is
     * 0x0205 and tvBonus is 0x0208.
     */
    public static final int mpm_btnPay = 0x7f0c01fb;
    public static final int mpm_btnWithDraw = 0x7f0c01fc;
    public static final int mpm_debtTopSplite = 0x7f0c020d;
    public static final int mpm_ivAvailLeft = 0x7f0c01fe;
    public static final int mpm_ivBonusLeft = 0x7f0c0206;
    public static final int mpm_ivCreditLeft = 0x7f0c020a;
    public static final int mpm_ivICCard = 0x7f0c01f6;
    public static final int mpm_ivID = 0x7f0c01f5;
    public static final int mpm_ivMail = 0x7f0c01f8;
    public static final int mpm_ivMerHead = 0x7f0c01f0;
    public static final int mpm_ivMerIndicator = 0x7f0c01f9;
    public static final int mpm_ivMyBarCode = 0x7f0c01fa;
    public static final int mpm_ivPhone = 0x7f0c01f4;
    public static final int mpm_ivPwd = 0x7f0c01f7;
    public static final int mpm_ivTreasureLeft = 0x7f0c0202;
    public static final int mpm_llAutoInvest = 0x7f0c0214;
    public static final int mpm_llInviteFriend = 0x7f0c0215;
    public static final int mpm_llMerName = 0x7f0c01f1;
    public static final int mpm_llMore = 0x7f0c0216;
    public static final int mpm_llMyDebt = 0x7f0c0211;
    public static final int mpm_llMyGain = 0x7f0c0212;
    public static final int mpm_llValueStatus = 0x7f0c020e;
    public static final int mpm_ptrScrollview = 0x7f0c01ee;
    public static final int mpm_rlAvail = 0x7f0c01fd;
    public static final int mpm_rlBonus = 0x7f0c0205;
    public static final int mpm_rlCredit = 0x7f0c0209;
    public static final int mpm_rlMerchant = 0x7f0c01ef;
    public static final int mpm_rlTreasure = 0x7f0c0201;
    public static final int mpm_tvAvail = 0x7f0c0200;
    public static final int mpm_tvAvailTitle = 0x7f0c01ff;
    public static final int mpm_tvBonus = 0x7f0c0208;
    public static final int mpm_tvBonusTitle = 0x7f0c0207;
    public static final int mpm_tvCredit = 0x7f0c020c;
    public static final int mpm_tvCreditTitle = 0x7f0c020b;
    public static final int mpm_tvDegree = 0x7f0c01f3;
    public static final int mpm_tvGain = 0x7f0c0213;
    public static final int mpm_tvMerName = 0x7f0c01f2;
    /**
     * mpm_tvNaviDealDetail is 0x01eb, but the next two entries, 0x01ec and 0x01ed, belong to
     * mpmer_ivNaviMessage and mpmer_ivNaviSign. mpm_ resumes at 0x01ee with ptrScrollview, and
     * mpmer_ is listed after every mpm_ field.
     */
    public static final int mpm_tvNaviDealDetail = 0x7f0c01eb;
    public static final int mpm_tvTreasure = 0x7f0c0204;
    public static final int mpm_tvTreasureTitle = 0x7f0c0203;
    public static final int mpm_tvValueStatus = 0x7f0c020f;
    public static final int mpm_tvValueStatusBtn = 0x7f0c0210;
    public static final int mpmer_ivNaviMessage = 0x7f0c01ec;
    public static final int mpmer_ivNaviSign = 0x7f0c01ed;
    /**
     * msgcenter_item_ runs 0x02c8 to 0x02cd in the order tvTime, tvTitle, ivLogo, tvContent,
     * splite, tvSeeDetail. msgcenter_ptrMsg is far away at 0x021e.
     */
    public static final int msgcenter_item_ivLogo = 0x7f0c02ca;
    public static final int msgcenter_item_splite = 0x7f0c02cc;
    public static final int msgcenter_item_tvContent = 0x7f0c02cb;
    public static final int msgcenter_item_tvSeeDetail = 0x7f0c02cd;
    public static final int msgcenter_item_tvTime = 0x7f0c02c8;
    public static final int msgcenter_item_tvTitle = 0x7f0c02c9;
    public static final int msgcenter_ptrMsg = 0x7f0c021e;
    public static final int multiply = 0x7f0c001f;
    public static final int myaddrate_item_ivBg = 0x7f0c02ce;
    public static final int myaddrate_item_tvAddRate = 0x7f0c02cf;
    public static final int myaddrate_item_tvDate = 0x7f0c02d3;
    public static final int myaddrate_item_tvDateLabel = 0x7f0c02d2;
    public static final int myaddrate_item_tvRule = 0x7f0c02d1;
    public static final int myaddrate_item_tvRuleLabel = 0x7f0c02d0;
    public static final int myaddrate_ptrListView = 0x7f0c021f;
    public static final int mybonus_ivNaviBack = 0x7f0c0220;
    public static final int mybonus_tlBonusClass = 0x7f0c0221;
    public static final int mybonus_vpBonus = 0x7f0c0222;
    /**
     * mydebt_ numbers rbIn 0x0224, rbOut 0x0225 and rbDone 0x0226. treasure_ numbers rbOut 0x0271
     * below rbIn 0x0272, so fields with matching suffixes need not keep the same relative order.
     */
    public static final int mydebt_ebGroup = 0x7f0c0223;
    public static final int mydebt_ptrFrameLayout = 0x7f0c0227;
    public static final int mydebt_rbDone = 0x7f0c0226;
    public static final int mydebt_rbIn = 0x7f0c0224;
    public static final int mydebt_rbOut = 0x7f0c0225;
    public static final int mydebt_recyclerView = 0x7f0c0228;
    public static final int mydebtdone_item_tvBidId = 0x7f0c02d4;
    public static final int mydebtdone_item_tvGainLabel = 0x7f0c02d8;
    public static final int mydebtdone_item_tvGainMoney = 0x7f0c02d7;
    public static final int mydebtdone_item_tvOperateLabel = 0x7f0c02d6;
    public static final int mydebtdone_item_tvOperateMoney = 0x7f0c02d5;
    public static final int mydebtdone_item_tvStatus = 0x7f0c02d9;
    public static final int mydebtin_item_ivLock = 0x7f0c02e0;
    public static final int mydebtin_item_tvBidId = 0x7f0c02da;
    public static final int mydebtin_item_tvInvestMoney = 0x7f0c02db;
    public static final int mydebtin_item_tvStatus = 0x7f0c02de;
    public static final int mydebtin_item_tvTime = 0x7f0c02df;
    public static final int mydebtin_item_tvWaitGainMoney = 0x7f0c02dc;
    public static final int mydebtin_item_tvWaitGainTitle = 0x7f0c02dd;
    public static final int mydebtout_item_tvBidId = 0x7f0c02e1;
    public static final int mydebtout_item_tvChangeMoney = 0x7f0c02e2;
    public static final int mydebtout_item_tvEndTime = 0x7f0c02e4;
    public static final int mydebtout_item_tvRemainMoney = 0x7f0c02e3;
    public static final int mydialog_load_pb1 = 0x7f0c02e5;
    public static final int mydialog_load_tv1 = 0x7f0c02e6;
    /**
     * myinvestbonus_ numbers btnAdd 0x0229, ptrListView 0x022a and btnSend 0x022b, so the list
     * sits between the two buttons. The myinvestbonus_item_ fields are separate, at 0x02e7 to
     * 0x02ec.
     */
    public static final int myinvestbonus_btnAdd = 0x7f0c0229;
    public static final int myinvestbonus_btnSend = 0x7f0c022b;
    public static final int myinvestbonus_item_cbSelect = 0x7f0c02e7;
    public static final int myinvestbonus_item_ivPackageBg = 0x7f0c02e8;
    public static final int myinvestbonus_item_tvAvilTime = 0x7f0c02ec;
    public static final int myinvestbonus_item_tvRedPack = 0x7f0c02e9;
    public static final int myinvestbonus_item_tvRule = 0x7f0c02eb;
    public static final int myinvestbonus_item_tvRuleLabel = 0x7f0c02ea;
    public static final int myinvestbonus_ptrListView = 0x7f0c022a;
    public static final int mymoneybonus_TvAll = 0x7f0c022d;
    public static final int mymoneybonus_ptrListView = 0x7f0c022c;
    public static final int navigation_header_container = 0x7f0c00e7;
    /**
     * Entry 0x02f5 falls between titlebar_btnLeft (0x02f4) and titlebar_btnRight (0x02f6).
     * navigationbar_ll_content (0x02f3) sits just below.
     */
    public static final int navigation_tbSelect = 0x7f0c02f5;
    public static final int navigationbar_ll_content = 0x7f0c02f3;
    public static final int never = 0x7f0c0043;
    public static final int none = 0x7f0c0014;
    public static final int normal = 0x7f0c0010;
    public static final int parallax = 0x7f0c002f;
    public static final int parentPanel = 0x7f0c005e;
    /**
     * Each web view has its own ID despite similar names. pay_WebView is 0x022e,
     * helpcenter_WebView 0x009d, publicproblem_WebView 0x00c4, fullWebView 0x02b0 and webview
     * 0x000e.
     */
    public static final int pay_WebView = 0x7f0c022e;
    public static final int payzfb_ivBarCode = 0x7f0c022f;
    public static final int payzfb_tvMoney = 0x7f0c0230;
    public static final int payzfb_tvPayAccount = 0x7f0c0231;
    public static final int payzfb_tvReceiveAccount = 0x7f0c0232;
    public static final int pin = 0x7f0c0030;
    public static final int popLayoutId = 0x7f0c02a9;
    public static final int private_grid_item_title = 0x7f0c02c2;
    public static final int private_gride_item_img = 0x7f0c02c1;
    public static final int progress_circular = 0x7f0c0008;
    public static final int progress_horizontal = 0x7f0c0009;
    public static final int promdetail_ptrFriends = 0x7f0c0236;
    public static final int promdetail_tvGain = 0x7f0c0235;
    public static final int promdetail_tvInvest = 0x7f0c0234;
    public static final int promdetail_tvNum = 0x7f0c0233;
    /**
     * promdtl_tem_ (0x0304 to 0x0306) and promotion_item_ (0x0307 to 0x0309) are contiguous in
     * value but separated in the listing by promdetail_, promotion_gvGain and others.
     */
    public static final int promdtl_tem_tvAllMoney = 0x7f0c0305;
    public static final int promdtl_tem_tvMyGain = 0x7f0c0306;
    public static final int promdtl_tem_tvName = 0x7f0c0304;
    public static final int promotion_gvGain = 0x7f0c0244;
    public static final int promotion_item_ivLogo = 0x7f0c0307;
    public static final int promotion_item_tvSubTitle = 0x7f0c0309;
    public static final int promotion_item_tvTitle = 0x7f0c0308;
    public static final int promotion_ivNick = 0x7f0c0238;
    public static final int promotion_llMer = 0x7f0c0237;
    public static final int promotion_tvClass = 0x7f0c023a;
    public static final int promotion_tvGain = 0x7f0c023d;
    public static final int promotion_tvIncreeDegree = 0x7f0c023e;
    public static final int promotion_tvInvite = 0x7f0c023b;
    public static final int promotion_tvNick = 0x7f0c0239;
    public static final int promotion_tvSign = 0x7f0c023c;
    /**
     * promotion_tvV0 is 0x023f and tvV0Splite 0x0240, but tvV1 0x0241, tvV2 0x0242 and tvV1Splite
     * 0x0243 break the pattern. By name tvV1Splite comes before tvV2, while by value it comes
     * after.
     */
    public static final int promotion_tvV0 = 0x7f0c023f;
    public static final int promotion_tvV0Splite = 0x7f0c0240;
    public static final int promotion_tvV1 = 0x7f0c0241;
    public static final int promotion_tvV1Splite = 0x7f0c0243;
    public static final int promotion_tvV2 = 0x7f0c0242;
    public static final int publicproblem_WebView = 0x7f0c00c4;
    public static final int pullDownFromTop = 0x7f0c0048;
    public static final int pullFromEnd = 0x7f0c0049;
    public static final int pullFromStart = 0x7f0c004a;
    public static final int pullUpFromBottom = 0x7f0c004b;
    public static final int pull_to_refresh_image = 0x7f0c030b;
    public static final int pull_to_refresh_progress = 0x7f0c030c;
    /**
     * pull_to_refresh_sub_text (0x030e) is listed before pull_to_refresh_text (0x030d) because 's'
     * sorts before 't'. The four pull_to_refresh_ fields fill 0x030b to 0x030e.
     */
    public static final int pull_to_refresh_sub_text = 0x7f0c030e;
    public static final int pull_to_refresh_text = 0x7f0c030d;
    public static final int pushbonus_ivLogo = 0x7f0c030f;
    public static final int radio = 0x7f0c006c;
    public static final int redpackage_item_ivOutdateLabel = 0x7f0c02ed;
    public static final int redpackage_item_ivPackageBg = 0x7f0c02ee;
    public static final int redpackage_item_tvAvilTime = 0x7f0c02f2;
    public static final int redpackage_item_tvRedPack = 0x7f0c02ef;
    public static final int redpackage_item_tvRule = 0x7f0c02f1;
    public static final int redpackage_item_tvRuleLabel = 0x7f0c02f0;
    public static final int registe_btnAgree = 0x7f0c024d;
    public static final int registe_btnGetMsgValue = 0x7f0c0248;
    public static final int registe_btnRegiste = 0x7f0c024e;
    public static final int registe_cbAgree = 0x7f0c024c;
    public static final int registe_etAdversor = 0x7f0c024b;
    public static final int registe_etMsgValue = 0x7f0c0247;
    public static final int registe_etNick = 0x7f0c0245;
    public static final int registe_etPhone = 0x7f0c0246;
    public static final int registe_etPwd = 0x7f0c0249;
    public static final int registe_etRePwd = 0x7f0c024a;
    public static final int registeagree_wvAgree = 0x7f0c024f;
    public static final int renew_btnRenew = 0x7f0c0254;
    public static final int renew_gvBonus = 0x7f0c0251;
    public static final int renew_item_llContainer = 0x7f0c0310;
    public static final int renew_item_tvDays = 0x7f0c0311;
    public static final int renew_item_tvReturn = 0x7f0c0312;
    public static final int renew_swipeRefresh = 0x7f0c0250;
    public static final int renew_tvRemainMoney = 0x7f0c0252;
    public static final int renew_tvReturnBonus = 0x7f0c0253;
    public static final int repaymentplan_item_tvCapital = 0x7f0c0314;
    public static final int repaymentplan_item_tvInterest = 0x7f0c0315;
    public static final int repaymentplan_item_tvName = 0x7f0c0313;
    public static final int repaymentplan_item_tvTime = 0x7f0c0316;
    public static final int repaymentplan_ptrListview = 0x7f0c0255;
    public static final int right = 0x7f0c002c;
    public static final int rlRichpushTitleBar = 0x7f0c02ac;
    public static final int rotate = 0x7f0c004d;
    public static final int screen = 0x7f0c0020;
    public static final int scroll = 0x7f0c001c;
    public static final int scrollIndicatorDown = 0x7f0c0066;
    public static final int scrollIndicatorUp = 0x7f0c0063;
    /**
     * scrollView (0x0064) and scrollview (0x000a) differ only in case. Java treats them as
     * separate fields with separate values, so the exact spelling chosen decides which ID is used.
     */
    public static final int scrollView = 0x7f0c0064;
    public static final int scrollable = 0x7f0c004f;
    public static final int scrollview = 0x7f0c000a;
    public static final int search_badge = 0x7f0c0077;
    public static final int search_bar = 0x7f0c0076;
    public static final int search_button = 0x7f0c0078;
    public static final int search_close_btn = 0x7f0c007d;
    public static final int search_edit_frame = 0x7f0c0079;
    public static final int search_go_btn = 0x7f0c007f;
    public static final int search_mag_icon = 0x7f0c007a;
    public static final int search_plate = 0x7f0c007b;
    public static final int search_src_text = 0x7f0c007c;
    public static final int search_voice_btn = 0x7f0c0080;
    /**
     * seladdrate_item_ shares its first six suffixes with myaddrate_item_ in the same order, each
     * 0x49 higher: ivBg is 0x02ce there and 0x0317 here. seladdrate_item_ adds ivSelect at 0x031d,
     * the seventh of its entries 0x0317 to 0x031d.
     */
    public static final int seladdrate_item_ivBg = 0x7f0c0317;
    public static final int seladdrate_item_ivSelect = 0x7f0c031d;
    public static final int seladdrate_item_tvAddRate = 0x7f0c0318;
    public static final int seladdrate_item_tvDate = 0x7f0c031c;
    public static final int seladdrate_item_tvDateLabel = 0x7f0c031b;
    public static final int seladdrate_item_tvRule = 0x7f0c031a;
    public static final int seladdrate_item_tvRuleLabel = 0x7f0c0319;
    public static final int seladdrate_ptrRates = 0x7f0c00c5;
    public static final int select_dialog_listview = 0x7f0c0081;
    public static final int selectbank_item_ivBank = 0x7f0c031e;
    public static final int selectbank_lvBanks = 0x7f0c00c6;
    public static final int sendfriend_etKey = 0x7f0c0259;
    public static final int sendfriend_item_tvHead = 0x7f0c031f;
    public static final int sendfriend_item_tvName = 0x7f0c0320;
    public static final int sendfriend_ivSearch = 0x7f0c0257;
    public static final int sendfriend_pbSearching = 0x7f0c0258;
    public static final int sendfriend_ptrFriend = 0x7f0c025a;
    public static final int sendfriend_tvBack = 0x7f0c0256;
    /**
     * setgesturepwd_ fills 0x025b to 0x0260, ending with bjdLockView. Its glSmall and tvNotice
     * entries are unrelated in value to chgesturepwd_glSmall (0x0161) and chgesturepwd_tvNotice
     * (0x0162).
     */
    public static final int setgesturepwd_bjdLockView = 0x7f0c0260;
    public static final int setgesturepwd_glSmall = 0x7f0c025d;
    public static final int setgesturepwd_ivTopbg = 0x7f0c025c;
    public static final int setgesturepwd_mainContent = 0x7f0c025b;
    public static final int setgesturepwd_tvNaviCancel = 0x7f0c025e;
    public static final int setgesturepwd_tvNotice = 0x7f0c025f;
    public static final int shortcut = 0x7f0c006b;
    public static final int showCustom = 0x7f0c0015;
    public static final int showHome = 0x7f0c0016;
    public static final int showTitle = 0x7f0c0017;
    public static final int snackbar_action = 0x7f0c00e6;
    public static final int snackbar_text = 0x7f0c00e5;
    public static final int snap = 0x7f0c001d;
    public static final int spacer = 0x7f0c005d;
    public static final int split_action_bar = 0x7f0c000b;
    public static final int src_atop = 0x7f0c0021;
    public static final int src_in = 0x7f0c0022;
    public static final int src_over = 0x7f0c0023;
    public static final int start = 0x7f0c002d;
    public static final int status_bar_latest_event_content = 0x7f0c02f9;
    public static final int submenuarrow = 0x7f0c006d;
    public static final int submit_area = 0x7f0c007e;
    public static final int swipe_content = 0x7f0c032b;
    public static final int swipe_left = 0x7f0c032c;
    /**
     * swipe_right holds 0x032d, entry 813, the highest value in the class. Lines of fields give
     * 814 constants here, and the entries span 0x0000 to 0x032d, a range of exactly 814 values.
     */
    public static final int swipe_right = 0x7f0c032d;
    public static final int tabMode = 0x7f0c0011;
    public static final int text = 0x7f0c0301;
    public static final int text2 = 0x7f0c02ff;
    public static final int textSpacerNoButtons = 0x7f0c0065;
    public static final int time = 0x7f0c02fd;
    public static final int title = 0x7f0c005b;
    public static final int title_template = 0x7f0c0060;
    public static final int titlebar_btnLeft = 0x7f0c02f4;
    public static final int titlebar_btnRight = 0x7f0c02f6;
    /**
     * titlebar_tvTitle is 0x0166, inside the chgesturepwdval_ run, while titlebar_btnLeft and
     * titlebar_btnRight are at 0x02f4 and 0x02f6. Its two siblings by name are far away in value.
     */
    public static final int titlebar_tvTitle = 0x7f0c0166;
    public static final int top = 0x7f0c002e;
    public static final int topPanel = 0x7f0c005f;
    public static final int touch_outside = 0x7f0c00e3;
    public static final int traderecord_ditem_ivLogo = 0x7f0c0323;
    public static final int traderecord_ditem_tvDay = 0x7f0c0321;
    public static final int traderecord_ditem_tvMoney = 0x7f0c0324;
    public static final int traderecord_ditem_tvMoneyLabel = 0x7f0c0325;
    public static final int traderecord_ditem_tvTime = 0x7f0c0322;
    public static final int traderecord_ivNaviBack = 0x7f0c0261;
    public static final int traderecord_mitem_tvTitle = 0x7f0c0326;
    /**
     * traderecord_ numbers ivNaviBack 0x0261, tvNaviTitle 0x0262 and ptrExListview 0x0263. The
     * traderecord_ditem_ and traderecord_mitem_ fields are at 0x0321 to 0x0326.
     */
    public static final int traderecord_ptrExListview = 0x7f0c0263;
    public static final int traderecord_tvNaviTitle = 0x7f0c0262;
    /**
     * The fifteen treasure_ fields fill 0x0264 to 0x0272, starting with rlNavi and ending with the
     * two radio buttons, rbOut at 0x0271 and rbIn at 0x0272.
     */
    public static final int treasure_ivBack = 0x7f0c0265;
    public static final int treasure_ivDetail = 0x7f0c0268;
    public static final int treasure_ivQuest = 0x7f0c0267;
    public static final int treasure_lcSevenRates = 0x7f0c0270;
    public static final int treasure_llContainer = 0x7f0c026a;
    public static final int treasure_rbIn = 0x7f0c0272;
    public static final int treasure_rbOut = 0x7f0c0271;
    public static final int treasure_rlNavi = 0x7f0c0264;
    public static final int treasure_tvRemainMoney = 0x7f0c026c;
    public static final int treasure_tvRemainTitle = 0x7f0c026b;
    public static final int treasure_tvSumGain = 0x7f0c026e;
    public static final int treasure_tvTitle = 0x7f0c0266;
    public static final int treasure_tvWanGain = 0x7f0c026f;
    public static final int treasure_tvYearRate = 0x7f0c026d;
    public static final int treasure_tvYesterdayGain = 0x7f0c0269;
    public static final int treasureintro_btnOpen = 0x7f0c0275;
    public static final int treasureintro_cbAgree = 0x7f0c0274;
    public static final int treasureintro_wvIntro = 0x7f0c0273;
    /**
     * treasureinvest_ takes eighteen entries, 0x0276 to 0x0287. The Bjd and TreasurePay views form
     * runs of their own: rlBjdPay 0x0277 to tvBjdPay 0x027a, and rlTreasurPay 0x027b to
     * tvTreasurePay 0x0281.
     */
    public static final int treasureinvest_btnInvest = 0x7f0c0286;
    public static final int treasureinvest_ivBjdPay = 0x7f0c0279;
    public static final int treasureinvest_ivTreasurePay = 0x7f0c0280;
    public static final int treasureinvest_ivTreasurePayTag = 0x7f0c027c;
    public static final int treasureinvest_llAddRate = 0x7f0c0284;
    public static final int treasureinvest_llRedBag = 0x7f0c0282;
    public static final int treasureinvest_llTreasurePayRec = 0x7f0c027d;
    public static final int treasureinvest_rlBjdPay = 0x7f0c0277;
    public static final int treasureinvest_rlTreasurPay = 0x7f0c027b;
    public static final int treasureinvest_tvAddRate = 0x7f0c0285;
    public static final int treasureinvest_tvAllInvest = 0x7f0c0287;
    public static final int treasureinvest_tvBjdPay = 0x7f0c027a;
    public static final int treasureinvest_tvBjdPayLabel = 0x7f0c0278;
    public static final int treasureinvest_tvInvestMoney = 0x7f0c0276;
    public static final int treasureinvest_tvRedBag = 0x7f0c0283;
    public static final int treasureinvest_tvTreasurePay = 0x7f0c0281;
    public static final int treasureinvest_tvTreasurePayRec = 0x7f0c027f;
    public static final int treasureinvest_tvTreasurePayRecLabel = 0x7f0c027e;
    public static final int triangle = 0x7f0c0050;
    public static final int tvContent = 0x7f0c0327;
    public static final int tvRichpushTitle = 0x7f0c02af;
    public static final int underline = 0x7f0c0051;
    public static final int up = 0x7f0c000c;
    public static final int useLogo = 0x7f0c0018;
    public static final int version_tvDetail = 0x7f0c00c8;
    public static final int version_tvTitle = 0x7f0c00c7;
    public static final int version_tvUpdate = 0x7f0c00c9;
    public static final int viewFlow_circleIndicator = 0x7f0c0329;
    public static final int viewFlow_pager = 0x7f0c0328;
    /**
     * viewFlow_ fields (0x0328, 0x0329) come before view_offset_helper, which comes before
     * viewflow_item_DrawView (0x032a), because 'F' (70) < '_' (95) < 'f' (102). The two viewflow
     * spellings are therefore listed apart although their values are adjacent.
     */
    public static final int view_offset_helper = 0x7f0c000d;
    public static final int viewflow_item_DrawView = 0x7f0c032a;
    public static final int webview = 0x7f0c000e;
    public static final int withText = 0x7f0c0044;
    /**
     * The fifteen withdraw_ entries run 0x0288 to 0x0296. withdrawresult_ continues from 0x0297 to
     * 0x029b, and freshbid_item_ivDrawView follows at 0x029c.
     */
    public static final int withdraw_BranchSplite = 0x7f0c0292;
    public static final int withdraw_Progress = 0x7f0c0294;
    public static final int withdraw_btnSure = 0x7f0c0296;
    public static final int withdraw_etMoney = 0x7f0c028a;
    public static final int withdraw_rlBranch = 0x7f0c028e;
    public static final int withdraw_tvAvailMoney = 0x7f0c0288;
    public static final int withdraw_tvBank = 0x7f0c028c;
    public static final int withdraw_tvBranch = 0x7f0c0295;
    public static final int withdraw_tvBranchLabel = 0x7f0c0293;
    public static final int withdraw_tvCardLabel = 0x7f0c028b;
    public static final int withdraw_tvCardNum = 0x7f0c028d;
    public static final int withdraw_tvCity = 0x7f0c0291;
    public static final int withdraw_tvMoneyLabel = 0x7f0c0289;
    public static final int withdraw_tvProvince = 0x7f0c0290;
    public static final int withdraw_tvProvinceLabel = 0x7f0c028f;
    /**
     * withdrawresult_btnSuccess holds 0x029b, the last of the five withdrawresult_ entries, which
     * start with tvMoney at 0x0297.
     */
    public static final int withdrawresult_btnSuccess = 0x7f0c029b;
    public static final int withdrawresult_tvAccount = 0x7f0c0299;
    public static final int withdrawresult_tvBank = 0x7f0c029a;
    public static final int withdrawresult_tvMoney = 0x7f0c0297;
    public static final int withdrawresult_tvName = 0x7f0c0298;
    /**
     * Like center, this name matches a layout keyword, but the field is only the ID 0x7f0c0024 and
     * carries none of that keyword's meaning.
     */
    public static final int wrap_content = 0x7f0c0024;
    /**
     * This field comes last by name because 'w' and then 'v' sort after every other name here. Its
     * value, 0x02aa, lies in the middle of the range.
     */
    public static final int wvPopwin = 0x7f0c02aa;
}
