/*
 * Maps each colour resource name in the app's package to the integer ID under which the Android
 * resource table stores that colour. Every member is a static final int, so the class holds no
 * state and needs no call order: code reads a constant and hands it to the platform, which looks
 * the ID up to get the colour itself. All values share the 0x7f0b prefix. In the standard
 * 0xPPTTEEEE layout this means package 0x7f and resource type 0x0b, so the values differ only in
 * the low 16-bit entry index, which runs from 0x0000 to 0x0151. The platform resolves these
 * numbers against the packaged table, so a value here is only meaningful while it matches that
 * table.
 */
package com.minezo.baijindai;

/**
 * Declared final and made only of static constants, so it is never subclassed and callers read
 * fields as R$color.name. Each field is a compile-time constant, which javac copies into every
 * class that uses it. Changing a value here only reaches those classes once they are recompiled,
 * and until then a stale copy points at a different table entry.
 */
public final class R$color {
	/**
	 * Worked split of the layout: 0x7f0b0000 gives package byte 0x7f, type byte 0x0b and entry
	 * index 0x0000, the lowest colour entry. Entries 0x0000 to 0x0033, which is 52 values, belong
	 * to the 52 names from here down to PlanpaydialogtitleText, all of which begin with an
	 * upper-case letter.
	 */
	public static final int MerSafeCellbg = 0x7f0b0000;
	public static final int MerSafeLeftText = 0x7f0b0001;
	public static final int MerSafeRightText = 0x7f0b0002;
	/**
	 * MerSafeSplite and MersafeSplite on the next line differ only in the case of one letter. Java
	 * names are case-sensitive, so they are two separate constants with entries 0x0003 and 0x0004,
	 * and using one in place of the other refers to a different table entry.
	 */
	public static final int MerSafeSplite = 0x7f0b0003;
	public static final int MersafeSplite = 0x7f0b0004;
	public static final int MoneyDetailBg = 0x7f0b0005;
	public static final int MoneyDetailCircleLabel = 0x7f0b0006;
	public static final int MoneyDetailCircleMoney = 0x7f0b0007;
	public static final int MoneyDetailCirclebg = 0x7f0b0008;
	public static final int MoneyDetailCirclrStroke = 0x7f0b0009;
	public static final int PlanDetailBTLabel = 0x7f0b000a;
	public static final int PlanDetailBTRedbagtext = 0x7f0b000b;
	public static final int PlanDetailBTbtnPaybg = 0x7f0b000c;
	public static final int PlanDetailBTbtnText = 0x7f0b000d;
	public static final int PlanDetailBTbtnbg = 0x7f0b000e;
	public static final int PlanDetailBTetMoneyBorder = 0x7f0b000f;
	public static final int PlanDetailBTetmoneyhint = 0x7f0b0010;
	public static final int PlanDetailCircleStroke = 0x7f0b0011;
	public static final int PlanDetailCirclebg = 0x7f0b0012;
	public static final int PlanDetailLabelText = 0x7f0b0013;
	public static final int PlanDetailModelSplite = 0x7f0b0014;
	public static final int PlanDetailModelbg = 0x7f0b0015;
	public static final int PlanDetailNumText = 0x7f0b0016;
	public static final int PlanDetailSplitedot = 0x7f0b0017;
	public static final int PlanDetailTitleText = 0x7f0b0018;
	public static final int PlanDetailbottabSelect = 0x7f0b0019;
	public static final int PlanDetailbottabUnSelect = 0x7f0b001a;
	public static final int PlanDetailmoneyLabel = 0x7f0b001b;
	public static final int PlanDetailmoneytext = 0x7f0b001c;
	public static final int PlanIntroduceTitleText = 0x7f0b001d;
	public static final int PlanIntroducecontentText = 0x7f0b001e;
	public static final int PlanIntroducevalueCellText = 0x7f0b001f;
	public static final int PlanListItemHorizentalSpliteDot = 0x7f0b0020;
	public static final int PlanListItemLabelText = 0x7f0b0021;
	public static final int PlanListItemMoneytext = 0x7f0b0022;
	public static final int PlanListItemMoneyunittext = 0x7f0b0023;
	public static final int PlanListItemPayTypeText = 0x7f0b0024;
	public static final int PlanListItemSplite = 0x7f0b0025;
	public static final int PlanListItemtitleLeftText = 0x7f0b0026;
	public static final int PlanListItemtitleLeftbg = 0x7f0b0027;
	public static final int PlanListItemtitleRightText = 0x7f0b0028;
	public static final int PlanListItemtitleRighttbg = 0x7f0b0029;
	public static final int PlanListItemverticalSplitedot = 0x7f0b002a;
	public static final int PlanListModelSpliteColor = 0x7f0b002b;
	public static final int PlanListtabSelect = 0x7f0b002c;
	public static final int PlanListtabUnSelect = 0x7f0b002d;
	public static final int PlanpayDialogCircleSel = 0x7f0b002e;
	public static final int PlanpayDialogCircleUnsel = 0x7f0b002f;
	public static final int PlanpayDialogcellSelbg = 0x7f0b0030;
	public static final int PlanpayDialogcellUnSelbg = 0x7f0b0031;
	public static final int PlanpayDialogcelltext = 0x7f0b0032;
	public static final int PlanpaydialogtitleText = 0x7f0b0033;
	/**
	 * First of a second, higher block of IDs: entry 0x0135, decimal 309, sits far above its
	 * neighbours, which continue the lower block at 0x0034 a few lines further on. The fields are
	 * listed by name, not by value, so an ID cannot be worked out from its position in the list or
	 * from the IDs on the lines around it.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b0135;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f0b0136;
	public static final int abc_btn_colored_borderless_text_material = 0x7f0b0137;
	public static final int abc_color_highlight_material = 0x7f0b0138;
	/**
	 * Continues the lower block directly after PlanpaydialogtitleText at 0x0033. Upper-case 'P'
	 * (0x50) comes before lower-case 'a' (0x61) in character order, which matches the capitalised
	 * names holding the first 52 entries and the lower-case ones following from 0x0034.
	 */
	public static final int abc_input_method_navigation_guard = 0x7f0b0034;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f0b0139;
	public static final int abc_primary_text_disable_only_material_light = 0x7f0b013a;
	public static final int abc_primary_text_material_dark = 0x7f0b013b;
	public static final int abc_primary_text_material_light = 0x7f0b013c;
	/**
	 * Names that share a stem can land in different blocks. abc_search_url_text is entry 0x013d,
	 * while abc_search_url_text_normal, _pressed and _selected are 0x0035 to 0x0037, so each must
	 * be referenced by its own field rather than as an offset from a sibling.
	 */
	public static final int abc_search_url_text = 0x7f0b013d;
	public static final int abc_search_url_text_normal = 0x7f0b0035;
	public static final int abc_search_url_text_pressed = 0x7f0b0036;
	public static final int abc_search_url_text_selected = 0x7f0b0037;
	public static final int abc_secondary_text_material_dark = 0x7f0b013e;
	public static final int abc_secondary_text_material_light = 0x7f0b013f;
	public static final int abc_tint_btn_checkable = 0x7f0b0140;
	public static final int abc_tint_default = 0x7f0b0141;
	public static final int abc_tint_edittext = 0x7f0b0142;
	public static final int abc_tint_seek_thumb = 0x7f0b0143;
	public static final int abc_tint_spinner = 0x7f0b0144;
	public static final int abc_tint_switch_thumb = 0x7f0b0145;
	public static final int abc_tint_switch_track = 0x7f0b0146;
	public static final int accent_material_dark = 0x7f0b0038;
	public static final int accent_material_light = 0x7f0b0039;
	public static final int addrate_item_datelabel_n = 0x7f0b003a;
	public static final int addrate_item_datelabel_o = 0x7f0b003b;
	public static final int addrate_item_rule_n = 0x7f0b003c;
	public static final int addrate_item_rule_o = 0x7f0b003d;
	public static final int addrate_item_rule_u = 0x7f0b003e;
	public static final int addrate_item_rulelabel_n = 0x7f0b003f;
	public static final int addrate_item_rulelabel_o = 0x7f0b0040;
	public static final int addrate_item_rulelabel_u = 0x7f0b0041;
	public static final int background_floating_material_dark = 0x7f0b0042;
	public static final int background_floating_material_light = 0x7f0b0043;
	public static final int background_material_dark = 0x7f0b0044;
	public static final int background_material_light = 0x7f0b0045;
	public static final int bindCard_LabelText = 0x7f0b0046;
	public static final int bindCard_editText = 0x7f0b0047;
	/**
	 * Holds the ID 0x7f0b0048, not a colour. Read as ARGB, those bits would give alpha 0x7f and
	 * RGB 0x0b0048, so wherever a colour int is needed the ID must first go through the platform's
	 * Resources lookup, which returns the colour stored in the table.
	 */
	public static final int black = 0x7f0b0048;
	public static final int bright_foreground_disabled_material_dark = 0x7f0b0049;
	public static final int bright_foreground_disabled_material_light = 0x7f0b004a;
	public static final int bright_foreground_inverse_material_dark = 0x7f0b004b;
	public static final int bright_foreground_inverse_material_light = 0x7f0b004c;
	public static final int bright_foreground_material_dark = 0x7f0b004d;
	public static final int bright_foreground_material_light = 0x7f0b004e;
	/**
	 * Belongs to the upper block at 0x0147, although its name places it between
	 * bright_foreground_material_light at 0x004e and button_material_dark at 0x004f. Those two
	 * neighbours are consecutive, showing that upper-block names take no slot in the lower
	 * numbering.
	 */
	public static final int btninvestall_color = 0x7f0b0147;
	public static final int button_material_dark = 0x7f0b004f;
	public static final int button_material_light = 0x7f0b0050;
	public static final int buybonus_Rates = 0x7f0b0051;
	public static final int buybonus_RatesDetail = 0x7f0b0052;
	public static final int buybonus_bg_p = 0x7f0b0053;
	public static final int buybonus_boder_n = 0x7f0b0054;
	public static final int buybonus_border_p = 0x7f0b0055;
	public static final int buybonus_text_n = 0x7f0b0056;
	/**
	 * Consecutive entries 0x0057 to 0x0059 follow name order: 'A' comes before 'P', and
	 * colorPrimary, being a prefix of colorPrimaryDark, comes before it.
	 */
	public static final int colorAccent = 0x7f0b0057;
	public static final int colorPrimary = 0x7f0b0058;
	public static final int colorPrimaryDark = 0x7f0b0059;
	/**
	 * color_radiogroup (0x0148) and color_selectbonustitle (0x0149) sit in the upper block. Their
	 * named neighbours colorPrimaryDark (0x0059) and contactBtnText (0x005a) stay consecutive, so
	 * inserting a name here does not shift any lower-block value.
	 */
	public static final int color_radiogroup = 0x7f0b0148;
	public static final int color_selectbonustitle = 0x7f0b0149;
	public static final int contactBtnText = 0x7f0b005a;
	public static final int contactbg = 0x7f0b005b;
	public static final int contactus_boldText = 0x7f0b005c;
	public static final int contaxtBarText = 0x7f0b005d;
	public static final int contaxtBottomText = 0x7f0b005e;
	public static final int contaxtPhoneText = 0x7f0b005f;
	public static final int contaxtTimeText = 0x7f0b0060;
	public static final int debtCalendar_MonthWaitGainText = 0x7f0b0061;
	public static final int debtcalendar_SignedBg = 0x7f0b0062;
	public static final int debtcalendar_dayGainText = 0x7f0b0063;
	public static final int default_circle_indicator_fill_color = 0x7f0b0064;
	public static final int default_circle_indicator_page_color = 0x7f0b0065;
	public static final int default_circle_indicator_stroke_color = 0x7f0b0066;
	public static final int default_line_indicator_selected_color = 0x7f0b0067;
	public static final int default_line_indicator_unselected_color = 0x7f0b0068;
	public static final int default_title_indicator_footer_color = 0x7f0b0069;
	public static final int default_title_indicator_selected_color = 0x7f0b006a;
	public static final int default_title_indicator_text_color = 0x7f0b006b;
	public static final int default_underline_indicator_selected_color = 0x7f0b006c;
	public static final int design_fab_shadow_end_color = 0x7f0b006d;
	public static final int design_fab_shadow_mid_color = 0x7f0b006e;
	public static final int design_fab_shadow_start_color = 0x7f0b006f;
	public static final int design_fab_stroke_end_inner_color = 0x7f0b0070;
	public static final int design_fab_stroke_end_outer_color = 0x7f0b0071;
	public static final int design_fab_stroke_top_inner_color = 0x7f0b0072;
	public static final int design_fab_stroke_top_outer_color = 0x7f0b0073;
	public static final int design_snackbar_background_color = 0x7f0b0074;
	public static final int design_textinput_error_color_dark = 0x7f0b0075;
	public static final int design_textinput_error_color_light = 0x7f0b0076;
	public static final int dialog_update_btn_n = 0x7f0b0077;
	public static final int dialog_update_btn_p = 0x7f0b0078;
	public static final int dim_foreground_disabled_material_dark = 0x7f0b0079;
	public static final int dim_foreground_disabled_material_light = 0x7f0b007a;
	public static final int dim_foreground_material_dark = 0x7f0b007b;
	public static final int dim_foreground_material_light = 0x7f0b007c;
	public static final int feedback_contentborder = 0x7f0b007d;
	public static final int findMsgValuebg = 0x7f0b007e;
	public static final int findbtnFind = 0x7f0b007f;
	public static final int findmsgValuetext = 0x7f0b0080;
	public static final int findpwdHint = 0x7f0b0081;
	public static final int foreground_material_dark = 0x7f0b0082;
	public static final int foreground_material_light = 0x7f0b0083;
	public static final int freshBidIconbg = 0x7f0b0084;
	public static final int fsgain_hasGain = 0x7f0b0085;
	public static final int fsgain_reWard = 0x7f0b0086;
	public static final int fsgain_useBonus = 0x7f0b0087;
	public static final int fsgain_waitGain = 0x7f0b0088;
	/**
	 * The fund_ colours are separate entries 0x0089 to 0x0091, one per name. Reusing one field for
	 * another screen element changes which table entry that element reads, not just its label.
	 */
	public static final int fund_avail_money = 0x7f0b0089;
	public static final int fund_cold_money = 0x7f0b008a;
	public static final int fund_credit_money = 0x7f0b008b;
	public static final int fund_no_money = 0x7f0b008c;
	public static final int fund_piesubTitle = 0x7f0b008d;
	public static final int fund_statusmoney = 0x7f0b008e;
	public static final int fund_statussub = 0x7f0b008f;
	public static final int fund_treasure_money = 0x7f0b0090;
	public static final int fund_waitdraw_money = 0x7f0b0091;
	/**
	 * green_normal and green_pressed are adjacent entries 0x0092 and 0x0093. They are no more
	 * linked than any other two fields, and code that wants both states must name both constants.
	 */
	public static final int green_normal = 0x7f0b0092;
	public static final int green_pressed = 0x7f0b0093;
	public static final int guideBtnText = 0x7f0b0094;
	public static final int guideBtnbg = 0x7f0b0095;
	public static final int guideIndicatorNormal = 0x7f0b0096;
	public static final int guideIndicatorSelect = 0x7f0b0097;
	public static final int guide_onebg = 0x7f0b0098;
	public static final int guide_threebg = 0x7f0b0099;
	public static final int guide_threebtnBorder = 0x7f0b009a;
	public static final int guide_twobg = 0x7f0b009b;
	public static final int highlighted_text_material_dark = 0x7f0b009c;
	public static final int highlighted_text_material_light = 0x7f0b009d;
	public static final int hint_foreground_material_dark = 0x7f0b009e;
	public static final int hint_foreground_material_light = 0x7f0b009f;
	public static final int iccard_etColor = 0x7f0b00a0;
	public static final int invest_circlemarkbg = 0x7f0b00a1;
	public static final int investdetail_radioSelect = 0x7f0b00a2;
	/**
	 * An upper-block entry, 0x014a, dropped between investdetail_radioSelect at 0x00a2 and
	 * investmenttabselectColor at 0x00a3. Those two keep consecutive numbers even though this
	 * field lies between them in the listing.
	 */
	public static final int investdetail_radiotext = 0x7f0b014a;
	public static final int investmenttabselectColor = 0x7f0b00a3;
	public static final int investrecordTitleText = 0x7f0b00a4;
	public static final int inviteText = 0x7f0b00a5;
	public static final int invitecellText = 0x7f0b00a6;
	public static final int invitecellTitleBg = 0x7f0b00a7;
	public static final int invitecellTitleText = 0x7f0b00a8;
	public static final int littleSpliteLine = 0x7f0b00a9;
	public static final int loginBg = 0x7f0b00aa;
	public static final int loginTextSel = 0x7f0b00ab;
	/**
	 * login_btn_text is 0x014b in the upper block, while login_edit_hint just below continues the
	 * lower block at 0x00ac, right after loginTextSel at 0x00ab.
	 */
	public static final int login_btn_text = 0x7f0b014b;
	public static final int login_edit_hint = 0x7f0b00ac;
	public static final int loginbtnSelect = 0x7f0b00ad;
	public static final int mainPageBtnBid = 0x7f0b00ae;
	public static final int mainPageMoney = 0x7f0b00af;
	public static final int mainPageMoneyLabel = 0x7f0b00b0;
	public static final int mainPageProgressHalf = 0x7f0b00b1;
	public static final int mainPageProgressTextNum = 0x7f0b00b2;
	public static final int mainPageProgressbg = 0x7f0b00b3;
	public static final int mainPageProgressfull = 0x7f0b00b4;
	public static final int mainPage_spliteColor = 0x7f0b00b5;
	public static final int mainPageprogresstext = 0x7f0b00b6;
	public static final int mainPagetabTextSelect = 0x7f0b00b7;
	public static final int mainPagetabTextUnSelect = 0x7f0b00b8;
	public static final int mainpageIndicatorSelect = 0x7f0b00b9;
	public static final int mainpageIndicatorunSelect = 0x7f0b00ba;
	public static final int mainpageInvestItemPaytypeText = 0x7f0b00bb;
	public static final int mainpageInvestItemTRight = 0x7f0b00bc;
	public static final int mainpageInvestItemTitlebg = 0x7f0b00bd;
	public static final int mainpage_listsplite = 0x7f0b00be;
	public static final int material_blue_grey_800 = 0x7f0b00bf;
	public static final int material_blue_grey_900 = 0x7f0b00c0;
	public static final int material_blue_grey_950 = 0x7f0b00c1;
	public static final int material_deep_teal_200 = 0x7f0b00c2;
	public static final int material_deep_teal_500 = 0x7f0b00c3;
	public static final int material_grey_100 = 0x7f0b00c4;
	public static final int material_grey_300 = 0x7f0b00c5;
	public static final int material_grey_50 = 0x7f0b00c6;
	public static final int material_grey_600 = 0x7f0b00c7;
	public static final int material_grey_800 = 0x7f0b00c8;
	public static final int material_grey_850 = 0x7f0b00c9;
	public static final int material_grey_900 = 0x7f0b00ca;
	public static final int merchant_avail_money = 0x7f0b00cb;
	public static final int mpivdotline = 0x7f0b00cc;
	public static final int mpm_bg = 0x7f0b00cd;
	public static final int mpm_money = 0x7f0b00ce;
	public static final int mpm_moneyLabel = 0x7f0b00cf;
	public static final int mpm_money_in = 0x7f0b00d0;
	public static final int mpm_naviText = 0x7f0b00d1;
	public static final int mpm_payText = 0x7f0b00d2;
	public static final int mpspread_bidid = 0x7f0b00d3;
	public static final int payPlangridCellborder = 0x7f0b00d4;
	public static final int payPlangridTitleborder = 0x7f0b00d5;
	public static final int payPlangridcellbg = 0x7f0b00d6;
	public static final int payPlaygridMoneytext = 0x7f0b00d7;
	public static final int payPlaygridNormalText = 0x7f0b00d8;
	public static final int payPlaygridTitleText = 0x7f0b00d9;
	public static final int payPlaygridTitlebarbg = 0x7f0b00da;
	public static final int paymsgHint = 0x7f0b00db;
	public static final int paymsgLabel = 0x7f0b00dc;
	public static final int paymsgMoney = 0x7f0b00dd;
	public static final int paymsgText = 0x7f0b00de;
	public static final int paymsgTitle = 0x7f0b00df;
	public static final int planpayDialogbtnLeft = 0x7f0b00e0;
	public static final int planpayDialogbtnRight = 0x7f0b00e1;
	public static final int primary_dark_material_dark = 0x7f0b00e2;
	public static final int primary_dark_material_light = 0x7f0b00e3;
	public static final int primary_material_dark = 0x7f0b00e4;
	public static final int primary_material_light = 0x7f0b00e5;
	public static final int primary_text_default_material_dark = 0x7f0b00e6;
	public static final int primary_text_default_material_light = 0x7f0b00e7;
	public static final int primary_text_disabled_material_dark = 0x7f0b00e8;
	public static final int primary_text_disabled_material_light = 0x7f0b00e9;
	public static final int privateCasheLabel = 0x7f0b00ea;
	public static final int privateCasheText = 0x7f0b00eb;
	public static final int privateGridcellText = 0x7f0b00ec;
	public static final int privateMoneyAvail = 0x7f0b00ed;
	public static final int privateMoneyAvailLabel = 0x7f0b00ee;
	public static final int privatebtnPaybg = 0x7f0b00ef;
	public static final int privatebtnWithdrawbg = 0x7f0b00f0;
	public static final int promotion_upgrade = 0x7f0b00f1;
	public static final int promotion_v3 = 0x7f0b00f2;
	public static final int purple_normal = 0x7f0b00f3;
	public static final int purple_pressed = 0x7f0b00f4;
	/**
	 * red, red_normal and red_pressed are three separate entries, 0x00f5 to 0x00f7. The plain name
	 * is not an alias of either variant, so switching between them changes the entry that is
	 * looked up.
	 */
	public static final int red = 0x7f0b00f5;
	public static final int red_normal = 0x7f0b00f6;
	public static final int red_pressed = 0x7f0b00f7;
	public static final int redbag_bagShadow = 0x7f0b00f8;
	public static final int redbag_bagText = 0x7f0b00f9;
	public static final int redpackage_avail_Text = 0x7f0b00fa;
	public static final int registe_Edit_hint = 0x7f0b00fb;
	public static final int registe_btnMsg_text = 0x7f0b00fc;
	public static final int registe_btn_msgvalue = 0x7f0b00fd;
	/**
	 * registe_btn_mvtext takes upper-block entry 0x014c, between registe_btn_msgvalue at 0x00fd
	 * and registe_btn_registe at 0x00fe. It shows again that an ID here cannot be guessed from the
	 * neighbouring lines.
	 */
	public static final int registe_btn_mvtext = 0x7f0b014c;
	public static final int registe_btn_registe = 0x7f0b00fe;
	public static final int registe_chectboxText = 0x7f0b00ff;
	public static final int renew_uableColor = 0x7f0b0100;
	public static final int ripple_material_dark = 0x7f0b0101;
	public static final int ripple_material_light = 0x7f0b0102;
	public static final int secondary_text_default_material_dark = 0x7f0b0103;
	public static final int secondary_text_default_material_light = 0x7f0b0104;
	public static final int secondary_text_disabled_material_dark = 0x7f0b0105;
	public static final int secondary_text_disabled_material_light = 0x7f0b0106;
	public static final int signcalendar_signedbg = 0x7f0b0107;
	public static final int signedcalendar_navi = 0x7f0b0108;
	public static final int signedcalendar_normalFutureTitle = 0x7f0b0109;
	public static final int signedcalendar_normalTitle = 0x7f0b010a;
	public static final int signedcalendar_resign = 0x7f0b010b;
	public static final int signedcalendar_signedTitle = 0x7f0b010c;
	public static final int spliteLine = 0x7f0b010d;
	public static final int switch_thumb_disabled_material_dark = 0x7f0b010e;
	public static final int switch_thumb_disabled_material_light = 0x7f0b010f;
	/**
	 * The two switch_thumb_material fields hold 0x014d and 0x014e in the upper block, whereas the
	 * disabled and normal variants around them hold 0x010e to 0x0111 in the lower block.
	 */
	public static final int switch_thumb_material_dark = 0x7f0b014d;
	public static final int switch_thumb_material_light = 0x7f0b014e;
	public static final int switch_thumb_normal_material_dark = 0x7f0b0110;
	public static final int switch_thumb_normal_material_light = 0x7f0b0111;
	public static final int tabbar_bg = 0x7f0b0112;
	public static final int tabbar_border = 0x7f0b0113;
	public static final int targetBidIconbg = 0x7f0b0114;
	public static final int themeBackground = 0x7f0b0115;
	public static final int titleText = 0x7f0b0116;
	/**
	 * transparent, like every other field, is an ID (0x7f0b0117) and not an ARGB value of zero.
	 * The actual transparency comes only from the colour the table stores under this entry.
	 */
	public static final int transparent = 0x7f0b0117;
	public static final int treasure_SumGain = 0x7f0b0118;
	public static final int treasurein_dateleft = 0x7f0b0119;
	public static final int treasureinvest_hint = 0x7f0b011a;
	public static final int treasureinvest_investleft = 0x7f0b011b;
	public static final int treasureinvest_recLabel = 0x7f0b011c;
	public static final int update_Title = 0x7f0b011d;
	/**
	 * update_btntext is 0x014f, but update_btntext_p on the next line is 0x011e. A suffixed
	 * variant therefore cannot be reached from its base name's ID by adding an offset.
	 */
	public static final int update_btntext = 0x7f0b014f;
	public static final int update_btntext_p = 0x7f0b011e;
	public static final int update_content = 0x7f0b011f;
	/**
	 * The three viewfinder_ entries run 0x0120 to 0x0122 in name order (border, laser, mask). They
	 * are independent colour entries, each needing its own field reference.
	 */
	public static final int viewfinder_border = 0x7f0b0120;
	public static final int viewfinder_laser = 0x7f0b0121;
	public static final int viewfinder_mask = 0x7f0b0122;
	public static final int vpi__background_holo_dark = 0x7f0b0123;
	public static final int vpi__background_holo_light = 0x7f0b0124;
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0b0125;
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0b0126;
	public static final int vpi__bright_foreground_holo_dark = 0x7f0b0127;
	public static final int vpi__bright_foreground_holo_light = 0x7f0b0128;
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0b0129;
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0b012a;
	/**
	 * vpi__dark_theme and vpi__light_theme hold 0x0150 and 0x0151, the two highest entries in this
	 * class.
	 */
	public static final int vpi__dark_theme = 0x7f0b0150;
	/**
	 * 0x0151 is entry 337 in decimal and the largest value here. No field names a 0x7f0b ID above
	 * it, so a higher number with this prefix has no counterpart in this class.
	 */
	public static final int vpi__light_theme = 0x7f0b0151;
	/**
	 * white continues the lower block at 0x012b, after vpi__bright_foreground_inverse_holo_light
	 * at 0x012a, because vpi__dark_theme and vpi__light_theme, listed between them, take
	 * upper-block numbers.
	 */
	public static final int white = 0x7f0b012b;
	public static final int withdrawDialogbtnBorder = 0x7f0b012c;
	public static final int withdrawDialogbtnlefttext = 0x7f0b012d;
	public static final int withdrawMoney = 0x7f0b012e;
	public static final int withdraw_dialog_editstoke = 0x7f0b012f;
	public static final int withdrawdialogrightbtnbg = 0x7f0b0130;
	public static final int withdrawmerLabel = 0x7f0b0131;
	public static final int withdrawmerText = 0x7f0b0132;
	public static final int withdrawsuccessLabel = 0x7f0b0133;
	/**
	 * Last field and last lower-block entry, 0x0134 or decimal 308. The upper block starts at
	 * 0x0135 with abc_background_cache_hint_selector_material_dark, so the two blocks meet with no
	 * gap at this boundary.
	 */
	public static final int withdrawtips = 0x7f0b0134;
}
