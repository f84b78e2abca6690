/*
 * Supplies promotion cells, each with a title, content text and an icon loaded from the resource
 * base URL plus the item's icon path. The count is padded to an even number, and the extra cell is
 * drawn blank. getView also evens out cell heights by remembering the tallest measured cell in
 * cellHeight. Any shorter cell is then stretched to that height.
 */
package com.minezo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.R;
import com.minezo.model.PromotionResultModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.YSLog;

import java.util.List;

public class PromotionAdapter extends BaseAdapter {

    private Context context;
    private List<PromotionResultModel.PromotionAward> lists;
    /**
     * Largest measured cell height seen so far, in pixels. It only grows.
     */
    private int cellHeight;
    private LayoutInflater inflater;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public PromotionAdapter() {
    }

    public PromotionAdapter(Context context, List<PromotionResultModel.PromotionAward> lists) {
        this.context = context;
        this.lists = lists;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        // Rounds an odd size up to the next even number: 5 items give 6 cells, 4 give 4, and a
        // null list gives 0.
        return lists != null ? lists.size() % 2 == 0 ? lists.size() : lists.size() + 1 : 0;
    }

    @Override
    public Object getItem(int position) {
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
            if (convertView == null || convertView.getTag() == null
                    || !(convertView.getTag() instanceof ViewHolder)) {
                view = inflater.inflate(R.layout.promotion_item_layout,
                        parent, false);
                vh = new ViewHolder(view);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            if (position < lists.size()) {
                PromotionResultModel.PromotionAward model = lists.get(position);
                vh.tvTitle.setText(model.getTitle());
                vh.tvSubTitle.setText(model.getContent());
                // The icon URI is the string from HttpUtil.getResourceUrl with the item's icon
                // path appended.
                vh.ivLogo.setImageURI(Uri.parse(HttpUtil.getResourceUrl() + model.getIcon()));
            } else {
                // This is the padding cell past the last item. Its text is cleared and passing a
                // null URI to setImageURI removes any recycled image.
                vh.tvTitle.setText("");
                vh.tvSubTitle.setText("");
                vh.ivLogo.setImageURI((Uri) null);
            }
            // keep cells as tall as the tallest one measured so far
            if (cellHeight < view.getMeasuredHeight()) {
                cellHeight = view.getMeasuredHeight();
            } else if (cellHeight > view.getMeasuredHeight()) {
                view.getLayoutParams().height = cellHeight;
            }

        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

        return view;
    }

    /**
     * The fields are filled by ButterKnife.bind using PromotionAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.iv_logo)
        SimpleDraweeView ivLogo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
