/*
 * Shows a pull-to-refresh list of records fetched page by page with the bid.autoInvestRecord
 * request. onCreateView binds the views and runs initListener, which creates the request model,
 * item list and adapter once. It wires pull-down to reload page 1 and pull-up to fetch the next
 * page. onViewCreated then sets the three column titles and puts the list into its refreshing
 * state. loadData's callbacks read isFirst to decide whether a reply replaces the rows, extends
 * them, or rolls back the page number.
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
import com.minezo.adapter.AIMPHisAdapter;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.R;
import com.minezo.model.AIMPHisResultModel;
import com.minezo.model.DebtChangeReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * Description：自动投标记录 首页 Fragment
 * </p>
 */

public class FragmentAIMPHis extends BaseFragment {

    /*
     * 是否首次加载标识
     */
    int isFirst;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.ptr_listview)
    PullToRefreshListView ptrListview;

    /**
     * Created once in initListener and kept across view re-creation. loadData clears or extends
     * this same list in place and then notifies the adapter.
     */
    List<AIMPHisResultModel.AIMPHisItemModel> itemModels;
    AIMPHisAdapter aimpHisAdapter;
    DebtChangeReqModel reqModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_aimp_his, container, false);

            ButterKnife.bind(this, view);

            // initListener must run after ButterKnife.bind because it uses ptrListview. An
            // exception is only logged, and the view returned may then be null or only partly set
            // up.
            initListener();

        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            tvTitleOne.setText("投资项目");
            tvTitleTwo.setText("投资时间");
            tvTitleThree.setText("投资金额");
            // onViewCreated runs after onCreateView, so the refresh listener is already attached
            // when the list is set refreshing.
            if (ptrListview != null)
                ptrListview.setRefreshing();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }

    final void loadData() {
        new GetDataAsyncTask(getActivity(), false, "", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel model) {
                // The refresh indicator is stopped before anything else, so it also ends when the
                // reply is empty.
                ptrListview.onRefreshComplete();
                AIMPHisResultModel rmodel = ResultModel.decodeResult(AIMPHisResultModel.class, model.getResult());

                if (rmodel == null || StringUtils.isListEmpty(rmodel.getData())) {
                    // isFirst is 1 after a pull-down, -1 after a pull-up, and 0 until either
                    // listener has run. For example, a pull-up moves page 3 to 4, and an empty
                    // page 4 sets it back to 3.
                    if (isFirst < 0) {
                        reqModel.setCurPage(reqModel.getCurPage() - 1);
                    }
                    return;
                }

                // Only a pull-down clears the old rows, so its reply restarts the list from page
                // 1. Pull-up replies, and replies in the initial 0 state, append.
                if (isFirst > 0) {
                    itemModels.clear();
                }

                itemModels.addAll(rmodel.getData());

                aimpHisAdapter.notifyDataSetChanged();
            }

            @Override
            public void doFail(ResultModel model) {
                // On failure the page is rolled back the same way before errorDeal shows the login
                // prompt or a toast.
                if (isFirst < 0) {
                    reqModel.setCurPage(reqModel.getCurPage() - 1);
                }
                ptrListview.onRefreshComplete();
                errorDeal(model);
            }
        }).execute("bid.autoInvestRecord", reqModel);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each object is created only when missing. A second onCreateView therefore keeps the
        // current page, rows and adapter and just attaches them to the new list view.
        if (reqModel == null) {
            reqModel = new DebtChangeReqModel();
        }
        if (itemModels == null) {
            itemModels = new LinkedList<>();
        }

        if (aimpHisAdapter == null) {
            aimpHisAdapter = new AIMPHisAdapter(itemModels, getActivity());
        }
        ptrListview.setAdapter(aimpHisAdapter);

        // BOTH enables pull-down and pull-up, which reach the two OnRefreshListener2 methods
        // below.
        ptrListview.setMode(PullToRefreshBase.Mode.BOTH);

        ptrListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts paging at 1 and marks the reply to replace the existing rows.
                isFirst = 1;
                reqModel.setCurPage(1);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isFirst = -1;
                // An empty or failed page is taken back, so the next pull-up asks for it again.
                reqModel.setCurPage(reqModel.getCurPage() + 1);
                loadData();
            }
        });
    }
}
