/*
 * Supplies the shared behaviour for the app's fragments: it swaps fragments into the host
 * activity's R.id.fl_main container, fills the common title bar and back button, and turns failed
 * ResultModel replies into a login prompt or a toast. payCheck and treasureAction send a named
 * request through GetDataAsyncTask. From its doSuccess or doFail callback they open the next
 * activity, or route the failure to a prompt dialog or to errorDeal. showGestureLogin decides from
 * values kept by SetUtil whether to push the gesture login screen. Most helpers call getActivity()
 * or getView(), so they expect an attached fragment.
 */
package com.minezo.frame;

import permissions.dispatcher.PermissionRequest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.baijindai.AuthenActivity;
import com.minezo.baijindai.DealPwdActivity;
import com.minezo.baijindai.LoginActivity;
import com.minezo.baijindai.PayActivity;
import com.minezo.baijindai.R;
import com.minezo.baijindai.TreasureActivity;
import com.minezo.model.MerchantInfo;
import com.minezo.model.ResultModel;
import com.minezo.model.TMPResultModel;
import com.minezo.util.DateTimeUtils;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

/**
 * <p>
 * Description：Fragment的基类
 * </p>
 */

public class BaseFragment extends Fragment {

    /**
     * Replaces whatever sits in R.id.fl_main with the given fragment, and a null fragment does
     * nothing. With isAdd2Stack the transaction goes on the back stack, so the back button from
     * initBackNaviBtn pops back to the previous fragment instead of finishing the activity.
     * commit() runs asynchronously, and the support library throws if it is called after the
     * activity has saved its state.
     */
    protected void changeFragment(Fragment fragment, boolean isAdd2Stack) {

        if (fragment != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fl_main, fragment);
            if (isAdd2Stack) {
                transaction.addToBackStack(null);
            }

            transaction.commit();
        }

    }

    /**
     * 通用错误处理
     * @param model
     */
    protected void errorDeal(ResultModel model){
        // Result codes 43, 44 and 42 share one path: the login prompt, plus an empty MerchantInfo
        // passed to SetUtil.storeLogin. Every other code becomes a toast.
        if(43 == model.getResultCode()
                ||44 == model.getResultCode()
                ||42 == model.getResultCode()){
            // The prompt is shown only when this fragment's view exists and is VISIBLE, so a
            // hidden fragment whose request fails does not pop a login screen. The MerchantInfo
            // below is stored either way.
            if(getView()!=null&&(getView().getVisibility()==View.VISIBLE)){
                SetUtil.showLogIn(getActivity());
            }
            SetUtil.storeLogin(getActivity(), new MerchantInfo());
        }else{
            // An empty message is replaced on the model itself before toasting, so the caller's
            // model is changed too.
            if(StringUtils.isNull(model.getResultMsg())){
                model.setResultMsg("未知错误");
            }
            Toast.makeText(getActivity(),model.getResultMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the PublicKey entry from the NetConfig preferences; an absent key yields the empty
     * string, not null.
     */
    protected String getPublicKey(){
        return getActivity().getSharedPreferences("NetConfig",
                Context.MODE_APPEND).getString("PublicKey","");
    }

    protected void initBackNaviBtn() {
        try {
            ImageView backNavi = (ImageView) getView().findViewById(R.id.iv_base_title_left);
            backNavi.setVisibility(View.VISIBLE);
            if (backNavi != null) {

                backNavi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back pops the fragment back stack while it has entries, for example
                        // after changeFragment(f, true), and finishes the host activity only once
                        // the stack is empty.
                        FragmentManager fm = getActivity()
                                .getSupportFragmentManager();
                        if (fm.getBackStackEntryCount() > 0) {
                            fm.popBackStack();
                        } else {
                            getActivity().finish();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any failure here, such as getView() still being null before the view exists, is only
            // logged, and the screen is left without a working back button.
            YSLog.printStackTrack(this.getClass(),e.getMessage());
        }
    }

    /**
     * Empty hook that subclasses override to attach listeners, as FragmentAIMPHis does from
     * onCreateView.
     */
    protected void initListener() {}

    protected void initTitle(String title) {
        try {
            TextView titleName = (TextView) getView().findViewById(R.id.tv_base_title);
            // Concatenating with an empty string means a null title is shown as the text null
            // instead of throwing.
            if (titleName != null)
                titleName.setText("" + title);
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(),e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void onFileDenyed() {
        Toast.makeText(getActivity(),"文件读写权限被禁止",Toast.LENGTH_SHORT).show();
    }

    protected void onNeverAskFilePermission() {
        Toast.makeText(getActivity(),"文件读写权限被禁止，您可以选择在应用管理或者软件管家中分配文件读写权限",Toast.LENGTH_SHORT).show();
    }


    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
    }

    /**
     * 充值检查
     */
    protected void payCheck(){
        // Sends accountnew.rechargeCheck, and only a successful reply opens PayActivity, so this
        // check gates the recharge screen.
        new GetDataAsyncTask(getActivity(), "加载中",
                new GetDataAsyncTask.LoadResult() {

                    @Override
                    public void doInbackGround() {}

                    @Override
                    public void doSuccess(ResultModel model) {
                        openActivity(PayActivity.class);
                    }

                    @Override
                    public void doFail(ResultModel model) {
                        // Unlike errorDeal, the login prompt here ignores view visibility and
                        // stores no MerchantInfo. Code 461 leads to showReadNameDialog and 904 to
                        // showBindCardDialog. Any other code toasts the raw message, even when it
                        // is empty.
                        if(43 == model.getResultCode()
                                ||44 == model.getResultCode()
                                ||42 == model.getResultCode()){
                            SetUtil.showLogIn(getActivity());
                        }else if(461 == model.getResultCode()){
                            showReadNameDialog();
                        }else if(904 == model.getResultCode()){
                            showBindCardDialog();
                        }else{
                            Toast.makeText(getActivity(),model.getResultMsg(),Toast.LENGTH_SHORT).show();
                        }

                    }
                }).execute("accountnew.rechargeCheck");
    }

    /**
     * 绑卡提示
     */
    protected void showBindCardDialog(){
        // Both this prompt and showReadNameDialog send the user to AuthenActivity. The negative
        // button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("您尚未绑定银行卡，请绑卡后进行后续操作")
                .setPositiveButton("去绑卡", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        openActivity(AuthenActivity.class);
                    }
                }).setNegativeButton("继续浏览", null).show();
    }

    /**
     * 首页手势登录一个调用方法，根据本地数据判断是否启动登录页面
     */
    protected void showGestureLogin(){
        // 第一次需要手势登录
        if (SetUtil.isSetGesturePwd(getContext())
                && StringUtils.isNull(SetUtil.getGesturePwd(getContext()))) {
            // First branch: gesture login is switched on but no gesture password is stored yet.
            // LoginActivity then opens with LoginExtraTag 112 for a result under request code 100
            // and slides in from the bottom.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("LoginExtraTag", 112);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(R.anim.act_in_from_bottom, 0);
            // 再次登录需要判断时间间隔
        } else {
            // Otherwise the interval that DateTimeUtils.degreeTime computes between the two stored
            // gesture times decides whether to ask again.
            long begin = SetUtil.getGestureNowTime(getContext());
            long end = SetUtil.getGestureTime(getContext());
            long degree = DateTimeUtils.degreeTime(begin, end);
            // All four conditions must hold: logged in, gesture enabled, a gesture password
            // stored, and an interval above 120. An interval of exactly 120 does not trigger the
            // screen, while 121 does.
            if (SetUtil.isUserLogIn(getContext())
                    && SetUtil.isSetGesturePwd(getContext())
                    && !StringUtils.isNull(SetUtil.getGesturePwd(getContext()))
                    && degree > 120L) {
                // The stored gesture time is updated through SetUtil before LoginActivity is
                // launched with LoginExtraTag 113. Its result again comes back under request code
                // 100.
                SetUtil.setGestureTime(getContext());
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("LoginExtraTag", 113);
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivityForResult(intent, 100);
                getActivity().overridePendingTransition(R.anim.act_in_from_bottom, 0);
            }
        }
    }


    protected void showLoginDialog(){
        SetUtil.showLogIn(getActivity());
    }

    /**
     * 密码设置提示
     */
    protected void showPayPwdDialog(){
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("您尚未设置交易密码，请设置后进行后续操作")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent=new Intent(getActivity(),DealPwdActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(intent);
                    }
                }).setNegativeButton("继续浏览", null).show();
    }

    /**
     * Rationale support.
     * @param message
     * @param request
     */
    protected void showRationaleDialog(String message, final PermissionRequest request) {
        // The dialog cannot be cancelled by back or an outside tap, so the user has to choose
        // between proceed(), which continues the pending permission request, and cancel(), which
        // abandons it.
        new AlertDialog.Builder(getActivity())
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    protected void showRationaleForFile(PermissionRequest request) {
        showRationaleDialog("示例应用需要读取SD卡数据，是否允许",request);
    }
    /**
     * 实名提示
     */
    protected void showReadNameDialog(){
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("您尚未实名认证，请实名认证后进行后续操作")
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        openActivity(AuthenActivity.class);
                    }
                }).setNegativeButton("继续浏览", null).show();
    }

    /**
     * 宝箱页面入口（统一入口）
     */
    protected void treasureAction(){
        // Requests current.indexNew and opens TreasureActivity with the decoded data in the
        // TREASURE_SET extra.
        new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {

            @Override
            public void doInbackGround() {}

            @Override
            public void doSuccess(ResultModel model) {
                TMPResultModel rmodel = ResultModel.decodeResult(TMPResultModel.class, model.getResult());
                // A reply that decodes to nothing or carries no data is dropped silently, with no
                // toast and no screen change.
                if (rmodel == null || rmodel.getData() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), TreasureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.putExtra("TREASURE_SET", rmodel.getData());
                startActivity(intent);
            }

            @Override
            public void doFail(ResultModel model) {
                // Failures reuse errorDeal, so codes 43, 44 and 42 lead to the login prompt and
                // all other codes to a toast.
                errorDeal(model);
            }
        }).execute("current.indexNew");
    }
}
