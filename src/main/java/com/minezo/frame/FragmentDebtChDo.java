/*
 * Lets the user put an investment up for credit transfer by entering a transfer scale. The caller
 * supplies the item through setItemModel, and onViewCreated shows its credit value and fee.
 * initListener runs from onCreateView after ButterKnife binding. It wires a help icon, a watcher
 * that parses the scale into reqModel and previews the price, and a submit button. The request is
 * sent only when the scale lies between 0.99 and 1.0 inclusive, and success finishes the hosting
 * activity.
 */
package com.minezo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.baijindai.AboutBidActivity;
import com.minezo.baijindai.R;
import com.minezo.model.DebtChangeDoReqModel;
import com.minezo.model.InvestControlModel.InvestControlItemModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * 债权转让
 * 
 */
public class FragmentDebtChDo extends BaseFragment
{
    /**
     * The investment being transferred. The labels, the price preview and the submit handler all
     * read it, and the labels are skipped when it is null.
     */
    InvestControlItemModel itemModel;
    // 转让价格：
    @BindView(R.id.tv_price)
    TextView tvPrice;
    // 债券价格：
    @BindView(R.id.tv_money)
    TextView tvMoney;
    // 转让管理费：
    @BindView(R.id.tv_fee)
    TextView tvFee;
    // 转让比例：
    @BindView(R.id.et_rates)
    EditText etRates;
    /**
     * Created once in initListener and kept if it already exists. Its last transfer scale and
     * investId therefore stay until they are overwritten.
     */
    DebtChangeDoReqModel reqModel;
    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected void initListener()
    {
        super.initListener();
        if (reqModel == null)
            reqModel = new DebtChangeDoReqModel();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_question);
        // Opens AboutBidActivity with bidsType 2 as the help screen for this page.
        ivRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), AboutBidActivity.class);
                intent.putExtra("bidsType", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
            }
        });
        etRates.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                try {
                    if (s == null)
                        return;
                    // Commas are stripped before parsing. Empty or non-numeric text throws inside
                    // the try and is only logged; the scale is cleared first, so submit rejects it. For
                    // example, a scale of 0.995 on a credit value of 10000 shows a price of 9950.
                    reqModel.setTransferScale(0d);
                    // Commas are removed rather than treated as a decimal mark. For example, "1,0"
                    // becomes "10", which parses to 10 and is then refused by the range check on
                    // submit.
                    String rateVal = s.toString().trim().replaceAll(",", "");
                    double ratesValue = Double.parseDouble(rateVal);
                    reqModel.setTransferScale(ratesValue);
                    // The preview price is scale times credit value. If itemModel is null, the
                    // exception is caught below with the scale already stored.
                    tvPrice.setText("转让价格：" + StringUtils.converToMoney(ratesValue * itemModel.getCreditValue()));
                } catch (Exception e) {
                    YSLog.printStackTrack(getClass(), e.getMessage());
                }
            }
        });
        btnOut.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // investId is copied at submit time. A scale outside the range, such as 0.98 or
                // the 0 left by bad input, returns with no message, while 0.99 and 1.0 both pass
                // because both bounds are inclusive.
                reqModel.setInvestId(itemModel.getInvestId());
                // 转让比例须在 0.99 到 1 之间才提交
                if (!(0.99 <= reqModel.getTransferScale()
                        && reqModel.getTransferScale() <= 1.0))
                    return;
                GetDataAsyncTask debtChangeDoTask = new GetDataAsyncTask(getActivity(), "加载中", new LoadResult() {

                    @Override
                    public void doSuccess(ResultModel resultModel)
                    {
                        Toast.makeText(getActivity(), "您的转让申请已成功提交", Toast.LENGTH_SHORT).show();
                        // Success closes the whole hosting activity, not just this fragment.
                        getActivity().finish();
                    }

                    @Override
                    public void doInbackGround()
                    {
                    }

                    @Override
                    public void doFail(ResultModel resultModel)
                    {
                        errorDeal(resultModel);
                    }
                });
                debtChangeDoTask.execute("account.submitCreditTrans", reqModel);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_debt_change_do, container, false);
            // Binding must happen before initListener, because it dereferences the bound views.
            // Failures are only logged.
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        try {
            initTitle("债权转让");
            initBackNaviBtn();
            if (itemModel != null) {
                // Both labels are filled only when an item has been set; otherwise they keep their
                // layout text.
                tvMoney.setText("债券价格：" + StringUtils.convertToMoneyWithNoZero(itemModel.getCreditValue()));
                tvFee.setText("转让管理费：" + StringUtils.convertToMoneyWithNoZero(itemModel.getFee()));
            }
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

    }

    /**
     * Call this before the fragment's view is created, so that onViewCreated and the listeners see
     * the item.
     */
    public void setItemModel(InvestControlItemModel itemModel)
    {
        this.itemModel = itemModel;
    }

}
