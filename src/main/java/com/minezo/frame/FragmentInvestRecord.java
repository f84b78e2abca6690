/*
 * Shows a paged list of investment records for one bid id set through setBidid. A pull-down resets
 * to page 1 and replaces the rows; a pull-up asks for the next page and appends to them. Both
 * directions call loadData, which sends a "bid.investHistory" request for ten rows. The refresh
 * listener and the reply callbacks share isFirst and curPage, and curPage is stepped back when a
 * next-page load fails or returns nothing. onResume puts the list into its refreshing state on
 * each visit.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.adapter.InvestRecordAdapter;
import com.minezo.model.InvestHistoryModel;
import com.minezo.model.InvestHistoryReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentInvestRecord extends BaseFragment {
    private ListView listView;
    InvestRecordAdapter recordAdapter;
    private PullToRefreshListView pullToRefreshListView;
    /**
     * True while the current load is a pull-down. It decides whether the reply replaces the rows
     * and whether a failed load steps curPage back.
     */
    boolean isFirst=false;
    private long bidid;
    /**
     * Page last requested. A pull-down sets it to 1 and a pull-up adds one before the request, so
     * after pages 1 and 2 a pull-up asks for page 3.
     */
    int curPage=0;

    /**
     * Backing list shared with recordAdapter. It is changed in place, so the adapter always sees
     * this same instance.
     */
    List<InvestHistoryModel.InvestHistory> historyList;
    /**
     * Attaches the adapter and enables pulls from both ends. It needs recordAdapter from onCreate
     * and listView from onCreateView, which call it in that order.
     */
    @Override
    protected void initListener() {
        super.initListener();
        listView.setAdapter(recordAdapter);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isFirst=true;
                curPage=1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                curPage++;
                isFirst=false;
                loadData();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null == historyList){
            historyList = new LinkedList<InvestHistoryModel.InvestHistory>();
        }
        // The adapter is built here, before onCreateView attaches it in initListener.
        recordAdapter = new InvestRecordAdapter(historyList, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = null;
        try {
            // Inflate the layout for this fragment
            mainView = inflater.inflate(R.layout.fragment_mp_invest_record, container, false);

            pullToRefreshListView = (PullToRefreshListView) mainView.findViewById(R.id.mp_plv_investrecord);
            listView = pullToRefreshListView.getRefreshableView();
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initTitle("投资记录");
        initBackNaviBtn();
        // The list view is null when inflation failed in onCreateView, so the refresh is skipped
        // then.
        if(pullToRefreshListView != null){
         pullToRefreshListView.setRefreshing();
        }
    }

    /**
     * Reads isFirst and curPage when the request is built, so the listener must set both before
     * calling. Each request asks for page curPage with ten rows.
     */
    final void loadData(){
        new GetDataAsyncTask(getActivity(), false, "正在加载记录", new LoadResult() {
            @Override
            public void doSuccess(ResultModel resultModel) {
                InvestHistoryModel historyModel = ResultModel.decodeResult(InvestHistoryModel.class, resultModel.getResult());
                if (historyModel != null && historyModel.getData() != null) {
                    // An empty or missing page changes nothing, even on a pull-down, so old rows
                    // stay. An empty next page is asked for again on the following pull-up.
                    if(!historyModel.getData().isEmpty()){

                        if(isFirst){
                            historyList.clear();
                        }
                        historyList.addAll(historyModel.getData());
                    }
                }
                // For example, on page 3 an empty reply sets curPage back to 2, so the next
                // pull-up requests page 3 again. Pull-downs are left at 1.
                if(!isFirst && (historyModel == null || historyModel.getData() == null || historyModel.getData().isEmpty())){
                    curPage--;
                }
                // The adapter is notified on every success, even when no row changed, and the
                // refresh indicator is then stopped.
                recordAdapter.notifyDataSetChanged();
                loadComplete();
            }

            @Override
            public void doFail(ResultModel resultModel) {
                // Only pull-ups step back. A failed pull-down leaves curPage at 1 and keeps the
                // old rows.
                if(!isFirst){
                    curPage--;
                }
                loadComplete();
                errorDeal(resultModel);
            }



            @Override
            public void doInbackGround() {

            }
        }).execute(
                "bid.investHistory",
                new InvestHistoryReqModel(bidid,curPage,10));
    }

    /**
     * Ends the refresh animation, and is skipped when the list view was never bound.
     */
    final void loadComplete() {
        if(pullToRefreshListView!=null){
            pullToRefreshListView.onRefreshComplete();
        }
    }

    public long getBidid() {
        return bidid;
    }

    /**
     * Set this before the fragment is shown, because every page request carries this id.
     */
    public void setBidid(long bidid) {
        this.bidid = bidid;
    }
}
