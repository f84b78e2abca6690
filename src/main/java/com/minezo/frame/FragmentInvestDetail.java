/*
 * Shows one loan bid's details and starts the normal or "invest all" investment flows for a
 * logged-in user who has an ID number on record. A caller first hands in a summary item with
 * setSpreadItem. When the view is created, the fragment fetches the full bid with "bid.info",
 * stores it in spreadItemTwo and renders it through updateUI. Every button handler returns early
 * until that detail has loaded. investAction posts "bid.investBefore" and moves to
 * FragmentTreasureInvest on success, while investAllAction posts "bid.allInvests" and shows either
 * a zero-balance alert or an InvestAllDialog.
 */
package com.minezo.frame;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.AvailBonusModel;
import com.minezo.model.BidDetailReqModel;
import com.minezo.model.BidDetailResultModel;
import com.minezo.model.InvestAllResultModel;
import com.minezo.model.InvestBidReqModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.MpIvSpreadItem;
import com.minezo.model.ResultModel;
import com.minezo.model.TreasureInvestResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.CircleTenderView;
import com.minezo.views.InvestAllDialog;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

/**
 * 项目详情
 *
 */
public class FragmentInvestDetail extends BaseFragment {
	private Button btnInvest;
	private Button btnInvestAll;
	private TextView btnPay;
	private Button btnDetail;
	private Button btnRecord;
	private Button btnPlan;
	private TextView tvTitle;
	private CircleTenderView ctProgress;
	private TextView tvMoney;
	private TextView tvGain;
	private TextView tvLimit;
	private TextView tvAvailInvest;

	/**
	 * Summary item passed in by the caller; only its id (for the detail request) and its spread
	 * type (for the title format) are read here.
	 */
	private MpIvSpreadItem spreadItemOne;
	/**
	 * Full bid detail from "bid.info"; stays null until that request succeeds, and every click
	 * handler checks it before doing anything.
	 */
	MpIvSpreadItem spreadItemTwo;

	private TextView tvMoneyLabel;
	private TextView tvGainLabel;
	private TextView tvLimitLabel;
	EditText etInvestMoney;
	EditText etLeadBidPwd;
	private ImageView ivType;
	private ImageView ivShare;

	private List<AvailBonusModel.AvailBonusItem> bonusList;
	private List<AvailBonusModel.AvailBonusItem> selectBonusList;
	/**
	 * Amount and password text captured at click time so investAction can build its request from
	 * them.
	 */
	String investMoney;
	String leadBidPwd;
	MerchantInfo merchantInfo;
	/**
	 * Request models are created lazily and reused across clicks, with their fields overwritten on
	 * each send.
	 */
	InvestBidReqModel bidReqModel;
	InvestBidReqModel investAllReqModel;

	/**
	 * Returns the caller-supplied summary item, not the loaded detail.
	 */
	public MpIvSpreadItem getSpreadItem() {
		return spreadItemOne;
	}

	@Override
	protected void initListener() {
		super.initListener();

		// Sanitises the amount field as the user types: keeps at most two decimals, turns a lone
		// "." into "0." and stops extra digits after a leading zero.
		etInvestMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 最多保留两位小数，补全前导0，去掉多余的前导0
				if (s.toString().contains(".")) {
					// Counts the characters after the point; "12.345" gives 6-1-2 = 3, so it is
					// cut to "12.34" and the cursor is moved to the end.
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						// setText calls this watcher again with the shortened text, which then
						// passes every check, so the recursion stops after one extra pass.
						etInvestMoney.setText(s);
						etInvestMoney.setSelection(s.length());
					}
				}
				// s was reassigned above, so this and later checks see the already-trimmed text.
				if (s.toString().trim().equals(".")) {
					s = "0" + s;
					etInvestMoney.setText(s);
					etInvestMoney.setSelection(2);
				}

