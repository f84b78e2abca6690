package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.AISetRatesAdapter;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.AISetRateResultModel;
import com.minezo.model.AISetReqModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * Screen for choosing which bid types to include. An item counts as selected when its type is 1.
 * The toggle is checked while at least one item is not selected.
 */
public class FragmentAISetBids extends BaseFragment {
    @BindView(R.id.tb_select)
    ToggleButton tbSelect;
    @BindView(R.id.ptr_list_view)
    PullToRefreshListView ptrListView;
    /**
     * Comes from setReqModel, or from stored settings when the screen is paused.
     */
    private AISetReqModel reqModel;
    List<AISetRateResultModel.AISetRateItemModel> itemModelList;
    AISetRatesAdapter ratesAdapter;

    /**
     * Called from the pull-to-refresh listener. The result arrives in FragmentAISetBids$4, which
     * refills itemModelList in place.
     */
    final void loadData() {
        new GetDataAsyncTask(getActivity(), false, "", new FragmentAISetBids$4(this)).execute("bid.bidsType");
    }

    /**
     * Fallback order for the model: the one passed in, then the stored one, then a new empty one.
     * Only loanType and loan are overwritten here, so other settings keep their values.
     */
    private void saveData() {
        if (itemModelList.isEmpty()) {
            return;
        }
        if (reqModel == null) {
            reqModel = SetUtil.readAISetData(getActivity());
        }
        if (reqModel == null) {
            reqModel = new AISetReqModel();
        }

        String typeSelect = "";
        String nameSelect = "";

        // Joins the ids and names of selected items with commas. For example, selected ids 3 and 7
        // give "3,7". A comma is added only once something is already collected, so there is no
        // leading comma. With nothing selected, both values are empty.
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
        // The whole model is written under "AutoInvestSet", the same key the cycle screen writes
        // to.
        SetUtil.storeNetConfig(getActivity(),
                "AutoInvestSet", reqModel.toString());
    }

    /**
     * Checked means at least one item is not selected. An empty list gives unchecked.
     */
    final void updateCheckButton() {
        boolean checkSelect = false;
        for (AISetRateResultModel.AISetRateItemModel itemModel : itemModelList) {
            if (itemModel.getType() != 1) {
                checkSelect = true;
                break;
            }
        }

        // Only calls setChecked when the state actually differs.
        if (tbSelect.isChecked() != checkSelect) {
            tbSelect.setChecked(checkSelect);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The list and adapter are created only once, so selections survive a recreated view. The
        // adapter holds this list instance, so updates must change it in place rather than replace
        // it.
        if (itemModelList == null) {
            itemModelList = new LinkedList<>();
        }
        if (ratesAdapter == null) {
            ratesAdapter = new AISetRatesAdapter(itemModelList, getActivity());
        }
        ptrListView.setAdapter(ratesAdapter);
        ptrListView.setOnRefreshListener(new FragmentAISetBids$1(this));

        ptrListView.getRefreshableView().setOnItemClickListener(new FragmentAISetBids$2(this));

        tbSelect.setTextOff("取消");
        tbSelect.setTextOn("全选");
        // Starts checked while the list is still empty. updateCheckButton corrects it after
        // loading.
        tbSelect.setChecked(true);
        tbSelect.setVisibility(View.VISIBLE);
        tbSelect.setOnClickListener(new FragmentAISetBids$3(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // If inflating or binding fails, the error is only logged and a null view may be returned.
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
        // Saves the selections every time the screen leaves the foreground.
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

        // setRefreshing fires the refresh listener, which loads the data. The guard avoids
        // starting a second request while one is still running.
        if (ptrListView != null && !ptrListView.isRefreshing()) {
            ptrListView.setRefreshing();
        }
    }

    public void setReqModel(AISetReqModel reqModel) {
        this.reqModel = reqModel;
    }
}
