/*
 * Chart marker that shows the highlighted value. For a candle entry it shows the high and for any
 * other entry the plain value, formatted with one decimal digit and thousands grouping.
 */
package com.minezo.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.minezo.baijindai.R;

/**
 * 自定义MarkerView
 */
public class TreasureMarkerView extends MarkerView {

    private TextView tvContent;
    
    public TreasureMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    // 每次刷新时调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 1, true));
        } else {
            tvContent.setText("" + Utils.formatNumber(e.getVal(), 1, true));
        }
    }

    // 控制位置
    @Override
    public int getXOffset(float xpos) {
        // Shifting left by half the marker's width centers it horizontally on the point.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // Lifting by 1.2 heights leaves a gap: a 50 px marker sits with its bottom 10 px above the
        // point.
        return -(int)(getHeight() * 1.2);
    }

}
