/*
 * Lets the user pick one interest-rate coupon from a pull-to-refresh list and returns it to the
 * caller. onStart reads the request model, onResume starts a refresh, and the refresh listener
 * calls loadData, which sends "bid.addInterests" with that model and refills the shared itemModels
 * list. A tap marks one item selected, returns it under SelrateExtra with result code 110 and
 * finishes. ButterKnife must bind ptrRates before initListeners runs.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.SelAddrateAdapter;
import com.minezo.model.InvestBidReqModel;
import com.minezo.model.ResultModel;
import com.minezo.model.SelRateResultModel;
import com.minezo.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class SelAddrateActivity extends BaseActivity {
    @BindView(R.id.ptr_rates)
    PullToRefreshListView ptrRates;
    private ListView lvRates;
    SelAddrateAdapter addrateAdapter;
    List<SelRateResultModel.SelRateItemModel> itemModels;
    /**
     * One key serves both the incoming request-model extra and the outgoing selected-coupon extra.
     */
    public final static String SelrateExtra = "SelRateExtra";
    private InvestBidReqModel bidReqModel;

    @Override
    protected void initListeners() {
        super.initListeners();
        // The list and adapter are created once; loadData clears and refills this same list
        // instance, then notifies the adapter.
        if (itemModels == null) {
            itemModels = new LinkedList<>();
        }
        if (addrateAdapter == null) {
            addrateAdapter = new SelAddrateAdapter(itemModels, this);
        }
        lvRates = ptrRates.getRefreshableView();
        lvRates.setAdapter(addrateAdapter);
        ptrRates.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrRates.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
        lvRates.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带下拉头，位置需减一
                int selPos = position - 1;
                // For example, tapping the first coupon reports position 1, giving selPos 0, while
                // the header row gives -1 and fails the range check.
                if (selPos >= 0 && selPos < itemModels.size()) {
                    for (int i = 0; i < itemModels.size(); i++) {
                        if (i == selPos) {
                            itemModels.get(selPos).setItemSel(true);
                        } else {
                            itemModels.get(i).setItemSel(false);
                        }
                    }
                    addrateAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra(SelrateExtra, itemModels.get(selPos));
                    setResult(110, intent);
                    finish();
                }
            }
        });

    }

    final void loadData() {
        GetDataAsyncTask asyncTask = new GetDataAsyncTask(this, false, "", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doFail(ResultModel resultModel) {
                // The refresh indicator is stopped on both outcomes before the reply is handled.
                ptrRates.onRefreshComplete();
                errorDeal(resultModel);
            }

            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                ptrRates.onRefreshComplete();
                SelRateResultModel rateResultModel = resultModel.getResult(SelRateResultModel.class);
                // Old items are cleared even when the reply is null or empty, which leaves the
                // list empty.
                if (!StringUtils.isListEmpty(itemModels)) {
                    itemModels.clear();
                }
                if (rateResultModel != null) {
                    if (!StringUtils.isListEmpty(rateResultModel.getData())) {
                        itemModels.addAll(rateResultModel.getData());
                    }
                }
                addrateAdapter.notifyDataSetChanged();
            }
        });
        asyncTask.execute("bid.addInterests", bidReqModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_addrate);
        ButterKnife.bind(this);
        initListeners();
        initBackNaviBtn();
        initTitle("使用加息券");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the refresh here fires the OnRefreshListener, so the coupons are reloaded each
        // time the screen resumes.
        ptrRates.setRefreshing();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // onStart runs before onResume, so bidReqModel is set before the refresh sends it; without
        // the extra an empty request model is sent.
        if (intent != null && intent.hasExtra(SelrateExtra)) {
            bidReqModel = (InvestBidReqModel) intent.getSerializableExtra(SelrateExtra);
        } else {
            bidReqModel = new InvestBidReqModel();
        }
    }
}
