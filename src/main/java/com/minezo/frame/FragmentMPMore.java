/*
 * Builds the More page, where five text rows each open a different activity and an image marks
 * when a newer app version exists. onCreateView inflates the layout and looks up the rows, and
 * only then attaches the click listeners, because initListeners dereferences those fields. Every
 * onResume sends an app.version request carrying the installed version name, package name and
 * version code. On success, the server's version code is compared with the installed one to show
 * or hide the indicator and the update dialog. The dialog is created lazily and cleared in
 * onDestroyView.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.baijindai.BaseApplication;
import com.minezo.baijindai.ContactUsActivity;
import com.minezo.baijindai.FeedBackActivity;
import com.minezo.baijindai.HelpCenterActivity;
import com.minezo.baijindai.PublicProblemActivity;
import com.minezo.baijindai.R;
import com.minezo.baijindai.VersionActivity;
import com.minezo.model.ResultModel;
import com.minezo.model.VersionDataModel;
import com.minezo.model.VersionReqModel;
import com.minezo.model.VersionResultModel;
import com.minezo.util.YSLog;
import com.minezo.views.UpdateDialog;

public class FragmentMPMore extends BaseFragment {
    private TextView tvHelcenter;
    private TextView tvPubPro;
    private TextView tvContactUs;
    private TextView tvFeedBack;
    private TextView tvUpdate;

    /**
     * Made visible when the server reports a higher version code and hidden otherwise; until a
     * request succeeds it keeps its layout visibility.
     */
    ImageView ivVersionIndication;
    /**
     * Created the first time it is needed, with the model of that moment, and kept across resumes
     * so repeated checks do not stack dialogs.
     */
    private UpdateDialog updateDialog;

    /**
     * 显示更新弹框
     */
    final void showUpdate(VersionDataModel dataModel) {
        // A dialog built earlier keeps the model it was given, even if this call passes newer
        // data.
        if (updateDialog == null)
            updateDialog = new UpdateDialog(getContext(), dataModel);
        // Skips show when the dialog is already up, so checking on every resume opens at most one
        // dialog.
        if (!updateDialog.isShowing())
            updateDialog.show();
    }

    protected void initListeners() {
        tvHelcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HelpCenterActivity.class);
            }
        });
        tvPubPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PublicProblemActivity.class);
            }
        });
        tvContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ContactUsActivity.class);
            }
        });
        tvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FeedBackActivity.class);
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VersionActivity.class);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View rootView1 = null;
        // Any failure is logged and swallowed; if inflation itself throws, null is returned as the
        // view.
        try {
            rootView1 = inflater.inflate(R.layout.mainpage_more_layout, container, false);
            tvHelcenter = (TextView) rootView1.findViewById(R.id.tv_helcenter);
            tvPubPro = (TextView) rootView1.findViewById(R.id.tv_pub_pro);
            tvContactUs = (TextView) rootView1.findViewById(R.id.tv_contact_us);
            tvFeedBack = (TextView) rootView1.findViewById(R.id.tv_feed_back);
            tvUpdate = (TextView) rootView1.findViewById(R.id.tv_update);
            ivVersionIndication = (ImageView) rootView1.findViewById(R.id.ivVersionIndication);
            // Must follow the lookups above, otherwise the listeners would be set on null fields.
            initListeners();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
        return rootView1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog and drops the reference so the next view builds a fresh dialog.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initBackNaviBtn();
        initTitle("更多");

        showGestureLogin();

        GetDataAsyncTask getData = new GetDataAsyncTask(getActivity(), false, "",
                new LoadResult() {

                    @Override
                    public void doSuccess(ResultModel result) {
                        VersionResultModel resultModel = ResultModel.decodeResult(VersionResultModel.class, result.getResult());
                        // Compares integer version codes: for example, a server value of 12
                        // against an installed 11 shows the dialog and indicator, while 11, or a
                        // missing data object, hides the indicator.
                        if (resultModel != null && resultModel.getData() != null && resultModel.getData().getVersionCompare() > BaseApplication.sharedApplication().getApplicationVersion()) {//需要更新
                            showUpdate(resultModel.getData());
                            ivVersionIndication.setVisibility(View.VISIBLE);
                        } else
                            ivVersionIndication.setVisibility(View.GONE);
                    }

                    @Override
                    public void doFail(ResultModel result) {
                        // The failure goes to the base class's errorDeal, and the indicator keeps
                        // whatever visibility it had.
                        errorDeal(result);
                    }

                    @Override
                    public void doInbackGround() {
                    }
                });

        VersionReqModel model = new VersionReqModel();
        model.setVersion(BaseApplication.sharedApplication().getApplicationVersionName());
        model.setAppid(BaseApplication.sharedApplication().getPackageName());
        // Also sends the installed version code, which is the same value the success branch
        // compares against.
        model.setVersionCompare(BaseApplication.sharedApplication().getApplicationVersion());
        getData.execute("app.version", model);
    }
}
