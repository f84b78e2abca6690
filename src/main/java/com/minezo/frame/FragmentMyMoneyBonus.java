/*
 * Lists the user's red packages of request type 0 ten per page in a pull-to-refresh list and shows
 * their total in tvAll. initListener creates the shared request, list and adapter once and
 * installs the refresh callbacks: pulling down reloads page 1, pulling up asks for the next page.
 * loadData sends the request. Its callbacks fill lists, update the total and roll curPage back
 * when a further page is empty or fails. Every resume puts the list into its refreshing state
 * again.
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
import com.minezo.adapter.MyMoneyBonusAdapter;
import com.minezo.baijindai.R;
import com.minezo.model.CommonRequest;
import com.minezo.model.MyRedPackageModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class FragmentMyMoneyBonus extends BaseFragment {

    @BindView(R.id.mymoneybonus_ptrListView)
    PullToRefreshListView ptrListView;
    @BindView(R.id.tvAll)
    TextView tvAll;

    //列表
    List<MyRedPackageModel.MyRedPackage> lists;
    //适配器
    MyMoneyBonusAdapter redPackageAdapter;
    //获取listView
    private ListView listView;
    private CommonRequest bonusRequest;
    //当前页
    int curPage = 0;
    //判断是否是第一页
    boolean firstPage;

    //加载完成
    final void loadComplete(){
        if (ptrListView != null) {
            ptrListView.onRefreshComplete();
        }
    }
    //获取列表
    final void loadData(){
        // The page this request asks for, kept so the callbacks can tell whether a later pull has
        // moved curPage in the meantime.
        final int requestedPage = curPage;
        GetDataAsyncTask getOrder = new GetDataAsyncTask(getActivity(), false, "", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                MyRedPackageModel bonusModel = ResultModel.decodeResult(MyRedPackageModel.class,result.getResult());
                if (firstPage) {
                    lists.clear();
                }
                // tvAll is set from the first page or from a non-empty page, so an empty load-more
                // response keeps the previous total. The sum shown is the one from the latest such page.
                if (bonusModel != null && !StringUtils.isListEmpty(bonusModel.getData().getList())) {
                    lists.addAll(bonusModel.getData().getList());
                } else if (!firstPage && curPage == requestedPage) {
                    curPage = requestedPage - 1;
                }
                if (bonusModel != null && (firstPage || !StringUtils.isListEmpty(bonusModel.getData().getList()))) {
                    // The sum is formatted by StringUtils.convertToMoneyWithNoZero and placed
                    // between a label prefix and a currency suffix.
                    tvAll.setText("可用现金红包："+StringUtils.convertToMoneyWithNoZero(bonusModel.getData().getSumAmount())+"元");
                }
                redPackageAdapter.notifyDataSetChanged();
                loadComplete();
            }

            @Override
            public void doFail(ResultModel result) {
                // A failed load-more undoes its page increment under the same condition, so the
                // failed page is retried on the next pull-up.
                if (!firstPage && curPage == requestedPage) {
                    curPage = requestedPage - 1;
                }
                loadComplete();
                errorDeal(result);
            }
        });
        // curPage is written into the single shared request object right before execute.
        bonusRequest.setCurPage(curPage);
        getOrder.execute("red.redRecord", bonusRequest);
    }

    //初始化
    @Override
    protected void initListener() {
        super.initListener();
        // Like the list and adapter below, this is created only when missing, so it outlives a
        // recreated view and the loaded items stay.
        if(bonusRequest == null){
            bonusRequest = new CommonRequest();
            bonusRequest.setType(0);
            bonusRequest.setPageSize(10);
        }
        if(lists == null){
            lists = new LinkedList<MyRedPackageModel.MyRedPackage>();
        }
        if(redPackageAdapter == null){
            redPackageAdapter = new MyMoneyBonusAdapter(lists,getActivity());
        }
        listView = ptrListView.getRefreshableView();
        listView.setAdapter(redPackageAdapter);
        // BOTH lets the same list be pulled down to reload and pulled up to load more.
        ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstPage = true;
                curPage = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstPage = false;
                ++curPage;
                loadData();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, @Nullable Bundle paramBundle) {
        View view = null;
        try {
            view = paramLayoutInflater.inflate(R.layout.fragment_my_money_bonus, paramViewGroup,
                    false);
            // Fills ptrListView and tvAll before initListener uses them.
            ButterKnife.bind(this,view);
            initListener();
        }catch (Exception e) {
            // If inflating, binding or wiring fails, the error is logged and the view built so
            // far, possibly null, is returned.
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        if(ptrListView != null){
            // Each resume puts the list into its refreshing state again.
            ptrListView.setRefreshing();
        }
    }
}
