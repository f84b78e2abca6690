/*
 * Shows the user's name, photo and a generated code image after fetching user info. onViewCreated
 * sets the title and back button, then loadData starts an async request. On success, the returned
 * data model is stored in dataModel and saved via SetUtil. initUI then fills the views, but only
 * while the fragment's view still exists. ButterKnife binding in onCreateView and unbinding in
 * onDestroyView bracket the lifetime of the view fields that initUI reads.
 */
package com.minezo.frame;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.MPMerResultModel;
import com.minezo.model.MPMerResultModel.MPMerDataModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.HttpUtil;
import com.minezo.util.ImageUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;

/**
 * 我的二维码
 */
public class FragmentMerBar extends BaseFragment {

    @BindView(R.id.iv_head)
    SimpleDraweeView ivhead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.iv_bar)
    ImageView ivBarCode;

    MPMerDataModel dataModel;

    private Unbinder unbinder;

    /**
     * Needs dataModel set and the bound views non-null, so it is called only from doSuccess after
     * the getView() check.
     */
    final void initUI(){
        MPMerDataModel model = dataModel;
        tvNick.setText(model.getName());
        ivhead.setImageURI(Uri.parse(HttpUtil.ImageUrl + model.getPhoto()));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The mobile value arrives encrypted; the decrypted text is appended to the invite URL to
        // form the content encoded in the image.
        String mobileStr = AESUtil.decrypt(model.getMobile(),getPublicKey());

        String content = HttpUtil.InviteUrl+mobileStr;
        // Converts 200 dp to pixels, so a density of 2.0 gives a 400 by 400 pixel bitmap.
        int sidwidth = (int) (200f * dm.density);// 宽
        int sidhight = (int) (200f * dm.density);// 高

        Bitmap bmp = ImageUtil.createBarcode(sidwidth, sidhight, content, null);
        // If no bitmap is made, the image view keeps whatever it showed before.
        if (null != bmp) {
            ivBarCode.setImageBitmap(bmp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // Inflation or binding errors are only logged and a null view is returned, in which case
        // Android skips onViewCreated.
        try {
            view = inflater.inflate(R.layout.activity_bar, container, false);
            unbinder = ButterKnife.bind(this, view);
        }catch (Exception e){
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding may have failed, leaving unbinder null. Nulling it after use stops a second
        // unbind, which the binding class rejects with an exception.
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initTitle("我的二维码");
            initBackNaviBtn();

            loadData();
        }catch (Exception e){
            YSLog.printStackTrack(getClass(),e.getMessage());
        }
    }

    private void loadData(){
        new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {

            @Override
            public void doInbackGround() {
            }

            @Override
            public void doFail(ResultModel result) {
                errorDeal(result);
            }

            @Override
            public void doSuccess(ResultModel result) {
                MPMerResultModel bankModel = result.getResult(MPMerResultModel.class);
                // Data is stored and drawn only when both the parsed result and its data are
                // non-null; otherwise nothing happens.
                if(bankModel != null&&bankModel.getData()!=null){
                    dataModel = bankModel.getData();
                    SetUtil.storeMerInfo(getActivity(), dataModel);

                    // The request can finish after the view is destroyed, when the bound fields
                    // are null, so initUI is skipped then.
                    if (getView() != null) {
                        initUI();
                    }
                }
            }
        }).execute("token.userInfo");
    }
}
