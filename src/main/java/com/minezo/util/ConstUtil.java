/*
 * Collects shared constants: request codes and intent extra keys, preference names and keys, and
 * regular expressions used to check input. Nothing here is computed; every value is a fixed
 * literal.
 */
package com.minezo.util;

public class ConstUtil {
	public static final class ActivityKey{
		/**
		 * The request codes 100 to 110 are all different, so a result handler can tell the callers
		 * apart by code.
		 */
		public static final int LoginAct = 100;
		public static final int MerchantSafe = 101;
		public static final int PrivateMerchant = 102;
		public static final int SelectBank = 103;
		public static final int InvestBonus = 104;
		public static final int SelectMoneyBonus = 105;
		public static final int SelectInvestBonus = 106;
		public static final int TAKE_PHOTO = 107;
		public static final int SELECT_PHOTO = 108;
		public static final int CROP_PHOTO = 109;
		public static final int AddRateBonus = 110;
		
		/**
		 * These String keys sit in the same holder as the request codes but form a separate set of
		 * names.
		 */
		public static final String LogInExtra = "LogInExtra";
		public static final String SelectBankExtra = "SelectBankExtra";
		public static final String PushCount = "PushCount";
		public static final String RedBagSelectExtra = "RedBagSelectExtra";
		public static final String WithdrawExtra = "WithdrawExtra";
		public static final String InvestDetailExtra = "InvestDetailExtra";
		public static final String TreasureName = "TreasureName";
	}
	
	public static final class SetPreKey{
		public static final String FirstIn = "FirstIn";
	}
	
	/**
	 * This top-level name sits outside the nested classes, while SetPreKey holds the key names.
	 */
	public static final String SetPreference = "SetPreference";
	
	public static final class NetConfig{
		/**
		 * This constant is the String "true", not a boolean.
		 */
		public static final String PushNote = "true";
		public static final String NetConfig = "NetConfig";
		public static final String Token = "Token";
		public static final String PublicKey = "PublicKey";
		public static final String AutoInvestSet = "AutoInvestSet";
		public static final String Uname = "Uname";
		public static final String GesturePwd = "GesturePwd";
		public static final String SetGesturePwd = "SetGesturePwd";
		public static final String GesturePwdTime = "GesturePwdTime";
		public static final String GestureLogPwdTime = "GestureLogPwdTime";
	}
	
	public static final class RegPattern{
		//正则表达式
		public static final String TEL_NUM = "^1[3|4|5|7|8][0-9]{9}$";
		/**
		 * The {6,20} bound limits the length to between 6 and 20 characters from the class.
		 */
		public static final String PASS_WORD = "^[A-Z|a-z|0-9]{6,20}$";  //长度6~20
		/**
		 * This pattern has no anchors, so with String.matches it needs exactly four letters or
		 * digits, while with find it matches any four-character run.
		 */
		public static final String MSG_VALUE = "[a-zA-Z0-9]{4}";
		/**
		 * Six digits, with no anchors, like MSG_VALUE.
		 */
		public static final String CARD_PASS_WORD_NUM = "[0-9]{6}";
		/**
		 * Requires a run of word characters or hyphens, an @, a domain part and at least one more
		 * group after it.
		 */
		public static final String MAIL_ADDRESS = "^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(.[a-zA-Z0-9_-])+";

	}
	
}
