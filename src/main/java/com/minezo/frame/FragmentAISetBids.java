/*
 * Lets the user pick which loan kinds count for auto-investing, and saves that choice. A
 * pull-to-refresh, started when the view appears, runs loadData, which refills itemModelList in
 * place. The adapter shares that list, so tapping a row or the select toggle flips item types and
 * a redraw shows them. Type 1 marks an item as chosen, and updateCheckButton keeps the toggle
 * checked while any item is not chosen. On pause, saveData writes the chosen ids and names into an
 * AISetReqModel and stores it under "AutoInvestSet".
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.AISetRatesAdapter;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.AISetRateResultModel;
import com.minezo.model.AISetReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FragmentAISetBids extends BaseFragment {
    @BindView(R.id.tb_select)
    ToggleButton tbSelect;
    @BindView(R.id.ptr_list_view)
    PullToRefreshListView ptrListView;
    private AISetReqModel reqModel;
    /**
     * Shared with ratesAdapter by reference; it is only cleared and refilled, never replaced, so
     * the adapter keeps seeing the current items.
     */
    List<AISetRateResultModel.AISetRateItemModel> itemModelList;
    AISetRatesAdapter ratesAdapter;

    /**
     * Called from the pull-to-refresh listener. The result arrives in the LoadResult below, which
     * refills itemModelList in place.
     */
    final void loadData() {
        new GetDataAsyncTask(getActivity(), false, "", new GetDataAsyncTask.LoadResult() {
            public void doInbackGround() {
            }

            public void doSuccess(ResultModel resultModel) {
                ptrListView.onRefreshComplete();
                AISetRateResultModel itemModels = ResultModel.decodeResult(AISetRateResultModel.class, resultModel.getResult());
                // A null or empty result leaves the current list and toggle as they were; the
                // spinner was already stopped above.
                if (itemModels != null && !StringUtils.isListEmpty(itemModels.getData())) {
                    itemModelList.clear();
                    itemModelList.addAll(itemModels.getData());
                    // The toggle has to follow the new types before the redraw.
                    updateCheckButton();
                    ratesAdapter.notifyDataSetChanged();
                }

            }

            public void doFail(ResultModel resultModel) {
                ptrListView.onRefreshComplete();
                errorDeal(resultModel);
            }
        }).execute("bid.bidsType");
    }

    private void saveData() {
        // Nothing loaded yet means nothing to save, so the stored loan choice is not overwritten
        // with empty strings.
        if (itemModelList.isEmpty()) {
            return;
        }
        // Falls back from the model passed in through setReqModel to the stored settings, then to
        // a fresh model.
        if (reqModel == null) {
            reqModel = SetUtil.readAISetData(getActivity());
        }
        if (reqModel == null) {
            reqModel = new AISetReqModel();
        }

        String typeSelect = "";
        String nameSelect = "";

        // Joins the ids and names of type-1 items with commas, in list order; e.g. items (id 3,
        // "A", type 1), (5, "B", 0), (7, "C", 1) give "3,7" and "A,C". With none chosen, both stay
        // empty.
        for (int i = 0; i < itemModelList.size(); i++) {
            AISetRateResultModel.AISetRateItemModel itemModel = itemModelList.get(i);
            if (itemModel.getType() == 1) {
                if (!StringUtils.isNull(typeSelect)) {
                    typeSelect = typeSelect + ",";
                    nameSelect = nameSelect + ",";
                }
                typeSelect = typeSelect + itemModel.getId();
                nameSelect = nameSelect + itemModel.getName();
            }
        }
        reqModel.setLoanType(typeSelect);
        reqModel.setLoan(nameSelect);
        // Replaces the whole stored auto-invest setting with this model's toString form, so every
        // other field already held in the model is written as well.
        SetUtil.storeNetConfig(getActivity(),
                "AutoInvestSet", reqModel.toString());
    }

    /**
     * Checked means at least one item is not of type 1, and an empty list gives unchecked.
     * setChecked is only called on a real change.
     */
    final void updateCheckButton() {
        boolean checkSelect = false;
        for (AISetRateResultModel.AISetRateItemModel itemModel : itemModelList) {
            if (itemModel.getType() != 1) {
                checkSelect = true;
                break;
            }
        }

        if (tbSelect.isChecked() != checkSelect) {
            tbSelect.setChecked(checkSelect);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The null checks keep the same list and adapter when the view is rebuilt, so loaded items
        // survive and only the views are rewired.
        if (itemModelList == null) {
            itemModelList = new LinkedList<>();
        }
        if (ratesAdapter == null) {
            ratesAdapter = new AISetRatesAdapter(itemModelList, getActivity());
        }
        ptrListView.setAdapter(ratesAdapter);
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                loadData();
            }
        });

        ptrListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions from the inner ListView run one ahead of itemModelList, hence i - 1.
                // Only types 0 and 1 are swapped; any other type is left alone.
                if ((itemModelList.get(i - 1)).getType() == 1) {
                    (itemModelList.get(i - 1)).setType(0);
                } else if ((itemModelList.get(i - 1)).getType() == 0) {
                    (itemModelList.get(i - 1)).setType(1);
                }

                updateCheckButton();
                ratesAdapter.notifyDataSetChanged();
            }
        });

        tbSelect.setTextOff("取消");
        tbSelect.setTextOn("全选");
        tbSelect.setChecked(true);
        tbSelect.setVisibility(View.VISIBLE);
        tbSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Iterator itemModel;
                // onClick runs after the toggle has flipped: checked sets every item to type 0,
                // unchecked sets every item to 1. For a non-empty list this matches what
                // updateCheckButton would compute, so it is not called here.
                if (tbSelect.isChecked()) {
                    itemModel = itemModelList.iterator();

                    while (itemModel.hasNext()) {
                        AISetRateResultModel.AISetRateItemModel itemModel1 = (AISetRateResultModel.AISetRateItemModel) itemModel.next();
                        itemModel1.setType(0);
                    }
                } else {
                    itemModel = itemModelList.iterator();

                    while (itemModel.hasNext()) {
                        AISetRateResultModel.AISetRateItemModel itemModel2 = (AISetRateResultModel.AISetRateItemModel) itemModel.next();
                        itemModel2.setType(1);
                    }
                }

                ratesAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // If inflation, binding or wiring fails, the error is only logged, and null or a partly
        // wired view is returned.
        try {
            view = inflater.inflate(R.layout.fragment_ai_set_bids, container, false);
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
    public void onPause() {
        super.onPause();
        // Saving on every pause stores the choice whenever the user leaves the screen.
        saveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("标的选择");
        initBackNaviBtn();

        // Starts a refresh so the list loads as the screen opens, unless one is already running.
        if (ptrListView != null && !ptrListView.isRefreshing()) {
            ptrListView.setRefreshing();
        }
    }

    /**
     * Optional: when left unset, saveData builds on the stored settings instead.
     */
    public void setReqModel(AISetReqModel reqModel) {
        this.reqModel = reqModel;
    }
}
