/*
 * Masks, validates and formats strings and amounts as static helpers. Every other method taking a
 * String calls isNull first. Parse or format failures in the money, ID and number methods are
 * caught, logged through YSLog and replaced by a default result.
 */
package com.minezo.util;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	// 脱敏，保留固定前后位数，中间用****代替
	public static String asteriskReplace(int front, int behind, String mobile) {
		String result = mobile;

		// front and behind are each checked against the length but not their sum, so the kept
		// parts may overlap: "1234" with 3 and 3 gives "123****234".
		if (!isNull(mobile) && mobile.length() >= front && mobile.length() >= behind) {
			StringBuilder sb = new StringBuilder();

			try {
				sb.append(mobile.substring(0, front));
				sb.append("****");
				sb.append(mobile.substring(mobile.length() - behind, mobile.length()));
			} catch (Exception e) {
				YSLog.printStackTrack(StringUtils.class, e.getMessage());
			}

			result = sb.toString();
		}

		return result;
	}

	/**
	 * The 17 leading characters must be digits, since any other character throws and the catch
	 * returns false. Digit k from the left goes to no[17-k] with weight factor[17-k], which is 2
	 * to that power mod 11. The upper-cased last character must then equal validate[sum % 11].
	 */
	public static boolean checkIdNo(String id) {
		boolean pass = false;

		if (!isNull(id) && id.length() == 18) {
			try {
				id = id.toUpperCase();
				String check = id.substring(17, 18);

				int noInt;
				int sum = 0;
				int[] no = new int[18];
				int[] factor = { 1, 2, 4, 8, 5, 10, 9, 7, 3, 6, 1, 2, 4, 8, 5, 10, 9, 7 };
				char[] validate = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

				no[0] = 17;
				// 前17位数字倒序存入no[17]..no[1]
				for (int i = 17; i >= 1; i--) {
					no[i] = Integer.parseInt(String.valueOf(id.charAt(17 - i)));

					if ((i > 1) && ((no[i] < 0) || (no[i] > 10))) {
						return pass;
					}
				}

				for (int j = 1; j <= 17; j++) {
					sum += no[j] * factor[j];
				}

				noInt = sum % 11;

				if (validate[noInt] == check.charAt(0)) {
					pass = true;
				}
			} catch (NumberFormatException e) {
				YSLog.printStackTrack(StringUtils.class, e.getMessage());
			}
		}

		return pass;
	}

	/**
	 * 将金额转换为千分位形式
	 * 
	 * @param money
	 * @return
	 */
	public static String converToMoney(double money) {
		// Amounts within 0.0001 of zero return "0.00" directly. The pattern keeps at most two
		// decimals and drops trailing zeros, so padding follows: 1234.5 gives "1,234.5" and then
		// "1,234.50", and 1000 gives "1,000.00".
		String result = "0.00";

		if (money > -0.0001 && money < 0.0001) {
			result = "0.00";
		} else {
			DecimalFormat df = null;

			try {
				df = new DecimalFormat("###,###,##0.##");
			} catch (Exception e) {
				YSLog.printStackTrack(StringUtils.class, e.getMessage());
			}

			if (df != null) {
				result = df.format(money);

				if (result.contains(".")) {
					if (result.length() - result.indexOf(".") <= 2) {
						result += "0";
					}
				} else {
					result += ".00";
				}
			} else {
				result = "" + money;
			}
		}

		return result;
	}

	/**
	 * 将金额转换为千分位形式
	 * 
	 * @param money
	 *            金额
	 * @param format
	 *            样式
	 * @return
	 */
	public static String converToMoney(String money, String format) {
		// A blank argument yields "0.00". money is parsed through strToDouble, and a format that
		// the DecimalFormat constructor rejects returns money unchanged.
		String result = "0.00";

		if (!isNull(money) && !isNull(format)) {
			DecimalFormat df = null;

			try {
				df = new DecimalFormat(format);
			} catch (Exception e) {
				YSLog.printStackTrack(StringUtils.class, e.getMessage());
			}

			if (df != null) {
				result = df.format(strToDouble(money));

				if (result.contains(".")) {
					if (result.length() - result.indexOf(".") <= 2) {
						result += "0";
					}
				} else {
					result += ".00";
				}
			} else {
				result = "" + money;
			}
		}

		return result;
	}

	/**
	 * 将金额转换为千分位形式
	 * @param money
	 * @return
	 */
	public static String convertToMoneyWithNoZero(double money){
		// Unlike converToMoney there is no near-zero case or padding, so 1234.5 stays "1,234.5"
		// and 1000 stays "1,000".
		String result;
		DecimalFormat df = null;
		
		try {
			df = new DecimalFormat("###,###,##0.##");
		} catch (Exception e) {
			YSLog.printStackTrack(StringUtils.class, e.getMessage());
		}
		
		if(df != null){
			result = df.format(money);
		}else{
			result = "0";
		}
		
		return result;
	}
	
	/**
	 * 将double按照指定小数位转换为字符串
	 * 
	 * @param number
	 * @param d
	 * @return
	 */
	public static String convertToString(double number, int d) {
		// For d > 0 the pattern gains "." and d '#' signs, giving up to d decimals with no
		// trailing zeros or grouping: (3.14159, 2) gives "3.14". Zero with d > 0 skips formatting
		// and returns "0." followed by d zeros. With d <= 0 only the rounded integer is printed.
		String result = "", pattern = "########0";

		StringBuilder sb = new StringBuilder();
		sb.append(pattern);

		if (d > 0) {
			if (number == 0) {
				sb = new StringBuilder();
				sb.append("0.");

				for (int i = 0; i < d; i++) {
					sb.append("0");
				}

				result = sb.toString();
			} else {
				sb.append(".");

				for (int i = 0; i < d; i++) {
					sb.append("#");
				}
			}
		}

		pattern = sb.toString();

		DecimalFormat df = null;

		try {
			df = new DecimalFormat(pattern);
		} catch (Exception e) {
			YSLog.printStackTrack(StringUtils.class, e.getMessage());
		}

		if (df != null) {
			if (number != 0) {
				result = df.format(number);
			}
		}

		return result;
	}

	/**
	 * list为空
	 * 
	 * @param list
	 * @return
	 */
	public static boolean isListEmpty(List<?> list) {
		boolean result = false;

		if (list == null || list.isEmpty()) {
			result = true;
		}

		return result;
	}

	/**
	 * matches() requires the whole input to match, and an invalid pattern throws
	 * PatternSyntaxException to the caller.
	 */
	public static boolean isMatchPattern(String input, String pattern) {
		boolean result = false;

		if (!isNull(input) && !isNull(pattern)) {
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(input);

			result = m.matches();
		}

		return result;
	}

	// 判断字符串是否为空
	public static boolean isNull(String string) {
		boolean flag = false;

		// "{}" and "null" are compared untrimmed, while "#" is compared after trimming.
		if (string == null || "".equals(string) || "{}".equals(string) || "".equals(string.trim())
				|| "null".equals(string) || " ".equals(string.trim()) || "#".equals(string.trim())) {
			flag = true;
		}

		return flag;
	}

	/**
	 * 将字符串转换为double
	 * 
	 * @param str
	 * @return
	 */
	public static double strToDouble(String str) {
		double result = 0;

		if (!isNull(str)) {
			// Stripping commas lets "1,234.5" parse as 1234.5. Unparseable text is logged and
			// leaves 0.
			str = str.replaceAll(",", "");

			try {
				result = Double.parseDouble(str);
			} catch (Exception e) {
				YSLog.printStackTrack(StringUtils.class, e.getMessage());
			}
		}

		return result;
	}
}
