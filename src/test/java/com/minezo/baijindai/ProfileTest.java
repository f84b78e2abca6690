/*
 * Tests MerchantActivity, the profile page reached from tab ②: its level and name, changing the
 * avatar by camera or gallery followed by a crop and an upload, the QR code page, the security
 * status page and the push switch. Activity results are fed back by hand through the shadow's
 * receiveResult, and save writes the files that the camera or cropper would have written. Each
 * step of the avatar chain therefore runs in order: dialog, capture or pick, crop, upload.
 */
package com.minezo.baijindai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.minezo.frame.FragmentMerBar;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;
import com.minezo.views.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import server.State;

/** The profile page, avatar change, my QR code, security status, push on/off. */
public class ProfileTest extends AppTestBase {

	/** Tab ② rl_merchant → the profile page, once its token.userInfo has shown the name. */
	private static MerchantActivity profile(State.Account a) {
		// fromAccountTab opens the page from tab ②; the shown name is the sign that token.userInfo
		// has been applied.
		MerchantActivity m = (MerchantActivity) fromAccountTab(R.id.rl_merchant);
		waitFor(() -> a.name.equals(text(m, R.id.tv_user_name)));
		return m;
	}

	private static AlertDialog alert() {
		// Unlike MyAccountTest's alert, this takes the newest dialog whatever its type, and the
		// cast fails if it is not an AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Answers the head dialog "请头像方式": BUTTON_NEGATIVE 拍照上传, BUTTON_POSITIVE 相册中选择; the intent it starts. */
	private static Intent headDialog(MerchantActivity m, int button) {
		click(m, R.id.ll_head);
		assertEquals("请头像方式", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
		alert().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The head dialog's buttons start their intents for a result; the newest such intent is
		// returned for the test to answer.
		return shadowOf(m).getNextStartedActivityForResult().intent;
	}

	/** What the camera or cropper writes to the file its intent names. */
	private static void save(Uri to, byte[] bytes) throws Exception {
		// Treats the Uri's path as a local file path, the form in which the camera and crop
		// intents here name their output.
		Files.write(new File(to.getPath()).toPath(), bytes);
	}

	@Test
	public void profileShowsLevelAndName() throws Exception {
		State.Account a = logIn("13800140032");
		MerchantActivity m = profile(a);
		assertEquals("我的信息", text(m, R.id.tv_base_title));
		assertEquals("V1", text(m, R.id.tv_popular));
		assertEquals(a.name, SetUtil.getStoredMerInfo(app()).getName());
	}

	/**
	 * The camera shot at EXTRA_OUTPUT becomes the crop intent's data, with an outputX of 200. The
	 * bytes written where the crop intent says end up among the server's files under the account's
	 * new photo id, after the 头像修改完成 toast.
	 */
	@Test
	public void avatarFromCameraIsCroppedAndUploaded() throws Exception {
		shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		State.Account a = logIn("13800140033");
		MerchantActivity m = profile(a);
		Intent camera = headDialog(m, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		save(shot, new byte[] {1, 2, 3});
		shadowOf(m).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(shot, crop.getData());
		assertEquals(200, crop.getIntExtra("outputX", 0));
		byte[] cropped = {(byte) 0xff, (byte) 0xd8, 4, 5, 6};
		save((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), cropped);
		shadowOf(m).receiveResult(crop, Activity.RESULT_OK, new Intent());
		waitFor(() -> "头像修改完成".equals(lastToast()));
		assertArrayEquals(cropped, server.state.files.get(a.photo));
	}

	/** 相册中选择 → a picture picked; the crop intent the app starts for it. */
	private static Intent pickForCrop(MerchantActivity m) throws Exception {
		Intent pick = headDialog(m, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// A temporary file stands in the place of the picked picture; its Uri comes back as the
		// result's data and must reappear as the crop intent's data.
		Uri picked = Uri.fromFile(File.createTempFile("pick", ".jpg"));
		shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(picked, crop.getData());
		return crop;
	}

	/**
	 * Two failed crops. A result whose data names no file fails at saving the crop. A null result
	 * leaves nothing at the crop output, so the upload fails and the account's photo stays empty.
	 */
	@Test
	public void avatarFromGalleryFailures() throws Exception {
		shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		State.Account a = logIn("13800140133");
		MerchantActivity m = profile(a);
		// the cropper answers with an address that leads to no file
		shadowOf(m).receiveResult(pickForCrop(m), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://nowhere/1")));
		assertEquals("图片剪切保存失败", lastToast());
		// the cropper saved nothing where it was told
		shadowOf(m).receiveResult(pickForCrop(m), Activity.RESULT_OK, null);
		waitFor(() -> "图片上传失败".equals(lastToast()));
		assertEquals("", a.photo);
	}

	/**
	 * The QR image is expected to carry the invite URL followed by the login phone number.
	 */
	@Test
	public void qrCodeCarriesInviteLink() throws Exception {
		State.Account a = logIn("13800140034");
		MerchantActivity m = profile(a);
		click(m, R.id.ll_my_bar);
		waitFor(() -> fragment(m, FragmentMerBar.class) != null && a.name.equals(text(m, R.id.tv_nick)));
		assertEquals(HttpUtil.InviteUrl + "13800140034", InviteTest.qrText(view(m, R.id.iv_bar)));
	}

	/**
	 * The phone is masked as its first three digits, ****, then the last four (138****0035), and
	 * the e-mail as its first two characters, ****, then the domain. The unbound rows open
	 * AuthenActivity and DealPwdActivity. Opening the gesture password starts a login intent with
	 * LoginExtraTag 111 and marks the gesture password as set.
	 */
	@Test
	public void securityStatusShowsEachRow() throws Exception {
		State.Account a = logIn("13800140035");
		a.email = "zhang@example.com";
		MerchantActivity m = profile(a);
		click(m, R.id.ll_safe);
		Activity safe = follow(m);
		waitFor(() -> "138****0035".equals(text(safe, R.id.tvmerphone)));
		assertEquals("zh****@example.com", text(safe, R.id.tvmeremail));
		assertEquals("未绑定", text(safe, R.id.tvmeridcard));
		assertEquals("未绑定", text(safe, R.id.tvmerbankcard));
		assertEquals("未设置", text(safe, R.id.tvmerdealpwd));
		assertEquals("zh****@example.com", SetUtil.getStoredLogin(app()).getEmail());
		click(safe, R.id.llcardbind);
		assertEquals(AuthenActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
		click(safe, R.id.llmerdealpwd);
		assertEquals(DealPwdActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
		click(safe, R.id.btnopengesturepwd);
		Intent login = shadowOf(safe).getNextStartedActivity();
		assertEquals(111, login.getIntExtra("LoginExtraTag", 0));
		assertTrue(SetUtil.isSetGesturePwd(app()));
	}

	/**
	 * With the session dropped before the security page loads, the rows get no targets, so
	 * clicking the mobile row starts nothing.
	 */
	@Test
	public void securityStatusWithLoginGoneLeavesRowsInert() throws Exception {
		State.Account a = logIn("13800140135");
		MerchantActivity m = profile(a);
		server.state.sessions.get(SetUtil.getStoredNetConfig(app(), "Token")).account = null;
		click(m, R.id.ll_safe);
		Activity safe = follow(m);
		// Waits until no dialog is showing, that is until the load's progress dialog has closed.
		waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		click(safe, R.id.llmobilevalue);
		assertNull(shadowOf(safe).getNextStartedActivity());
	}

	/**
	 * The push setting is stored under the key "true" as the string "true" or "false", and each
	 * toggle also stops or resumes JPush. A profile opened while "false" is stored shows the
	 * switch off.
	 */
	@Test
	public void pushSwitchStoresSettingAndStopsPush() throws Exception {
		State.Account a = logIn("13800140036");
		MerchantActivity m = profile(a);
		SwitchButton sw = view(m, R.id.sw_push);
		assertTrue(sw.getFlage());
		click(m, R.id.sw_push);
		assertEquals("false", SetUtil.getStoredNetConfig(app(), "true"));
		assertTrue(JPushInterface.isPushStopped(app()));
		click(m, R.id.sw_push);
		assertEquals("true", SetUtil.getStoredNetConfig(app(), "true"));
		assertFalse(JPushInterface.isPushStopped(app()));
		SetUtil.storeNetConfig(app(), "true", "false");
		assertFalse(((SwitchButton) view(profile(a), R.id.sw_push)).getFlage());
	}
}
