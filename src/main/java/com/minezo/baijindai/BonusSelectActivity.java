/*
 * Lets the user pick one bonus item from a list and returns it to the caller. initViews sets the
 * title and back button and, when the intent carries RedBagSelectExtra, starts a GetDataAsyncTask
 * for bid.newRedList with that TreasureInvestDataModel. initListeners creates the list and adapter
 * and handles taps. The chosen item goes back as RedBagSelectExtra with result code 104.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.TreasureBonusAdapter;
import com.minezo.model.AvailBonusModel;
import com.minezo.model.ResultModel;
import com.minezo.model.TreasureInvestResultModel.TreasureInvestDataModel;
import com.minezo.util.StringUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class BonusSelectActivity extends BaseActivity {

    @BindView(R.id.lv_bonus)
    ListView listView;

    TreasureBonusAdapter moneyBonusAdapter;
    /**
     * Shared by the adapter and the task callback, and filled in place rather than replaced, so
     * the adapter keeps showing the same list object.
     */
    List<AvailBonusModel.AvailBonusItem> bonusItemList;

    @Override
    protected void initListeners() {
        super.initListeners();

        if (null == bonusItemList) {
            bonusItemList = new LinkedList<>();
        }
        if (null == moneyBonusAdapter) {
            moneyBonusAdapter = new TreasureBonusAdapter(bonusItemList, this);
        }
        listView.setAdapter(moneyBonusAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped item is marked selected and all the others are cleared, so just
                // one item carries the flag when it is returned.
                if (bonusItemList.size() > position) {
                    for (int i = 0; i < bonusItemList.size(); i++) {
                        if (i == position) {
                            bonusItemList.get(i).setSelect(true);
                        } else {
                            bonusItemList.get(i).setSelect(false);
                        }
                    }
                    moneyBonusAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("RedBagSelectExtra", (Serializable) bonusItemList.get(position));
                    setResult(104, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTitle("红包选择");
        initBackNaviBtn();

        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(this, "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doFail(ResultModel resultmodel) {
                // Failed results go through BaseActivity.errorDeal.
                errorDeal(resultmodel);
            }

            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel resultmodel) {
                AvailBonusModel availBonusModel = resultmodel.getResult(AvailBonusModel.class);
                // A missing or empty data list leaves the current rows untouched; otherwise the
                // rows are replaced in place and the adapter is refreshed.
                if (null != availBonusModel && !StringUtils.isListEmpty(availBonusModel.getData())) {
                    bonusItemList.clear();
                    bonusItemList.addAll(availBonusModel.getData());
                    moneyBonusAdapter.notifyDataSetChanged();
                }
            }
        });

        Intent intent = getIntent();
        // Without RedBagSelectExtra no request is sent and the list stays empty.
        if (null != intent && intent.hasExtra("RedBagSelectExtra")) {
            getDataAsyncTask.execute("bid.newRedList", (TreasureInvestDataModel) intent.getSerializableExtra("RedBagSelectExtra"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneybonus_select);
        ButterKnife.bind(this);
        // initListeners creates bonusItemList and moneyBonusAdapter, which the task's doSuccess
        // callback uses.
        initViews();
        initListeners();
    }
}
