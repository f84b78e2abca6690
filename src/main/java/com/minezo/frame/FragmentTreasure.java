/*
 * Shows the treasure account's balance, rates and yield chart, and links to its intro, detail,
 * deposit and withdraw screens. onViewCreated sets the titles from a stored config value, wires
 * the listeners and styles the chart in initListener, then treasureAction requests
 * "current.indexNew" asynchronously. On success the decoded data is stored in tmpDataModel and
 * initUI fills the text views and chart; on failure the result goes to errorDeal. initUI uses
 * lineColor, which initListener assigns, so it depends on initListener having run first. The chart
 * gesture and selection callbacks are registered, but their bodies are empty.
 */
package com.minezo.frame;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.ResultModel;
import com.minezo.model.TMPResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.TreasureMarkerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FragmentTreasure extends BaseFragment implements OnChartGestureListener,
OnChartValueSelectedListener
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_quest)
    ImageView ivQuest;
    @BindView(R.id.tv_treasure_title)
    TextView tvTreasureTitle;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.tv_yesterday_gain)
    TextView tvYesterdayGain;
    @BindView(R.id.llcontainer)
    LinearLayout llcontainer;
    @BindView(R.id.tv_remain_title)
    TextView tvRemainTitle;
    @BindView(R.id.tv_remain_money)
    TextView tvRemainMoney;
    @BindView(R.id.tv_year_rate)
    TextView tvYearRate;
    @BindView(R.id.tv_sum_gain)
    TextView tvSumGain;
    @BindView(R.id.tv_wan_gain)
    TextView tvWanGain;
    @BindView(R.id.mChart)
    LineChart mChart;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rb_in)
    RadioButton rbIn;
    /**
     * Colours resolved in initListener: grid and border, axis text, and the data line.
     */
    private int grideColor;
    private int countColor;
    private int lineColor;
    /**
     * Data from the last successful request or from setTmpDataModel; initUI does nothing while it
     * is null.
     */
    TMPResultModel.TMPDataModel tmpDataModel;

    final void initUI()
    {
        List<Entry> entries = new LinkedList<>();
        List<String> xTerms = new LinkedList<>();
        if (tmpDataModel != null)
        {
            tvRemainMoney.setText(StringUtils.converToMoney(tmpDataModel.getAmount()));
            tvSumGain.setText(StringUtils.converToMoney(tmpDataModel.getUserCurInterest()));
            // The rate is multiplied by 100 before formatting, and the last character of the
            // formatted text is dropped before "%" is appended; the per-ten-thousand gain below is
            // trimmed the same way, without the sign.
            String rate = StringUtils.converToMoney(tmpDataModel.getApr() * 100.0);
            tvYearRate.setText(rate.substring(0, rate.length() - 1) + "%");

            String wanGain = StringUtils.converToMoney(tmpDataModel.getInterestApr());
            tvWanGain.setText(wanGain.substring(0, wanGain.length() - 1));

            tvYesterdayGain.setText(StringUtils.converToMoney(tmpDataModel.getUserCurInterestYestoday()));

            // Pads the left axis by twice a fifth of (max + min) on each side, e.g. max 4 and min
            // 2 give a padding of 2.4, so the axis spans -0.4 to 6.4.
            float minMax = (tmpDataModel.getMaxapr() + tmpDataModel.getMinapr()) / 5f;
            mChart.getAxisLeft().setAxisMaxValue(tmpDataModel.getMaxapr() + 2 * minMax);
            mChart.getAxisLeft().setAxisMinValue(tmpDataModel.getMinapr() - 2 * minMax);

            // Without chart points, the chart keeps the empty no-data texts set in initListener.
            if (!StringUtils.isListEmpty(tmpDataModel.getCharts()))
            {

                List<TMPResultModel.TMPChartItemModel> powers = new ArrayList<>();
                int length = tmpDataModel.getCharts().size();
                // Copies the points in reverse, e.g. [c, b, a] becomes [a, b, c], so the last item
                // returned by the server is plotted first at x index 0.
                for (int i = 0; i < length; i++)
                {
                    powers.add(tmpDataModel.getCharts().get(length - 1 - i));
                }

                for (int i = 0; i < length; i++)
                {
                    TMPResultModel.TMPChartItemModel chartItemModel = powers.get(i);
                    xTerms.add(chartItemModel.getDAYTIME());
                    // Each point's x index is its position in the reversed list, which matches the
                    // index of the label added to xTerms at the same step.
                    entries.add(new Entry(chartItemModel.getAPR(), i));
                }

                LineDataSet lineDataSet = new LineDataSet(entries, "");
                lineDataSet.setDrawValues(false);
                lineDataSet.setLineWidth(2);
                lineDataSet.setDrawHighlightIndicators(false);
                lineDataSet.setHighlightEnabled(true);
                lineDataSet.setColor(lineColor);
                lineDataSet.setCircleColor(lineColor);
                LineData lineData = new LineData(xTerms, lineDataSet);

                mChart.setNoDataText("收益率");
                mChart.setNoDataTextDescription("存入立即产生收益");
                mChart.setData(lineData);
                // Highlights x index 3 of the first data set, so the marker view opens on the
                // fourth point.
                mChart.highlightValue(3, 0);

            }
        }
    }

    @Override
    protected void initListener()
    {
        super.initListener();

        // Each navigation listener builds a new fragment and hands it to changeFragment with true.
        ivQuest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentTreasureIntro fragmentTreasureIntro = new FragmentTreasureIntro();
                fragmentTreasureIntro.setIsOpen(true);
                changeFragment(fragmentTreasureIntro, true);
            }
        });

        // Back finishes the whole activity instead of returning to a previous fragment.
        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().finish();
            }
        });

        ivDetail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                changeFragment(new FragmentTreasureAccount(), true);
            }
        });

        rbIn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentTreasureIn fragmentTreasureIn = new FragmentTreasureIn();
                changeFragment(fragmentTreasureIn, true);
            }
        });
        rbOut.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FragmentTreasureOut fragmentTreasureOut = new FragmentTreasureOut();
                changeFragment(fragmentTreasureOut, true);
            }
        });

        // This fragment receives the chart's gesture and selection callbacks, but every one of
        // them is empty.
        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawGridBackground(false);
        // no description text
        mChart.setDescription("");
        // Left blank until initUI supplies texts for a chart that has data.
        mChart.setNoDataTextDescription("");
        mChart.setNoDataText("");
        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);
        // The marker view is shown for highlighted values, including the point initUI highlights.
        TreasureMarkerView treasureMarkerView = new TreasureMarkerView(getActivity(), R.layout.custom_marker_view);
        mChart.setMarkerView(treasureMarkerView);
        mChart.setExtraOffsets(15, 20, 20, 20);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // The grid colour comes from a fixed hex value; the text and line colours come from
        // resources.
        grideColor = Color.parseColor("#dcdcdc");
        countColor = getResources().getColor(R.color.pink_little_light);
        lineColor = getResources().getColor(R.color.red_color);
        //绘制边框
        mChart.setBorderColor(grideColor);
        mChart.getXAxis().setGridColor(grideColor);
        mChart.getAxisLeft().setGridColor(grideColor);
        mChart.getAxisRight().setEnabled(false);
        mChart.setDrawBorders(true);
        mChart.setBorderWidth(0.5f);
        //设置Y,X上文字颜色
        mChart.getAxisLeft().setTextColor(countColor);
        mChart.getXAxis().setTextColor(countColor);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        // Starts the 2500 ms x-axis animation during setup, before the asynchronous data has
        // arrived.
        mChart.animateX(2500, Easing.EasingOption.EaseInOutQuart);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = null;
        try
        {
            // Only binds views here; listeners and chart styling are set up in onViewCreated.
            view = inflater.inflate(R.layout.layout_treasure, container, false);
            ButterKnife.bind(this, view);

        }
        catch (Exception e)
        {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        try
        {
            // The "TreasureName" config value is used as the page title and, with a suffix, as the
            // balance label.
            String curSet = SetUtil.getStoredNetConfig(getActivity(), "TreasureName");
            tvRemainTitle.setText(curSet + "余额");
            tvTreasureTitle.setText(curSet);
            // Listeners and styling come before the request so that the colours exist before
            // initUI runs; any exception is only logged and leaves the screen unfilled.
            initListener();
            treasureAction();
        }
        catch (Exception e)
        {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Calls the base class's showGestureLogin on every resume.
        showGestureLogin();
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
    {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
    {

    }

    @Override
    public void onChartLongPressed(MotionEvent me)
    {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me)
    {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me)
    {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY)
    {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY)
    {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY)
    {

    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h)
    {

    }

    @Override
    public void onNothingSelected()
    {

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    protected void treasureAction()
    {
        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getContext(), false, "加载中", new GetDataAsyncTask.LoadResult()
        {
            @Override
            public void doInbackGround()
            {

            }

            @Override
            public void doSuccess(ResultModel result)
            {
                // A null decoded model or null data leaves the previous tmpDataModel and the
                // screen unchanged.
                TMPResultModel tmpResultModel = ResultModel.decodeResult(TMPResultModel.class, result.getResult());
                if (tmpResultModel != null && tmpResultModel.getData() != null)
                {
                    tmpDataModel = tmpResultModel.getData();
                    initUI();
                }
            }

            @Override
            public void doFail(ResultModel result)
            {
                errorDeal(result);
            }
        });
        getDataAsyncTask.execute("current.indexNew");
    }

    /**
     * Only stores the model; nothing is redrawn until initUI runs after a successful request.
     */
    public void setTmpDataModel(TMPResultModel.TMPDataModel tmpDataModel)
    {
        this.tmpDataModel = tmpDataModel;
    }
}
