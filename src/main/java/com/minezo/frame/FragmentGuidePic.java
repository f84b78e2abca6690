/*
 * Shows one guide image. The host sets the drawable resource id through setPicID before the view
 * is created. onCreateView inflates and binds the layout, and onViewCreated puts the image into
 * the bound ImageView.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.baijindai.R;
import com.minezo.util.YSLog;

/**
 * 引导图页面
 */
public class FragmentGuidePic extends BaseFragment {
    /**
     * Drawable resource id; it stays 0 if setPicID is not called before onViewCreated.
     */
    private int picID;

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retView = null;
        try {
            retView = inflater.inflate(R.layout.fragment_guidepic, container, false);
            ButterKnife.bind(this, retView);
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // ivPic is null when inflation or binding failed in onCreateView, so the image is set
            // only when the view exists.
            if (ivPic != null) {
                ivPic.setImageResource(picID);
            }
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    public void setPicID(int picID) {
        this.picID = picID;
    }
}
