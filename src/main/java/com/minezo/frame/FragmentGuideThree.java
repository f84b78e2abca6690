/*
 * Last guide page: its start button registers a device token and then opens the main screen. The
 * click goes through FragmentGuideThreePermissionsDispatcher, which checks two storage
 * permissions, may show a rationale or ask for them, and then calls back TokenAction or one of the
 * denial methods here. TokenAction sends a "token.register" request carrying the device IMEI
 * through GetDataAsyncTask. On success it clears the first-run flag, stores the returned serial
 * data, starts MainPageActivity and finishes this activity.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.MainPageActivity;
import com.minezo.baijindai.R;
import com.minezo.model.ResultModel;
import com.minezo.model.SerialModel;
import com.minezo.model.SerialResult;
import com.minezo.model.TokenModel;
import com.minezo.util.NetUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;

/**
 * 引导图页面第三张
 */
public class FragmentGuideThree extends BaseFragment {
    private Button btnStart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View retView = null;
        try {
            retView = inflater.inflate(R.layout.fragment_guidethree, container, false);
            btnStart = (Button) retView.findViewById(R.id.btn_guide);
            // initListener needs btnStart, so it runs after the lookup.
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return retView;
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher rather than calling TokenAction directly, so the
                // permission check runs first.
                FragmentGuideThreePermissionsDispatcher.TokenActionWithCheck(FragmentGuideThree.this);


            }
        });
    }

    /**
     * 注册令牌
     */
    public void TokenAction() {
        // The IMEI read through the application context is the identifier sent in the token
        // request.
        TokenModel tokenModel = new TokenModel(NetUtil.getIMEI(getActivity().getApplicationContext()));
        GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doSuccess(ResultModel result) {
                SharedPreferences pre = getActivity().getSharedPreferences("SetPreference", Context.MODE_APPEND);
                SharedPreferences.Editor editor = pre.edit();
                editor.putBoolean("FirstIn", false);
                editor.commit();//标记数据一经初始化则不再进入这个界面
                // The server result is decoded into SerialResult, and its data is stored through
                // SetUtil before the main screen opens.
                SerialResult res = ResultModel.decodeResult(SerialResult.class, result.getResult());
                SerialModel model = res.getData();
                SetUtil.storeSerialData(getActivity(), model);
                Intent intent = new Intent(getActivity(), MainPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                // CLEAR_TOP removes activities above an existing MainPageActivity instead of
                // stacking a new one; finishing this activity afterwards takes the guide off the
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void doFail(ResultModel result) {
                errorDeal(result);
            }

            @Override
            public void doInbackGround() {
                try {
                    // A failure while loading the province data is caught and logged here, so it
                    // does not escape this callback.
                    SetUtil.initProvinces(getActivity());
                } catch (Exception e) {
                    YSLog.printStackTrack(getClass(), e.getMessage());
                }
            }
        });
        getDataAsyncTask.execute("token.register", tokenModel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which chooses between TokenAction and the denial
        // callbacks.
        FragmentGuideThreePermissionsDispatcher.onRequestPermissionsResult(FragmentGuideThree.this, requestCode, grantResults);
    }

    protected void showRationaleForIMEI(PermissionRequest request) {
        // Called when a rationale is due. The dialog receives the request so the user's choice can
        // either ask again or count as a denial.
        showRationaleDialog("百金贷需要读取设备识别码，是否允许", request);
    }

    protected void onIMEIDenyed() {
        // A denial still runs the token registration, so the guide can be left without the
        // permissions.
        TokenAction();
    }

    protected void onNeverAskIMEIPermission() {
        TokenAction();
    }
}
