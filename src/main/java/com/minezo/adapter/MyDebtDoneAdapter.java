package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.minezo.R;
import com.minezo.model.InvestControlModel;
import com.minezo.util.StringUtils;

import java.util.List;

/**
 * 已转让的债权（无侧滑菜单）。行布局与MyDebtInAdapter相同：标号、投资金额、转让价格、转让管理费。
 */
public class MyDebtDoneAdapter extends SwipeMenuAdapter<MyDebtInAdapter$DebtInViewHolder> {

    private List<InvestControlModel.InvestControlItemModel> itemModelList;
    private Context context;

    public MyDebtDoneAdapter(List<InvestControlModel.InvestControlItemModel> list) {
        itemModelList = list;
    }

    /** 行布局用此 Context 加载 */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return itemModelList != null ? itemModelList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyDebtInAdapter$DebtInViewHolder holder, int position) {
        if (itemModelList != null && itemModelList.size() > position) {
            InvestControlModel.InvestControlItemModel item = itemModelList.get(position);
            holder.tvBidId.setText(item.getBidId());
            holder.tvInvestMoney.setText(StringUtils.convertToMoneyWithNoZero(item.getAmount()));
            holder.tvWaitGainTitle.setText("转让价格");
            holder.tvWaitGainMoney.setText(StringUtils.convertToMoneyWithNoZero(item.getCreditValue()));
            holder.tvStatus.setText("已转让");
            holder.ivLock.setVisibility(View.GONE);
            holder.tvTime.setText("转让管理费：" + StringUtils.convertToMoneyWithNoZero(item.getFee()));
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.debt_in_item, parent, false);
    }

    @Override
    public MyDebtInAdapter$DebtInViewHolder onCompatCreateViewHolder(View content, int viewType) {
        return new MyDebtInAdapter$DebtInViewHolder(content);
    }
}
