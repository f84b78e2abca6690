/*
 * Shows the newcomer-area list: a pull-to-refresh list backed by a shared LinkedList and
 * FreshBidAdapter, refilled from the bid.newActivity call. onCreateView binds the views with
 * ButterKnife and wires the listeners. onResume enters the refreshing state, so each return to the
 * screen reloads, and each load replaces the list contents and notifies the adapter. Tapping an
 * unfinished item either opens a native screen chosen by the item's url code or opens PayActivity
 * with the item's url and title, after a login check when the item asks for one.
 */
package com.minezo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.FreshBidAdapter;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.AboutBidActivity;
import com.minezo.baijindai.AuthenActivity;
import com.minezo.baijindai.BidsActivity;
import com.minezo.baijindai.PayActivity;
import com.minezo.baijindai.RegisteActivity;
import com.minezo.model.CommonRequest;
import com.minezo.model.FreshBidResultModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * 新手专区 列表
 */
public class FragmentFreshBid extends BaseFragment {
    @BindView(R.id.ptrListView)
    PullToRefreshListView ptrListView;
    @BindView(R.id.llSeeDetail)
    LinearLayout llSeeDetail;

    /**
     * Handed to the adapter once, so loadData changes this same instance in place and the adapter
     * sees the new rows.
     */
    List<FreshBidResultModel.FreshBidItemModel> list;
    FreshBidAdapter bidAdapter;
    private ListView listView;

    final void loadData(){
        // Both result paths first end the refresh animation, so the list does not stay in its
        // loading state.
        GetDataAsyncTask asyncTask = new GetDataAsyncTask(getContext(), false, "",new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                // 停止下拉刷新动画
                ptrListView.onRefreshComplete();

                // 得到模块
                FreshBidResultModel freshBidResultModel = result.getResult(FreshBidResultModel.class);

                // Clearing happens even when the reply has no data, so an empty reply empties the
                // list.
                list.clear();
                if (result != null && !StringUtils.isListEmpty(freshBidResultModel.getData())) {
                    list.addAll(freshBidResultModel.getData());
                }
                bidAdapter.notifyDataSetChanged();

            }

            @Override
            public void doFail(ResultModel result) {
                // 停止下拉刷新动画
                ptrListView.onRefreshComplete();

                errorDeal(result);
            }
        });

        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setType(1);
        asyncTask.execute("bid.newActivity", commonRequest);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The null checks let a recreated view reuse the existing list and adapter along with
        // their contents.
        if (list == null){
            list = new LinkedList<>();
        }
        if (bidAdapter == null ) {
            bidAdapter = new FreshBidAdapter(getContext(), list);
        }
        llSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看 所有活动
                Intent intent = new Intent(getActivity(), AboutBidActivity.class);
                intent.putExtra("bidsType",4);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
            }
        });

        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Every refresh, whether a manual pull or the one started in onResume, reloads
                // through loadData.
                FragmentFreshBid.this.loadData();
            }
        });

        listView = ptrListView.getRefreshableView();

        listView.setAdapter(bidAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions reported by the refreshable ListView run one ahead of list indices, so
                // it shifts back and ignores taps outside the list; position 1 maps to
                // list.get(0).
                position--;
                if (position >= 0 && position < list.size()) {
                    // 0为未处理
                    FreshBidResultModel.FreshBidItemModel freshBidItemModel = list.get(position);
                    // Only items whose isCompelete is "0" react; any other value, including null,
                    // ignores the tap.
                    if (!"0".equals(freshBidItemModel.getIsCompelete())) {
                        return;
                    }

                    // isPage "1" picks a native screen by the url code "1", "2" or "3"; any other
                    // code opens nothing.
                    if ("1".equals(freshBidItemModel.getIsPage())) {
                        // Items with isLogin "1" need a logged-in user; otherwise the login dialog
                        // is shown and nothing opens.
                        if ("1".equals(freshBidItemModel.getIsLogin())
                                && !SetUtil.isUserLogIn(getContext())) {
                            showLoginDialog();
                            return;
                        }

                        String url = freshBidItemModel.getUrl();
                        switch (url) {
                            case "1":
                                //  RegisteActivity
                                openActivity(RegisteActivity.class);
                                break;
                            case "2":
                                // 去实名认证  AuthenActivity
                                openActivity(AuthenActivity.class);
                                break;
                            case "3":
                                //  BidsActivity
                                Intent intent = new Intent(getContext(), BidsActivity.class);
                                intent.putExtra("BID_TYPE", 1);
                                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                startActivity(intent);
                                break;
                            default:
                        }

                    } else{
                        if ("1".equals(freshBidItemModel.getIsLogin())
                                && !SetUtil.isUserLogIn(getContext())) {
                            showLoginDialog();
                            return;
                        }

                        // Non-page items are displayed through PayActivity, which receives the
                        // item's url and title as extras.
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        intent.putExtra("PayTag", 125);
                        intent.putExtra("freshURL", freshBidItemModel.getUrl());
                        intent.putExtra("titleURL", freshBidItemModel.getTitle());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_fresh_bid, container, false);
            ButterKnife.bind(this, view);

            initListener();

        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e
                    .getMessage());
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 模拟手动刷新一下
        ptrListView.setRefreshing();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("新手专区");
        initBackNaviBtn();
    }
}
