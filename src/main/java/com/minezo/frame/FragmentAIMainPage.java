/*
 * Hosts the automatic bidding screen: a ViewPager with a state page and a history page, tabs
 * linked to it, and a title-bar toggle that opens the settings fragment. onCreateView inflates and
 * binds the views and then runs initListener, which builds the pages, titles and adapter. The
 * lists and adapter are kept in fields and built only while null, so a recreated view reuses the
 * same page fragments and adapter and only reattaches them. The adapter is given the child
 * fragment manager, so the page fragments are managed under this fragment.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.AllPagerAdapter;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class FragmentAIMainPage extends BaseFragment {

    @BindView(R.id.ll_title_toggle_button)
    ToggleButton tbSelect;

    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_details)
    ViewPager vpDetails;
    private AllPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private List<String> titleList;

    @Override
    protected void initListener() {
        super.initListener();
        // The same text for both states plus a forced checked state makes the toggle look like a
        // plain button. Each click pushes a new FragmentAISet.
        tbSelect.setTextOn("设置");
        tbSelect.setTextOff("设置");
        tbSelect.setChecked(true);
        tbSelect.setVisibility(View.VISIBLE);
        tbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(new FragmentAISet(),true);
            }
        });

        // The null checks run only on the first view creation; later recreations keep the existing
        // page instances.
        if(fragmentList==null){
            fragmentList=new LinkedList<>();
            FragmentAIMPState state=new FragmentAIMPState();
            FragmentAIMPHis his=new FragmentAIMPHis();
            fragmentList.add(state);
            fragmentList.add(his);
        }
        if(titleList==null){
            // Titles are added in the same order as the pages, state first and then history.
            titleList=new LinkedList<>();
            titleList.add("自动投标");
            titleList.add("历史记录");
        }
        if(pagerAdapter==null){
            pagerAdapter=new AllPagerAdapter(getChildFragmentManager(),fragmentList);
            pagerAdapter.setTitleList(titleList);
        }
        vpDetails.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set on the pager first.
        tabTitle.setupWithViewPager(vpDetails);
        tabTitle.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=null;
        try{
            view=inflater.inflate(R.layout.fragment_aimain_page,container,false);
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
        initTitle("自动投标");
        initBackNaviBtn();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returning from the settings screen, not only on the
        // first display.
        showGestureLogin();
    }
}
