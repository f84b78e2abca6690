/*
 * Supplies promotion-detail rows, each showing a name, an invested amount and a gain amount, with
 * backgrounds alternating by position. getView creates the inflater from the context on first use
 * if it is missing. It then inflates a row or reuses the ViewHolder stored in a recycled view's
 * tag, and fills the row from the list item.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;
import com.minezo.model.PromDtlResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

public class PromoDtlAdapter extends BaseAdapter {

    private Context context;
    private List<PromDtlResultModel.PromDtlItemModel> lists;
    private LayoutInflater inflater;

    /**
     * Also rebuilds the inflater, so a context set here is the one used for inflating.
     */
    public void setContext(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public PromoDtlAdapter() {
    }

    /**
     * No inflater is made here; getView creates it lazily from this context.
     */
    public PromoDtlAdapter(Context context, List<PromDtlResultModel.PromDtlItemModel> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the list entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder vh = null;
        try {
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // A recycled view is reused only when its tag is this adapter's ViewHolder; otherwise
            // a fresh row is inflated and tagged.
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof ViewHolder)) {
                view = inflater.inflate(R.layout.promo_dtl_item_layout,
                        parent, false);
                vh = new ViewHolder(view);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            if (position < lists.size()) {
                PromDtlResultModel.PromDtlItemModel map = lists.get(position);
                vh.tvName.setText(map.getName());
                vh.tvAllMoney.setText(StringUtils.convertToMoneyWithNoZero(map.getInvestAmount()));
                vh.tvMyGain.setText(StringUtils.convertToMoneyWithNoZero(map.getCpsAmount()));
                // alternate row backgrounds
                if (position % 2 == 0) {
                    view.setBackgroundResource(R.color.white);
                } else {
                    view.setBackgroundResource(R.color.themeBackground);
                }
            }

        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

        return view;
    }

    /**
     * The fields are filled by ButterKnife.bind through PromoDtlAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_all_money)
        TextView tvAllMoney;
        @BindView(R.id.tv_my_gain)
        TextView tvMyGain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
