/*
 * Displays the app version and offers an update. Each onResume calls checkUpdate, which fills
 * versionReqModel with the installed version name, package name and version number and sends
 * "app.version"; success and failure both end in initUi. initUi shows the server's version and
 * size, and when the server's versionCompare is above the installed number it also opens the
 * UpdateDialog through showUpdate. The update text view opens the server's file path under the
 * same comparison. initViews must run before checkUpdate because it creates versionReqModel and
 * finds the text views.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.ResultModel;
import com.minezo.model.VersionReqModel;
import com.minezo.model.VersionResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.UpdateDialog;

public class VersionActivity extends BaseActivity {
	private TextView tvTitle;
	private TextView tvDetail;
	private TextView tvUpdate;
	private VersionReqModel versionReqModel;
	private UpdateDialog updateDialog;

	/**
	 * Holds the last decoded server reply; it stays null until a request succeeds, and a failed
	 * request keeps the previous value.
	 */
	VersionResultModel versionResultModel;

	private void checkUpdate() {
		GetDataAsyncTask dataAsyncTask = new GetDataAsyncTask(this,
				"正在检查服务器版本", new GetDataAsyncTask.LoadResult() {
					@Override
					public void doFail(ResultModel resultModel) {
						errorDeal(resultModel);
						initUi();
					}

					@Override
					public void doInbackGround() {

					}

					@Override
					public void doSuccess(ResultModel resultModel) {
						versionResultModel = ResultModel.decodeResult(
								VersionResultModel.class,
								resultModel.getResult());
						initUi();
					}
				});
		versionReqModel.setVersion(BaseApplication.sharedApplication()
				.getApplicationVersionName());
		versionReqModel.setAppid(BaseApplication.sharedApplication()
				.getPackageName());
		versionReqModel.setVersionCompare(BaseApplication.sharedApplication()
				.getApplicationVersion());
		dataAsyncTask.execute("app.version", versionReqModel);
	}

	final void initUi() {
		if (versionResultModel != null && versionResultModel.getData() != null) {
			// The size arrives in bytes and is turned into megabytes, e.g. 5242880 / 1024 / 1024 =
			// 5.0, then formatted with converToMoney.
			double fileSize = versionResultModel.getData().getSize() / 1024.0
					/ 1024.0;
			// 显示更新情景
			if (versionResultModel.getData().getVersionCompare() > BaseApplication
					.sharedApplication().getApplicationVersion()) {
				tvTitle.setText("最新版本：V"
						+ versionResultModel.getData().getVersion() + "\t\t"
						+ StringUtils.converToMoney(fileSize) + "MB");
				tvDetail.setText(versionResultModel.getData().getDescription());
				showUpdate();
			} else {
				tvTitle.setText("当前版本：V"
						+ versionResultModel.getData().getVersion() + "\t\t"
						+ StringUtils.converToMoney(fileSize) + "MB");
				tvDetail.setText(versionResultModel.getData().getDescription());
			}

		} else {
			// With no server data, e.g. after a failed first request, only the locally known
			// version name is shown.
			tvTitle.setText("当前版本：V"
					+ BaseApplication.sharedApplication()
							.getApplicationVersionName());
			tvDetail.setText("当前版本为最新稳定版，请放心使用");
		}

	}

	private void showUpdate() {
		if (versionResultModel != null && versionResultModel.getData() != null) {
			if (versionResultModel.getData().getVersionCompare() > BaseApplication
					.sharedApplication().getApplicationVersion()) {
				// The dialog is built once from the first update data and reused; later checks
				// only show it again when it is hidden.
				if (updateDialog == null) {
					updateDialog = new UpdateDialog(this,
							versionResultModel.getData());
				}
				if (!updateDialog.isShowing()) {
					updateDialog.show();
				}
			}
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		tvUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The comparison is checked again at tap time because the last reply may be
					// missing or not newer; an exception from parsing the path or starting the
					// viewer is logged.
					if (versionResultModel != null
							&& versionResultModel.getData() != null
							&& versionResultModel.getData()
									.getVersionCompare() > BaseApplication
									.sharedApplication()
									.getApplicationVersion()) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(versionResultModel.getData()
								.getFilePath()));
						startActivity(intent);
					} else {
						Toast.makeText(VersionActivity.this, "当前已是最新版本",
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					YSLog.printStackTrack(getClass(), e.getMessage());
				}

			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		if (versionReqModel == null) {
			versionReqModel = new VersionReqModel();
		}
		tvTitle = (TextView) findViewById(R.id.tv_title_v);
		tvDetail = (TextView) findViewById(R.id.tv_versn_detail);
		tvUpdate = (TextView) findViewById(R.id.tv_update);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version);
		try {

			initBackNaviBtn();
			initTitle("系统版本");
			initViews();
			initListeners();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		} catch (Error e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (updateDialog != null) {
			// The dialog is dismissed if showing, then the reference is dropped.
			if (updateDialog.isShowing()) {
				updateDialog.dismiss();
			}
			updateDialog = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because the check runs on every resume, each return to this screen sends a new request
		// and may reopen the update dialog.
		checkUpdate();
	}
}
