/*
 * Lists the periods of a repayment plan, one row per entry with capital and interest formatted as
 * money, plus the repayment time and period label. getView reuses a row tagged with a ViewHolder
 * or inflates one and fills the holder through findViewById. The inflater is set only by the
 * two-argument constructor or by setInflater; after the no-argument constructor, getView throws
 * inside its try block until one of these has run.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minezo.R;
import com.minezo.model.RepaymentPlanModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

public class RepaymentPlanAdapter extends BaseAdapter {

    private List<RepaymentPlanModel.RepaymentPlanItem> lists;
    private Context context;
    private LayoutInflater inflater;

    public RepaymentPlanAdapter() {
    }

    public RepaymentPlanAdapter(List<RepaymentPlanModel.RepaymentPlanItem> lists, Context context) {
        this.lists = lists;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<RepaymentPlanModel.RepaymentPlanItem> getLists() {
        return lists;
    }

    public void setLists(List<RepaymentPlanModel.RepaymentPlanItem> lists) {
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
    public RepaymentPlanModel.RepaymentPlanItem getItem(int position) {
        // A position past the end gives null instead of an exception.
        return lists != null && lists.size() > position ? lists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // For a position outside the list, convertView is returned untouched, which may be
            // null.
            if (lists != null && lists.size() > position) {
                ViewHolder mHolder = null;
                if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
                    mHolder = (ViewHolder) convertView.getTag();
                } else {
                    // Inflating with a null root means the layout parameters on the layout's root
                    // element are not applied from the XML.
                    convertView = inflater.inflate(R.layout.item_repayment_plan, null);
                    mHolder = new ViewHolder(this);
                    mHolder.tvCapital = (TextView) convertView.findViewById(R.id.tv_capital);
                    mHolder.tvPeriod = (TextView) convertView.findViewById(R.id.tv_period);
                    mHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                    mHolder.tvInterest = (TextView) convertView.findViewById(R.id.tv_interest);
                    // The holder is stored as the tag, so that the next reuse of this row skips
                    // the four findViewById calls.
                    convertView.setTag(mHolder);
                }
                RepaymentPlanModel.RepaymentPlanItem itemModel = lists.get(position);
                mHolder.tvCapital.setText(StringUtils.converToMoney(itemModel.getRepaymencorpus()));
                mHolder.tvInterest.setText(StringUtils.converToMoney(itemModel.getRepaymeninterest()));
                mHolder.tvTime.setText(itemModel.getRepaymentime());
                mHolder.tvPeriod.setText(itemModel.getPeriods());
            }
        } catch (Exception error) {
            // The error is logged, and the row is returned with whatever text was set before the
            // failure.
            YSLog.printStackTrack(getClass(), error.getMessage());
        }

        return convertView;
    }

    public static class ViewHolder {
        /**
         * Refers back to the adapter that created this holder.
         */
        final RepaymentPlanAdapter outer;

        protected ViewHolder(RepaymentPlanAdapter outer) {
            this.outer = outer;
        }

        /**
         * These are filled once when the row is inflated and are then rewritten for each position
         * the row shows.
         */
        TextView tvCapital;
        TextView tvPeriod;
        TextView tvTime;
        TextView tvInterest;
    }
}
