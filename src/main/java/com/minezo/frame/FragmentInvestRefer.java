/*
 * Shows the introduction of one bid. On each resume it sends a "bid.intro" request with the id set
 * through setBidid. From the reply it keeps the description paragraphs that are not blank for the
 * list, and it writes the borrower's name, phone and registration time into labelled text fields.
 * The list and its adapter are made once in onCreate and shared, so a reply refreshes the list in
 * place. A reply that does not decode leaves the list as it was and shows the three labels with no
 * values.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.adapter.InvestReferAdapter;
import com.minezo.model.InvestDetailReqModel;
import com.minezo.model.ProjectInfoModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentInvestRefer extends BaseFragment {
    private ListView lvRefer;
    private ImageView ivIDval;
    private ImageView ivAddrval;
    private ImageView ivWorkval;
    private ImageView ivBelieval;
    private ImageView ivBalanval;
    TextView tvName;
    TextView tvPhone;
    TextView tvRegisteTime;
    private long bidid;

    public long getBidid() {
        return bidid;
    }

    public void setBidid(long bidid) {
        this.bidid = bidid;
    }


    /**
     * Adapter over lists. Both are created only when absent in onCreate, so they outlive
     * re-creation of the view.
     */
    InvestReferAdapter adapter;
    List<String> lists;

    /**
     * Attaches the shared adapter. It is called from onCreateView after lvRefer is found.
     */
    @Override
    protected void initListener() {
        super.initListener();
        lvRefer.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == lists) {
            lists = new LinkedList<String>();
        }
        if (null == adapter) {
            adapter = new InvestReferAdapter(lists, getActivity());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = null;
        try {
            // Inflate the layout for this fragment
            mainView = inflater.inflate(R.layout.fragment_mp_invest_refer, container, false);
            lvRefer = (ListView) mainView.findViewById(R.id.lv_mp_invest_refer);
            ivIDval = (ImageView) mainView.findViewById(R.id.iv_mp_referidval);
            ivAddrval = (ImageView) mainView.findViewById(R.id.iv_mp_referaddrval);
            ivWorkval = (ImageView) mainView.findViewById(R.id.iv_mp_referworkval);
            ivBelieval = (ImageView) mainView.findViewById(R.id.iv_mp_referbelieval);
            ivBalanval = (ImageView) mainView.findViewById(R.id.iv_mp_referbalanval);

            tvName = (TextView) mainView.findViewById(R.id.tv_mp_investrefer_name);
            tvPhone = (TextView) mainView.findViewById(R.id.tv_mp_investrefer_phone);
            tvRegisteTime = (TextView) mainView.findViewById(R.id.tv_mp_investrefer_registetime);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
        return mainView;
    }

    /**
     * The request is sent on every resume, so returning to this screen reloads the introduction.
     * Because lists is cleared before it is refilled, the rows are not duplicated.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            initTitle("项目介绍");
            initBackNaviBtn();

            // The request carries only the bid id, and its reply is handled in the callbacks
            // below.
            new GetDataAsyncTask(getActivity(), "正在加载中", new LoadResult() {
                @Override
                public void doSuccess(ResultModel resultModel) {
                    ProjectInfoModel projectInfoModel = ResultModel.decodeResult(ProjectInfoModel.class, resultModel.getResult());

                    if(projectInfoModel!=null){
                        lists.clear();
                        // A null description list leaves the list empty after the clear.
                        if(projectInfoModel.getData().getBidModel().getDescription()!=null){
                        // Non-breaking spaces (U+00A0) are removed before trimming, so a paragraph
                        // made only of those and ordinary spaces is dropped, while the kept
                        // paragraph is added unchanged.
                        for(String str : projectInfoModel.getData().getBidModel().getDescription()){
                            //过滤掉空项目
                            if(!StringUtils.isNull(str.replaceAll("\u00A0","").trim())){
                                lists.add(str);
                            }
                        }}
                        adapter.notifyDataSetChanged();

                        //获取借款人信息
                        if(projectInfoModel.getData().getBidUser().getRealityName()!=null){
                            // Each of the three borrower fields is written only when its value is
                            // non-null. A null value leaves that text view showing its earlier
                            // text.
                            tvName.setText("借款人："+projectInfoModel.getData().getBidUser().getRealityName());
                        }
                        if(projectInfoModel.getData().getBidUser().getMobile()!=null){
                            tvPhone.setText("手机号:"+projectInfoModel.getData().getBidUser().getMobile());
                        }
                        if(projectInfoModel.getData().getBidUser().getTime()!=null){
                            tvRegisteTime.setText("注册时间："+projectInfoModel.getData().getBidUser().getTime());
                        }

                    }else{
                        // When the reply does not decode, the three labels are shown with no value
                        // after them.
                        tvName.setText("借款人：");
                        tvPhone.setText("手机号:");
                        tvRegisteTime.setText("注册时间：");
                    }
                }

                @Override
                public void doFail(ResultModel resultModel) {
                    errorDeal(resultModel);
                }



                @Override
                public void doInbackGround() {

                }
            }).execute("bid.intro", new InvestDetailReqModel(bidid));
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
    }
}
