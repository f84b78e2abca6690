/*
 * Static helpers over two private SharedPreferences files. NetConfig holds network strings, and
 * UserConfig holds the login record, account data and gesture settings. Models are stored as their
 * toString text and read back with BaseJsonModel.decodeResult, and empty objects are returned when
 * nothing decodes. Every write uses commit, so it completes before the call returns. Other helpers
 * open the login screen, show verification-code results, confirm app exit, and seed the province,
 * city and bank tables from an asset file once.
 */
package com.minezo.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.minezo.baijindai.BaseApplication;
import com.minezo.baijindai.LoginActivity;
import com.minezo.database.Bank;
import com.minezo.database.City;
import com.minezo.database.Province;
import com.minezo.model.AISetReqModel;
import com.minezo.model.BaseJsonModel;
import com.minezo.model.MPMerResultModel;
import com.minezo.model.MPMerResultModel.MPMerDataModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.model.SerialModel;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 本地设置：NetConfig（Token、PublicKey、Uname ...）、登录信息、账户信息、手势密码
 */
public class SetUtil {
	/**
	 * These are the two preference file names; keys written to one are not visible through the
	 * other.
	 */
	private static final String NET_CONFIG = "NetConfig";
	private static final String USER_CONFIG = "UserConfig";
	// 省市银行数据文件（assets）
	private static final String AREA_BANK_DATA = "area_bank.json";

