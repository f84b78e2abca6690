package com.minezo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.minezo.R;
import com.minezo.model.InvestControlModel;
import com.minezo.util.StringUtils;

import java.util.List;

/**
 * 转让中的债权（可侧滑撤销）。行布局与MyDebtInAdapter相同：标号、投资金额、转让价格、转让时间。
 */
public class MyDebtOutAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    private List<InvestControlModel.InvestControlItemModel> itemModelList;

    public MyDebtOutAdapter(List<InvestControlModel.InvestControlItemModel> list) {
        itemModelList = list;
    }

    @Override
    public int getItemCount() {
        return itemModelList != null ? itemModelList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (itemModelList != null && itemModelList.size() > position) {
            InvestControlModel.InvestControlItemModel item = itemModelList.get(position);
            DebtViewHolder holder = (DebtViewHolder) viewHolder;
            holder.tvBidId.setText(item.getBidId());
            holder.tvInvestMoney.setText(StringUtils.convertToMoneyWithNoZero(item.getAmount()));
            holder.tvWaitGainTitle.setText("转让价格");
            holder.tvWaitGainMoney.setText(StringUtils.convertToMoneyWithNoZero(item.getCreditValue()));
            holder.tvStatus.setText("转让中");
            holder.ivLock.setVisibility(View.GONE);
            holder.tvTime.setText(StringUtils.isNull(item.getTranTime()) ? "" : item.getTranTime());
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.debt_in_item, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View content, int viewType) {
        return new DebtViewHolder(content);
    }

    /** debt_in_item 的行视图，MyDebtDoneAdapter 也用它 */
    static class DebtViewHolder extends RecyclerView.ViewHolder {
        TextView tvBidId, tvInvestMoney, tvWaitGainMoney, tvWaitGainTitle, tvStatus, tvTime;
        ImageView ivLock;

        DebtViewHolder(View itemView) {
            super(itemView);
            tvBidId = (TextView) itemView.findViewById(R.id.tv_bid_sbh);
            tvInvestMoney = (TextView) itemView.findViewById(R.id.tv_invest_money);
            tvWaitGainMoney = (TextView) itemView.findViewById(R.id.tv_wait_income);
            tvWaitGainTitle = (TextView) itemView.findViewById(R.id.tv_wait_income_title);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvTime = (TextView) itemView.findViewById(R.id.tv_message);
            ivLock = (ImageView) itemView.findViewById(R.id.iv_lock);
        }
    }
}
