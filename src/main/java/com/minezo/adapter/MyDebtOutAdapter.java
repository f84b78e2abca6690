/*
 * Binds a list of debt-transfer items into the shared debt_in_item row and DebtInViewHolder inside
 * a swipe-menu RecyclerView adapter. onCreateContentView inflates the row and
 * onCompatCreateViewHolder wraps it in the holder. onBindViewHolder fills the fields and relabels
 * the second figure as the transfer price.
 */
package com.minezo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.minezo.R;
import com.minezo.model.InvestControlModel;
import com.minezo.util.StringUtils;

import java.util.List;

/**
 * 转让中的债权（可侧滑撤销）。行布局与MyDebtInAdapter相同：标号、投资金额、转让价格、转让时间。
 */
public class MyDebtOutAdapter extends SwipeMenuAdapter<MyDebtInAdapter.DebtInViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy, and subclasses read it too. Changes to
     * that list appear once the adapter is notified.
     */
    protected List<InvestControlModel.InvestControlItemModel> itemModelList;

    public MyDebtOutAdapter(List<InvestControlModel.InvestControlItemModel> list) {
        itemModelList = list;
    }

    @Override
    public int getItemCount() {
        return itemModelList != null ? itemModelList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyDebtInAdapter.DebtInViewHolder holder, int position) {
        // A position past the end of the list is skipped, and the holder keeps whatever text it
        // had.
        if (itemModelList != null && itemModelList.size() > position) {
            InvestControlModel.InvestControlItemModel item = itemModelList.get(position);
            holder.tvBidId.setText(item.getBidId());
            holder.tvInvestMoney.setText(StringUtils.convertToMoneyWithNoZero(item.getAmount()));
            // The shared layout's second figure is relabelled 转让价格 and shows the credit value
            // instead.
            holder.tvWaitGainTitle.setText("转让价格");
            holder.tvWaitGainMoney.setText(StringUtils.convertToMoneyWithNoZero(item.getCreditValue()));
            holder.tvStatus.setText("转让中");
            // The lock icon is always hidden for rows in transfer.
            holder.ivLock.setVisibility(View.GONE);
            // When StringUtils.isNull reports the time as missing, an empty string is shown.
            holder.tvTime.setText(StringUtils.isNull(item.getTranTime()) ? "" : item.getTranTime());
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated with the parent's own Context, so the adapter keeps no Context of its own.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.debt_in_item, parent, false);
    }

    @Override
    public MyDebtInAdapter.DebtInViewHolder onCompatCreateViewHolder(View content, int viewType) {
        return new MyDebtInAdapter.DebtInViewHolder(content);
    }
}
