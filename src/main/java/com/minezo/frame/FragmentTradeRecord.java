/*
 * Shows the user's transaction history as an expandable list grouped by month. Every load sends
 * the same commonRequest, whose page and type are changed by the pull listeners and the title
 * popup, and the reply either replaces records (isFirst) or is appended to them. After each reply,
 * groupByMonth rebuilds months and monthRecords from records, TradeRecordAdapter reads those two,
 * and every group is expanded. The request, record list and adapter are created lazily in
 * initListener and kept in fields, so they outlive a recreated view.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.CommonRequest;
import com.minezo.model.ResultModel;
import com.minezo.model.TransDtlResultModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.TradeDtlPopWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 交易记录：按月分组的资金明细，下拉重新加载第一页，上拉加载下一页。点标题弹出类型筛选
 * （交易明细/充值/提现/投资/奖励，对应请求 type 0-4）。
 */
public class FragmentTradeRecord extends BaseFragment {
    @BindView(R.id.iv_navi_back)
    ImageView ivNaviBack;
    @BindView(R.id.tv_navi_title)
    TextView tvNaviTitle;
    @BindView(R.id.ptr_ex_listview)
    PullToRefreshExpandableListView ptrExListview;

    /**
     * One request object for all loads; the listeners change its page and type before each call to
     * loadData.
     */
    CommonRequest commonRequest;
    /** True when the next result replaces the records instead of being appended. */
    boolean isFirst = true;
    /**
     * Every loaded row across pages, in load order; months and monthRecords are always derived
     * from it.
     */
    List<TransDtlResultModel.TransDtlItemModel> records;
    /** 月份 -> 该月记录，按加载顺序 */
    final List<String> months = new ArrayList<>();
    /**
     * Linked, so iteration follows first appearance. It must always hold exactly the keys listed
     * in months.
     */
    final Map<String, List<TransDtlResultModel.TransDtlItemModel>> monthRecords = new LinkedHashMap<>();
    TradeRecordAdapter recordAdapter;
    /**
     * Created on the first tap on the title and reused after that.
     */
    TradeDtlPopWindow popWindow;

