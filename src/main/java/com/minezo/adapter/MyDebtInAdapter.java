/*
 * Supplies invested-bid rows to a swipe-menu RecyclerView. onCreateContentView inflates
 * debt_in_item, onCompatCreateViewHolder wraps that view in a DebtInViewHolder, and
 * onBindViewHolder copies bid id, amounts and status labels into it. Each item's tran string
 * decides both the row's view type and whether the lock icon and unlock time are visible.
 */
package com.minezo.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.minezo.R;
import com.minezo.model.InvestControlModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.List;

public class MyDebtInAdapter extends SwipeMenuAdapter<MyDebtInAdapter.DebtInViewHolder> {


    private List<InvestControlModel.InvestControlItemModel> itemModelList;

    public MyDebtInAdapter(List<InvestControlModel.InvestControlItemModel> list) {
        itemModelList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return itemModelList != null ? itemModelList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if(itemModelList.size() > position){
            try{
                return Integer.parseInt(itemModelList.get(position).getTran());
            }catch(Exception ex){
                YSLog.printStackTrack(getClass(),ex.getMessage());
            }
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(DebtInViewHolder holder, int position) {
        // Positions outside the list bind nothing.
        if(itemModelList != null && itemModelList.size() > position){
            InvestControlModel.InvestControlItemModel item = itemModelList.get(position);
            holder.tvBidId.setText(item.getBidId());
            holder.tvInvestMoney.setText(StringUtils.convertToMoneyWithNoZero(item.getAmount()));
            holder.tvWaitGainMoney.setText(StringUtils.convertToMoneyWithNoZero(item.getCropusOrPeroid()));
            // Only status "2" and "3" set the title and status texts. Other values leave both
            // texts untouched.
            if ("2".equals(item.getStatus())) {
                holder.tvWaitGainTitle.setText("年利率");
                holder.tvStatus.setText("筹款中");
            } else if ("3".equals(item.getStatus())) {
                holder.tvWaitGainTitle.setText("代收本金");
                holder.tvStatus.setText("计息中");
            }

            // The suffix "解锁" adds two characters, and the span stops two characters before the
            // end so only the time is colored. For example, a 10-character time gives a
            // 12-character string with the span over 0 to 10.
            if(!StringUtils.isNull(item.getTranTime())){
                SpannableString spanString = new SpannableString(item.getTranTime() + "解锁");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ee6c30"));
                spanString.setSpan(span, 0, spanString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvTime.setText(spanString);
            }

            // tran "1" shows both the lock icon and the time. "0" and "2" hide both, and any other
            // value keeps the visibility the holder already had.
            if("0".equals(item.getTran())){
                holder.ivLock.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
            }else if("1".equals(item.getTran())){
                holder.ivLock.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.VISIBLE);
            }else if("2".equals(item.getTran())){
                holder.ivLock.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Inflates with the parent's context and without attaching to the parent.
     */
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.debt_in_item, parent, false);
        return itemView;
    }

    @Override
    public DebtInViewHolder onCompatCreateViewHolder(View content, int viewType) {
        DebtInViewHolder viewHolder = null;
        if(content != null && content.getTag() != null){
            if(content.getTag() instanceof DebtInViewHolder){
                viewHolder = (DebtInViewHolder)content.getTag();
            }
        }

        return viewHolder == null ? new DebtInViewHolder(content):viewHolder;
    }


    /**
     * Row holder that registers itself as the item view's click listener and then has ButterKnife
     * fill its seven view fields.
     */
    static class DebtInViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_bid_sbh)
        TextView tvBidId;
        @BindView(R.id.tv_invest_money)
        TextView tvInvestMoney;
        @BindView(R.id.tv_wait_income)
        TextView tvWaitGainMoney;
        @BindView(R.id.tv_wait_income_title)
        TextView tvWaitGainTitle;

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_message)
        TextView tvTime;
        @BindView(R.id.iv_lock)
        ImageView ivLock;

        public DebtInViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