	private static SharedPreferences getPrefs(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static String getStoredNetConfig(Context context, String key) {
		// A missing key reads as an empty string, never null.
		return getPrefs(context, NET_CONFIG).getString(key, "");
	}

	public static void storeNetConfig(Context context, String key, String value) {
		// commit writes synchronously, so the value is on disk when this returns.
		getPrefs(context, NET_CONFIG).edit().putString(key, value).commit();
	}

	/** token.register 返回的 token 与 aeskey，供 HttpUtil 签名和 AES 加解密 */
	public static void storeSerialData(Context context, SerialModel serial) {
		// Both values go in one edit, so Token and PublicKey are committed together. They are read
		// back with getStoredNetConfig under those exact keys.
		getPrefs(context, NET_CONFIG).edit().putString("Token", serial.getToken())
				.putString("PublicKey", serial.getAeskey()).commit();
	}

	public static void storeLogin(Context context, MerchantInfo info) {
		// A null info stores null, which SharedPreferences treats as removing the key, so later
		// reads fall back to an empty MerchantInfo.
		getPrefs(context, USER_CONFIG).edit().putString("MerchantInfo", info == null ? null : info.toString()).commit();
	}

	/** 未登录时为空的 MerchantInfo（userId 为 0） */
	public static MerchantInfo getStoredLogin(Context context) {
		// Reads the text written by storeLogin and falls back to a fresh MerchantInfo whenever
		// decoding yields null.
		MerchantInfo info = BaseJsonModel.decodeResult(MerchantInfo.class,
				getPrefs(context, USER_CONFIG).getString("MerchantInfo", null));
		return info == null ? new MerchantInfo() : info;
	}

	public static boolean isUserLogIn(Context context) {
		// Login is judged only by userId > 0, so a stored record whose userId is 0 counts as
		// logged out.
		return getStoredLogin(context).getUserId() > 0;
	}

	public static void storeMerInfo(Context context, MPMerDataModel merInfo) {
		getPrefs(context, USER_CONFIG).edit().putString("MerInfo", merInfo == null ? null : merInfo.toString()).commit();
	}

	/** 未存储时为空的 MPMerDataModel */
	public static MPMerDataModel getStoredMerInfo(Context context) {
		MPMerDataModel merInfo = BaseJsonModel.decodeResult(MPMerDataModel.class, getPrefs(context, USER_CONFIG).getString("MerInfo", null));
		// MPMerDataModel is a non-static inner class, so the fallback needs a throwaway
		// MPMerResultModel instance to create it.
		return merInfo == null ? new MPMerResultModel().new MPMerDataModel() : merInfo;
	}

	/** 打开账号密码登录 */
	public static void showLogIn(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra(LoginActivity.LoginExtraTag, LoginActivity.LoginTag);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		// Starting an activity from a non-Activity context, such as the application, needs
		// FLAG_ACTIVITY_NEW_TASK, or Android rejects the start.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** 显示获取验证码的结果（服务器返回的 data） */
	public static void showMsgValue(Context context, String result) {
		String msg = null;
		try {
			ResultModel model = BaseJsonModel.decodeResult(ResultModel.class, result);
			// The answer is decoded first, and then its result string is parsed as JSON for a data
			// field. Any failure along the way leaves msg null.
			msg = new JSONObject(model.getResult()).optString("data");
		} catch (Exception e) {
			YSLog.printStackTrack(SetUtil.class, e.getMessage());
		}
		// When msg is empty or null, the fixed sent-code text is shown instead.
		Toast.makeText(context, StringUtils.isNull(msg) ? "验证码已发送" : msg, Toast.LENGTH_LONG).show();
	}

	public static boolean isSetGesturePwd(Context context) {
		// Reads false until openGesturePwd has stored a value.
		return getPrefs(context, USER_CONFIG).getBoolean("GestureOpen", false);
	}

	public static void openGesturePwd(Context context, boolean open) {
		getPrefs(context, USER_CONFIG).edit().putBoolean("GestureOpen", open).commit();
	}

	public static String getGesturePwd(Context context) {
		return getPrefs(context, USER_CONFIG).getString("GesturePwd", "");
	}

	public static void setGesturePwd(Context context, String pwd) {
		getPrefs(context, USER_CONFIG).edit().putString("GesturePwd", pwd).commit();
	}

	/** 上次手势验证的时间（毫秒） */
	public static long getGestureTime(Context context) {
		// Reads 0 when no check has been recorded, so the time elapsed from now comes out as very
		// large.
		return getPrefs(context, USER_CONFIG).getLong("GestureTime", 0L);
	}

	public static void setGestureTime(Context context) {
		// Takes its stamp from getGestureNowTime, so the stored time and later comparisons share
		// one clock.
		getPrefs(context, USER_CONFIG).edit().putLong("GestureTime", getGestureNowTime(context)).commit();
	}

	public static long getGestureNowTime(Context context) {
		return System.currentTimeMillis();
	}

	public static AISetReqModel readAISetData(Context context) {
		// The AutoInvestSet text is read from NetConfig, not UserConfig. An absent key hands an
		// empty string to decodeResult.
		return BaseJsonModel.decodeResult(AISetReqModel.class, getStoredNetConfig(context, "AutoInvestSet"));
	}

	public static int getResId(String name, String type) {
		BaseApplication app = BaseApplication.sharedApplication();
		// Finds a resource id by name at runtime; getIdentifier returns 0 when nothing matches.
		return app.getResources().getIdentifier(name, type, app.getPackageName());
	}

	/** 首页广告自动滚动间隔（毫秒） */
	public static int getAutoScrollTime() {
		// The interval comes from CalendarUtil.getAutoFlowTime, not from stored preferences.
		return CalendarUtil.getAutoFlowTime();
	}

	public static void ExitAllDialog(Context context) {
		new AlertDialog.Builder(context).setTitle("提示").setMessage("确定要退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Exit only happens on the positive button; the negative button just
						// closes the dialog.
						BaseApplication.sharedApplication().ExitAll();
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * The Gson target for the asset file. The field names must match the JSON keys provinces,
	 * cities and banks.
	 */
	private static class AreaBankData {
		List<Province> provinces;
		List<City> cities;
		List<Bank> banks;
	}

	/** 首次使用时把 assets 中的省、市、银行数据写入数据库 */
	public static void initProvinces(Context context) throws IOException {
		// Only the province count is checked, so any stored province skips the whole import.
		if (BaseApplication.sharedProvinceDao().count() > 0) {
			return;
		}
		InputStreamReader reader = new InputStreamReader(context.getAssets().open(AREA_BANK_DATA), "UTF-8");
		AreaBankData data = new Gson().fromJson(reader, AreaBankData.class);
		reader.close();
		// Banks and cities are inserted before provinces, so the province count, which gates the
		// next run, becomes non-zero only at the end.
		BaseApplication.sharedBankDao().insertInTx(data.banks);
		BaseApplication.sharedCityDao().insertInTx(data.cities);
		BaseApplication.sharedProvinceDao().insertInTx(data.provinces);
	}
}
