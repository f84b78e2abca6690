/*
 * Shows the user's earnings as a donut pie chart with four money labels and cumulative earnings in
 * the chart centre. onCreateView inflates and binds the views, then calls initListener.
 * initListener lazily builds the request (type 2), five slice colours, five blank labels and
 * placeholder entries, and configures the chart. onViewCreated calls loadData, which sends the
 * "accountnew.money" request through GetDataAsyncTask. On a successful reply that carries data,
 * loadData stores dataModel and calls initUI to fill the labels and redraw the chart. The entry
 * list, chart data and colours are shared fields, so initListener must run before loadData.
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
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.ArrayList;
import java.util.List;

public class FragmentFSGain extends BaseFragment {
    @BindView(R.id.pcChart)
    PieChart pcChart;
    @BindView(R.id.tvHasGain)
    TextView tvHasGain;
    @BindView(R.id.tvWaitGain)
    TextView tvWaitGain;
    @BindView(R.id.tvUseBonus)
    TextView tvUseBonus;
    @BindView(R.id.tvReWard)
    TextView tvReWard;
    /**
     * Colour i paints slice i; five colours cover the four value slices and the filler slice.
     */
    private List<Integer> pieColors;
    private List<String> xValues;
    private List<Entry> yValues;
    private PieData pieData;
    private PieDataSet pieDataSet;
    private CommonRequest commonRequest;
    /**
     * Set only by a successful load; initUI reads it directly, so initUI runs only after data
     * arrives.
     */
    FundStatusResultModel.FundStatusDataModel dataModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Errors while inflating, binding or setting up are only logged, and the returned view may
        // be null.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_fstatus_gain, container, false);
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

    private void loadData() {
        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {
            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                FundStatusResultModel fundStatusResultModel = resultModel.getResult(FundStatusResultModel.class);
                // A missing result or missing data leaves the placeholder chart and empty labels
                // in place.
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
    }

    /**
     * 初始化界面
     */
    final void initUI() {
        tvHasGain.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getSumInvest()));
        tvWaitGain.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getSumWaitInterest()));//对应将收收益
        tvUseBonus.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getRedNumByUsed()));
        tvReWard.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getTotalRecAward()));
        // The centre text is the total in dark red followed by "累计收益". str.length() - 4 covers
        // exactly those four characters and leaves the newline uncoloured.
        String strMoney = StringUtils.converToMoney(dataModel.getTotalInvest());
        Spanned str = new SpannableString(strMoney + "\n累计收益");
        ((SpannableString) str).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_red)), 0, strMoney.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((SpannableString) str).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray)), str.length() - 4, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        pcChart.setCenterText(str);
        yValues.clear();
        // These values are used as given, without Math.abs, so only positive values count as
        // non-empty in the check below.
        yValues.add(new Entry((float) dataModel.getSumInvest(), 0));
        yValues.add(new Entry((float) dataModel.getSumWaitInterest(), 1));
        yValues.add(new Entry((float) dataModel.getRedNumByUsed(), 2));
        yValues.add(new Entry((float) dataModel.getTotalRecAward(), 3));
        // If no value is positive, the fifth slice is set to 100 so the ring stays visible;
        // otherwise it is 0.
        boolean tempAll = true;
        for (Entry entry : yValues) {
            if (entry.getVal() > 0) {
                tempAll = false;
                break;
            }
        }
        if (tempAll) {
            yValues.add(new Entry(100, 4));
        } else {
            yValues.add(new Entry(0, 4));
        }
        // Must run after the filler entry is added, because the minimum depends on the entry
        // count.
        initMaxData();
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
     * Raises tiny positive slices to total / (count * 25). With five entries of 500, 2, 0, 0 and
     * 0, the total is 502 and min is 502 / 125 = 4.016, so 2 becomes 4.016. Zero slices are left
     * at zero.
     */
    private void initMaxData() {
        float maxValue = 0f;
        for (Entry entry : yValues) {
            maxValue += entry.getVal();
        }
        float min = 0f;
        if (maxValue > 0) {
            min = maxValue / (yValues.size() * 25);
        }
        for (int i = 0; i < yValues.size(); i++) {
            Entry entry = yValues.get(i);
            if (entry.getVal() > 0 && entry.getVal() < min) {
                entry.setVal(min);
            }
            yValues.set(i, entry);
        }
    }

    @Override
    protected void initListener() {
        // The null checks build the data objects once, and each call reapplies the chart settings.
        super.initListener();
        if (commonRequest == null) {
            commonRequest = new CommonRequest();
            // Type 2 distinguishes this query from the fund breakdown fragment's type 1 on the
            // same method.
            commonRequest.setType(2);
        }
        if (pieColors == null) {
            pieColors = new ArrayList<>();
            pieColors.add(getResources().getColor(R.color.pink));
            pieColors.add(getResources().getColor(R.color.purple));
            pieColors.add(getResources().getColor(R.color.yellow));
            pieColors.add(getResources().getColor(R.color.yellow_trans));
            pieColors.add(getResources().getColor(R.color.ash));
        }
        if (xValues == null) {
            xValues = new ArrayList<>();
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
            // Placeholder until data arrives: four zero slices and a last slice of 100 in the
            // fifth colour.
            yValues.add(new Entry(100, 4));
        }
        if (pieDataSet == null) {
            pieDataSet = new PieDataSet(yValues, "");
        }
        pieDataSet.setDrawValues(false);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setColors(pieColors);
        if (pieData == null) {
            // Created once; initUI later swaps a new data set into this object.
            pieData = new PieData(xValues, pieDataSet);
        }
        pcChart.setData(pieData);
        pcChart.setUsePercentValues(false);//是否使用百分比显示数值
        pcChart.setDescription("");
        pcChart.setNoDataTextDescription("马上投资赚取收益吧");
        pcChart.setExtraOffsets(15, 10, 15, 10);
        pcChart.setDragDecelerationFrictionCoef(0.45f);
        pcChart.setDrawHoleEnabled(true);
        pcChart.setHoleColor(Color.WHITE);
        pcChart.setTransparentCircleColor(Color.WHITE);//透明层颜色
        pcChart.setTransparentCircleAlpha(101);//透明层透明度
        pcChart.setHoleRadius(64f);
        pcChart.setTransparentCircleRadius(0f);//透明层半径
        pcChart.setDrawCenterText(true);
        pcChart.setRotationAngle(0f);
        pcChart.setRotationEnabled(true);
        pcChart.setHighlightPerTapEnabled(true);
        pcChart.setDrawSliceText(false);
        pcChart.setCenterTextSize(12f);
        Legend l = pcChart.getLegend();
        l.setEnabled(false);
        // Animates the slices in along the Y axis over 1400 ms.
        pcChart.animateY(1400, Easing.EasingOption.EaseInCirc);
    }
}
