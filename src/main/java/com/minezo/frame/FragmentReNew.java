/*
 * Shows the renewal options for one investment item in a grid, shows the principal and computed
 * bonus of the chosen option, and submits the renewal. setItemModel must be called before the view
 * is created, because initListener starts the first load right away and that load sends itemModel
 * as its request. The grid's list is shared with ReNewAdapter: loadData refills it in place and
 * then calls initUI. The current selection is held by the adapter, and grid clicks and the renew
 * button both read it from there. A successful renewal finishes the host activity.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.ReNewAdapter;
import com.minezo.model.InvestControlModel;
import com.minezo.model.ReNewResModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.AutoHeightGridView;

import java.util.LinkedList;
import java.util.List;

public class FragmentReNew extends BaseFragment {

    /**
     * The same list object is handed to the adapter, so loadData clears and refills it in place
     * instead of replacing it, and the adapter keeps seeing the current data.
     */
    List<ReNewResModel.ReNewItemModel> reNewItemModels;
    ReNewAdapter reNewAdapter;
    /**
     * Set through setItemModel; it is sent as the request for the option list, and its invest id
     * is copied onto the chosen option when renewing.
     */
    InvestControlModel.InvestControlItemModel itemModel;

    @BindView(R.id.gv_bonus)
    AutoHeightGridView gvBonus;
    @BindView(R.id.tv_remain_money)
    TextView tvRemainMoney;
    @BindView(R.id.tv_return_bonus)
    TextView tvReturnBonus;
    @BindView(R.id.btn_renew)
    Button btnRenew;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflating or binding throws, the exception is only logged and null is returned as the
        // view.
        View reNewView = null;
        try {
            reNewView = inflater.inflate(R.layout.frag_re_new_layout, container, false);
            // Binding must come before initListener, which uses every bound view at once.
            ButterKnife.bind(this, reNewView);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return reNewView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn();
        // The title and back button are set once the view exists, after onCreateView has already
        // started loading.
        initTitle("续约");
    }

    public void setItemModel(InvestControlModel.InvestControlItemModel itemModel) {
        this.itemModel = itemModel;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The null checks keep the existing list and adapter, and so the adapter's selection, if
        // onCreateView runs again on the same instance.
        if (reNewItemModels == null) {
            reNewItemModels = new LinkedList<>();
        }
        if (reNewAdapter == null) {
            reNewAdapter = new ReNewAdapter(getActivity(), reNewItemModels);
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        gvBonus.setAdapter(reNewAdapter);
        gvBonus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks on options whose isShow is "0" are ignored, so the grid never moves the
                // selection onto one of them.
                if (!"0".equals(reNewItemModels.get(position).getIsShow())) {
                    reNewAdapter.setSelectItem(position);
                    initUI();
                }
            }
        });

        // initUI runs before the load answers; with nothing selected it changes nothing, leaving
        // the layout's default texts and button state.
        loadData();
        initUI();

        btnRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReNewResModel.ReNewItemModel model = reNewAdapter.getSelectItem();
                // A null selection makes the click do nothing; a "0" option gets a toast and no
                // request, even though initUI has already disabled the button for that case.
                if (model != null && "0".equals(model.getIsShow())) {
                    Toast.makeText(getContext(), "不符合续约条件", Toast.LENGTH_SHORT).show();
                } else if (model != null) {
                    // The selected option itself is changed to carry the investment's id and is
                    // then sent as the renewal request, so itemModel must be set by now.
                    model.setInvestId(itemModel.getInvestId());
                    new GetDataAsyncTask(getContext(), "", new GetDataAsyncTask.LoadResult() {
                        @Override
                        public void doInbackGround() {

                        }

                        @Override
                        public void doSuccess(ResultModel model) {
                            // On success the host activity is closed before the toast is shown.
                            getActivity().finish();
                            Toast.makeText(getContext(), "恭喜您，续约成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void doFail(ResultModel model) {
                            errorDeal(model);
                        }
                    }).execute("accountnew.sendtransferAward", model);
                }
            }
        });
    }

    private boolean loading;

    /**
     * Does nothing while a load is running, so loads do not overlap. A pull has already turned
     * the indicator on, so the flag and not the indicator tells.
     */
    final void loadData() {
        if (!loading) {
            loading = true;
            // The indicator is turned on here as well, so the first load that is not started by a
            // pull also shows it.
            swipeRefresh.setRefreshing(true);
            new GetDataAsyncTask(getContext(), false, "", new GetDataAsyncTask.LoadResult() {
                @Override
                public void doInbackGround() {

                }

                @Override
                public void doSuccess(ResultModel model) {
                    // The flag is cleared in both success and failure, so the next pull can start
                    // a new load.
                    loading = false;
                    swipeRefresh.setRefreshing(false);
                    ReNewResModel res = model.getResult(ReNewResModel.class);
                    // The list is cleared before anything is added, so a null result or empty data
                    // leaves an empty grid rather than stale options.
                    reNewItemModels.clear();
                    if (res != null && !StringUtils.isListEmpty(res.getData())) {
                        reNewItemModels.addAll(res.getData());
                    }
                    reNewAdapter.notifyDataSetChanged();
                    // The texts are refreshed after new data arrives, because the selected option
                    // may now hold different values.
                    initUI();
                }

                @Override
                public void doFail(ResultModel model) {
                    loading = false;
                    swipeRefresh.setRefreshing(false);
                    errorDeal(model);
                }
            }).execute("accountnew.showAward", itemModel);
        }
    }

    /**
     * Reads the adapter's selection; with no selection, the texts and the button keep whatever
     * they last showed.
     */
    final void initUI() {
        ReNewResModel.ReNewItemModel itemModel = reNewAdapter.getSelectItem();
        // an isShow of "0" marks an item that cannot be renewed
        if (itemModel != null && "0".equals(itemModel.getIsShow())) {
            tvRemainMoney.setText(StringUtils.convertToMoneyWithNoZero(itemModel.getCorpus()));
            tvReturnBonus.setText("0");
            btnRenew.setEnabled(false);
        } else if (itemModel != null) {
            btnRenew.setEnabled(true);
            tvRemainMoney.setText(StringUtils.convertToMoneyWithNoZero(itemModel.getCorpus()));
            // Bonus is corpus times tranAwardScale divided by 100.0, so a fraction is kept: corpus
            // 10000 with scale 3 gives 300.0, which is then formatted as money.
            tvReturnBonus.setText(StringUtils.convertToMoneyWithNoZero(itemModel.getCorpus() * itemModel.getTranAwardScale() / 100.0));
        }
    }
}
