/*
 * Shows the user's fund breakdown as a donut pie chart with five money labels and a total in the
 * chart centre. onCreateView inflates and binds the views, then calls initListener. initListener
 * lazily builds the request (type 1), six slice colours, six blank labels and placeholder entries,
 * and configures the chart. onViewCreated then calls loadData, which sends an "accountnew.money"
 * request through GetDataAsyncTask. On a successful reply that carries data, loadData stores
 * dataModel and calls initUI, which fills the labels, rebuilds the entries and redraws. The entry
 * list, chart data and colours are shared fields reused across these calls, so initListener must
 * run before loadData.
 */
package com.minezo.frame;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.CommonRequest;
import com.minezo.model.FundStatusResultModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.ArrayList;
import java.util.List;

public class FragmentFSAll extends BaseFragment {
    @BindView(R.id.pcChart)
    PieChart pcChart;
    @BindView(R.id.tvAvailMoney)
    TextView tvAvailMoney;
    @BindView(R.id.tvTreasureMoney)
    TextView tvTreasureMoney;
    @BindView(R.id.tvWaitDrawMoney)
    TextView tvWaitDrawMoney;
    @BindView(R.id.tvCreditMoney)
    TextView tvCreditMoney;
    @BindView(R.id.tvColdMoney)
    TextView tvColdMoney;
    @BindView(R.id.tvTreasure)
    TextView tvTreasure;
    /**
     * Colour i paints slice i, so this list needs one colour for each of the six entries built in
     * initUI.
     */
    private List<Integer> pieColors;
    private List<String> xValues;
    /**
     * Slice values, where each entry's x index is its position; initUI clears and refills this
     * same list on each successful load.
     */
    private List<Entry> yValues;
    private PieData pieData;
    private PieDataSet pieDataSet;
    private CommonRequest commonRequest;
    /**
     * Set only by a successful load; initUI reads it without a null check, so initUI must not run
     * before data arrives.
     */
    FundStatusResultModel.FundStatusDataModel dataModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflating, binding or chart setup throws, the error is only logged and whatever view
        // was inflated is returned, possibly null.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_fstatus_all, container, false);
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /**
     * The request object comes from initListener, so this must run after onCreateView; failures go
     * to errorDeal in the base class.
     */
    private void loadData() {
        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {
            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                FundStatusResultModel fundStatusResultModel = resultModel.getResult(FundStatusResultModel.class);
                // A reply with no result or no data leaves the labels and the placeholder chart
                // untouched.
                if (fundStatusResultModel != null && fundStatusResultModel.getData() != null) {
                    dataModel = fundStatusResultModel.getData();
                    initUI();
                }
            }

            @Override
            public void doFail(ResultModel resultModel) {
                errorDeal(resultModel);
            }
        });
        getDataAsyncTask.execute("accountnew.money", commonRequest);
        // This label is filled right after the task starts, from the stored config value
        // "TreasureName", without waiting for the reply.
        tvTreasure.setText(SetUtil.getStoredNetConfig(getActivity(), "TreasureName"));
    }

    /**
     * 初始化界面
     */
    final void initUI() {
        tvAvailMoney.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getBalanceAva()));
        tvTreasureMoney.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getAmount()));
        tvWaitDrawMoney.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getSumWaitAmount()));
        tvCreditMoney.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getTotalAmount()));
        tvColdMoney.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getFreeze()));
        // The centre text is the formatted total in dark red, then a newline and "总资产".
        // str.length() - 3 covers exactly the three label characters, so the newline gets no
        // colour.
        String strMoney = StringUtils.converToMoney(dataModel.getBalanceAll());
        Spanned str = new SpannableString(strMoney + "\n总资产");
        ((SpannableString) str).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_red)), 0, strMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((SpannableString) str).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), str.length() - 3, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        pcChart.setCenterText(str);
        yValues.clear();
        // Math.abs keeps every slice non-negative. Slice 2 is the waiting amount plus the total
        // amount.
        yValues.add(new Entry((float) Math.abs(dataModel.getBalanceAva()), 0));
        yValues.add(new Entry((float) Math.abs(dataModel.getAmount()), 1));
        float sum = (float) (dataModel.getSumWaitAmount() + dataModel.getTotalAmount());
        yValues.add(new Entry(Float.valueOf(Math.abs(sum)), 2));
        // Slice 3 is the total amount, raised to half of sum when it is positive but smaller.
        // Example: waiting 300 and total 100 give sum 400; 100 < 200, so slice 3 becomes 200.
        float temp = (float) Math.abs(dataModel.getTotalAmount());
        if (temp > 0 && temp < (sum / 2)) {
            temp = sum / 2;
        }
        yValues.add(new Entry(temp, 3));
        yValues.add(new Entry((float) Math.abs(dataModel.getFreeze()), 4));
        // If none of the five values is positive, the sixth slice gets 100 so the ring shows in
        // the sixth colour; otherwise it is 0 and takes no space.
        boolean tempAll = true;
        for (Entry entry : yValues) {
            if (entry.getVal() > 0) {
                tempAll = false;
                break;
            }
        }
        if (tempAll) {
            yValues.add(new Entry(100, 5));
        } else {
            yValues.add(new Entry(0, 5));
        }
        // Must run after the sixth entry is added, because the minimum slice size depends on the
        // entry count.
        initMaxData();
        // A new data set is built from the refilled list and swapped into the existing pieData,
        // which initListener created.
        pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setDrawValues(false);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setColors(pieColors);
        pieDataSet.setHighlightEnabled(true);
        pieData.setDataSet(pieDataSet);
        pcChart.setData(pieData);
        pcChart.invalidate();
    }

    /**
     * Lifts tiny positive slices to a visible minimum of total / (count * 20). With six entries of
     * 1000, 5, 0, 0, 0 and 0, the total is 1005 and min is 1005 / 120 = 8.375, so 5 becomes 8.375.
     * Zero slices stay zero, and the total is taken before any slice is lifted.
     */
    private void initMaxData() {
        float maxValue = 0f;
        for (Entry entry : yValues) {
            maxValue += entry.getVal();
        }
        float min = 0f;
        if (maxValue > 0) {
            min = maxValue / (yValues.size() * 20);
        }
        for (int i = 0; i < yValues.size(); i++) {
            Entry entry = yValues.get(i);
            if (entry.getVal() > 0 && entry.getVal() < min) {
                entry.setVal(min);
            }
            yValues.set(i, entry);
        }
    }

    /**
     * Each null check builds its object only once, so repeated calls keep the existing data, while
     * the chart settings are reapplied to the currently bound chart.
     */
    @Override
    protected void initListener() {
        super.initListener();
        if (commonRequest == null) {
            commonRequest = new CommonRequest();
            // Request type 1 marks this fragment's query; the gain fragment sends type 2 to the
            // same method.
            commonRequest.setType(1);
        }
        if (pieColors == null) {
            pieColors = new ArrayList<>();
            pieColors.add(getResources().getColor(R.color.violet));
            pieColors.add(getResources().getColor(R.color.orange_yellow));
            pieColors.add(getResources().getColor(R.color.pale_yellow));
            pieColors.add(getResources().getColor(R.color.deep_blue));
            pieColors.add(getResources().getColor(R.color.strong_blue));
            pieColors.add(getResources().getColor(R.color.ash));
        }
        if (xValues == null) {
            // Six empty x labels, one for each entry; slice text is turned off below anyway.
            xValues = new ArrayList<>();
            xValues.add("");
            xValues.add("");
            xValues.add("");
            xValues.add("");
            xValues.add("");
            xValues.add("");
        }
        if (yValues == null) {
            yValues = new ArrayList<>();
            yValues.add(new Entry(0f, 0));
            yValues.add(new Entry(0f, 1));
            yValues.add(new Entry(0f, 2));
            yValues.add(new Entry(0f, 3));
            yValues.add(new Entry(0f, 4));
            // Placeholder until data arrives: five zero slices and a last slice of 100, so the
            // chart first shows a single full ring in the sixth colour.
            yValues.add(new Entry(100, 5));
        }
        if (pieDataSet == null) {
            pieDataSet = new PieDataSet(yValues, "");
        }
        pieDataSet.setDrawValues(false);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setColors(pieColors);
        if (pieData == null) {
            // Built once here; initUI only replaces its data set, so pieData must exist before the
            // first successful load.
            pieData = new PieData(xValues, pieDataSet);
        }
        pcChart.setData(pieData);
        pcChart.setUsePercentValues(false);//是否使用百分比显示数值
        pcChart.setDescription("");
        pcChart.setExtraOffsets(15, 10, 15, 10);
        pcChart.setDragDecelerationFrictionCoef(0.75f);
        pcChart.setDrawHoleEnabled(true);
        pcChart.setHoleColor(Color.WHITE);
        pcChart.setTransparentCircleColor(Color.WHITE);//透明层颜色
        pcChart.setTransparentCircleAlpha(102);//透明层透明度
        pcChart.setHoleRadius(64f);
        // The hole covers 64% of the radius and the transparent ring is set to radius 0.
        pcChart.setTransparentCircleRadius(0f);//透明层半径
        pcChart.setDrawCenterText(true);
        pcChart.setRotationAngle(100f);
        pcChart.setRotationEnabled(true);
        pcChart.setHighlightPerTapEnabled(true);
        pcChart.setDrawSliceText(false);
        pcChart.setCenterTextSize(12f);
        pcChart.setNoDataTextDescription("您还没有投资");
        pcChart.setNoDataText("");
        Legend l = pcChart.getLegend();
        l.setEnabled(false);
        // Animates the slices in along the Y axis over 1400 ms.
        pcChart.animateY(1400, Easing.EasingOption.EaseInCirc);
    }
}
