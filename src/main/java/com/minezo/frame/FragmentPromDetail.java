/*
 * Shows a paged list of promotion-detail rows with three totals above it, loaded through the
 * "accountnew.cpsDetailToUser" call. initListener ties the pull-to-refresh list to one LinkedList
 * that the adapter shares, and onViewCreated starts the first refresh. A pull-down resets the page
 * and the mode so loadData replaces the rows, while a pull-up advances the page so new rows are
 * appended. Both fields must be set before loadData is called, because its callbacks read them
 * only when the reply arrives.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.PromoDtlAdapter;
import com.minezo.model.CommonRequest;
import com.minezo.model.PromDtlResultModel;
import com.minezo.model.PromDtlResultModel.PromDtlDataModel;
import com.minezo.model.PromDtlResultModel.PromDtlItemModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class FragmentPromDetail extends BaseFragment {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_invest)
    TextView tvInvest;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.ptr_friends)
    PullToRefreshListView ptrFriends;

    private ListView lvFriends;
    PromoDtlAdapter dtlAdapter;
    List<PromDtlItemModel> lists;
    PromDtlDataModel dataModel;

    /**
     * Page asked for by the next load; a pull-up that fails or gets no rows rolls it back, so the
     * next pull-up asks for the same page again.
     */
    int currentPage = 1;
    int firstIn = 1;  // 1：下拉刷新，清空后重新加载；-1：上拉加载，追加到列表

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returned as null if inflation throws, since the exception is only logged.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_promodetail, container, false);
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The list and adapter are made once per instance and outlive the view, so a re-created
        // ListView gets the same adapter and keeps the rows already loaded.
        if (lists == null) {
            lists = new LinkedList<PromDtlItemModel>();
        }

        if (dtlAdapter == null) {
            dtlAdapter = new PromoDtlAdapter(getActivity(), lists);
        }

        lvFriends = ptrFriends.getRefreshableView();
        lvFriends.setAdapter(dtlAdapter);
        ptrFriends.setMode(PullToRefreshBase.Mode.BOTH);
        ptrFriends.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                firstIn = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage++;
                firstIn = -1;
                loadData();
            }
        });

    }

    final void loadData() {
        // Sends currentPage and the constant 10 with the request; the callbacks below run later,
        // when the reply arrives.
        new GetDataAsyncTask(getActivity(), false, "", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {
            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                // Stops the spinner before parsing, so it ends even when the reply has no data.
                ptrFriends.onRefreshComplete();
                PromDtlResultModel promModel = resultModel.getResult(PromDtlResultModel.class);
                if (promModel != null && promModel.getData() != null) {
                    dataModel = promModel.getData();
                    if (firstIn > 0) {
                        lists.clear();
                    }
                    if (!StringUtils.isListEmpty(dataModel.getList())) {
                        lists.addAll(dataModel.getList());
                    } else if (firstIn < 0 && currentPage > 1) {
                        currentPage--;
                    }
                    tvNum.setText("" + dataModel.getTotalRecCount());
                    tvInvest.setText("" + dataModel.getTotalRecCountActive());
                    tvGain.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getTotalRecAward()));
                    dtlAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void doFail(ResultModel resultModel) {
                ptrFriends.onRefreshComplete();
                // A failed pull-down stays on page 1.
                if (firstIn < 0 && currentPage > 1) {
                    currentPage--;
                }
                errorDeal(resultModel);
            }
        }).execute("accountnew.cpsDetailToUser", new CommonRequest(currentPage, 10));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn();
        initTitle("推广精英");

        // ptrFriends is null when binding failed in onCreateView. setRefreshing enters the
        // refreshing state, which runs onPullDownToRefresh and so loads page 1.
        if (ptrFriends != null) {
            ptrFriends.setRefreshing();
        }
    }
}
