/*
 * Shows a full-screen popup where the user picks how many of a bonus item to buy, sees the cost
 * against an available balance, and sends the purchase. Each constructor calls init, which
 * inflates the layout, looks up the views and wires the confirm button. initUI fills in the texts
 * and attaches the other listeners; it reruns from showAtLocation, setAvailMoney and setShopModel,
 * and it reads shopModel. The counter num is shared by the plus and minus handlers, updateNum and
 * sureClick, so the request carries the quantity last shown. Remote calls go through
 * GetDataAsyncTask, and their failure callbacks turn some result codes into a login prompt or
 * dialogs that open AuthenActivity.
 */
package com.minezo.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.baijindai.AuthenActivity;
import com.minezo.baijindai.PayActivity;
import com.minezo.baijindai.R;
import com.minezo.model.BonusBuyResultModel.BonusShopModel;
import com.minezo.model.BuyBonusReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class BuyBonusPopWindow extends PopupWindow{

    Context context;

    @BindView(R.id.ivDismiss)
    ImageView ivDismiss;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvInCrease)
    TextView tvInCrease;

    @BindView(R.id.tvAdd)
    TextView tvAdd;
    /**
     * Selected quantity. It starts at 1, setShopModel puts it back to 1, and the minus handler
     * keeps it at 0 or above. This class sets no upper bound.
     */
    int num = 1;

    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.tvRemain)
    TextView tvRemain;

    @BindView(R.id.tvNoMoney)
    TextView tvNoMoney;

    @BindView(R.id.tvPay)
    TextView tvPay;

    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.btnSure)
    Button btnSure;


    private BonusShopModel shopModel;

    /**
     * Balance compared with the computed cost in updateNum. It is used only for display and for
     * showing the tvNoMoney hint; it does not stop sureClick from sending.
     */
    private double availMoney;

    public BuyBonusPopWindow(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    /**
     * Only this constructor supplies shopModel. With the other constructors, setShopModel has to
     * run before initUI, because initUI and updateNum read shopModel.
     */
    public BuyBonusPopWindow(Context context, double availMoney, BonusShopModel shopModel) {
        super(context);
        this.context = context;
        this.availMoney = availMoney;
        this.shopModel = shopModel;
        init(context);
    }

    public BuyBonusPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public BuyBonusPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    public BuyBonusPopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init(context);
    }

    private void init(Context mContext){
        try{
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the popup supplies its own window; width and height
            // are then forced to match the screen.
            View view = inflater.inflate(R.layout.activity_buy_bonus, null);

            this.setContentView(view);

            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            this.setBackgroundDrawable(new ColorDrawable(0x40000000));

            // Focusable so that the popup, not the window beneath it, receives key and touch input
            // while it is shown.
            this.setFocusable(true);
            this.setAnimationStyle(R.style.popwin_anim_style);

            // Views are looked up by hand here. The @BindView fields are filled by the ViewBinding
            // class only when such a binding is created, and this class never creates one.
            ivDismiss = (ImageView)view.findViewById(R.id.ivDismiss);
            tvName = (TextView)view.findViewById(R.id.tvName);
            tvInCrease = (TextView)view.findViewById(R.id.tvInCrease);
            tvAdd = (TextView)view.findViewById(R.id.tvAdd);
            tvNum = (TextView)view.findViewById(R.id.tvNum);
            tvRemain = (TextView)view.findViewById(R.id.tvRemain);
            tvNoMoney = (TextView)view.findViewById(R.id.tvNoMoney);
            tvPay = (TextView)view.findViewById(R.id.tvPay);
            tvMoney = (TextView)view.findViewById(R.id.tvMoney);
            btnSure = (Button)view.findViewById(R.id.btnSure);

            btnSure.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    sureClick();
                }
            });

        }catch (Exception ex){
            // Any failure while inflating or looking up views is logged and swallowed, so later
            // calls may find these fields null.
            YSLog.printStackTrack(getClass(),ex.getMessage());
        }
    }

    /**
     * Rerun on every show and on each setter call. setOnClickListener keeps a single listener, so
     * the listeners are replaced rather than stacked. The no-money hint is hidden first and then
     * re-decided by updateNum.
     */
    private void initUI(){
        try{


            tvName.setText(StringUtils.convertToMoneyWithNoZero(shopModel.getMoney())+"元投资红包");
            tvRemain.setText(StringUtils.convertToMoneyWithNoZero(availMoney)+"元");

            ivDismiss.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });

            tvNoMoney.setVisibility(View.GONE);

            tvAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper limit on the quantity; updateNum only shows a hint when the cost
                    // exceeds the balance.
                    num ++;
                    updateNum();
                }
            });

            tvInCrease.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clamped at 0, so a quantity of 0 can be shown and sent by sureClick.
                    num --;
                    if(num < 0){
                        num = 0;
                    }
                    updateNum();
                }
            });

            tvPay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the "accountnew.rechargeCheck" request and opens PayActivity if it
                    // succeeds. doInbackGround is empty, so only the remote call happens.
                    new GetDataAsyncTask(context, "加载中", new LoadResult() {

                        @Override
                        public void doInbackGround() {
                        }

                        @Override
                        public void doFail(ResultModel rm) {
                            // Codes 42, 43 and 44 bring up the login screen, 461 the real-name
                            // dialog and 904 the bind-card dialog; any other failure shows the
                            // server message as a toast.
                            if (43 == (rm.getResultCode()) || 44 == (rm.getResultCode()) || 42 == (rm.getResultCode())) {
                                SetUtil.showLogIn(context);
                            }else if(461 == (rm.getResultCode())){
                                showReadNameDialog();
                            }else if(904 == rm.getResultCode()){
                                showBindCardDialog();
                            }else{
                                Toast.makeText(context, rm.getResultMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void doSuccess(ResultModel rm) {

                            openActivity(PayActivity.class);

                        }
                    }).execute("accountnew.rechargeCheck");
                }
            });

            updateNum();
        }catch (Exception ex){
            YSLog.printStackTrack(getClass(),ex.getMessage());
        }
    }

    /**
     * Sends "red.buyRed" with the item's getMoney() and the current num. On success it shows a
     * toast and closes the popup. On failure, 42 to 44 bring up login; otherwise a toast appears
     * only if the message is not empty. Unlike the pay handler, this failure path never shows the
     * 461 or 904 dialogs.
     */
    final void sureClick(){
        new GetDataAsyncTask(context, "加载中", new LoadResult() {

            @Override
            public void doInbackGround() {
            }

            @Override
            public void doFail(ResultModel rm) {
                if (43 == (rm.getResultCode()) || 44 == (rm.getResultCode()) || 42 == (rm.getResultCode())) {
                    SetUtil.showLogIn(context);
                }else{

                    if(!StringUtils.isNull(rm.getResultMsg()))
                        Toast.makeText(context, rm.getResultMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void doSuccess(ResultModel rm) {
                Toast.makeText(context, "您的红包购买请求发送成功", Toast.LENGTH_SHORT).show();

                dismiss();
            }
        }).execute("red.buyRed",new BuyBonusReqModel(shopModel.getMoney(),num));
    }

    final void updateNum(){
        // Cost is half-price times quantity. For example, getHalfmoney() 5 and num 3 give 15,
        // which is shown with the 元 suffix. With availMoney 10 the hint appears; at exactly 15 it
        // stays hidden.
        double money = shopModel.getHalfmoney() * num;

        tvNum.setText(""+num);
        tvMoney.setText(StringUtils.convertToMoneyWithNoZero(money)+"元");

        if(money > availMoney){
            tvNoMoney.setVisibility(View.VISIBLE);
        }else{
            tvNoMoney.setVisibility(View.GONE);
        }
    }

    protected void openActivity(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is added to every start; both dialogs and the pay handler
        // launch activities through this method.
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    public void setAvailMoney(double availMoney) {

        this.availMoney = availMoney;
        // Rebuilds the UI at once, so shopModel must already be set when this is called.
        initUI();
    }

    public void setShopModel(BonusShopModel shopModel) {

        this.shopModel = shopModel;
        // The count goes back to 1 whenever the item changes, so a quantity chosen for the
        // previous item is not carried over.
        num = 1;
        initUI();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The texts and cost are refreshed after the popup is shown, so values changed since the
        // last show appear. Only this show method is overridden here.
        initUI();
    }

    /**
     * 显示去绑定银行卡的对话框
     *
     */
    protected void showBindCardDialog() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("您尚未绑定银行卡，请绑卡后进行后续操作")
                .setPositiveButton("去绑卡", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both buttons end the dialog: the negative one has no listener and just
                        // closes it, while the positive one cancels it and then opens
                        // AuthenActivity.
                        dialog.cancel();
                        openActivity(AuthenActivity.class);
                    }
                })
                .setNegativeButton("继续浏览", null).show();
    }
    /**
     * 显示去实名的对话框
     *
     */
    protected void showReadNameDialog() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("您尚未实名认证，请实名认证后进行后续操作")
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as the bind-card dialog; both dialogs lead to AuthenActivity
                        // and differ only in their texts.
                        dialog.cancel();
                        openActivity(AuthenActivity.class);
                    }
                })
                .setNegativeButton("继续浏览", null).show();
    }
}
