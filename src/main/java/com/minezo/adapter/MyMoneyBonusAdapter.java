/*
 * Supplies display-only rows for a list of red packages, with no selection. getView inflates a row
 * or reuses a recycled one. Each holder's views are found by findViewById once per inflated row,
 * then stored in the tag for reuse. Every row gets the amount, rule and end-time text. Status and
 * end time choose the image and colour: an unexpired status 0 package is open, an expired one is
 * closed with an out-of-date mark shown, and status 1 is used.
 */
package com.minezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minezo.R;
import com.minezo.model.MyRedPackageModel;
import com.minezo.util.DateTimeUtils;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.Date;
import java.util.List;

public class MyMoneyBonusAdapter extends BaseAdapter {
    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    private LayoutInflater inflater;

    /**
     * Held by reference and shared through getLists and setLists. Null counts as empty in
     * getCount, getItem and getView.
     */
    private List<MyRedPackageModel.MyRedPackage> lists;

    /**
     * The inflater is built from this context. With the no-argument constructor, setContext and
     * setInflater must be called first, or getView fails and returns null.
     */
    public MyMoneyBonusAdapter(List<MyRedPackageModel.MyRedPackage> lists, Context context) {
        this.lists = lists;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        View view = convertView;
        try {
            // Inflation happens only when no usable recycled view exists. Otherwise the holder
            // stored in the tag skips the five findViewById lookups.
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof ViewHolder)) {
                view = inflater.inflate(R.layout.my_money_redpack_item_layout,
                        parent, false);
                // The holder keeps a reference to this adapter alongside the views it caches.
                vh = new ViewHolder(this);
                vh.tvRedpackage = (TextView) view
                        .findViewById(R.id.tv_redpack_money);
                vh.tvRule = (TextView) view.findViewById(R.id.tv_redpack_rule);
                vh.tvEnddate = (TextView) view.findViewById(R.id.tv_over_data);
                vh.ivOutdate = (ImageView) view.findViewById(R.id.iv_outestdate);
                vh.ivRedpackage = (ImageView) view.findViewById(R.id.iv_redpackage);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            // A position beyond the list leaves the row's content from inflation or from its
            // previous item.
            if (vh != null && lists != null && lists.size() > position) {
                MyRedPackageModel.MyRedPackage r = lists.get(position);
                String amount = StringUtils.convertToMoneyWithNoZero(r.getAmount());
                vh.tvRedpackage.setText(amount + "元");
                vh.tvRule.setText(r.getExt());
                String enddate = "有效期至" + r.getEndTime();
                vh.tvEnddate.setText(enddate);
                // Statuses other than 0 and 1 leave the image, colour and out-of-date mark as the
                // recycled row had them.
                if (r.getStatus() == 0) {
                    Date currentdate = new Date();
                    // When edate is null the expiry test is skipped and the package is drawn as
                    // open, with the mark hidden.
                    Date edate = DateTimeUtils.StringToTime(r.getEndTime());
                    // past the end time: shown as closed with the out-of-date mark
                    if (currentdate != null && edate != null && currentdate.after(edate)) {
                        vh.ivRedpackage.setImageResource(R.drawable.icon_hb_close);
                        vh.ivOutdate.setVisibility(View.VISIBLE);
                        vh.tvRedpackage.setTextColor(Color.WHITE);
                    } else {
                        vh.ivRedpackage.setImageResource(R.drawable.icon_hb_open);
                        vh.ivOutdate.setVisibility(View.GONE);
                        vh.tvRedpackage.setTextColor(getContext().getResources().getColor(R.color.gold));
                    }

                } else if (r.getStatus() == 1) {
                    vh.ivRedpackage.setImageResource(R.drawable.icon_hb_used);
                    vh.ivOutdate.setVisibility(View.GONE);
                    vh.tvRedpackage.setTextColor(Color.WHITE);

                }
            }
        } catch (Exception ex) {
            YSLog.printStackTrack(getClass(), ex.getMessage());
        }
        return view;
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists != null && lists.size() > position ? lists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setLists(List<MyRedPackageModel.MyRedPackage> lists) {
        this.lists = lists;
    }

    public Context getContext() {
        return context;
    }

    public List<MyRedPackageModel.MyRedPackage> getLists() {
        return lists;
    }

    public MyMoneyBonusAdapter() {

    }

    /**
     * Plain holder for views found by id in getView.
     */
    public static class ViewHolder {
        TextView tvRedpackage;
        TextView tvRule;
        TextView tvEnddate;
        ImageView ivOutdate;
        ImageView ivRedpackage;

        final MyMoneyBonusAdapter adapter;

        protected ViewHolder(MyMoneyBonusAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
