/*
 * Shows the asset status screen as two tabs, total assets and accumulated earnings, each backed by
 * its own child fragment in a ViewPager. onCreateView binds the views with ButterKnife and then
 * calls initListener. initListener builds the title list, the fragment list and the pager adapter
 * once, then attaches them to the pager and the tab bar. The header text opens the trade record
 * screen, and the back icon finishes the host activity.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.AllPagerAdapter;
import com.minezo.baijindai.R;
import com.minezo.baijindai.TradeRecordActivity;
import com.minezo.util.YSLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产状况
 */
public class FragmentFundStatus extends BaseFragment {

    @BindView(R.id.iv_navi_back)
    ImageView ivNaviBack;
    @BindView(R.id.tv_navi_status)
    TextView tvNaviStatus;
    @BindView(R.id.tl_fund)
    TabLayout tlFund;
    @BindView(R.id.vp_fund)
    ViewPager vpFund;
    /**
     * Built once per fragment instance and reused when the view is recreated, so the same child
     * fragments stay in the pager.
     */
    private AllPagerAdapter pagerAdapter;
    private List<String> titleList;
    private List<Fragment> fragmentList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View retView = null;
        try {
            retView = inflater.inflate(R.layout.fragment_fundstatus, container, false);
            // Binding must come before initListener, which uses every bound view.
            ButterKnife.bind(this, retView);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return retView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each list and the adapter are created only while null, so a second view creation keeps
        // the first ones. titleList order must match fragmentList order: index 0 is 总资产 for
        // FragmentFSAll and index 1 is 累计收益 for FragmentFSGain.
        if (titleList == null) {
            titleList = new ArrayList<>();
            titleList.add("总资产");
            titleList.add("累计收益");
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            fragmentList.add(new FragmentFSAll());
            fragmentList.add(new FragmentFSGain());
        }
        if (pagerAdapter == null) {
            // Uses the child fragment manager because the pages are nested inside this fragment.
            pagerAdapter = new AllPagerAdapter(getChildFragmentManager(), fragmentList);
            pagerAdapter.setTitleList(titleList);
        }
        vpFund.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab bar takes its tabs and their titles from the adapter.
        tlFund.setupWithViewPager(vpFund);

        tvNaviStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//交易记录
                openActivity(TradeRecordActivity.class);
            }
        });

        ivNaviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen goes through the inherited showGestureLogin.
        showGestureLogin();
    }

}
