/*
 * Builds a three-tab screen: a ViewPager holding three child fragments with matching tab titles,
 * tied to a TabLayout, plus a back button that finishes the host activity. onCreateView inflates
 * the layout and binds the three view fields through ButterKnife, then calls initListener, which
 * relies on those bound views. onDestroyView releases the bindings. The page list, title list and
 * adapter are created only while null, so they outlive a recreated view and are reattached to each
 * new one.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minezo.adapter.AllPagerAdapter;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

public class FragmentMyBonus extends BaseFragment {

    private AllPagerAdapter pagerAdapter;
    private List<Fragment> frameList;
    private List<String> titleList;
    private Unbinder unbinder;

    @Override
    protected void initListener() {
        super.initListener();

        if (frameList == null) {
            frameList = new LinkedList<>();
            frameList.add(new FragmentMyMoneyBonus());
            frameList.add(new FragmentMyInvestBonus());
            frameList.add(new FragmentMyAddRate());
        }

        if (titleList == null) {
            titleList = new LinkedList<>();
            titleList.add("现金红包");
            titleList.add("投资礼包");
            titleList.add("加息券");
        }

        if (pagerAdapter == null) {
            // Uses the child fragment manager because the pages are nested in this fragment; the
            // two lists are filled in the same order, so page i shows title i.
            pagerAdapter = new AllPagerAdapter(getChildFragmentManager(), frameList);
            pagerAdapter.setTitleList(titleList);
        }

        ivNaviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        vpBonus.setAdapter(pagerAdapter);
        // Must follow setAdapter, since the tabs are built from the adapter's page titles.
        tlBonusClass.setupWithViewPager(vpBonus);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = null;
        try {
            result = inflater.inflate(R.layout.fragment_my_bonus, container, false);
            unbinder = ButterKnife.bind(this, result);
            // Runs only after bind, because initListener dereferences the bound views.
            initListener();
        }
        catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second call harmless, since unbinding an already cleared
        // binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @BindView(R.id.ivNaviBack)
    ImageView ivNaviBack;

    @BindView(R.id.tlBonusClass)
    TabLayout tlBonusClass;

    @BindView(R.id.vpBonus)
    ViewPager vpBonus;
}
