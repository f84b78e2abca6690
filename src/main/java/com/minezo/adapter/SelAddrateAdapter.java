/*
 * Shows the rate coupons a user can pick, one row each with the rate as a percentage, the rule
 * text, the end date and a check icon. Selection is read from each model's isItemSel, so a caller
 * changes the model and has the list redraw. getView inflates a new row unless convertView carries
 * a ViewHolder tag. The inflater comes only from the two-argument constructor or from setInflater.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;
import com.minezo.model.SelRateResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SelAddrateAdapter extends BaseAdapter {

    private List<SelRateResultModel.SelRateItemModel> lists;
    private Context context;
    private LayoutInflater inflater;

    public SelAddrateAdapter() {
    }

    public SelAddrateAdapter(List<SelRateResultModel.SelRateItemModel> lists, Context context) {
        this.lists = lists;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<SelRateResultModel.SelRateItemModel> getLists() {
        return lists;
    }

    public void setLists(List<SelRateResultModel.SelRateItemModel> lists) {
        this.lists = lists;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the model, or null for a position at or past the end.
        return lists != null && lists.size() > position ? lists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        try {
            ViewHolder mHolder = null;
            // A new row is inflated whenever convertView cannot supply a ViewHolder: it is null,
            // untagged or tagged with another type.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
                itemView = inflater.inflate(R.layout.item_sel_addrate, parent, false);
                mHolder = new ViewHolder(itemView);
                itemView.setTag(mHolder);
            } else {
                itemView = convertView;
                mHolder = (ViewHolder) convertView.getTag();
            }

            // There is no bounds check; an out-of-range position throws, is logged below, and the
            // row comes back unfilled.
            SelRateResultModel.SelRateItemModel model = lists.get(position);

            // The scale is formatted by convertToMoneyWithNoZero, and a percent sign is added to
            // the end.
            String rate = StringUtils.convertToMoneyWithNoZero(model.getScale()) + "%";

            mHolder.tvAddRate.setText(rate);
            // Only the first ten characters of the end time are shown. A shorter string is shown
            // whole.
            String endTime = model.getEndTime();
            mHolder.tvDate.setText(endTime.length() > 10 ? endTime.substring(0, 10) : endTime);
            // A null end time throws on the line above, so the rule text and the icon keep the
            // values from the recycled row.
            mHolder.tvRule.setText(model.getReMark());
            // GONE also frees the icon's space in the layout, unlike INVISIBLE.
            mHolder.ivSelect.setVisibility(model.isItemSel() ? View.VISIBLE : View.GONE);

        } catch (Exception error) {
            YSLog.printStackTrack(getClass(), error.getMessage());
        }

        return itemView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_addrate) AutofitTextView tvAddRate;
        @BindView(R.id.tv_rule) TextView tvRule;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.iv_select) ImageView ivSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
