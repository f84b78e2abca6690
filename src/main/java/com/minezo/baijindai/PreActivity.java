/*
 * Acts as the launch screen: onCreate registers push-notification settings and posts one message
 * to its own handler, which decides where the app goes. A first launch opens the guide. A missing
 * stored token or public key leads to a storage-permission check through
 * PreActivityPermissionsDispatcher and then token registration. Otherwise the main page opens
 * directly. Token registration stores the returned serial data and then also opens the main page.
 */
package com.minezo.baijindai;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.model.ResultModel;
import com.minezo.model.SerialModel;
import com.minezo.model.SerialResult;
import com.minezo.model.TokenModel;
import com.minezo.util.NetUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;

public class PreActivity extends BaseActivity {

	private static final int MSG_OPEM = 1011;

	
	/**
	 * Protected so the dispatcher can call it once permissions are held; sends the device IMEI to
	 * "token.register".
	 */
	protected  void TokenAction(){
		TokenModel model = new TokenModel(NetUtil.getIMEI(this));
		GetDataAsyncTask task = new GetDataAsyncTask(this, "正在初始化数据", new LoadResult() {
			
			@Override
			public void doSuccess(ResultModel tsk) {
				SerialResult sResult = ResultModel.decodeResult(SerialResult.class, tsk.getResult());
				SerialModel serial = sResult.getData();
				SetUtil.storeSerialData(PreActivity.this, serial);
				Intent intent = new Intent(PreActivity.this, MainPageActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				PreActivity.this.startActivity(intent);
			}
			
			@Override
			public void doInbackGround() {

			}

			@Override
			public void doFail(ResultModel result){
				Toast.makeText(PreActivity.this, result.getResultMsg(), Toast.LENGTH_SHORT).show();
			}
		});
		task.execute("token.register", model);
	}

	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Only MSG_OPEM is handled; any other message is left unprocessed.
			if (msg == null || msg.what != MSG_OPEM)
				return false;
			
			
			// FirstIn defaults to true, so a device with no saved value is treated as a first
			// launch even if a token is stored.
			SharedPreferences preferences = getSharedPreferences("SetPreference", Context.MODE_APPEND);
			Boolean isFirstIn = preferences.getBoolean("FirstIn", true);
			
			
			Intent intent = new Intent();
			 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			 String token = SetUtil.getStoredNetConfig(PreActivity.this, "Token");
			 String pubKey = SetUtil.getStoredNetConfig(PreActivity.this, "PublicKey");
			 if(isFirstIn || StringUtils.isNull(token) || StringUtils.isNull(pubKey)){
				 if(isFirstIn){
					 intent.setClass(PreActivity.this, GuideActivity.class);
					 PreActivity.this.startActivity(intent);
				 }else{
					 PreActivityPermissionsDispatcher.TokenActionWithCheck(PreActivity.this);
				}
			 }else{
				 intent.setClass(PreActivity.this, MainPageActivity.class);
				 PreActivity.this.startActivity(intent);
			 }
			 
			 
			return false;
		}
	});
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_router); 
		JPushInterface.requestPermission(this);
		
		//设置推送通知的图标和提示音
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		builder.statusBarDrawable = R.drawable.ic_launcher;
		builder.notificationDefaults = Notification.DEFAULT_SOUND;
		JPushInterface.setPushNotificationBuilder(1, builder);
				
		// An uptime of 0 is already in the past, so the message runs on the next pass of the main
		// looper, after onCreate has returned.
		mHandler.sendEmptyMessageAtTime(MSG_OPEM, 0);
	}
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the result so the dispatcher can run TokenAction when the storage permissions
		// were just granted.
		PreActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

}
