package com.minezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minezo.R;
import com.minezo.model.InvestControlModel;
import com.minezo.util.StringUtils;

import java.util.List;

/**
 * 已转让的债权（无侧滑菜单）。行与MyDebtOutAdapter相同，状态为已转让，末项为转让管理费。
 */
public class MyDebtDoneAdapter extends MyDebtOutAdapter {

    private Context context;

    public MyDebtDoneAdapter(List<InvestControlModel.InvestControlItemModel> list) {
        super(list);
    }

    /** 行布局用此 Context 加载 */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MyDebtInAdapter$DebtInViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (itemModelList != null && itemModelList.size() > position) {
            holder.tvStatus.setText("已转让");
            holder.tvTime.setText("转让管理费：" + StringUtils.convertToMoneyWithNoZero(itemModelList.get(position).getFee()));
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.debt_in_item, parent, false);
    }
}