    /**
     * Runs the transaction query with the current commonRequest, and the reply is handled in
     * doSuccess or doFail.
     */
    final void loadData() {
        new GetDataAsyncTask(getActivity(), false, "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                TransDtlResultModel dtlResult = result.getResult(TransDtlResultModel.class);
                // The records are cleared only once a reply arrives, so the old rows stay on
                // screen while page 1 reloads.
                if (isFirst) {
                    records.clear();
                }
                // With isFirst set, a null or empty reply leaves the list empty after the clear.
                if (dtlResult != null && !StringUtils.isListEmpty(dtlResult.getData())) {
                    records.addAll(dtlResult.getData());
                } else if (!isFirst) {
                    // An empty later page rolls the page number back. Example: on page 2 a pull-up
                    // asks for page 3; if it is empty, curPage returns to 2, so the next pull-up
                    // asks for page 3 again.
                    commonRequest.setCurPage(commonRequest.getCurPage() - 1);
                }
                groupByMonth();
                loadComplete();
            }

            @Override
            public void doFail(ResultModel result) {
                // A failed later page also undoes its increment. A failed first page keeps the
                // previous records, because nothing was cleared.
                if (!isFirst) {
                    commonRequest.setCurPage(commonRequest.getCurPage() - 1);
                }
                loadComplete();
                errorDeal(result);
            }
        }).execute(HttpUtil.TransDtlProtocol, commonRequest);
    }

    final void loadComplete() {
        if (ptrExListview != null) {
            ptrExListview.onRefreshComplete();
        }
    }

    /**
     * Rebuilds the groups from scratch on every call. Example: records with months M1, M1, M2, M1
     * give months [M1, M2], with M1 holding its three rows in load order and M2 holding one.
     */
    final void groupByMonth() {
        months.clear();
        monthRecords.clear();
        for (TransDtlResultModel.TransDtlItemModel item : records) {
            if (!monthRecords.containsKey(item.getMonth())) {
                months.add(item.getMonth());
                monthRecords.put(item.getMonth(), new ArrayList<TransDtlResultModel.TransDtlItemModel>());
            }
            monthRecords.get(item.getMonth()).add(item);
        }
        // Notified before expanding, so the list already knows the new group count.
        recordAdapter.notifyDataSetChanged();
        if (ptrExListview != null) {
            ExpandableListView listView = ptrExListview.getRefreshableView();
            // Every group is expanded after each rebuild, including any the user had collapsed.
            for (int i = 0; i < months.size(); i++) {
                listView.expandGroup(i);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each object is created only if absent, so the records, page and type survive a recreated
        // view while the fragment instance lives.
        if (commonRequest == null) {
            commonRequest = new CommonRequest(1, 10);
        }
        if (records == null) {
            records = new LinkedList<>();
        }
        if (recordAdapter == null) {
            recordAdapter = new TradeRecordAdapter();
        }
        // The adapter is attached to each newly inflated list, because the list view itself is new
        // each time.
        ptrExListview.getRefreshableView().setAdapter(recordAdapter);
        // BOTH enables pull-down to reload page 1 and pull-up to load the next page.
        ptrExListview.setMode(PullToRefreshBase.Mode.BOTH);
        ptrExListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                isFirst = true;
                commonRequest.setCurPage(1);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // The page is advanced before loading, and doSuccess or doFail moves it back when
                // that page brings nothing.
                isFirst = false;
                commonRequest.setCurPage(commonRequest.getCurPage() + 1);
                loadData();
            }
        });
        ivNaviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvNaviTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow == null) {
                    popWindow = new TradeDtlPopWindow(getActivity());
                    popWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The row position is the record type: 0 all, 1 充值, 2 提现, 3 投资, 4 奖励.
                            popWindow.dismiss();
                            // The title takes the chosen row's text, so the popup rows must be
                            // TextViews.
                            tvNaviTitle.setText(((TextView) view).getText());
                            // Switching type restarts at page 1 and replaces the list with rows of
                            // the new type.
                            commonRequest.setType(position);
                            commonRequest.setCurPage(1);
                            isFirst = true;
                            loadData();
                        }
                    });
                }
                popWindow.showAsDropDown(tvNaviTitle);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // Any exception while inflating, binding or wiring is logged and swallowed. If inflation
        // itself fails, the method returns null.
        try {
            view = inflater.inflate(R.layout.fragment_trade_record, container, false);
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when inflating or binding failed. The first load runs through the pull-down listener.
        if (ptrExListview != null) {
            tvNaviTitle.setText("交易记录");
            ptrExListview.setRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    /** 组：月份；子项：日期、星期、类型、金额 */
    class TradeRecordAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return months.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Relies on every entry in months having a list in monthRecords, which groupByMonth
            // keeps true.
            return monthRecords.get(months.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return months.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return monthRecords.get(months.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // The ids are positions, which shift when the groups are rebuilt.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_record_group_item, parent, false);
            ((TextView) view.findViewById(R.id.tv_month)).setText(months.get(groupPosition));
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_record_child_item, parent, false);
            TransDtlResultModel.TransDtlItemModel item = monthRecords.get(months.get(groupPosition)).get(childPosition);
            ((TextView) view.findViewById(R.id.tv_day)).setText(item.getDay());
            ((TextView) view.findViewById(R.id.tv_week)).setText(item.getWeek());
            ((TextView) view.findViewById(R.id.tv_type_name)).setText(item.getTypeName());
            ((TextView) view.findViewById(R.id.tv_money)).setText(StringUtils.convertToMoneyWithNoZero(item.getAmount()) + "元");
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows cannot be selected or clicked.
            return false;
        }
    }
}