				// "05" is reset to "0", while "0.5" passes because its second character is the
				// point.
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						etInvestMoney.setText(s.subSequence(0, 1));
						etInvestMoney.setSelection(1);
						return;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		btnPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payCheck();
			}
		});

		btnDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (spreadItemTwo == null) return;
				FragmentInvestRefer fragmentInvestRefer = new FragmentInvestRefer();
				fragmentInvestRefer.setBidid(spreadItemTwo.getId());
				changeFragment(fragmentInvestRefer, true);
			}
		});

		btnRecord.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (spreadItemTwo == null) return;
				FragmentInvestRecord fragmentInvestRecord = new FragmentInvestRecord();
				fragmentInvestRecord.setBidid(spreadItemTwo.getId());
				changeFragment(fragmentInvestRecord, true);
			}
		});

		btnPlan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (spreadItemTwo == null) return;
				FragmentRepaymentPlan fragmentRepaymentPlan = new FragmentRepaymentPlan();
				fragmentRepaymentPlan.setBidid(spreadItemTwo.getId());
				changeFragment(fragmentRepaymentPlan, true);
			}
		});


		// Checks in a fixed order: detail loaded, logged in, ID number present, amount entered,
		// then the password, which is required only when getIsPassWord() is 1.
		btnInvest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (spreadItemTwo == null) return;
				// Re-read from stored login on each click, so a login completed on another screen
				// is picked up.
				merchantInfo = SetUtil.getStoredLogin(getContext());
				if (!SetUtil.isUserLogIn(getContext())) {
					showLoginDialog();
				} else if (StringUtils.isNull(merchantInfo.getIdNumber())) {
					showReadNameDialog();
				} else {
					investMoney = etInvestMoney.getText().toString().trim();
					leadBidPwd = etLeadBidPwd.getText().toString().trim();

					String hint = null;
					// An empty amount prompts for input.
					if (StringUtils.isNull(investMoney)) {
						hint = "请输入投资金额";
					} else if (spreadItemTwo.getIsPassWord() == 1 && StringUtils.isNull(leadBidPwd)) {//定向标
						hint = "请输入定向标口令";
					}

					if (!StringUtils.isNull(hint)) {
						Toast.makeText(getActivity(), hint, Toast.LENGTH_SHORT).show();
					} else {
						investAction();
					}
				}
			}
		});

		// 显示分享按钮
		ivShare.setVisibility(View.VISIBLE);
		// Shares the bid's title together with a link made from HttpUtil.ShareUrl followed by the
		// bid id.
		ivShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (spreadItemTwo == null) return;
				// 展示我的分享界面
				ShareSDK.initSDK(getActivity());
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();

				oks.setTitle(spreadItemTwo.getTitle());
				oks.setTitleUrl(HttpUtil.ShareUrl + spreadItemTwo.getId());
				oks.setText(spreadItemTwo.getTitle());

				String shareUrl = HttpUtil.ShareUrl + spreadItemTwo.getId();
				oks.setUrl(shareUrl);
				oks.setComment(shareUrl);
				oks.setSite("示例平台");
				oks.setSiteUrl("https://www.lending.example/");

				oks.show(getActivity());
			}
		});

		//全投逻辑
		btnInvestAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the normal invest button, the password is checked before login here, and
				// no amount is read because the amount is taken from the server's response.
				if (spreadItemTwo == null) return;
				//先判空
				leadBidPwd = etLeadBidPwd.getText().toString().trim();
				//定向标
				if (spreadItemTwo.getIsPassWord() == 1 && StringUtils.isNull(leadBidPwd)) {
					Toast.makeText(getActivity(), "请输入定向标口令", Toast.LENGTH_SHORT).show();
				} else {
					merchantInfo = SetUtil.getStoredLogin(getContext());
					if (!SetUtil.isUserLogIn(getContext())) {
						showLoginDialog();
					} else if (StringUtils.isNull(merchantInfo.getIdNumber())) {
						showReadNameDialog();
					} else {
						if (investAllReqModel == null) {
							investAllReqModel = new InvestBidReqModel();
						}
						investAllReqModel.setBidId(spreadItemTwo.getId() + "");
						if (!StringUtils.isNull(leadBidPwd)) {
							// The password is encrypted with getPublicKey() before it is placed in
							// the request; an empty password leaves the field unset.
							investAllReqModel.setInvestPassword(AESUtil.encrypt(leadBidPwd, getPublicKey()));
						}
						investAllAction();
					}
				}

			}
		});
	}

	/**
	 * Posts investAllReqModel to "bid.allInvests". A null result or null data shows nothing at
	 * all.
	 */
	final void investAllAction() {
		new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
			@Override
			public void doFail(ResultModel res) {
				errorDeal(res);
			}

			@Override
			public void doInbackGround() {

			}

			@Override
			public void doSuccess(ResultModel res) {
				InvestAllResultModel investAllResultModel = res.getResult(InvestAllResultModel.class);
				if (investAllResultModel != null && investAllResultModel.getData() != null) {
					double moneyD = 0.0;
					try {
						// If the total cannot be parsed it stays 0.0, so the user sees the
						// zero-balance alert.
						moneyD = Double.parseDouble(investAllResultModel.getData().getTotal());
					} catch (Exception e) {
						YSLog.printStackTrack(this.getClass(), e.getMessage());
					}
					// Below one cent counts as no balance: a total of "0.005" shows the alert,
					// while "0.01" opens the dialog.
					if (moneyD < 0.01) {
						new AlertDialog.Builder(getActivity())
								.setTitle("提示")
								.setIcon(android.R.drawable.ic_dialog_info)
								.setMessage("您的账户余额为0，不能投资")
								.setPositiveButton("确定", null).show();
					} else {
						InvestAllDialog investAllDialog = new InvestAllDialog(getActivity());
						investAllDialog.setInvestAllDataModel(investAllResultModel.getData());
						// The dialog gets the same request model, carrying the bid id and
						// encrypted password, so it can submit the real investment.
						investAllDialog.setInvestBidReqModel(investAllReqModel);
						investAllDialog.show();
					}

				}
			}
		}).execute("bid.allInvests", investAllReqModel);
	}

	/**
	 * The callbacks are built first and the request model is filled afterwards; both happen before
	 * execute, so the request carries the current values.
	 */
	final void investAction() {
		GetDataAsyncTask investTask = new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
			@Override
			public void doFail(ResultModel res) {
				errorDeal(res);
			}

			@Override
			public void doInbackGround() {

			}

			@Override
			public void doSuccess(ResultModel res) {
				TreasureInvestResultModel treasureInvestResultModel = res.getResult(TreasureInvestResultModel.class);
				if (treasureInvestResultModel != null && treasureInvestResultModel.getData() != null) {
					FragmentTreasureInvest fragmentTreasureInvest = new FragmentTreasureInvest();
					TreasureInvestResultModel.TreasureInvestDataModel treasureInvestDataModel = treasureInvestResultModel.getData();
					// Copies the encrypted password and amount from the request into the response
					// data, because FragmentTreasureInvest receives only this data model.
					treasureInvestDataModel.setInvestPassword(bidReqModel.getInvestPassword());
					treasureInvestDataModel.setInvestNum(bidReqModel.getInvestNum());
					fragmentTreasureInvest.setInvestDataModel(treasureInvestDataModel);
					changeFragment(fragmentTreasureInvest, true);
				} else {
					Toast.makeText(getContext(), "服务器繁忙，无法投标", Toast.LENGTH_SHORT).show();
				}
			}
		});
		if (bidReqModel == null) {
			bidReqModel = new InvestBidReqModel();
		}
		bidReqModel.setBidId(spreadItemTwo.getId() + "");
		// Converts the captured text to a number, for example "12.34" to 12.34.
		bidReqModel.setInvestNum(StringUtils.strToDouble(investMoney));
		bidReqModel.setInvestPassword(AESUtil.encrypt(leadBidPwd, getPublicKey()));

		investTask.execute("bid.investBefore", bidReqModel);
	}

	public void setSpreadItem(MpIvSpreadItem spreadItem) {
		this.spreadItemOne = spreadItem;
	}

	/**
	 * Renders the detail item into the views bound in onCreateView; it must only run after those
	 * views exist.
	 */
	final void updateUI(MpIvSpreadItem spreadItem) {
		// The password field is shown only for bid type 1.
		if (spreadItem.getBidType() == 1) {//定向标
			etLeadBidPwd.setVisibility(View.VISIBLE);
		} else {
			etLeadBidPwd.setVisibility(View.GONE);
		}
		//设置投标进度
		ctProgress.setMolecularNum(spreadItem.getLoanSchedule());
		ctProgress.setDenominatorNum(100.0);
		ctProgress.setDenominator("%");
		ctProgress.setTitle("投标进度");
		ctProgress.invalidate();

		tvAvailInvest.setText(StringUtils.converToMoney(spreadItem.getLastMoney()));

		try {
			// The drawable is looked up by name from "mp_bid_" plus the mark value; a failed
			// lookup falls back to the default bid image.
			ivType.setImageResource(SetUtil.getResId("mp_bid_" + spreadItem.getMarkNew(), "drawable"));
		} catch (Exception e) {
			if (ivType != null)
				ivType.setImageResource(R.drawable.mp_bid_default);
		}
		// Spread type 2 shows the bare title; any other type appends the id, so id 57 gives
		// "Title(J57)".
		if (spreadItemOne.getSpreadType() == 2) {
			tvTitle.setText(spreadItem.getTitle());
		} else {
			tvTitle.setText(spreadItem.getTitle() + "(J" + spreadItem.getId() + ")");
		}
		// The amount is divided by 10000 before formatting, so 500000 becomes 50.0 followed by
		// "万元", and the last two characters, the unit, are coloured black.
		SpannableString ssMoney = new SpannableString(StringUtils.converToMoney(spreadItem.getAmount() / 10000.0) + "万元");
		ssMoney.setSpan(new ForegroundColorSpan(Color.BLACK), ssMoney.length() - 2, ssMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvMoney.setText(ssMoney);
		tvGain.setText(spreadItem.getApr() + "%");
		tvLimit.setText(spreadItem.getPeriod() + spreadItem.getPeriodUnit());


		// Colours the period digits and the unit separately; period 12 with unit "个月" gives
		// "12个月", unitLength 2, digits span 0..2 and unit span 2..4.
		int unitLength = spreadItem.getPeriodUnit().length();
		String strLimit = spreadItem.getPeriod() + spreadItem.getPeriodUnit();
		SpannableString ssLimit = new SpannableString(strLimit);
		ssLimit.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.PlanIntroduceTitleText)), strLimit.length() - unitLength, strLimit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssLimit.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainPageMoney)), 0, strLimit.length() - unitLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvLimit.setText(ssLimit);

		tvMoneyLabel.setText("借款金额");
		tvGainLabel.setText("年化收益");
		tvLimitLabel.setText("借款期限");

		// Shows the remaining allowed range as min-max, both formatted as money.
		String strAvalInvest = "投资范围：" + StringUtils.converToMoney(spreadItem.getLastMinMoney()) + "-" + StringUtils.converToMoney(spreadItem.getLastMaxMoney());
		tvAvailInvest.setText(strAvalInvest);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Request 104 returns the selected bonus items as JSON under "RedBagSelectExtra"; this
			// replaces selectBonusList.
			if (requestCode == 104) {
				String listStr = data.getStringExtra("RedBagSelectExtra");
				Gson gson = new Gson();
				Type listType = new TypeToken<LinkedList<AvailBonusModel.AvailBonusItem>>() {
				}.getType();
				selectBonusList = gson.fromJson(listStr, listType); //红包使用提示结果
				double totalBonus = 0;//全选页面，只取总结信息
				// Result 106 carries one summary item whose amount is the total, while 105 carries
				// individual items that are summed. For example, 105 with amounts 5 and 10 gives
				// 15.
				if (resultCode == 106) {
					AvailBonusModel.AvailBonusItem bonusItem = selectBonusList.get(0);
					totalBonus = bonusItem.getAmount();
				} else if (resultCode == 105) {
					for (AvailBonusModel.AvailBonusItem item : selectBonusList) {
						totalBonus += item.getAmount();
					}
				}
			}
		} catch (Exception e) {
			// A null intent or malformed JSON throws inside the try and is only logged.
			YSLog.printStackTrack(this.getClass(), e.getMessage());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lists are created only when absent, so an instance that is reused keeps its existing
		// lists.
		if (bonusList == null) {
			bonusList = new LinkedList<>();
		}
		if (selectBonusList == null) {
			selectBonusList = new LinkedList<>();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = null;
		try {
			// If inflation or binding throws, the error is logged and the returned view may be
			// null.
			view = inflater.inflate(R.layout.fragment_mp_invest_detail, container, false);

			//控件关联
			btnInvest = (Button) view.findViewById(R.id.btn_invest);
			btnPay = (TextView) view.findViewById(R.id.btn_pay);
			btnDetail = (Button) view.findViewById(R.id.btn_invest_detail);
			btnRecord = (Button) view.findViewById(R.id.btn_invest_record);
			btnPlan = (Button) view.findViewById(R.id.btn_repayment_plan);
			ctProgress = (CircleTenderView) view.findViewById(R.id.ctv_bid);
			ivType = (ImageView) view.findViewById(R.id.iv_type);
			tvTitle = (TextView) view.findViewById(R.id.tv_title);
			tvMoney = (TextView) view.findViewById(R.id.tv_money);
			tvGain = (TextView) view.findViewById(R.id.tv_gain);
			tvLimit = (TextView) view.findViewById(R.id.tv_limit);
			tvAvailInvest = (TextView) view.findViewById(R.id.tv_avail_invest_amount);

			tvMoneyLabel = (TextView) view.findViewById(R.id.tv_money_label);
			tvGainLabel = (TextView) view.findViewById(R.id.tv_getgain_label);
			tvLimitLabel = (TextView) view.findViewById(R.id.tv_limit_label);
			etInvestMoney = (EditText) view.findViewById(R.id.et_invest_money);
			etLeadBidPwd = (EditText) view.findViewById(R.id.et_leadbid_pwd);

			ivShare = (ImageView) view.findViewById(R.id.rightbtn);
			btnInvestAll = (Button) view.findViewById(R.id.btn_invest_all);

			//初始化View Listener
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(this.getClass(), e.getMessage());
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		initTitle("项目详情");
		initBackNaviBtn();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loads stored login once so merchantInfo is non-null before any click refreshes it.
		if (merchantInfo == null) {
			merchantInfo = SetUtil.getStoredLogin(getContext());
		}
		// Fetches detail only when a summary was given and nothing has loaded yet; a re-created
		// view with detail already present just re-renders it.
		if (spreadItemOne != null && spreadItemTwo == null) {
			new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
				@Override
				public void doFail(ResultModel res) {
					errorDeal(res);
				}

				@Override
				public void doInbackGround() {

				}

				@Override
				public void doSuccess(ResultModel res) {
					try {
						// Decodes the raw result into BidDetailResultModel; a missing model or
						// missing data leaves the screen unfilled, and decode errors are only
						// logged.
						BidDetailResultModel bidDetailResultModel = ResultModel.decodeResult(BidDetailResultModel.class, res.getResult());
						if (bidDetailResultModel != null && bidDetailResultModel.getData() != null) {
							spreadItemTwo = bidDetailResultModel.getData();
							//更新UI
							updateUI(spreadItemTwo);
						}
					} catch (Exception e) {
						YSLog.printStackTrack(this.getClass(), e.getMessage());
					}
				}
			}).execute("bid.info", new BidDetailReqModel(spreadItemOne.getId()));
		} else if (spreadItemTwo != null) {
			updateUI(spreadItemTwo);
		}
	}

}
