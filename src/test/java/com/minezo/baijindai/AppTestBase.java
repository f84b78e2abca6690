package com.minezo.baijindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.minezo.adapter.MyTimerTask;
import com.minezo.views.GestureLock;

import com.minezo.model.BaseJsonModel;
import com.minezo.model.LoginModel;
import com.minezo.model.MerchantInfoModel;
import com.minezo.model.MobileValueReqModel;
import com.minezo.model.RegisteReqModel;
import com.minezo.model.SerialResult;
import com.minezo.model.TokenModel;
import com.minezo.util.AESUtil;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;

import server.ApiServer;
import server.State;

/** Shared set-up of the tests: the stand-in server, in-process, and the app's host steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static ApiServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = new ApiServer(0);
			server.start();
			System.setProperty("baijindai.server", server.baseUrl());
		}
	}

	/** A request sent with the app's own HttpUtil; the answer's JSON. */
	protected static String call(String method, BaseJsonModel body) throws Exception {
		return HttpUtil.sendPostData(app(), method, body, "POST");
	}

	/** The device registered with the stand-in (token.register), as the guide leaves it. */
	protected static String registerDevice() throws Exception {
		SerialResult s = BaseJsonModel.decodeResult(SerialResult.class, call("token.register", new TokenModel("test-device")));
		SetUtil.storeSerialData(app(), s.getData());
		return s.getData().getAeskey();
	}

	/**
	 * An account registered on the stand-in (account.smsToNew, account.register) and logged in on
	 * the app (token.auth, SetUtil.storeLogin) with password "abc123": the state a login leaves.
	 */
	protected static State.Account logIn(String phone) throws Exception {
		String key = registerDevice();
		if (!server.state.accounts.containsKey(phone)) {
			MobileValueReqModel m = new MobileValueReqModel();
			m.setMobile(AESUtil.encrypt(phone, key));
			call("account.smsToNew", m);
			String sms = server.lastSmsCode(phone);
			call("account.register", new RegisteReqModel(AESUtil.encrypt("u" + phone, key), AESUtil.encrypt(phone, key),
					AESUtil.encrypt(sms, key), AESUtil.encrypt("abc123", key), AESUtil.encrypt("abc123", key), null));
		}
		LoginModel login = new LoginModel();
		login.setKey(AESUtil.encrypt(phone, key));
		login.setPassword(AESUtil.encrypt("abc123", key));
		SetUtil.storeLogin(app(), BaseJsonModel.decodeResult(MerchantInfoModel.class, call("token.auth", login)).getData());
		SetUtil.storeNetConfig(app(), "Uname", phone);
		return server.state.accounts.get(phone);
	}

	private final List<Activity> created = new ArrayList<>();

	@Before
	public void trackActivities() {
		app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, android.os.Bundle b) { created.add(a); }
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
			public void onActivityDestroyed(Activity a) {}
		});
	}

	/**
	 * What a test leaves running must not reach the next one: the requests still on their way are
	 * let finish here, and the SMS countdowns' timers are stopped.
	 */
	@After
	public void stopCountdowns() throws Exception {
		java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		for (Activity a : created) {
			List<Object> owners = new ArrayList<>();
			owners.add(a);
			if (a instanceof FragmentActivity) owners.addAll(((FragmentActivity) a).getSupportFragmentManager().getFragments());
			for (Object o : owners) {
				for (Class<?> c = o == null ? null : o.getClass(); c != null; c = c.getSuperclass()) {
					for (Field f : c.getDeclaredFields()) {
						if (f.getType() != MyTimerTask.class) continue;
						f.setAccessible(true);
						if (f.get(o) != null) ((MyTimerTask) f.get(o)).stop();
					}
				}
			}
		}
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Polls the main looper until done holds (the app's GetDataAsyncTasks run on real threads). */
	protected static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent(app(), cls));
	}

	/** The activity that from started last, opened the way the host opens it. */
	protected static Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			return open(cls, next);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static Intent waitStarted(Activity from) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).peekNextStartedActivity();
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static <T extends View> T view(Activity a, int id) {
		T v = a.findViewById(id);
		if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
		return v;
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) view(a, id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) view(a, id)).getText().toString();
	}

	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The user draws a pattern over the cells (0-8, row by row) of the gesture lock id. */
	protected static void draw(Activity a, int id, int... cells) {
		GestureLock lock = view(a, id);
		float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= cells.length; i++) {
			int c = cells[Math.min(i, cells.length - 1)];
			float x = (lock.getWidth() - 3 * cell) / 2 + (c % 3 + 0.5f) * cell, y = (lock.getHeight() - 3 * cell) / 2 + (c / 3 + 0.5f) * cell;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The rows a list shows between the pull-to-refresh library's header and footer (and the page's own headers). */
	protected static int rows(ListView l) {
		return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	/** Row i of a list as its adapter makes it (a header row is the list's own view). */
	protected static View row(ListView l, int i) {
		return l.getAdapter().getView(i, null, l);
	}

	/** The user scrolls a pull-to-refresh list to its end and drags upwards past the footer, then lets go: a pull up. */
	protected static void pullUp(PullToRefreshBase<? extends ListView> p) {
		ListView l = p.getRefreshableView();
		l.setSelection(l.getCount() - 1 - l.getFooterViewsCount());
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		float y = p.getHeight() - 10;
		float[] ys = {y, y - 20, y - 40, y - 40 - 4 * p.getHeight(), y - 40 - 4 * p.getHeight()};
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			p.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 10, ys[i], 0));
		}
	}

	/** A pull up past the last page adds nothing; once addRows has put a next page on the server, another pull up shows it. */
	protected static void pullUpAgainAfterEmptyPage(PullToRefreshBase<? extends ListView> p, Runnable addRows) {
		int before = rows(p.getRefreshableView());
		pullUp(p);
		assertTrue(p.isRefreshing());
		waitFor(() -> !p.isRefreshing());
		assertEquals(before, rows(p.getRefreshableView()));
		addRows.run();
		pullUp(p);
		waitFor(() -> rows(p.getRefreshableView()) > before);
	}

	/** The user drags a swipe-refresh layout down well past its trigger distance, then lets go: a pull down. */
	protected static void pullDown(android.view.ViewGroup s) throws Exception {
		drag(s, 10, 60, 200, 400, 400);
	}

	/** The same drag upwards, on a layout that also refreshes from its bottom: a pull up. */
	protected static void dragUp(android.view.ViewGroup s) throws Exception {
		drag(s, 300, 280, 200, 10, 10);
	}

	private static void drag(android.view.ViewGroup s, float... ys) throws Exception {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			s.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 10, ys[i], 0));
		}
		// the layout calls its listener as its spinner's animation ends, which a drawn frame tells the view; the host draws none
		java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
		end.setAccessible(true);
		for (int i = 0; i < s.getChildCount(); i++) if (s.getChildAt(i).getAnimation() != null) end.invoke(s.getChildAt(i));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void click(Activity a, int id) {
		view(a, id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f)) return (T) f;
		}
		return null;
	}

	/** The activity that an entry of the main page's tab ② (my account) opens, opened. */
	protected static Activity fromAccountTab(int entry) {
		MainPageActivity main = open(MainPageActivity.class);
		((android.widget.RadioButton) view(main, R.id.rb_main_two)).setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		while (shadowOf(main).getNextStartedActivity() != null) { /* what the main page started itself */ }
		click(main, entry);
		return follow(main);
	}
}
