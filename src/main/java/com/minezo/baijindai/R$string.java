/*
 * Maps each string resource name to the int ID under which Android's resource system stores that
 * string, so code can pass the ID to lookups such as getString or setText instead of holding the
 * text itself. The class holds nothing but public static final int fields: there is no state, no
 * method and no required call order, and callers only ever read the constants. Every value shares
 * the high bytes 0x7f06 and differs only in its low 16 bits, which run without a gap from 0x0000
 * to 0x0140, so the 321 fields name 321 distinct entries. Fields are listed by name while the IDs
 * follow a different order, so neighbouring lines need not hold neighbouring numbers.
 */
package com.minezo.baijindai;

/**
 * Declared final and made only of compile-time constants, so it works purely as a name table. Java
 * copies the value of a static final int with a constant initializer into every class that reads
 * it, so a changed number here reaches a caller only after that caller is rebuilt. The IDs must
 * also agree with the packaged resource table they index; a value edited here alone points a
 * lookup at whatever string holds that entry, or at none.
 */
public final class R$string {
  /**
   * Android resource IDs are laid out as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
   * index. Here 0x7f060000 gives package 0x7f, the app's own package, type 0x06 and entry 0. Every
   * field in this class shares 0x7f06, so all of them resolve within the same resource type, and
   * only the entry part keeps them apart.
   */
  public static final int abc_action_bar_home_description = 0x7f060000;
  public static final int abc_action_bar_home_description_format = 0x7f060001;
  public static final int abc_action_bar_home_subtitle_description_format = 0x7f060002;
  public static final int abc_action_bar_up_description = 0x7f060003;
  public static final int abc_action_menu_overflow_description = 0x7f060004;
  public static final int abc_action_mode_done = 0x7f060005;
  public static final int abc_activity_chooser_view_see_all = 0x7f060006;
  public static final int abc_activitychooserview_choose_application = 0x7f060007;
  public static final int abc_capital_off = 0x7f060008;
  /**
   * The abc_ block runs from 0x0000 to 0x0009 up to this point and then breaks off. The next
   * twelve abc_ names hold 0x001a to 0x0025, and the run of low entry numbers resumes at 0x000a
   * with abc_search_hint further down.
   */
  public static final int abc_capital_on = 0x7f060009;
  /**
   * From here to abc_font_family_title_material the entries climb by one from 0x001a (26) to
   * 0x0025 (37), twelve IDs in all. By number they sit after the pull_to_refresh and status_bar
   * entries, even though by name they come before them.
   */
  public static final int abc_font_family_body_1_material = 0x7f06001a;
  public static final int abc_font_family_body_2_material = 0x7f06001b;
  public static final int abc_font_family_button_material = 0x7f06001c;
  public static final int abc_font_family_caption_material = 0x7f06001d;
  public static final int abc_font_family_display_1_material = 0x7f06001e;
  public static final int abc_font_family_display_2_material = 0x7f06001f;
  public static final int abc_font_family_display_3_material = 0x7f060020;
  public static final int abc_font_family_display_4_material = 0x7f060021;
  public static final int abc_font_family_headline_material = 0x7f060022;
  public static final int abc_font_family_menu_material = 0x7f060023;
  public static final int abc_font_family_subhead_material = 0x7f060024;
  public static final int abc_font_family_title_material = 0x7f060025;
  /**
   * Picks up the numbering where abc_capital_on left it: 0x0009 plus one is 0x000a. The run goes
   * on to 0x0012 at abc_toolbar_collapse_description.
   */
  public static final int abc_search_hint = 0x7f06000a;
  public static final int abc_searchview_description_clear = 0x7f06000b;
  public static final int abc_searchview_description_query = 0x7f06000c;
  public static final int abc_searchview_description_search = 0x7f06000d;
  public static final int abc_searchview_description_submit = 0x7f06000e;
  public static final int abc_searchview_description_voice = 0x7f06000f;
  public static final int abc_shareactionprovider_share_with = 0x7f060010;
  public static final int abc_shareactionprovider_share_with_application = 0x7f060011;
  public static final int abc_toolbar_collapse_description = 0x7f060012;
  /**
   * First field of the long unbroken run: entries rise by exactly one per line from 0x0026 (38)
   * through 0x00cb (203) at pay_note. Inside that run, a field's entry is 0x26 plus its offset
   * from this line. For example, main_tabfour sits 127 fields later and so holds 0x26 + 0x7f =
   * 0x00a5.
   */
  public static final int action_settings = 0x7f060026;
  public static final int activity_debtcalendar_SignedLabel = 0x7f060027;
  public static final int activity_debtcalendar_WithdrawLabel = 0x7f060028;
  public static final int activity_feedback_capablechar = 0x7f060029;
  public static final int activity_feedback_charnum = 0x7f06002a;
  public static final int app_btn_cancel = 0x7f06002b;
  public static final int app_btn_exit = 0x7f06002c;
  public static final int app_btn_sure = 0x7f06002d;
  public static final int app_contentdiscription = 0x7f06002e;
  public static final int app_exitNotice = 0x7f06002f;
  public static final int app_exitTitle = 0x7f060030;
  public static final int app_findnewvrsion = 0x7f060031;
  public static final int app_name = 0x7f060032;
  public static final int app_updateLator = 0x7f060033;
  public static final int app_updateNow = 0x7f060034;
  public static final int appbar_scrolling_view_behavior = 0x7f060035;
  public static final int auto_invest_investate = 0x7f060036;
  public static final int auto_invest_investhis = 0x7f060037;
  public static final int auto_investstate_queen = 0x7f060038;
  public static final int auto_investstate_remain = 0x7f060039;
  public static final int auto_investstate_reserve = 0x7f06003a;
  public static final int auto_investstate_status = 0x7f06003b;
  public static final int auto_investstate_type = 0x7f06003c;
  public static final int bindcard_addr = 0x7f06003d;
  public static final int bindcard_bank = 0x7f06003e;
  public static final int bindcard_bankbranch = 0x7f06003f;
  public static final int bindcard_card = 0x7f060040;
  public static final int bindcard_name = 0x7f060041;
  public static final int bindcard_recard = 0x7f060042;
  public static final int bindid_Error = 0x7f060043;
  public static final int bindid_IDHint = 0x7f060044;
  public static final int bindid_btnBind = 0x7f060045;
  public static final int bindid_nameHit = 0x7f060046;
  public static final int bindmail_btnMsgValue = 0x7f060047;
  public static final int bindmail_chError = 0x7f060048;
  public static final int bindmail_mailHint = 0x7f060049;
  public static final int bindmail_msgValueHint = 0x7f06004a;
  public static final int bindoldphone_Error = 0x7f06004b;
  public static final int bindphone_IdHint = 0x7f06004c;
  public static final int bindphone_PwdHint = 0x7f06004d;
  public static final int bindphone_btnSubmit = 0x7f06004e;
  public static final int bindphone_btnValue = 0x7f06004f;
  public static final int bindphone_cardHint = 0x7f060050;
  public static final int bindphone_cardValue = 0x7f060051;
  public static final int bindphone_etMsgValueHint = 0x7f060052;
  public static final int bindphone_etphoneHit = 0x7f060053;
  public static final int bindphone_oldcard = 0x7f060054;
  public static final int bindphone_oldphone = 0x7f060055;
  public static final int bottom_sheet_behavior = 0x7f060056;
  public static final int character_counter_pattern = 0x7f060057;
  public static final int chgesturepwd_Error = 0x7f060058;
  public static final int chlogpwd_newpwdHint = 0x7f060059;
  public static final int chlogpwd_renewpwdHint = 0x7f06005a;
  public static final int contactus_Phone = 0x7f06005b;
  public static final int contactus_WorkDayLabel = 0x7f06005c;
  public static final int contactus_bottom = 0x7f06005d;
  public static final int contactus_call = 0x7f06005e;
  public static final int contactus_share = 0x7f06005f;
  public static final int contactus_weixin = 0x7f060060;
  /**
   * The weekday names are numbered in name order, so friday at 0x0061 comes before monday at
   * 0x0062, and weekday comes last at 0x0068. Code that needs calendar order cannot get it by
   * adding an offset to one of these IDs.
   */
  public static final int debtCalender_friday = 0x7f060061;
  public static final int debtCalender_monday = 0x7f060062;
  public static final int debtCalender_monthGain = 0x7f060063;
  public static final int debtCalender_saturday = 0x7f060064;
  public static final int debtCalender_thursday = 0x7f060065;
  public static final int debtCalender_tuesday = 0x7f060066;
  public static final int debtCalender_wednesday = 0x7f060067;
  public static final int debtCalender_weekday = 0x7f060068;
  public static final int feedback_btnsubmit = 0x7f060069;
  public static final int feedback_hintMsg = 0x7f06006a;
  public static final int find_btnChange = 0x7f06006b;
  public static final int find_btnValueTitle = 0x7f06006c;
  public static final int find_btngetValueTitle = 0x7f06006d;
  public static final int find_msgvalue_hint = 0x7f06006e;
  public static final int find_pwdhint = 0x7f06006f;
  public static final int find_repwdHint = 0x7f060070;
  public static final int find_uname_hint = 0x7f060071;
  public static final int funddetail_allMoney = 0x7f060072;
  public static final int funddetail_amountGain = 0x7f060073;
  public static final int funddetail_availDraw = 0x7f060074;
  public static final int funddetail_coldMoney = 0x7f060075;
  public static final int funddetail_limitMoney = 0x7f060076;
  public static final int funddetail_waitInterest = 0x7f060077;
  public static final int gesturelogin_changeTitle = 0x7f060078;
  public static final int gesturelogin_forgotTitle = 0x7f060079;
  public static final int guide_btnStart = 0x7f06007a;
  public static final int hello_blank_fragment = 0x7f06007b;
  public static final int instapager_login_html = 0x7f06007c;
  public static final int investControl_investingTitle = 0x7f06007d;
  public static final int investControl_returnTitle = 0x7f06007e;
  public static final int investcontrol_payedTitle = 0x7f06007f;
  public static final int investdetail_btnDetail = 0x7f060080;
  public static final int investdetail_btnPay = 0x7f060081;
  public static final int investdetail_btnPlan = 0x7f060082;
  public static final int investdetail_btnRecord = 0x7f060083;
  public static final int investdetail_btnRedbag = 0x7f060084;
  public static final int investdetail_diaTitle = 0x7f060085;
  public static final int investdetail_diabtnAll = 0x7f060086;
  public static final int investdetail_diabtnSure = 0x7f060087;
  public static final int investdetail_fulltips = 0x7f060088;
  public static final int investdetail_leadbidHint = 0x7f060089;
  public static final int investdetail_moneyHint = 0x7f06008a;
  public static final int investrecord_tvMoney = 0x7f06008b;
  public static final int investrecord_tvTime = 0x7f06008c;
  public static final int investrecord_tvUname = 0x7f06008d;
  public static final int investrecord_tvWay = 0x7f06008e;
  public static final int investrecord_tvpaidtime = 0x7f06008f;
  public static final int investrefer_tvAddrval = 0x7f060090;
  public static final int investrefer_tvBalanval = 0x7f060091;
  public static final int investrefer_tvBelival = 0x7f060092;
  public static final int investrefer_tvIDval = 0x7f060093;
  public static final int investrefer_tvMerinfo = 0x7f060094;
  public static final int investrefer_tvPhoneNum = 0x7f060095;
  public static final int investrefer_tvRegisteTime = 0x7f060096;
  public static final int investrefer_tvUname = 0x7f060097;
  public static final int investrefer_tvWorkval = 0x7f060098;
  public static final int investrefer_tvlink = 0x7f060099;
  public static final int investrefer_tvrefer = 0x7f06009a;
  public static final int invitefriend_btnInvite = 0x7f06009b;
  public static final int invitefriend_tvmoney = 0x7f06009c;
  public static final int invitefriend_tvname = 0x7f06009d;
  public static final int invitefriend_tvremark = 0x7f06009e;
  public static final int invitefriend_tvtime = 0x7f06009f;
  public static final int login_forgotTitle = 0x7f0600a0;
  public static final int login_loginTitle = 0x7f0600a1;
  public static final int login_pwdHint = 0x7f0600a2;
  public static final int login_registeTitle = 0x7f0600a3;
  public static final int login_userHint = 0x7f0600a4;
  /**
   * main_tabfour sorts before main_tabone and therefore gets the lower entry, 0x00a5 against
   * 0x00a6. Entry order inside the run follows the name sort, not anything the names suggest.
   */
  public static final int main_tabfour = 0x7f0600a5;
  public static final int main_tabone = 0x7f0600a6;
  public static final int main_tabthree = 0x7f0600a7;
  public static final int main_tabtwo = 0x7f0600a8;
  public static final int mainpageInvestExchange = 0x7f0600a9;
  public static final int mainpageInvestSpread = 0x7f0600aa;
  public static final int mainpageMerchant_allLabel = 0x7f0600ab;
  public static final int mainpageMerchant_avilLabel = 0x7f0600ac;
  public static final int mainpageMerchant_btnPay = 0x7f0600ad;
  public static final int mainpageMerchant_btnWithDraw = 0x7f0600ae;
  public static final int mainpageMerchant_waitDrawLabel = 0x7f0600af;
  public static final int mainpageMore_ContactUs = 0x7f0600b0;
  public static final int mainpageMore_FeedBack = 0x7f0600b1;
  public static final int mainpageMore_Helpcenter = 0x7f0600b2;
  public static final int mainpageMore_UpdateVersion = 0x7f0600b3;
  public static final int mainpageMore_publicproblem = 0x7f0600b4;
  public static final int mainpage_btnFastInvest = 0x7f0600b5;
  public static final int mainpage_tvGain = 0x7f0600b6;
  public static final int mainpage_tvLimit = 0x7f0600b7;
  public static final int mainpage_tvMoney = 0x7f0600b8;
  public static final int mainpagemerchant_tvUnlog = 0x7f0600b9;
  public static final int merchantSafe_btnexit = 0x7f0600ba;
  public static final int merchantSafe_btnsign = 0x7f0600bb;
  public static final int merchantSafe_cardbind = 0x7f0600bc;
  public static final int merchantSafe_gesturepwd = 0x7f0600bd;
  public static final int merchantSafe_idBind = 0x7f0600be;
  public static final int merchantSafe_logpwd = 0x7f0600bf;
  public static final int merchantSafe_mailbind = 0x7f0600c0;
  public static final int merchantSafe_phoneValue = 0x7f0600c1;
  public static final int merchantSafe_transpwd = 0x7f0600c2;
  public static final int mpiv_spread_item_limit = 0x7f0600c3;
  public static final int mpiv_spread_item_loan = 0x7f0600c4;
  public static final int mpiv_spread_item_year = 0x7f0600c5;
  public static final int netpurse_Nullparam = 0x7f0600c6;
  public static final int netpurse_clientError = 0x7f0600c7;
  public static final int netpurse_offline = 0x7f0600c8;
  public static final int netpurse_serverDeny = 0x7f0600c9;
  public static final int netpurse_serverError = 0x7f0600ca;
  /**
   * pay_note closes the run at 0x00cb. The next larger entry, 0x00cc, belongs to
   * redpackage_itemenddate, because the six pull_to_refresh names that sort between them were
   * given low entries.
   */
  public static final int pay_note = 0x7f0600cb;
  /**
   * The pull_to_refresh names take entries 0x0014 to 0x0019 (20 to 25) in the low block. They fill
   * the space between status_bar_notification_info_overflow at 0x0013 and the font-family IDs that
   * start at 0x001a.
   */
  public static final int pull_to_refresh_from_bottom_pull_label = 0x7f060014;
  public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f060015;
  public static final int pull_to_refresh_from_bottom_release_label = 0x7f060016;
  public static final int pull_to_refresh_pull_label = 0x7f060017;
  public static final int pull_to_refresh_refreshing_label = 0x7f060018;
  public static final int pull_to_refresh_release_label = 0x7f060019;
  /**
   * Resumes the unbroken run at 0x00cc, one past pay_note. From here each line adds one, except
   * that status_bar_notification_info_overflow further down holds a low entry outside the run.
   */
  public static final int redpackage_itemenddate = 0x7f0600cc;
  public static final int redpackage_itemrule = 0x7f0600cd;
  public static final int redpackage_selectSure = 0x7f0600ce;
  public static final int registe_adviser_hint = 0x7f0600cf;
  public static final int registe_btnAgreement = 0x7f0600d0;
  public static final int registe_btnRegiste = 0x7f0600d1;
  public static final int registe_nick_hint = 0x7f0600d2;
  public static final int registe_pwd_hint = 0x7f0600d3;
  public static final int registe_radio_agreehint = 0x7f0600d4;
  public static final int registe_repwd_hint = 0x7f0600d5;
  public static final int repaymentplan_tvCapital = 0x7f0600d6;
  public static final int repaymentplan_tvInterest = 0x7f0600d7;
  public static final int repaymentplan_tvTime = 0x7f0600d8;
  public static final int selectbonusInvestTitle = 0x7f0600d9;
  public static final int selectbonusMoneyTitle = 0x7f0600da;
  /**
   * The ssdk_ names occupy 0x00db to 0x012f, 85 consecutive entries (0x12f minus 0xdb is 84, plus
   * one). They share type 0x06 with every other field, so nothing in the ID itself sets them apart
   * as a group; only the name prefix does.
   */
  public static final int ssdk_alipay = 0x7f0600db;
  public static final int ssdk_alipay_client_inavailable = 0x7f0600dc;
  public static final int ssdk_bluetooth = 0x7f0600dd;
  public static final int ssdk_douban = 0x7f0600de;
  public static final int ssdk_dropbox = 0x7f0600df;
  public static final int ssdk_email = 0x7f0600e0;
  public static final int ssdk_evernote = 0x7f0600e1;
  public static final int ssdk_facebook = 0x7f0600e2;
  public static final int ssdk_facebookmessenger = 0x7f0600e3;
  public static final int ssdk_facebookmessenger_client_inavailable = 0x7f0600e4;
  public static final int ssdk_flickr = 0x7f0600e5;
  public static final int ssdk_foursquare = 0x7f0600e6;
  public static final int ssdk_google_plus_client_inavailable = 0x7f0600e7;
  public static final int ssdk_googleplus = 0x7f0600e8;
  public static final int ssdk_instagram = 0x7f0600e9;
  public static final int ssdk_instagram_client_inavailable = 0x7f0600ea;
  public static final int ssdk_instapager_email_or_password_incorrect = 0x7f0600eb;
  /**
   * Distinct from instapager_login_html at 0x007c. The two names differ only by the ssdk_ prefix,
   * and each ID selects its own entry, so a lookup through one never returns the other's text.
   */
  public static final int ssdk_instapager_login_html = 0x7f0600ec;
  public static final int ssdk_instapaper = 0x7f0600ed;
  public static final int ssdk_instapaper_email = 0x7f0600ee;
  public static final int ssdk_instapaper_login = 0x7f0600ef;
  public static final int ssdk_instapaper_logining = 0x7f0600f0;
  public static final int ssdk_instapaper_pwd = 0x7f0600f1;
  public static final int ssdk_kaixin = 0x7f0600f2;
  public static final int ssdk_kakaostory = 0x7f0600f3;
  public static final int ssdk_kakaostory_client_inavailable = 0x7f0600f4;
  public static final int ssdk_kakaotalk = 0x7f0600f5;
  public static final int ssdk_kakaotalk_client_inavailable = 0x7f0600f6;
  public static final int ssdk_laiwang = 0x7f0600f7;
  public static final int ssdk_laiwang_client_inavailable = 0x7f0600f8;
  public static final int ssdk_laiwangmoments = 0x7f0600f9;
  public static final int ssdk_line = 0x7f0600fa;
  public static final int ssdk_line_client_inavailable = 0x7f0600fb;
  public static final int ssdk_linkedin = 0x7f0600fc;
  public static final int ssdk_mingdao = 0x7f0600fd;
  public static final int ssdk_mingdao_share_content = 0x7f0600fe;
  public static final int ssdk_neteasemicroblog = 0x7f0600ff;
  public static final int ssdk_oks_cancel = 0x7f060100;
  public static final int ssdk_oks_confirm = 0x7f060101;
  public static final int ssdk_oks_contacts = 0x7f060102;
  public static final int ssdk_oks_multi_share = 0x7f060103;
  public static final int ssdk_oks_pull_to_refresh = 0x7f060104;
  public static final int ssdk_oks_refreshing = 0x7f060105;
  public static final int ssdk_oks_release_to_refresh = 0x7f060106;
  public static final int ssdk_oks_share = 0x7f060107;
  public static final int ssdk_oks_share_canceled = 0x7f060108;
  public static final int ssdk_oks_share_completed = 0x7f060109;
  public static final int ssdk_oks_share_failed = 0x7f06010a;
  public static final int ssdk_oks_sharing = 0x7f06010b;
  public static final int ssdk_pinterest = 0x7f06010c;
  public static final int ssdk_pinterest_client_inavailable = 0x7f06010d;
  public static final int ssdk_plurk = 0x7f06010e;
  public static final int ssdk_pocket = 0x7f06010f;
  public static final int ssdk_qq = 0x7f060110;
  public static final int ssdk_qq_client_inavailable = 0x7f060111;
  public static final int ssdk_qzone = 0x7f060112;
  public static final int ssdk_renren = 0x7f060113;
  public static final int ssdk_share_to_facebook = 0x7f060114;
  public static final int ssdk_share_to_googleplus = 0x7f060115;
  public static final int ssdk_share_to_mingdao = 0x7f060116;
  public static final int ssdk_share_to_qq = 0x7f060117;
  public static final int ssdk_share_to_qzone = 0x7f060118;
  public static final int ssdk_share_to_qzone_default = 0x7f060119;
  public static final int ssdk_shortmessage = 0x7f06011a;
  public static final int ssdk_sinaweibo = 0x7f06011b;
  public static final int ssdk_sohumicroblog = 0x7f06011c;
  public static final int ssdk_sohusuishenkan = 0x7f06011d;
  public static final int ssdk_tencentweibo = 0x7f06011e;
  public static final int ssdk_tumblr = 0x7f06011f;
  public static final int ssdk_twitter = 0x7f060120;
  public static final int ssdk_use_login_button = 0x7f060121;
  public static final int ssdk_vkontakte = 0x7f060122;
  public static final int ssdk_website = 0x7f060123;
  public static final int ssdk_wechat = 0x7f060124;
  public static final int ssdk_wechat_client_inavailable = 0x7f060125;
  public static final int ssdk_wechatfavorite = 0x7f060126;
  public static final int ssdk_wechatmoments = 0x7f060127;
  public static final int ssdk_weibo_oauth_regiseter = 0x7f060128;
  public static final int ssdk_weibo_upload_content = 0x7f060129;
  public static final int ssdk_whatsapp = 0x7f06012a;
  public static final int ssdk_whatsapp_client_inavailable = 0x7f06012b;
  public static final int ssdk_yixin = 0x7f06012c;
  public static final int ssdk_yixin_client_inavailable = 0x7f06012d;
  public static final int ssdk_yixinmoments = 0x7f06012e;
  public static final int ssdk_youdao = 0x7f06012f;
  /**
   * Although it sorts among the s names, this field holds 0x0013 (19), between
   * abc_toolbar_collapse_description at 0x0012 and the pull_to_refresh entries that start at
   * 0x0014. The field after it, title_activity_debt_change, continues from ssdk_youdao's 0x012f
   * with 0x0130.
   */
  public static final int status_bar_notification_info_overflow = 0x7f060013;
  public static final int title_activity_debt_change = 0x7f060130;
  public static final int traderecord_invest = 0x7f060131;
  public static final int traderecord_pay = 0x7f060132;
  public static final int traderecord_withdraw = 0x7f060133;
  public static final int unbindcard_btnsubmit = 0x7f060134;
  public static final int version_btnUpdate = 0x7f060135;
  public static final int withdraw_btnWithdraw = 0x7f060136;
  public static final int withdraw_cardTitle = 0x7f060137;
  public static final int withdraw_cardno = 0x7f060138;
  public static final int withdraw_dialog_title = 0x7f060139;
  public static final int withdraw_moneyHint = 0x7f06013a;
  public static final int withdraw_moneyLabel = 0x7f06013b;
  public static final int withdraw_openbank = 0x7f06013c;
  public static final int withdrawresult_btnsuccess = 0x7f06013d;
  public static final int withdrawresult_card = 0x7f06013e;
  public static final int withdrawresult_name = 0x7f06013f;
  /**
   * Highest entry in the class, 0x0140 (320), so entries 0 through 320 are all present and each is
   * used exactly once. The full value 0x7f060140 is still a positive int, because a top byte of
   * 0x7f leaves the sign bit clear, and the same holds for every field here. Android treats
   * resource ID 0 as no resource, and none of these IDs can be 0 or negative.
   */
  public static final int withdrawresult_success = 0x7f060140;
}
