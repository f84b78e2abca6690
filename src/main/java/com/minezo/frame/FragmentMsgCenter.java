/*
 * Shows the user's push messages as a paged list that can be pulled both ways. onCreateView
 * inflates and binds the layout, then initListener builds the request, backing list and adapter.
 * These are built only when null, so they survive the view being rebuilt. Pull-down asks for page
 * 1 and replaces the list; pull-up asks for the next page and appends. The shared firstIn flag
 * tells loadData's callbacks which of the two is running. Tapping an item with a keyword3 value
 * opens FragmentMsgDtl. onResume sends logged-out users to LoginActivity.
 */
package com.minezo.frame;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.MsgCenterAdapter;
import com.minezo.baijindai.LoginActivity;
import com.minezo.baijindai.R;
import com.minezo.model.CommonRequest;
import com.minezo.model.PushResultModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class FragmentMsgCenter extends BaseFragment {

    CommonRequest commonRequest;
    MsgCenterAdapter msgCenterAdapter;
    List<PushResultModel.PushItemModel> lists;
    @BindView(R.id.ptr_msg)
    PullToRefreshListView ptrMsg;
    private Unbinder unbinder;
    /**
     * Mode flag read by loadData's callbacks: 1 after pull-down means replace the list; -1 after
     * pull-up, and at start, means append and roll the page back on empty or failed results.
     */
    int firstIn = -1;

    final void loadData() {
        new GetDataAsyncTask(getActivity(), false, "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {
            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                if (ptrMsg != null)
                    ptrMsg.onRefreshComplete();
                PushResultModel pushResultModel = resultModel.getResult(PushResultModel.class);
                // After a pull-down, firstIn is 1 and the page is 1, so the old items are cleared
                // before the fresh first page is added.
                if (firstIn > 0) {
                    lists.clear();
                }
                if (!(null == pushResultModel || StringUtils.isListEmpty(pushResultModel.getData()))) {
                    lists.addAll(pushResultModel.getData());
                } else if (firstIn < 0) {
                    commonRequest.setCurPage(commonRequest.getCurPage() - 1);
                }
                msgCenterAdapter.notifyDataSetChanged();
            }

            @Override
            public void doFail(ResultModel resultModel) {
                // The same rollback applies when the request fails, so a failed pull-up does not
                // skip a page.
                if (firstIn < 0) {
                    commonRequest.setCurPage(commonRequest.getCurPage() - 1);
                }
                if (ptrMsg != null)
                    ptrMsg.onRefreshComplete();
                errorDeal(resultModel);
            }
        }).execute("app.jgList", commonRequest);
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (null == commonRequest) {
            commonRequest = new CommonRequest();
        }
        if (null == lists) {
            lists = new LinkedList<>();
        }
        if (null == msgCenterAdapter) {
            msgCenterAdapter = new MsgCenterAdapter(getActivity(), lists);
        }
        // The adapter holds the same lists instance, so the callbacks only change lists and call
        // notifyDataSetChanged.
        ptrMsg.setAdapter(msgCenterAdapter);
        ptrMsg.setMode(PullToRefreshBase.Mode.BOTH);
        ptrMsg.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstIn = 1;
                commonRequest.setCurPage(1);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstIn = -1;
                commonRequest.setCurPage(commonRequest.getCurPage() + 1);
                loadData();
            }
        });
        ptrMsg.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Click positions from the refreshable view run one ahead of lists, so position 1
                // reads lists index 0.
                String aidsID = ((PushResultModel.PushItemModel) lists.get(position - 1)).getKeyword3();
                // Only messages with a non-empty keyword3 open a detail page; the value is handed
                // to FragmentMsgDtl through setAidsID before the fragment switch.
                if (!StringUtils.isNull(aidsID)) {
                    FragmentMsgDtl fragmentMsgDtl = new FragmentMsgDtl();
                    fragmentMsgDtl.setAidsID(aidsID);
                    changeFragment(fragmentMsgDtl, true);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_pushmessage, container, false);
            unbinder = ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(),e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after unbinding keeps a repeated onDestroyView from calling unbind a
        // second time, which would throw.
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
        // The login check runs on every resume, not just the first.
        if (!SetUtil.isUserLogIn(getActivity())) {
            openActivity(LoginActivity.class);
        }else{
            getActivity().getSharedPreferences("PushCount", Context.MODE_APPEND).edit().putInt("PushCount",0).commit();//已登录则清零推送计数
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("消息中心");
        initBackNaviBtn();
        // ptrMsg is null when inflating or binding in onCreateView threw, so the refresh is
        // skipped in that case.
        if(null!=ptrMsg) {
            ptrMsg.setRefreshing();
        }
    }
}
