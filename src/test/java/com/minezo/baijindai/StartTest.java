/*
 * Tests launching through PreActivity and where it routes: to GuideActivity on a first run, and to
 * MainPageActivity otherwise. The route depends on the FirstIn flag in SetPreference and on the
 * Token in NetConfig. When no token is stored, the app registers with the test server, which must
 * then hold a session for the stored Token whose key equals the stored PublicKey. Storage
 * permissions are granted before each test, so registration is only held back in the test that
 * denies them.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.minezo.util.SetUtil;

import org.junit.Before;
import org.junit.Test;

/** Launch and route, first-run guide and device registration. */
public class StartTest extends AppTestBase {

	@Before
	public void allowStorage() {
		// The last test revokes these with denyPermissions to check which steps wait for them.
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/**
	 * Idling the main looper runs the work PreActivity posts while starting, so callers see what
	 * it has started.
	 */
	private static Activity launch() {
		Activity pre = open(PreActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return pre;
	}

	@Test
	public void firstRunGuideRegistersDeviceAndOpensMainPage() {
		Activity guide = follow(launch());
		assertTrue(guide instanceof GuideActivity);
		ViewPager pager = view(guide, R.id.vPager);
		// Five guide pages; index 4 is the last, and jumping there without animation and idling
		// lets the page-change handling run before the button is clicked.
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		click(guide, R.id.btn_guide);
		assertEquals(MainPageActivity.class.getName(), waitStarted(guide).getComponent().getClassName());
		// Registration must leave a Token that names a live server session, and the same session's
		// key stored as PublicKey.
		String token = SetUtil.getStoredNetConfig(app(), "Token");
		assertNotNull(server.state.sessions.get(token));
		assertEquals(server.state.sessions.get(token).key, SetUtil.getStoredNetConfig(app(), "PublicKey"));
		// FirstIn is cleared so that later launches skip the guide.
		assertFalse(app().getSharedPreferences("SetPreference", Context.MODE_PRIVATE).getBoolean("FirstIn", true));
		assertTrue(guide.isFinishing());
		// the guide also filled the bank and province tables
		assertFalse(BaseApplication.sharedBankDao().loadAll().isEmpty());
		assertFalse(BaseApplication.sharedProvinceDao().loadAll().isEmpty());
	}

	@Test
	public void laterLaunchWithoutTokenRegistersThenOpensMainPage() {
		// FirstIn is off but no Token is stored, so PreActivity has to register before it opens
		// the main page.
		app().getSharedPreferences("SetPreference", Context.MODE_PRIVATE).edit().putBoolean("FirstIn", false).commit();
		Activity pre = launch();
		assertEquals(MainPageActivity.class.getName(), waitStarted(pre).getComponent().getClassName());
		assertNotNull(server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")));
	}

	@Test
	public void laterLaunchWithTokenOpensMainPageAtOnce() {
		app().getSharedPreferences("SetPreference", Context.MODE_PRIVATE).edit().putBoolean("FirstIn", false).commit();
		// With both Token and PublicKey already stored, the main page is started at once, so no
		// waitStarted is needed.
		app().getSharedPreferences("NetConfig", Context.MODE_PRIVATE).edit().putString("Token", "t").putString("PublicKey", "k").commit();
		Activity pre = launch();
		assertEquals(MainPageActivity.class.getName(), shadowOf(pre).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void storagePermissionHoldsTheSplashButNotTheGuide() {
		String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		// The results are matched to storage by position, one per permission.
		int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
		shadowOf(app()).denyPermissions(storage);
		Activity guide = follow(launch());
		((ViewPager) view(guide, R.id.vPager)).setCurrentItem(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		click(guide, R.id.btn_guide);
		// Draining this intent leaves the main page as the next started activity.
		shadowOf(guide).getNextStartedActivity(); // the permission request
		// Even with both permissions denied, the guide still goes on to the main page.
		guide.onRequestPermissionsResult(shadowOf(guide).getLastRequestedPermission().requestCode, storage, denied);
		waitStarted(guide);
		assertEquals(MainPageActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// a later launch without a token waits for the permission (code 1) before it registers
		SetUtil.storeNetConfig(app(), "Token", "");
		Activity pre = launch();
		assertEquals(1, shadowOf(pre).getLastRequestedPermission().requestCode);
		shadowOf(pre).getNextStartedActivity();
		// A denial keeps PreActivity waiting: after idling, nothing further has been started.
		pre.onRequestPermissionsResult(1, storage, denied);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(pre).getNextStartedActivity());
		// Granting releases it: it registers, as the new session shows, and then opens the main
		// page.
		pre.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertEquals(MainPageActivity.class.getName(), waitStarted(pre).getComponent().getClassName());
		assertNotNull(server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")));
	}
}
