/*
 * Shows the signed-in user's account page: profile, verification badges, balances and shortcuts to
 * related screens. Each onResume and each swipe refresh calls loadData, which requests
 * "token.userInfo" and, on success, stores the result in merDataModel and redraws the page through
 * initUI. The sign-in icon, the withdraw button and most shortcuts read that same merDataModel.
 * Every navigation passes through the overridden openActivity, which asks for login first. The
 * isLoading counter keeps requests from overlapping when onViewCreated, onResume and the swipe
 * gesture all ask for data at once.
 */
package com.minezo.frame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.baijindai.AuthenActivity;
import com.minezo.baijindai.AutoInvestActivity;
import com.minezo.baijindai.DebtCalenderActivity;
import com.minezo.baijindai.FundStatusActivity;
import com.minezo.baijindai.InvestControlActivity;
import com.minezo.baijindai.InviteFriendsActivity;
import com.minezo.baijindai.MerchantActivity;
import com.minezo.baijindai.MpMoreActivity;
import com.minezo.baijindai.MsgCenterActivity;
import com.minezo.baijindai.MyBonusActivity;
import com.minezo.baijindai.R;
import com.minezo.baijindai.TradeRecordActivity;
import com.minezo.baijindai.WithDrawActivity;
import com.minezo.model.MPMerResultModel;
import com.minezo.model.MPMerResultModel.MPMerDataModel;
import com.minezo.model.ResultModel;
import com.minezo.model.SignResultDataModel;
import com.minezo.model.SignResultModel;
import com.minezo.model.WithdrawAvailModel;
import com.minezo.model.WithdrawAvailModel.WithdrawAvail;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentMPMerchant extends BaseFragment {
	
	
	/**
	 * Although the id names a layout, this text view opens the trade record screen.
	 */
	@BindView(R.id.rl_debt_detail)
	TextView tvNaviDealDetail;
	
	/**
	 * Its image shows the sign-in state, and tapping it either signs in or opens the calendar,
	 * depending on merDataModel.
	 */
	@BindView(R.id.iv_sign_on)
	ImageView ivNaviSign;
	
	@BindView(R.id.iv_navi_message)
	ImageView ivNaviMessage;
	
	@BindView(R.id.rl_merchant)
	RelativeLayout rlMerchant;
	
	@BindView(R.id.sv_merchant)
	SwipeRefreshLayout pullToRefreshScrollView;
	
	@BindView(R.id.iv_mer_head)
	SimpleDraweeView ivMerHead;
	
	@BindView(R.id.tv_mer_name)
	TextView tvMerName;
	
	@BindView(R.id.tv_mer_degree)
	TextView tvDegree;
	
	@BindView(R.id.iv_mer_phone)
	ImageView ivPhone;
	
	@BindView(R.id.iv_mer_ic_card)
	ImageView ivICCard;
	
	@BindView(R.id.iv_mer_pwd)
	ImageView ivPwd;
	
	@BindView(R.id.iv_mer_id)
	ImageView ivID;
	
	@BindView(R.id.iv_mer_mail)
	ImageView ivMail;
	
	@BindView(R.id.iv_my_bar_code)
	ImageView ivMyBarCode;
	
	@BindView(R.id.rl_avail)
	RelativeLayout rlAvail;
	
	@BindView(R.id.rl_treasure)
	RelativeLayout rlTreasure;
	
	@BindView(R.id.rl_credit)
	RelativeLayout rlCredit;
	
	@BindView(R.id.rl_bonus)
	RelativeLayout rlBonus;
	
	@BindView(R.id.tv_treasure_name)
	TextView tvTreasureTitle;
	
	@BindView(R.id.ll_bottom_part)
	LinearLayout llValueStatus;
	
	@BindView(R.id.tv_bottom_value)
	TextView tvValueStatus;
	
	@BindView(R.id.tv_bottom_action)
	TextView tvValueStatusBtn;
	
	@BindView(R.id.tv_mer_avail)
	TextView tvAvail;
	
	@BindView(R.id.tv_mer_treasure)
	TextView tvTreasure;
	
	@BindView(R.id.tv_mer_bonus)
	TextView tvBonus;
	
	@BindView(R.id.tv_mer_credit)
	TextView tvCredit;
	
	@BindView(R.id.ll_my_debt)
	LinearLayout llMyDebt;
	
	@BindView(R.id.ll_my_gain)
	LinearLayout llMyGain;
	
	@BindView(R.id.tv_my_gain)
	TextView tvGain;
	
	@BindView(R.id.ll_auto_invest)
	LinearLayout llAutoInvest;
	
	@BindView(R.id.ll_friend)
	LinearLayout llInviteFriend;
	
	@BindView(R.id.ll_more)
	LinearLayout llMore;
	
	@BindView(R.id.btn_charge)
	TextView btnPay;
	
	@BindView(R.id.btn_withdraw)
	TextView btnWithDraw;
	
	/**
	 * Separator under the debt row. It is shown only when the verification bar (llValueStatus) is
	 * hidden.
	 */
	@BindView(R.id.view_split_debt)
	View debtSplite;
	
	/**
	 * Latest profile from "token.userInfo". It stays null until the first successful load, so
	 * listeners test it before reading.
	 */
	MPMerDataModel merDataModel;
	
	/**
	 * Needs merDataModel to be non-null, which both callers check first. It redraws every bound
	 * view from the model, so repeat calls just overwrite the previous state.
	 */
	final void initUI(){
		tvTreasureTitle.setText(SetUtil.getStoredNetConfig(getActivity(), "TreasureName"));
		
		ivMerHead.setImageURI(Uri.parse(HttpUtil.ImageUrl+merDataModel.getPhoto()));
		
		if("1".equals(merDataModel.getSign())){
			ivNaviSign.setImageResource(R.drawable.sign_signed);
		}else{
			ivNaviSign.setImageResource(R.drawable.sign_none);
		}
		
		if(!StringUtils.isNull(merDataModel.getName())){
			tvMerName.setText(merDataModel.getName());
		}else{
			tvMerName.setText("");
		}
		
		// Any level above zero gets the framed badge. The text always carries the number, so level
		// 3 shows "vip3" and level 0 shows "vip0" on the plain badge.
		if(merDataModel.getLv()>0){
			tvDegree.setBackgroundResource(R.drawable.renwu_dengji_kuang);
		}else{
			tvDegree.setBackgroundResource(R.drawable.one_degree);
		}
		tvDegree.setText("vip"+merDataModel.getLv());
		
		// This block runs after the earlier sign check, so it sets the final icon. "1" ends on
		// sign_none, the same image signClick sets after a successful sign-in.
		if("1".equals(merDataModel.getSign())){
			ivNaviSign.setImageResource(R.drawable.sign_none);
		}else{
			ivNaviSign.setImageResource(R.drawable.sign_signed);
		}
		
		if(!StringUtils.isNull(merDataModel.getMobile())){
			ivPhone.setImageResource(R.drawable.mer_phone_true);
		}else{
			ivPhone.setImageResource(R.drawable.mer_phone_false);
		}
		
		if(!StringUtils.isNull(merDataModel.getBankAccount())){
			ivICCard.setImageResource(R.drawable.mer_ic_card_true);
		}else{
			ivICCard.setImageResource(R.drawable.mer_ic_card_false);
		}
		
		if("1".equals(merDataModel.getPayPSW())){
			ivPwd.setImageResource(R.drawable.mer_pwd_true);
		}else{
			ivPwd.setImageResource(R.drawable.mer_pwd_false);
		}
		
		if(!StringUtils.isNull(merDataModel.getRealityName())){
			ivID.setImageResource(R.drawable.mer_id_true);
		}else{
			ivID.setImageResource(R.drawable.mer_id_false);
		}
		
		if(!StringUtils.isNull(merDataModel.getEmail())){
			ivMail.setImageResource(R.drawable.mer_mail_true);
		}else{
			ivMail.setImageResource(R.drawable.mer_mail_false);
		}
		
		// isUse "1" hides the verification bar. "3" shows a message that verification was rejected
		// and must be redone. Any other value, null included, shows a prompt to finish real-name
		// verification before investing.
		if("1".equals(merDataModel.getIsUse())){
			llValueStatus.setVisibility(View.GONE);
			debtSplite.setVisibility(View.VISIBLE);
		}else{
			if("3".equals(merDataModel.getIsUse())){
				debtSplite.setVisibility(View.GONE);
				llValueStatus.setVisibility(View.VISIBLE);
				tvValueStatus.setText("实名认证审核失败，需重新认证");
			}else{
				debtSplite.setVisibility(View.GONE);
				llValueStatus.setVisibility(View.VISIBLE);
				tvValueStatus.setText("完成实名认证，即可立即投资");
			}
		}
		
		tvAvail.setText(StringUtils.convertToMoneyWithNoZero(merDataModel.getBalanceAva()));
		tvTreasure.setText(StringUtils.convertToMoneyWithNoZero(merDataModel.getAmount()));
		// These two are the only fields with a suffix: a count unit on the bonus number and a
		// currency unit on the gain amount.
		tvBonus.setText(merDataModel.getSumCount()+"个");
		
		tvCredit.setText(StringUtils.convertToMoneyWithNoZero(merDataModel.getCredit()));
		tvGain.setText(StringUtils.convertToMoneyWithNoZero(merDataModel.getReceive())+"元");
	}
	
	//防止重复加载;
	int isLoading = 0;
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the page, so the message icon and the profile are refreshed even
		// when the view is not rebuilt.
		showGestureLogin();
		onReceiveMessage();
		loadData();
	}
	
	/**
	 * For example, onViewCreated starts a load and sets isLoading to 2. The onResume that follows
	 * sees 2 and skips, and once doSuccess sets -1, the next swipe loads again.
	 */
	final void loadData(){
		if(isLoading < 1){
			// A swipe gesture already turns the spinner on. This only turns it on for loads
			// started in code.
			if(!pullToRefreshScrollView.isRefreshing())
				pullToRefreshScrollView.setRefreshing(true);
			isLoading = 2;
			new GetDataAsyncTask(getActivity(), false, "", new LoadResult() {
				
				@Override
				public void doSuccess(ResultModel resultModel) {
					// Both outcomes reset the guard and stop the spinner. Without that, every
					// later refresh would be ignored.
					isLoading = -1;
					pullToRefreshScrollView.setRefreshing(false);
					MPMerResultModel model = resultModel.getResult(MPMerResultModel.class);
					// A response with no data still ends loading but keeps the previous
					// merDataModel and UI.
					if(model!= null && model.getData() != null){
						merDataModel = model.getData();
						YSLog.d("Merchant",merDataModel.toString());
						SetUtil.storeMerInfo(getActivity(), merDataModel);
						initUI();
					}
				}
				
				@Override
				public void doInbackGround() {
					
				}
				
				@Override
				public void doFail(ResultModel resultModel) {
					isLoading = -1;
					pullToRefreshScrollView.setRefreshing(false);
					errorDeal(resultModel);
				}
			}).execute("token.userInfo");
		}
	}
	
	/**
	 * Asks for login when the user is signed out. Otherwise it calls "account.signIn" and shows
	 * the reward in a dialog.
	 */
	final void signClick(){
		if(!SetUtil.isUserLogIn(getActivity())){
			showLoginDialog();
		}else{
			new GetDataAsyncTask(getActivity(), "正在签到", new LoadResult() {
				
				@Override
				public void doSuccess(ResultModel resultModel) {
					SignResultModel signResultModel = ResultModel.decodeResult(
							SignResultModel.class, resultModel.getResult());
					if(signResultModel!=null && signResultModel.getData()!=null){
						SignResultDataModel resultDataModel = signResultModel.getData();
						// Marks the cached model as signed right away, so a tap before the reload
						// opens the calendar rather than signing in again.
						if(merDataModel != null)
							merDataModel.setSign("1");
						ivNaviSign.setImageResource(R.drawable.sign_none);
						
						String allMsg = "本次签到获得"+StringUtils.converToMoney(resultDataModel.getSignAmount())+"元奖励";
						int isInvest = resultDataModel.getIsInvestPackage();
						// The extra text is added only when isInvestPackage is 1 and at least one
						// lottery chance was granted. With 5 sign days and 2 chances, the message
						// adds the streak and the two draws.
						if(isInvest == 1 &&resultDataModel.getLotteryCount()>0){
							allMsg += "；您已连续签到"+resultDataModel.getSignDays()
								+"系统额外赠送您"+resultDataModel.getLotteryCount()+"次抽奖机会";
						}
						
						new AlertDialog.Builder(getActivity()).setTitle("提示")
						.setMessage(allMsg)
						.setPositiveButton("确定", null).show();
					}
					
					// Reloads the profile even when the sign response could not be decoded, so the
					// page matches the server either way.
					loadData();
				}
				
				@Override
				public void doInbackGround() {
					
				}
				
				@Override
				public void doFail(ResultModel resultModel) {
					errorDeal(resultModel);					
				}
			}).execute("account.signIn");
		}
	}
	
	/**
	 * Needs the ButterKnife fields to be bound first, because every listener is attached to a
	 * bound view. onCreateView calls it right after bind.
	 */
	protected void initListeners() {
		super.initListener();
		
		tvNaviDealDetail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(TradeRecordActivity.class);
			}
		});
		
		ivNaviSign.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A null model counts as not signed, so the tap goes to signClick.
				if(merDataModel != null && "1".equals(merDataModel.getSign())){
					openActivity(DebtCalenderActivity.class);
				}else{
					signClick();
				}
			}
		});
		
		ivNaviMessage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//清除消息计数;
				msgCount = 0;
				ivNaviMessage.setImageResource(R.drawable.nomessage);
				openActivity(MsgCenterActivity.class);
			}
		});
		
		rlAvail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(FundStatusActivity.class);
			}
		});
		
		rlMerchant.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(MerchantActivity.class);
			}
		});
		
		rlBonus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(MyBonusActivity.class);
			}
		});
		
		// The treasure row checks login itself before treasureAction, because this path does not
		// go through openActivity.
		rlTreasure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SetUtil.isUserLogIn(getActivity())){
					treasureAction();
				}else{
					showLoginDialog();
				}
			}
		});
		
		rlCredit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		llValueStatus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(AuthenActivity.class);
			}
		});
		
		llMyDebt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(InvestControlActivity.class);
			}
		});
		
		llMyGain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(DebtCalenderActivity.class);
			}
		});
		
		llAutoInvest.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(AutoInvestActivity.class);
			}
		});
		
		llInviteFriend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(InviteFriendsActivity.class);
			}
		}); 
		
		llMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(MpMoreActivity.class);
			}
		});
		
		btnPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payCheck();
			}
		});
		
		btnWithDraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Withdraw goes through FragmentMPMerchantPermissionsDispatcher instead of calling
				// withdrawClick directly. Permission results come back through
				// onRequestPermissionsResult below.
				FragmentMPMerchantPermissionsDispatcher.withdrawClickWithCheck(FragmentMPMerchant.this);
			}
		});
		
		pullToRefreshScrollView.setColorSchemeColors(Color.GREEN,
                Color.parseColor("#9983CC39"),
                Color.parseColor("#ff90df25"));
		
		// Pull-to-refresh reuses loadData, so the isLoading guard also drops swipes made while a
		// request is still running.
		pullToRefreshScrollView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData();
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View thisView = null;
		// Any failure in inflating, binding or wiring is logged, and the method then returns
		// whatever view exists, which may be null.
		try {
			thisView = inflater.inflate(R.layout.layout_mp_merchant_new, container, false);
			ButterKnife.bind(this, thisView);
			initListeners();
		}catch(Exception e){YSLog.printStackTrack(getClass(), e.getMessage());}
		return thisView;
	}
	
	int msgCount = 0;
	/**
	 * Sets the message icon from the "PushCount" value stored under the same name. A missing value
	 * counts as 0 and shows the empty icon. The null checks cover calls made before the view is
	 * bound.
	 */
	public void onReceiveMessage() {
		try {
			SharedPreferences preferences = getActivity().getSharedPreferences("PushCount",
	                Context.MODE_APPEND);
	        msgCount = preferences.getInt("PushCount", 0);
	        if(msgCount > 0 && ivNaviMessage != null){
	            ivNaviMessage.setImageResource(R.drawable.havemessage);
	        }else if (ivNaviMessage != null){
	            ivNaviMessage.setImageResource(R.drawable.nomessage);
	        }
		}catch(Exception e){YSLog.printStackTrack(getClass(), e.getMessage());}
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the result to the dispatcher so the withdraw flow it started can go on or stop.
		FragmentMPMerchantPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}
	/**
	 * Checks in this order: login, then a bound bank account, then a set pay password. The first
	 * missing one shows its dialog, and only when all are present is "accountnew.withDraw"
	 * requested.
	 */
	public void withdrawClick(){
		try {
			if(!SetUtil.isUserLogIn(getActivity())){
				showLoginDialog();
			}else{
				if(StringUtils.isNull(merDataModel.getBankAccount())){
					showBindCardDialog();
				}else{
					// Only the exact value "0" asks for a pay password. Any other value, null
					// included, goes on to the request.
					if("0".equals(merDataModel.getPayPSW())){
						showPayPwdDialog();
					}else{
						new GetDataAsyncTask(getActivity(), "加载中", new LoadResult() {
							@Override
							public void doSuccess(ResultModel resultModel) {
								// The decoded limits are put into the intent as "WithdrawExtra"
								// for the withdraw screen.
								WithdrawAvailModel availModelResult = ResultModel.decodeResult(WithdrawAvailModel.class, resultModel.getResult());
								WithdrawAvail availModel = availModelResult.getData();
								Intent intent = new Intent(getActivity(), WithDrawActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
								intent.putExtra("WithdrawExtra", availModel);
								startActivity(intent);
							}
							@Override
							public void doInbackGround() {
                                // Province setup runs in the task's doInbackGround hook.
                                // Exceptions from it are logged and not rethrown.
                                try
                                {
                                    SetUtil.initProvinces(getActivity());
                                }
                                catch (Exception e)
                                {
                                    YSLog.printStackTrack(this.getClass(), e.getMessage());
                                }
							}
							@Override
							public void doFail(ResultModel resultModel) {
								errorDeal(resultModel);
							}
						}).execute("accountnew.withDraw");
					}
				}
			}
		}catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// Shows the stored treasure title only when it is non-empty. initUI later sets it
			// without that check.
			String tnm = SetUtil.getStoredNetConfig(getActivity(), "TreasureName");
			if(!StringUtils.isNull(tnm))
				tvTreasureTitle.setText(tnm);
			// A model kept from an earlier view is redrawn at once without a request. Otherwise a
			// load starts, and the guard stops the onResume that follows from starting a second
			// one.
			if(merDataModel != null){
				initUI();
			}else if(pullToRefreshScrollView != null){
				loadData();
			}
		}catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
	
	@Override
	protected void openActivity(Class<?> pClass) {
		if(SetUtil.isUserLogIn(getActivity())){
			super.openActivity(pClass);
		}else{
			showLoginDialog();
		}
	}
}
