/*
 * Lists friends with their name and an avatar that a Fresco SimpleDraweeView loads from a URL.
 * getView creates the inflater from the context on first use, reuses a row tagged with a
 * ViewHolder or inflates a new one, and then fills it from the model at that position. setContext
 * rebuilds the inflater for a new context.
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
import com.minezo.model.FriendResultModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.YSLog;

import java.util.List;

public class SendFriendAdapter extends BaseAdapter {

    private List<FriendResultModel.FriendItemModel> friendItemModels;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is not created here; the first getView call builds it from this context.
     */
    public SendFriendAdapter(Context context, List<FriendResultModel.FriendItemModel> friendItemModels) {
        this.context = context;
        this.friendItemModels = friendItemModels;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return friendItemModels != null ? friendItemModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the friend model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        try {
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(this.context);
            }

            ViewHolder mHolder = null;
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
                itemView = inflater.inflate(R.layout.item_send_friend, parent, false);
                mHolder = new ViewHolder(itemView);
                itemView.setTag(mHolder);
            } else {
                itemView = convertView;
                mHolder = (ViewHolder) convertView.getTag();
            }
            // There is no bounds check; a bad position or a null list throws, is logged, and the
            // row is returned without new content.
            FriendResultModel.FriendItemModel itemModel = friendItemModels.get(position);
            mHolder.tvName.setText(itemModel.getName());
            // The URL is the ImageUrl prefix joined with the photo path, e.g. prefix plus
            // "a/b.jpg". A null photo is joined as the text "null".
            mHolder.ivHead.setImageURI(Uri.parse(HttpUtil.ImageUrl + itemModel.getPhoto()));
        } catch (Exception error) {
            YSLog.printStackTrack(getClass(), error.getMessage());
        }

        return itemView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_head) SimpleDraweeView ivHead;
        @BindView(R.id.tv_name) TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
