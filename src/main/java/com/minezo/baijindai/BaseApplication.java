/*
 * Process-wide holder set up in onCreate. It starts Fresco, opens the DAO session on the
 * baijindai-db database, and publishes itself and that session through static accessors. backStack
 * holds the activities added through addActivityToBackstack, so ExitAll can finish all of them at
 * once. The version getters read the installed package info.
 */
package com.minezo.baijindai;

import android.app.Application;
import android.content.pm.PackageManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.minezo.database.BankDao;
import com.minezo.database.CityDao;
import com.minezo.database.DaoMaster;
import com.minezo.database.DaoSession;
import com.minezo.database.ProvinceDao;
import com.minezo.util.YSLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
	private static BaseApplication application;
	private static DaoSession daoSession;
	/**
	 * 已打开的 Activity，ExitAll 时全部关闭
	 */
	private final List<BaseActivity> backStack = new LinkedList<>();

	public static BaseApplication sharedApplication() {
		return application;
	}

	/**
	 * Each DAO accessor dereferences daoSession, so calling it before onCreate throws
	 * NullPointerException.
	 */
	public static BankDao sharedBankDao() {
		return daoSession.getBankDao();
	}

	public static ProvinceDao sharedProvinceDao() {
		return daoSession.getProvinceDao();
	}

	public static CityDao sharedCityDao() {
		return daoSession.getCityDao();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		Fresco.initialize(this);
		daoSession = DaoMaster.newDevSession(this, "baijindai-db");
	}

	public void addActivityToBackstack(BaseActivity activity) {
		backStack.add(activity);
	}

	public void removeActivityFromBackStack(BaseActivity activity) {
		backStack.remove(activity);
	}

	/** 关闭所有 Activity，退出应用 */
	public void ExitAll() {
		// Loops over a copy, so the loop stays valid even if the back stack changes while
		// activities finish.
		for (BaseActivity activity : new ArrayList<>(backStack)) {
			activity.finish();
		}
		backStack.clear();
	}

	public int getApplicationVersion() {
		try {
			// Returns 0 when the package lookup fails.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
			return 0;
		}
	}

	public String getApplicationVersionName() {
		try {
			// Returns an empty string when the package lookup fails.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
			return "";
		}
	}
}
