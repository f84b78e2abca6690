/*
 * Supplies the rows of a list of red packages, each with a selection checkbox. getView inflates a
 * row or reuses a recycled one through the ViewHolder kept in the view's tag. It then fills in the
 * amount, rule text, end time and checked state from the item at that position. Status and end
 * time choose the look: an unexpired status 0 package is open and selectable, an expired one is
 * closed, and status 1 is used. selectPosition rewrites the check flag on every item and calls
 * notifyDataSetChanged, so getView redraws each checkbox from those flags.
 */
package com.minezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;
import com.minezo.model.MyRedPackageModel;
import com.minezo.util.DateTimeUtils;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.Date;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MyInvestBonusAdapter extends BaseAdapter{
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
     * Held by reference, so changes made through getLists or setLists show up in the rows.
     * getCount, getItem and getView treat null as an empty list.
     */
    private List<MyRedPackageModel.MyRedPackage> lists;

    /**
     * The inflater comes from this context. The no-argument constructor leaves both unset, so
     * setContext and setInflater must be called before rows are drawn.
     */
    public MyInvestBonusAdapter(List<MyRedPackageModel.MyRedPackage> lists, Context context) {
        this.lists = lists;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        try {
            ViewHolder vh = null;
            // A new row is inflated when nothing is recycled or the recycled tag is not this
            // adapter's ViewHolder. Otherwise the holder is reused, and each view that is set
            // below overwrites what the previous item left.
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof ViewHolder)) {
                view = inflater.inflate(R.layout.myredpackage_item_layout,
                        parent, false);
                vh = new ViewHolder(view);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // A position past the end of the list leaves the row as it was inflated or last
            // filled.
            if (vh != null && lists != null && lists.size() > position) {
                MyRedPackageModel.MyRedPackage r = lists.get(position);
                vh.tvAvilTime.setText("有效期至" + r.getEndTime());
                // A status other than 0 or 1 changes neither the image, the text colour nor the
                // checkbox visibility, so a recycled row keeps those from its earlier item.
                if (r.getStatus() == 0) {
                    Date currentdate = new Date();
                    // If edate is null the comparison is skipped, and the package is shown as open
                    // and selectable.
                    Date edate = DateTimeUtils.StringToTime(r.getEndTime());
                    // past the end time: shown as closed and not selectable
                    if (currentdate != null && edate != null && currentdate.after(edate)) {
                        vh.ivPackageBg.setImageResource(R.drawable.icon_hb_close);
                        vh.tvRedPack.setTextColor(Color.WHITE);
                        vh.cbSelect.setVisibility(View.INVISIBLE);
                    } else {
                        vh.cbSelect.setVisibility(View.VISIBLE);
                        vh.ivPackageBg.setImageResource(R.drawable.icon_hb_open);
                        vh.tvRedPack.setTextColor(getContext().getResources().getColor(R.color.gold));
                    }

                } else if (r.getStatus() == 1) {
                    vh.cbSelect.setVisibility(View.INVISIBLE);
                    vh.ivPackageBg.setImageResource(R.drawable.icon_hb_used);
                    vh.tvRedPack.setTextColor(Color.WHITE);
                }
                vh.tvRule.setText(r.getExt());
                // The checked state is read from the model flag, which selectPosition sets.
                vh.cbSelect.setChecked(r.isCheck());
                String amount = StringUtils.convertToMoneyWithNoZero(r.getAmount());
                vh.tvRedPack.setText(amount + "元");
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

    public MyInvestBonusAdapter() {

    }

    /**
     * Clears every flag and sets it only on position, and only when that item has status 0 and an
     * end time after now. So picking an expired or used package leaves nothing checked. Example:
     * with three items and position 1 open and unexpired, the flags become false, true, false.
     */
    public void selectPosition(int position) {
        MyRedPackageModel.MyRedPackage r;
        Date currentdate = new Date();
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).setIsCheck(false);
            r = lists.get(position);
            Date edate = DateTimeUtils.StringToTime(r.getEndTime());
            if (position == i && currentdate != null && edate != null && edate.after(currentdate) && r.getStatus() == 0) {
                lists.get(i).setIsCheck(true);
            } else {
                lists.get(i).setIsCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife.bind from the ids in the annotations, through
     * MyInvestBonusAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.iv_packageBg)
        ImageView ivPackageBg;
        @BindView(R.id.tv_redPack)
        AutofitTextView tvRedPack;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.tv_avilTime)
        TextView tvAvilTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
