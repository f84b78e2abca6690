/*
 * Shows a summary of the user's automatic bidding: balance, retained amount, on/off status, bid
 * mode and queue position, all taken from the "bid.autoInvest" request. onCreateView inflates and
 * binds the views and wires the pull-to-refresh listener. onViewCreated posts the first loaddata
 * to the refresh layout, so it runs on a later turn of the main thread. loaddata shows the
 * spinner, then hands decoded data to updateUI on success or the response to errorDeal on failure.
 * Both the first load and every pull go through loaddata, and the loading flag they share keeps
 * requests one at a time.
 */
package com.minezo.frame;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.AIMPResultDataModel;
import com.minezo.model.AIMPResultModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FragmentAIMPState extends BaseFragment {

    @BindView(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_remain_money)
    TextView tvRemain;
    @BindView(R.id.tv_reserve_money)
    TextView tvReserve;
    @BindView(R.id.tv_queen)
    TextView tvQueen;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_invest_way)
    TextView tvInvestWay;

    /**
     * True from the start of a request until doSuccess or doFail clears it; only loaddata's guard
     * reads it.
     */
    private boolean loading;

    /**
     * The null check makes this a no-op when inflation or binding in onCreateView failed, or after
     * the binder's unbind has cleared the view fields.
     */
    final void loaddata(){
        // The loading check means a pull during a request in flight starts no second request.
        // The flag is set before the task runs so it is already set.
        if(swipeRefresh!=null&&!loading){
            loading=true;
            swipeRefresh.setRefreshing(true);
            GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), false, "", new GetDataAsyncTask.LoadResult() {
                @Override
                public void doInbackGround() {

                }

                @Override
                public void doSuccess(ResultModel resultModel) {
                    // The spinner and the loading flag are cleared on both outcomes. If the flag
                    // stayed set, the guard in loaddata would block every later refresh.
                    loading=false;
                    swipeRefresh.setRefreshing(false);
                    // A result that decodes to null, or has no data, leaves every label as it was,
                    // so the screen keeps the last values it showed.
                    AIMPResultModel resultModel1= ResultModel.decodeResult(AIMPResultModel.class,resultModel.getResult());
                    if(resultModel1!=null&&resultModel1.getData()!=null){
                        updateUI(resultModel1.getData());
                    }
                }

                @Override
                public void doFail(ResultModel resultModel) {
                    loading=false;
                    swipeRefresh.setRefreshing(false);
                    errorDeal(resultModel);
                }
            });
            getDataAsyncTask.execute("bid.autoInvest");
        }
    }

    /**
     * Balance and retained amount are always written first. Status 1 also fills the bid mode and
     * queue labels, while status 0 writes only the status label and leaves those two as they were.
     * Any other status, or a bid mode other than 1, 0 or -1, changes nothing for that label.
     */
    final void updateUI(AIMPResultDataModel model){
        try{
            tvRemain.setText(StringUtils.converToMoney(model.getBalance()));
            tvReserve.setText(StringUtils.converToMoney(model.getRetentionAmout()));

            if(1==model.getStatus()){
                tvStatus.setText("开启");

                if(1==model.getInvestType()){
                    tvInvestWay.setText("按金额投标");
                }else if(model.getInvestType()==0){
                    tvInvestWay.setText("按余额全投");
                }else if(-1==model.getInvestType()){
                    tvInvestWay.setText("未设置");
                }


                // An order number of -1 shows a placeholder text in place of a position; any other
                // value is shown as its digits, so 3 shows as "3".
                if(model.getOrderNo() ==-1){
                    tvQueen.setText("暂无排名");
                }else{
                    tvQueen.setText(model.getOrderNo()+"");
                }

            }else if(model.getStatus()==0){
                tvStatus.setText("关闭");
            }

        }catch (Exception e){
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        swipeRefresh.setColorSchemeColors(Color.YELLOW,Color.GREEN);
        swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        // Each pull calls loaddata. While a request is in flight the loading guard ignores the
        // pull, and the spinner from the first request stays up.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loaddata();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If inflation or binding throws, null is returned and the bound fields stay null, which
        // the null check in loaddata relies on.
        View view=null;
        try{
            view=inflater.inflate(R.layout.fragment_aimp_state,container,false);
            ButterKnife.bind(this,view);
            initListener();
        }catch (Exception e){
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(swipeRefresh!=null){
            // Posting defers the first load until after onViewCreated returns; the null check
            // skips it when binding failed.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    loaddata();
                }
            });
        }
    }
}
