/*
 * Feeds a list of AvailBonusModel.AvailBonusItem entries to a ListView, one row per entry, built
 * from the listitem_redbag layout. getView reuses a recycled row when its tag holds a ViewHolder;
 * otherwise it inflates a new row and binds a ViewHolder to it. It then fills the checkbox,
 * amount, rule text and end date from the entry. The adapter keeps the caller's list reference, so
 * a caller that changes that list and calls notifyDataSetChanged sees the change in the rows.
 */
package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.baijindai.R;
import com.minezo.model.AvailBonusModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 功能：适配器
 */
public class TreasureBonusAdapter extends BaseAdapter {
    
    private List<AvailBonusModel.AvailBonusItem> lists;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Leaves lists, context and inflater null, so setLists and setInflater must be called before
     * rows can be built.
     */
    public TreasureBonusAdapter(){}

    public TreasureBonusAdapter(List<AvailBonusModel.AvailBonusItem> lists, Context context){
        this.lists = lists;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return null != lists ? lists.size() : 0;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the list size give null instead of throwing; for example, with
        // three items getItem(3) returns null.
        return null != lists && lists.size() > position ? lists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public List<AvailBonusModel.AvailBonusItem> getLists() {
        return lists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        ViewHolder holder;
        try {
            // The tag check keeps a recycled view that this adapter did not build from being
            // reused with the wrong holder.
            if(null != convertView && convertView.getTag() instanceof ViewHolder){
                holder = (ViewHolder) convertView.getTag();
                itemView = convertView;
            }else{
                itemView = inflater.inflate(R.layout.listitem_redbag, parent, false);
                holder = new ViewHolder(itemView);
                itemView.setTag(holder);
            }

            AvailBonusModel.AvailBonusItem model = lists.get(position);
            holder.cbSelect.setChecked(model.isSelect());
            // The amount is formatted by StringUtils.convertToMoneyWithNoZero and suffixed with
            // the yuan character, and the end time is prefixed with the validity label.
            holder.tvMoney.setText(StringUtils.convertToMoneyWithNoZero(model.getAmount()) + "元");
            holder.tvRule.setText(model.getExt());
            holder.tvDate.setText("有效期至" + model.getEndTime());

        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return itemView;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    
    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }
    
    public void setLists(List<AvailBonusModel.AvailBonusItem> lists) {
        this.lists = lists;
    }

    static class ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.tv_money)
        AutofitTextView tvMoney;
        @BindView(R.id.tv_ext)
        TextView tvRule;
        @BindView(R.id.tv_date)
        TextView tvDate;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
