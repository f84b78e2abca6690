/*
 * Shows a product introduction page in a WebView with an agree checkbox and an open button.
 * onCreateView binds the views through ButterKnife and calls initListener. initListener loads the
 * page, sets the checkbox text from the stored TreasureName config, and wires the button to send
 * the current.open request. The caller sets isOpen with setIsOpen before the view is created, and
 * onViewCreated reads it to hide or show the button and checkbox. The static MyWebViewClient
 * shares itronDialog with the fragment to show loading progress for each page.
 */
package com.minezo.frame;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.ResultModel;
import com.minezo.model.TMPResultModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;
import android.support.v4.app.FragmentManager;

/**
 * 类说明：百金宝介绍页面
 * <p>
 */
public class FragmentTreasureIntro extends BaseFragment {
    /**
     * These fields are package-private because FragmentTreasureIntro_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.wv_intro)
    WebView wvIntro;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_open)
    Button btnOpen;

    /**
     * Defaults to false, so the open controls show unless setIsOpen(true) was called first.
     */
    private boolean isOpen;

    @Override
    protected void initListener() {
        super.initListener();
        //加载百金宝链接
        wvIntro.loadUrl(HttpUtil.TreasureLink);
        wvIntro.setWebViewClient(new MyWebViewClient(this));
        //设置checkBox标题
        cbAgree.setText("我已阅读《" + SetUtil.getStoredNetConfig(getActivity(), "TreasureName") + "产品说明》");
        //开通按钮监听
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否勾选了checkBox
                if (cbAgree.isChecked()) {
                    //请求开通百金宝
                    new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
                        @Override
                        public void doInbackGround() {

                        }

                        @Override
                        public void doSuccess(ResultModel result) {
                            // The raw result is decoded into TMPResultModel; when it or its data
                            // is null, nothing happens and the user stays on this page.
                            TMPResultModel tmpResultModel = ResultModel.decodeResult(TMPResultModel.class,
                                    result.getResult());
                            if (tmpResultModel != null && tmpResultModel.getData() != null) {
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                // With an entry on the back stack, popping returns to the earlier
                                // screen; with none, FragmentTreasure is built with the returned
                                // data and shown through changeFragment.
                                if (fragmentManager.getBackStackEntryCount() > 0) {
                                    fragmentManager.popBackStack();
                                } else {
                                    FragmentTreasure fragment = new FragmentTreasure();
                                    fragment.setTmpDataModel(tmpResultModel.getData());
                                    changeFragment(fragment, false);
                                }
                            }
                        }

                        @Override
                        public void doFail(ResultModel result) {
                            errorDeal(result);
                        }
                    }).execute("current.open");
                } else {
                    // Without the checkbox ticked no request is sent; only this toast appears.
                    Toast.makeText(getActivity(), "请仔细阅读百金宝产品说明", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.activity_treasure_intro, container, false);
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
        return view;
    }

    /**
     * Package-private so MyWebViewClient can reach it through intro; it is created once and kept,
     * shown on each page start and hidden on each finish.
     */
    YSDialog itronDialog;

    @Override
    public void onDestroyView() {
        if (itronDialog != null && itronDialog.isShowing()) {
            itronDialog.dismiss();
        }
        if (wvIntro != null) {
            wvIntro.stopLoading();
            wvIntro.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化回退按钮
        initBackNaviBtn();
        //初始化标题栏
        initTitle("了解" + SetUtil.getStoredNetConfig(getActivity(), "TreasureName"));
        //判断是否已开通百金宝，且隐藏相应的控件
        if (isOpen) {
            btnOpen.setVisibility(View.GONE);
            cbAgree.setVisibility(View.GONE);
        } else {
            btnOpen.setVisibility(View.VISIBLE);
            cbAgree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only takes effect when called before onViewCreated, since the button and checkbox visibility
     * is set only there.
     */
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Static and given the fragment explicitly, so its only link to the fragment is the intro
     * field.
     */
    static class MyWebViewClient extends WebViewClient {

        private final FragmentTreasureIntro intro;

        MyWebViewClient(FragmentTreasureIntro intro) {
            this.intro = intro;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link inside this WebView rather
            // than handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (intro.itronDialog == null) {
                intro.itronDialog = new YSDialog(intro.getActivity());
            }
            intro.itronDialog.show();
            intro.itronDialog.setUerMessage("加载中");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The isShowing check skips dismissing a dialog that is already hidden; the dialog is
            // not cleared, so the next page start reuses it.
            if (intro.itronDialog != null && intro.itronDialog.isShowing()) {
                intro.itronDialog.dismiss();
            }
        }
    }
}
