/*
 * Reuses the transfer rows of MyDebtOutAdapter for finished transfers, then replaces the status
 * with 已转让 and the time line with the transfer fee.
 */
package com.minezo.adapter;

import android.content.Context;

import com.minezo.model.InvestControlModel;
import com.minezo.util.StringUtils;

import java.util.List;

/**
 * 已转让的债权（无侧滑菜单）。行与MyDebtOutAdapter相同，状态为已转让，末项为转让管理费。
 */
public class MyDebtDoneAdapter extends MyDebtOutAdapter {

    public MyDebtDoneAdapter(List<InvestControlModel.InvestControlItemModel> list) {
        super(list);
    }

    /** FragmentMyDebt 调用；行布局由 MyDebtOutAdapter 用列表自身的 Context 加载，无需保存 */
    public void setContext(Context context) {
    }

    /**
     * The parent fills every field first. The same bounds check then guards the two overwrites, so
     * an out-of-range position is left unbound.
     */
    @Override
    public void onBindViewHolder(MyDebtInAdapter.DebtInViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (itemModelList != null && itemModelList.size() > position) {
            holder.tvStatus.setText("已转让");
            holder.tvTime.setText("转让管理费：" + StringUtils.convertToMoneyWithNoZero(itemModelList.get(position).getFee()));
        }
    }
}
