/*
 * Main screen with two tabs switched by a radio group: the home fragment, and the merchant
 * fragment, which only logged-in users can open. onCreate binds the views with ButterKnife, sets
 * up the tab listener and registers a receiver that passes MESSAGE_RECEIVED_ACTION broadcasts on
 * to the merchant fragment. Each onStart shows the current tab again through setCurrentFragment,
 * or home when logged out. It also asks the server ("app.version") whether a newer build exists
 * and shows an update dialog if so. The back key opens an exit dialog.
 */
package com.minezo.baijindai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.frame.FragmentMPMerchant;
import com.minezo.frame.FragmentMainPage;
import com.minezo.model.ResultModel;
import com.minezo.model.VersionReqModel;
import com.minezo.model.VersionResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;
import com.minezo.views.UpdateDialog;

import java.util.LinkedList;
import java.util.List;

public class MainPageActivity extends BaseActivity {
	
	
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	
	public static final String MESSAGE_RECEIVED_ACTION = "com.minezo.baijindai.MESSAGE_RECEIVED_ACTION";
	
	@BindView(R.id.main_radio) RadioGroup radioGroup;
	@BindView(R.id.rb_main_one) RadioButton rbOne;
	@BindView(R.id.rb_main_two) RadioButton rbTwo;
	
	private MessageReceiver mMessageReceiver;		//消息广播接收器
	private int currentIndex = 0;			//当前选择Fragment页面
	private List<Fragment> frameList = null;	//Fragment集合
	
	UpdateDialog updateDialog;
	
	/**
	 * Forwards only when both fragments exist and slot 1 holds the merchant fragment. Before the
	 * first setCurrentFragment the list is null, so the broadcast is dropped.
	 */
	final void setCostomMsg(){
		if (frameList != null && frameList.size() >= 2 && frameList.get(1) instanceof FragmentMPMerchant) {
			((FragmentMPMerchant)frameList.get(1)).onReceiveMessage();
		}
	}
	
	public class MessageReceiver extends BroadcastReceiver {
		final MainPageActivity mainActivity;
		public MessageReceiver(MainPageActivity activity) {
			super();
			mainActivity = activity;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				mainActivity.setCostomMsg();
			}
		}
	}
	
	private void showUpdate(){
		GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(this, false, "", new LoadResult() {
			
			@Override
			public void doSuccess(ResultModel result) {
				VersionResultModel vrModel = ResultModel.decodeResult(VersionResultModel.class, result.getResult());
				// The server's versionCompare must be strictly greater than the local version. For
				// example, server 12 against local 11 shows the dialog; 11 against 11 does not.
				if (vrModel != null && vrModel.getData() != null && vrModel.getData().getVersionCompare() > BaseApplication.sharedApplication().getApplicationVersion()) {
					// The dialog is built once, with the data from the first newer-version
					// response; later responses reuse it.
					if (updateDialog == null) {
						updateDialog = new UpdateDialog(MainPageActivity.this, vrModel.getData());
					}
					if (!updateDialog.isShowing()) {
						updateDialog.show();
					}
				}
			}
			
			@Override
			public void doInbackGround() {
			}
			
			@Override
			public void doFail(ResultModel result) {
				errorDeal(result);
			}
		});
		VersionReqModel req = new VersionReqModel();
		req.setVersion(BaseApplication.sharedApplication().getApplicationVersionName());
		req.setAppid(BaseApplication.sharedApplication().getPackageName());
		req.setVersionCompare(BaseApplication.sharedApplication().getApplicationVersion());
		getDataAsyncTask.execute("app.version", req);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checked) {
				switch (checked) {
					case R.id.rb_main_one:
						//首页
						setCurrentFragment(0);
						break;
					case R.id.rb_main_two:
						//商家活动
						if (!SetUtil.isUserLogIn(MainPageActivity.this)) {
							//未登录
							rbOne.setChecked(true);
							openActivity(LoginActivity.class);
							overridePendingTransition(R.anim.anim_in_right_to_left, 0);
						} else {						
						setCurrentFragment(1);
						}
						break;
					default:
						
						break;
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_page);
		try {
			ButterKnife.bind(this);
			initViews();
			initListeners();
			registerMessageReceiver();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		} catch (Error e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate.
		unregisterReceiver(mMessageReceiver);
		frameList = null;
		if (updateDialog != null) {
			updateDialog.dismiss();
			updateDialog = null;
		}
		super.onDestroy();
	}
	
	//响应返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Shows the exit dialog and returns false instead of passing the key to the
			// superclass.
			SetUtil.ExitAllDialog(MainPageActivity.this);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// A logged-out user always lands on home, even if the merchant tab was last shown.
		if (!SetUtil.isUserLogIn(MainPageActivity.this)) {			
			setCurrentFragment(0);
		}else{
			setCurrentFragment(currentIndex);
		}
		showUpdate();
	}

	//注册消息接收器
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Gives this receiver a high priority among receivers of an ordered broadcast.
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	/**
	 * 设置当前页面碎片
	 *
	 * @param index	索引
	 */
	public void setCurrentFragment(int index) {
		try {
			//获取Fragment事务管理器
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction transaction = fm.beginTransaction();
			// Builds both fragments once and always puts home into the container at that point. On
			// the first call, index 0 with currentIndex 0 needs no further replace. A later call
			// with index 1 replaces it with the merchant fragment and adds a back-stack entry.
			if (frameList == null || frameList.size() < 2) {
				//当集合为空或者碎片数量不足2
				frameList = new LinkedList<Fragment>();
				//添加碎片Fragment
				frameList.add(0, new FragmentMainPage());
				frameList.add(1, new FragmentMPMerchant());
				//添加0号页面
				transaction.replace(R.id.container, frameList.get(0));
			}
			if (currentIndex != index) {
				//不是当前页面
				//替换
				transaction.replace(R.id.container, frameList.get(index));
				transaction.addToBackStack(null);
			}
			transaction.commit();
			// Recorded even when unchanged; onStart uses it to show the same tab again.
			currentIndex = index;
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		
	}
}
