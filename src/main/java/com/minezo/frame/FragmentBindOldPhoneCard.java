/*
 * Checks the user's bank card number, ID number and card trade password as the step before binding
 * a new phone. The button handler checks the three fields in order, shows the first problem in
 * tvNotice, and otherwise encrypts each value with the public key into one reused request model.
 * valueMyCard sends that model to account.updatePhoneByBankCard and, on success, swaps in
 * FragmentBindNewPhone. onResume shows the bank account from the stored login info.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.model.ChPhoneValCardReqModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * 通过银行卡验证修改绑定手机号
 */
public class FragmentBindOldPhoneCard extends BaseFragment {
	EditText etCardNum, etIDNum, etPwd;
	/**
	 * Created once in initListener and refilled on each valid click, so every request carries the
	 * latest three encrypted values.
	 */
	ChPhoneValCardReqModel valCardReqModel;
	private Button btnValue;
	TextView tvNotice;
	private TextView tvCardNum;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		try {
			view = inflater.inflate(R.layout.fragment_bind_phone_old_card,
					container, false);
			tvNotice = (TextView) view.findViewById(R.id.tv_valBindCard_Error);
			tvCardNum = (TextView) view.findViewById(R.id.tv_valBindCard_cardId);
			etCardNum = (EditText) view.findViewById(R.id.et_valBindCard_cardId);
			etIDNum = (EditText) view.findViewById(R.id.et_valBindCard_identifyID);
			etPwd = (EditText) view.findViewById(R.id.et_valBindCard_cardPwd);
			btnValue = (Button) view.findViewById(R.id.btn_valBindCard_value);
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(this.getClass(), e.getMessage());
		}
		return view;
	}

	@Override
	protected void initListener() {
		super.initListener();
		if (valCardReqModel == null) {
			valCardReqModel = new ChPhoneValCardReqModel();
		}
		btnValue.setOnClickListener(new OnClickListener() {
			// Holds the first failed check for the current click; it is reset to empty at the
			// start of each click.
			String errorStr;

			@Override
			public void onClick(View v) {
				String carId = etCardNum.getText().toString().trim();
				String identifyId = etIDNum.getText().toString().trim();
				String pwd = etPwd.getText().toString().trim();

				errorStr = "";
				if (StringUtils.isNull(carId)) {
					errorStr = "请输入您的银行卡号";
				} else if (carId.length() < 15) {
					errorStr = "请正确输入您的银行卡号";
				} else if (StringUtils.isNull(identifyId)
						|| !StringUtils.checkIdNo(identifyId)) {
					errorStr = "请正确输入您的身份证号";
				} else if (StringUtils.isNull(pwd)) {
					errorStr = "请输入银行卡交易密码";
				}
				// The checks run in order and stop at the first failure, so only one message is
				// shown at a time.
				if (!StringUtils.isNull(errorStr)) {
					tvNotice.setVisibility(View.VISIBLE);
					tvNotice.setText(errorStr);
				} else {

					// Hides any earlier error once all checks pass.
					tvNotice.setVisibility(View.GONE);
					String PublicKey = getPublicKey();
					valCardReqModel.setBankCard(AESUtil.encrypt(carId,
							PublicKey));
					valCardReqModel.setIdNumber(AESUtil.encrypt(
							identifyId, PublicKey));
					valCardReqModel
							.setPayPassWord(AESUtil.encrypt(pwd, PublicKey));
					// The model must be filled first, because valueMyCard sends it as it stands.
					valueMyCard();
				}
			}
		});
	}

	final void valueMyCard() {
		LoadResult result = new GetDataAsyncTask.LoadResult() {
			@Override
			public void doSuccess(ResultModel model) {
				FragmentBindNewPhone fragment = new FragmentBindNewPhone();
				// The user reaches the new-phone form only after the server accepts the card
				// details.
				changeFragment(fragment, false);
			}

			@Override
			public void doInbackGround() {
			}

			@Override
			public void doFail(ResultModel model) {
				errorDeal(model);
			}
		};
		GetDataAsyncTask task = new GetDataAsyncTask(
				getActivity(), "正在验证", result);
		// Failures go to errorDeal and leave the user on this page to correct the input.
		task.execute("account.updatePhoneByBankCard", valCardReqModel);
	}

	@Override
	public void onResume() {
		super.onResume();
		showGestureLogin();
		MerchantInfo info = SetUtil.getStoredLogin(getActivity());
		// Read again on every resume from the stored login info, so the shown account follows what
		// is currently saved.
		tvCardNum.setText("银行卡信息："+info.getBankAccount());
	}
}
