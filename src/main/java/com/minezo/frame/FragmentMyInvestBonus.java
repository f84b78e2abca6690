/*
 * Shows the user's red packages of request type 1 in a pull-to-refresh list, ten per page. The
 * user can check one and pass it to SendBonusActivity, or open FragmentBuyBonus. onCreateView
 * inflates and binds the views, then initListener wires the list, the buttons and the refresh
 * callbacks. Pulling down reloads from page 1 and pulling up asks for the next page; both go
 * through loadData, whose async callbacks update the shared lists that the adapter renders. Views
 * are released in onDestroyView, and every resume puts the list into its refreshing state again.
 */
package com.minezo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.MyInvestBonusAdapter;
import com.minezo.baijindai.R;
import com.minezo.baijindai.SendBonusActivity;
import com.minezo.model.CommonRequest;
import com.minezo.model.MyRedPackageModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class FragmentMyInvestBonus extends BaseFragment {

    @BindView(R.id.ptrListView)
    PullToRefreshListView ptrListView;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnAdd)
    TextView btnAdd;

    //列表
    List<MyRedPackageModel.MyRedPackage> lists;
    //适配器
    MyInvestBonusAdapter redPackageAdapter;
    //获取列表
    private ListView listView;
    /**
     * Built once in initListener and reused for every call, so its type and page size stay fixed
     * while only the page number changes per request.
     */
    private CommonRequest bonusRequest;
    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to null the bound view fields.
     */
    private Unbinder unbinder;
    //当前页
    int curPage = 0;
    //判断是否是第一页
    boolean firstPage;
    //加载完成
    final void loadComplete(){
        // The async result can arrive after onDestroyView has unbound the views, leaving
        // ptrListView null.
        if (ptrListView != null) {
            ptrListView.onRefreshComplete();
        }
    }
    //获取列表
    final void loadData(){
        GetDataAsyncTask getOrder = new GetDataAsyncTask(getActivity(), false, "", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                MyRedPackageModel bonusModel = ResultModel.decodeResult(MyRedPackageModel.class,result.getResult());
                // A pull-down result replaces the list, so clearing happens before adding; a
                // load-more result is appended to what is already shown.
                if (firstPage) {
                    lists.clear();
                }
                if (bonusModel != null && !StringUtils.isListEmpty(bonusModel.getData().getList())) {
                    lists.addAll(bonusModel.getData().getList());
                } else if (!firstPage && curPage > 1) {
                    curPage--;
                }
                // The adapter holds this same lists instance, so this redraws it with the mutated
                // contents.
                redPackageAdapter.notifyDataSetChanged();
                loadComplete();
            }

            @Override
            public void doFail(ResultModel result) {
                // A failed load-more undoes its increment the same way, so the failed page is
                // requested again on the next pull-up.
                if (!firstPage && curPage > 1) {
                    curPage--;
                }
                loadComplete();
                errorDeal(result);
            }
        });
        // The page number is copied into the shared request just before execute. The callbacks
        // above read curPage and firstPage as they are when the response arrives.
        bonusRequest.setCurPage(curPage);
        getOrder.execute("red.redRecord", bonusRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An Unbinder may only unbind once, so the reference is dropped after use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    //初始化
    @Override
    protected void initListener() {
        super.initListener();
        // These null checks keep the request, the list and the adapter across view recreation, so
        // a rebuilt view shows the items already loaded and only the views are re-wired.
        if(bonusRequest == null){
            bonusRequest = new CommonRequest();
            bonusRequest.setType(1);
            bonusRequest.setPageSize(10);
        }
        if(lists == null){
            lists = new LinkedList<MyRedPackageModel.MyRedPackage>();
        }
        //添加一个红包
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentBuyBonus fbb = new FragmentBuyBonus();
                changeFragment(fbb,true);
            }
        });

        if(redPackageAdapter == null){
            redPackageAdapter = new MyInvestBonusAdapter(lists,getActivity());
        }
        listView = ptrListView.getRefreshableView();
        listView.setAdapter(redPackageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one so the position matches an index into lists when the list shows
                // one header row above the data.
                position--;
                redPackageAdapter.selectPosition(position);
            }
        });
        // BOTH enables pull-down to reload and pull-up to load more on the same list.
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
                ++curPage;
                loadData();
            }
        });
        //赠送
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any negative value means nothing is checked. Only the first checked item is
                // sent, even if several are checked.
                int position = -2;
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).isCheck()) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    Intent intent = new Intent(getActivity(), SendBonusActivity.class);
                    // The item travels as an Intent extra, so its type has to be Serializable or
                    // Parcelable.
                    intent.putExtra("BONUS_EXTRA", lists.get(position));
                    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "请先选择选择一个礼包", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, @Nullable Bundle paramBundle) {
        View view = null;
        try{
            // If inflating, binding or wiring fails, the error is logged and the view built so
            // far, possibly null, is returned.
            view = paramLayoutInflater.inflate(R.layout.includes_pull_refresh_list_content, paramViewGroup, false);
            unbinder = ButterKnife.bind(this,view);
            initListener();
        }catch (Exception e) {
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(ptrListView != null){
            // Each resume puts the list into its refreshing state again.
            ptrListView.setRefreshing();
        }
    }
}
