/*
 * Shows a paged list of records from the "red.redRecord" call, with request type 2 and 10 items
 * per page, in a list that can be pulled both ways. Pull-down sets curPage to 1 and replaces the
 * list. Pull-up increments curPage and appends. loadData copies curPage into the request just
 * before it runs. An append that comes back empty or fails rolls curPage back, so the same page is
 * asked for again. onResume starts a refresh every time the fragment comes back.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.MyAddrateAdapter;
import com.minezo.baijindai.R;
import com.minezo.model.CommonRequest;
import com.minezo.model.MyRedPackageModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class FragmentMyAddRate extends BaseFragment {

    @BindView(R.id.ptr_listView)
    PullToRefreshListView ptrListView;
    List<MyRedPackageModel.MyRedPackage> lists;
    MyAddrateAdapter addrateAdapter;
    private ListView listView;
    private CommonRequest addrateRequest;
    /**
     * True after pull-down, so the success callback clears the list; false after pull-up, so it
     * appends and rolls the page back if nothing arrives.
     */
    boolean firstPage;
    /**
     * Starts at 0; a pull-down sets it to 1, and each pull-up adds one before the request is sent.
     */
    int curPage=0;
    final void loadComplete() {
        if (null != ptrListView)
            ptrListView.onRefreshComplete();
    }

    final void loadData() {
        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), false, "", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {
            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                MyRedPackageModel redPackageModel = ResultModel.decodeResult(MyRedPackageModel.class, resultModel.getResult());
                if (firstPage) {
                    lists.clear();
                }
                // Example: a pull-up moves curPage from 2 to 3; if page 3 has no items, curPage
                // returns to 2 and the list is left as it was.
                if (!(null == redPackageModel || StringUtils.isListEmpty(redPackageModel.getData().getList()))) {
                    lists.addAll(redPackageModel.getData().getList());
                } else if (!firstPage) {
                    curPage--;
                }
                addrateAdapter.notifyDataSetChanged();
                // The refresh indicator is stopped after the adapter is notified, on success and
                // on failure alike.
                loadComplete();
            }

            @Override
            public void doFail(ResultModel resultModel) {
                if (!firstPage) {
                    curPage--;
                }
                loadComplete();
                errorDeal(resultModel);
            }
        });
        // The page is copied at send time, so the pull listeners only need to change curPage.
        addrateRequest.setCurPage(curPage);
        getDataAsyncTask.execute("red.redRecord",addrateRequest);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The request is set up once, because it is created only when null; later view rebuilds
        // keep its type and page size.
        if (null == addrateRequest) {
            addrateRequest = new CommonRequest();
            addrateRequest.setType(2);
            addrateRequest.setPageSize(10);
        }
        if (null == lists) {
            lists = new LinkedList<>();
        }
        if (null == addrateAdapter) {
            addrateAdapter = new MyAddrateAdapter(lists, getActivity());
        }
        // The adapter goes on the inner ListView that the pull-to-refresh wrapper exposes.
        listView = ptrListView.getRefreshableView();
        listView.setAdapter(addrateAdapter);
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
                curPage++;
                loadData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_my_addrate, container, false);
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ptrListView is null when onCreateView failed to inflate or bind, so no refresh is
        // started then.
        if(null!=ptrListView) {
            ptrListView.setRefreshing();
        }
    }
}
