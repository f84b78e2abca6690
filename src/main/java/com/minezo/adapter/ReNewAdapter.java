/*
 * Shows renewal terms in a list, one row per term with its day count and return percentage, styled
 * by whether the term is available and whether it is the selected one. setSelectItem stores the
 * chosen position and redraws, and getSelectItem turns that position back into the model. getView
 * reuses a row already tagged with a ViewHolder or inflates a new one. The two-argument
 * constructor leaves the inflater unset, so getView builds it from the context on the first call.
 */
package com.minezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.R;
import com.minezo.model.ReNewResModel;
import com.minezo.util.YSLog;

import java.util.List;

public class ReNewAdapter extends BaseAdapter {

    /**
     * Position in lists that is drawn as selected; it starts at 0, so the first row counts as
     * selected until a caller changes it.
     */
    private int selectItem = 0;
    private Context context;
    private List<ReNewResModel.ReNewItemModel> lists;
    private LayoutInflater inflater;

    /**
     * notifyDataSetChanged makes the list call getView again, which moves the highlight to the new
     * position.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public ReNewAdapter() {

    }

    public ReNewAdapter(Context context, List<ReNewResModel.ReNewItemModel> lists) {
        this.context = context;
        this.lists = lists;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
        // The inflater is rebuilt here so that it always matches the current context.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the model; getSelectItem is the way to reach a model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ReNewResModel.ReNewItemModel getSelectItem() {
        // A position at or past the end returns null instead of throwing, e.g. selectItem 3 with
        // two items.
        if (lists != null && lists.size() > selectItem) {
            return lists.get(selectItem);
        } else {
            return null;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        try {
            ViewHolder mHolder = null;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }

            // A recycled row without a ViewHolder tag is not reused, and a new one is inflated in
            // its place.
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
                itemView = convertView;
                mHolder = (ViewHolder) convertView.getTag();
            } else {
                mHolder = new ViewHolder(itemView = this.inflater.inflate(R.layout.item_renew, parent, false));
                itemView.setTag(mHolder);
            }

            if (position < lists.size()) {
                ReNewResModel.ReNewItemModel itemModel = lists.get(position);

                mHolder.tvDays.setText(itemModel.getTranDays() + "天");
                mHolder.tvReturn.setText("返" + itemModel.getTranAwardScale() + "%");

                int blue = getContext().getResources().getColor(R.color.buybonus_bg_p);
                int gray = getContext().getResources().getColor(R.color.renew_uableColor);

                // The order sets the priority: isShow "0" greys the row even when it is the
                // selected position. Then comes selection with white text, then "1" with blue. A
                // row that is unselected and has any other isShow value gets no new colours and
                // keeps what its recycled view had.
                if ("0".equals(itemModel.getIsShow())) {
                    mHolder.llContainer.setBackgroundResource(R.drawable.shape_renew_item_unable);
                    mHolder.tvReturn.setTextColor(gray);
                    mHolder.tvDays.setTextColor(gray);
                } else if (this.selectItem == position) {
                    mHolder.llContainer.setBackgroundResource(R.drawable.shape_renew_item_selected);
                    mHolder.tvReturn.setTextColor(Color.WHITE);
                    mHolder.tvDays.setTextColor(Color.WHITE);
                } else if ("1".equals(itemModel.getIsShow())) {
                    mHolder.llContainer.setBackgroundResource(R.drawable.shape_renew_item_normal);
                    mHolder.tvReturn.setTextColor(blue);
                    mHolder.tvDays.setTextColor(blue);
                }
            }
        } catch (Exception error) {
            // Only the message is logged, and the row is returned as far as it was built; if
            // inflation failed, it is null.
            YSLog.printStackTrack(getClass(), error.getMessage());
        }

        return itemView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_container) LinearLayout llContainer;
        @BindView(R.id.tv_days) TextView tvDays;
        @BindView(R.id.tv_return) TextView tvReturn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
