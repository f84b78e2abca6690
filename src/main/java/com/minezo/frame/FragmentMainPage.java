/*
 * Shows the home page, with an auto-scrolling banner of advertisements above a pull-to-refresh
 * list of bids. After the views are bound, initListener attaches the adapter and makes a pull call
 * loadData. onViewCreated first fills the UI from the fragment's kept model or from a JSON copy in
 * shared preferences, then starts a refresh. loadData fetches bid.listNew, stores and caches the
 * model, and redraws through initUI, which feeds both the banner and the adapter from the shared
 * mpDataModel. onPause and onResume stop and restart the banner's automatic scrolling.
 */
package com.minezo.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.adapter.MPSpreadAdapter;
import com.minezo.baijindai.InvestDetailActivity;
import com.minezo.baijindai.PayActivity;
import com.minezo.baijindai.R;
import com.minezo.model.MPResultModel;
import com.minezo.model.MPResultModel.MPDataModel;
import com.minezo.model.MpIvSpreadItem;
import com.minezo.model.ResultModel;
import com.minezo.model.ScreenModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.ViewFlow;

import java.util.ArrayList;
import java.util.List;

public class FragmentMainPage extends BaseFragment {
    @BindView(R.id.vfBanner) ViewFlow vfBanner;
    @BindView(R.id.ptrListView)
    PullToRefreshListView ptrListView;
    private MPSpreadAdapter spreadAdapter;
    /**
     * Holds the latest page data shared by initUI and the click handlers; it belongs to the
     * fragment, so it outlasts onDestroyView and is reused when the view is rebuilt.
     */
    MPDataModel mpDataModel;

    /**
     * 更新UI
     */
    final void initUI() {
        // The banner is refilled only when there are advertisements, while the list below is
        // updated either way; mpDataModel must be set and spreadAdapter created by initListener
        // first.
        if (!StringUtils.isListEmpty(mpDataModel.getAdvertisements())) {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < mpDataModel.getAdvertisements().size(); ++i) {
                MPResultModel.MPBannerModel bm = mpDataModel.getAdvertisements().get(i);
                // Each image name is appended to the base image URL, so a.jpg becomes
                // HttpUtil.ImageUrl followed by a.jpg; the order matches the advertisements, so a
                // click position maps back to its model.
                urls.add(HttpUtil.ImageUrl + bm.getImageName());
            }
            vfBanner.setImgUrlList(urls);
            vfBanner.setAdItemListener(new ViewFlow.onADItemClickListener() {

                @Override
                public void onClick(int Imageposition) {
                    MPResultModel.MPBannerModel bm = mpDataModel.getAdvertisements().get(Imageposition);
                    // differ 0 opens the banner link in PayActivity unless the link is empty or
                    // just #, differ 1 requires a logged-in user, and any other value does
                    // nothing.
                    if (bm.getDiffer() == 0) {
                        if (!StringUtils.isNull(bm.getUrl()) && !"#".equals(bm.getUrl())) {
                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                            intent.putExtra("PayTag", 123);
                            // The flag is appended as a query parameter, so url x?id=5 with flag 2
                            // becomes x?id=5&flag=2.
                            intent.putExtra("BannerURL", bm.getUrl() + "&flag=" + bm.getFlag());
                            startActivity(intent);
                        }
                    } else if (bm.getDiffer() == 1) {
                        if (!SetUtil.isUserLogIn(getActivity())) {
                            showLoginDialog();
                        } else {
                            treasureAction();
                        }
                    }

                }
            });
            vfBanner.startAutoFlowTimer(SetUtil.getAutoScrollTime());//自动滚动
        }
        spreadAdapter.setDataModel(mpDataModel);
        spreadAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    final void loadData() {
        GetDataAsyncTask getData = new GetDataAsyncTask(getActivity(), false, "",
                new LoadResult() {

                    @Override
                    public void doSuccess(ResultModel result) {
                        try {
                            MPResultModel endResult = result.getResult(MPResultModel.class);
                            if (endResult != null && endResult.getData() != null) {

                                mpDataModel = endResult.getData();

                                SetUtil.storeNetConfig(getActivity(), "TreasureName", mpDataModel.getAppTitle());

                                // The cache is read back in onViewCreated with Gson, so it
                                // restores data only when toString produces JSON that Gson can
                                // parse into MPDataModel.
                                getActivity().getSharedPreferences("mainpageData",
                                        getActivity().MODE_PRIVATE).edit()
                                        .putString("MpData", mpDataModel.toString()).commit();
                                //更新UI
                                initUI();
                            }
                        } catch (Exception e) {
                            YSLog.printStackTrack(getClass(), e.getMessage());
                        } finally {
                            // Runs on every path through doSuccess, including a null result or an
                            // exception, so the pull indicator always stops.
                            ptrListView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void doFail(ResultModel result) {
                        // Stops the indicator before error handling so that a failed request does
                        // not leave the list stuck refreshing.
                        ptrListView.onRefreshComplete();
                        errorDeal(result);
                    }

                    @Override
                    public void doInbackGround() {

                    }
                });
        ScreenModel sca = new ScreenModel(getActivity());
        getData.execute("bid.listNew", sca);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Reuses the adapter if it survived, otherwise builds a new one, since onDestroyView
        // clears it.
        if (spreadAdapter == null)
            spreadAdapter = new MPSpreadAdapter(getActivity());
        ptrListView.setAdapter(spreadAdapter);
        ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
        ptrListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, final long id) {
                // The list's first two rows map to no bid, so position 2 opens bid 0 and positions
                // 0 and 1 are ignored.
                int realPs = position - 2;
                if (realPs >= 0) {//标的详情
                    Intent intent = new Intent(getActivity(), InvestDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    // Only the bid id and loan schedule are passed to the detail screen, under
                    // InvestDetailExtra.
                    MpIvSpreadItem iItem = new MpIvSpreadItem();
                    MPResultModel.MPBidModel item = mpDataModel.getBidList().get(realPs);
                    iItem.setId(item.getId());
                    iItem.setLoanSchedule(item.getLoanSchedule());
                    intent.putExtra("InvestDetailExtra", iItem);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView1 = null;
        try {
            rootView1 = inflater.inflate(R.layout.frame_main_page_layout, container, false);
            // Binding fills vfBanner and ptrListView before initListener uses them; any failure is
            // logged and can leave the returned view null.
            ButterKnife.bind(this, rootView1);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
        return rootView1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing vfBanner is why onResume checks it for null, and initListener rebuilds the
        // adapter for the next view.
        vfBanner = null;
        spreadAdapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        vfBanner.stopAutoFlow();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vfBanner != null)
            vfBanner.startAutoFlowTimer(SetUtil.getAutoScrollTime());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            //先用已存储的信息填充
            if (mpDataModel == null) {
                String mpData = getActivity().getSharedPreferences("mainpageData",
                        getActivity().MODE_PRIVATE).getString("MpData", null);
                if (!StringUtils.isNull(mpData)) {
                    mpDataModel = (new Gson()).fromJson(mpData, MPDataModel.class);
                    if (mpDataModel != null) {
                        initUI();
                    }
                }
            } else {
                //更新UI
                initUI();
            }
            // setRefreshing shows the refresh state and, through the listener set in initListener,
            // runs loadData, so each new view also fetches fresh data.
            if (ptrListView != null) ptrListView.setRefreshing();
        } catch (Exception e) {
            YSLog.printStackTrack(FragmentMainPage.this.getClass(), e.getMessage());
        }
    }
}
