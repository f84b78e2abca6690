/*
 * Shows the merchant's account-security screen. onCreate sets the layout, title and back button,
 * looks up the views, then fetches the merchant record from "account.info". A successful fetch
 * re-saves the cached login, then fills the rows and attaches their listeners, so the views must
 * exist before the request returns. The card row, and the ID row while unverified, lead to
 * AuthenActivity until the stored merchant data has isUse "1". The gesture switch goes through
 * LoginActivity and is resynced from stored settings after any activity result.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.model.MPMerResultModel.MPMerDataModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.MerchantInfoModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.SwitchButton;

public class MerchantSafeActivity extends BaseActivity {

	private LinearLayout llMobileValue, llMailBind, llIDBind, llCardBind, llLogPwd, llTransPwd, llGesturePwd;
	private TextView tvMobileBind, tvMailBind, tvIDBind, tvCardBind, tvTransPwd, tvMailBindLabel;
	/**
	 * Set only by a successful load that returns non-null data; while it is null, initListeners
	 * skips every row text and the ID row listener.
	 */
	MerchantInfo merchantInfo;
	SwitchButton sbGesture;
	
	/**
	 * initListeners is reached only from the success callback, so after a failed request the
	 * screen shows just the toast and this class attaches no click handlers.
	 */
	private void loadMerchant(){
		GetDataAsyncTask task = new GetDataAsyncTask(this, "加载中", new LoadResult() {
			
			@Override
			public void doSuccess(ResultModel tsk){
				MerchantInfoModel merchantResult = ResultModel.decodeResult(MerchantInfoModel.class,tsk.getResult());
				// A null decode result or empty data leaves merchantInfo and the cached login
				// unchanged, but initListeners still runs afterwards.
				if(merchantResult!=null&&merchantResult.getData()!=null){
					merchantInfo = merchantResult.getData();
					SetUtil.storeLogin(MerchantSafeActivity.this, merchantInfo);//重新保存
				}
				initListeners();
			}
			
			@Override
			public void doInbackGround() {

			}
			
			@Override
			public void doFail(ResultModel result){
			   if(!StringUtils.isNull(result.getResultMsg()))
					Toast.makeText(MerchantSafeActivity.this, result.getResultMsg(), Toast.LENGTH_SHORT).show();
			}
		});
		task.execute("account.info");
	}
	
	@Override
	protected void initViews(){
		super.initViews();
		llMobileValue = (LinearLayout)findViewById(R.id.llmobilevalue);
	    llMailBind = (LinearLayout)findViewById(R.id.llmailbind);
	    llIDBind = (LinearLayout)findViewById(R.id.llidbind);
	    llCardBind = (LinearLayout)findViewById(R.id.llcardbind);
	    llLogPwd = (LinearLayout)findViewById(R.id.llmerpwd);
	    llTransPwd = (LinearLayout)findViewById(R.id.llmerdealpwd);
	    llGesturePwd = (LinearLayout)findViewById(R.id.llmergesturepwd);
	    
	    tvMobileBind = (TextView)findViewById(R.id.tvmerphone);
	    tvMailBind = (TextView)findViewById(R.id.tvmeremail);
	    tvIDBind = (TextView)findViewById(R.id.tvmeridcard);
	    tvCardBind = (TextView)findViewById(R.id.tvmerbankcard);
	    tvTransPwd = (TextView)findViewById(R.id.tvmerdealpwd);
	    
	    tvMailBindLabel = (TextView)findViewById(R.id.tvmailbindlabel);
	    sbGesture = (SwitchButton)findViewById(R.id.btnopengesturepwd);
	}
	
	@Override
	protected void initListeners(){
		super.initListeners();
		
		if(merchantInfo!=null){
		 		if(!StringUtils.isNull(merchantInfo.getMobile())){
		 			tvMobileBind.setText(merchantInfo.getMobile());
		 		}else{
		 			tvMailBindLabel.setText("手机验证");
		 			tvMobileBind.setText("未绑定");
		 		}
			
			 	if(StringUtils.isNull(merchantInfo.getEmail())){
			 		tvMailBind.setText("未绑定");
			 	}else{
			 		tvMailBind.setText(merchantInfo.getEmail());
			 	}

				// Attached only when a record is loaded; once verification is recorded, tapping
				// this row does nothing.
				llIDBind.setOnClickListener(new View.OnClickListener() {
			
				/**
				 * 如果未进行过实名制认证，跳转到认证页面
				 */
				@Override
				public void onClick(View v) {
					MPMerDataModel merHaddata = SetUtil.getStoredMerInfo(MerchantSafeActivity.this);
					if(merHaddata==null
							||!"1".equals(merHaddata.getIsUse())){
						openActivity(AuthenActivity.class);
					}
				}
			});
		 		
			 	if(StringUtils.isNull(merchantInfo.getIdNumber())){
			 		tvIDBind.setText("未绑定");
			 	}else{
			 		tvIDBind.setText(merchantInfo.getIdNumber());
			 	}
				
		 		
			 	if(StringUtils.isNull(merchantInfo.getBankAccount())){
			 		tvCardBind.setText("未绑定");
			 	}else{
			 		tvCardBind.setText(merchantInfo.getBankAccount());
			 	}
			
		 		// Only the exact value 1 counts as set; any other number shows "未设置".
		 		if (1 == merchantInfo.getPayPSW())
		 			tvTransPwd.setText("已设置");
		 		else
		 			tvTransPwd.setText("未设置");
		 		
		 		
		 		if(SetUtil.isSetGesturePwd(MerchantSafeActivity.this))
		 			sbGesture.setFlage(true);
		 		else
		 			sbGesture.setFlage(false);
		 	
		}
		 // Repeated outside the null check so the switch matches the stored gesture setting even
		 // when no merchant record was loaded.
		 sbGesture.setFlage(SetUtil.isSetGesturePwd(MerchantSafeActivity.this));
		
		llMobileValue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(MobileValueActivity.class);
			}
		});
		
		llMailBind.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(MailValueActivity.class);
			}
		});

		llCardBind.setOnClickListener(new View.OnClickListener() {
			
			/**
			 * 绑定银行卡需要实名认证通过后才能进行
			 */
			@Override
			public void onClick(View v) {
				//银行卡判断
				MPMerDataModel merInfo = SetUtil.getStoredMerInfo(MerchantSafeActivity.this);
				if(merInfo==null
						||!"1".equals(merInfo.getIsUse())){
					openActivity(AuthenActivity.class);
				}else{
					openActivity(CardValueActivity.class);
				}
				
			}
		});
		
		llLogPwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(PwdValueActivity.class);
			}
		});
		
		llTransPwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(DealPwdActivity.class);
			}
		});
		
		llGesturePwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The gesture-password editor opens only while the switch is on.
				if(sbGesture.getFlage())
				openActivity(GesturePwdValueActivity.class);
			}
		});
		
		
		
		
		// Every toggle opens LoginActivity for a result with request code 0. It passes
		// LoginExtraTag 114 when switched off and 111 when switched on, and switching on also
		// calls SetUtil.openGesturePwd first.
		sbGesture.setOnChangeListener(new SwitchButton.OnChangeListener() {
			
			@Override
			public void onChange(SwitchButton sb, boolean state) {
				Intent in=new Intent( MerchantSafeActivity.this,LoginActivity.class);
				in.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				if(!state){
					
					in.putExtra("LoginExtraTag", 114);
				}
				else{
					
					SetUtil.openGesturePwd(MerchantSafeActivity.this,true);
					in.putExtra("LoginExtraTag", 111);
					
				}
				startActivityForResult(in, 0);
				
			}
		});
	}

	/**
	 * Request and result codes are ignored: after any result the switch is reset from the stored
	 * gesture flag.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		//设置手势密码切换按钮
		if(SetUtil.isSetGesturePwd(MerchantSafeActivity.this))
 			sbGesture.setFlage(true);
 		else
 			sbGesture.setFlage(false);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant_safe);

		// Both Exception and Error are caught and only their messages are logged, so a failure
		// leaves the screen partly set up rather than propagating.
		try {
			initTitle("账户安全");
			initBackNaviBtn();
			
			initViews();
			// Must follow initViews because the success callback writes into the views found
			// there.
			loadMerchant();
		} catch (Exception ex) {
			YSLog.printStackTrack(getClass(), ex.getMessage());
		}catch (Error error) {
			YSLog.printStackTrack(getClass(), error.getMessage());
		}
	}
}
