/*
 * Shows the full detail of one loan bid. Once the view exists, it sends a "bid.info" request for
 * the id of the item passed in through setSpreadItem and fills the progress ring, type icon,
 * title, amount, rate and term from the returned item. The item passed in supplies only the id and
 * the spread type. The fetched item (spreadItemTwo) drives the display, and the three buttons and
 * the share icon do nothing until it has arrived. Each button opens the introduction, investment
 * record or repayment plan screen for that bid id through changeFragment, and the share icon opens
 * a one-key share dialog for a link built from the same id.
 */
package com.minezo.frame;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.model.AvailBonusModel.AvailBonusItem;
import com.minezo.model.BidDetailReqModel;
import com.minezo.model.BidDetailResultModel;
import com.minezo.model.MerchantInfo;
import com.minezo.model.MpIvSpreadItem;
import com.minezo.model.ResultModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.CircleTenderView;

import java.util.LinkedList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentInvestDetailFull extends BaseFragment {
    /**
     * Each of these buttons opens a sub-screen for the loaded bid; all three are bound in
     * initListener.
     */
    private Button btnDetail;
    private Button btnRecord;
    private Button btnPlan;

    private CircleTenderView ctProgress;
    private ImageView ivType;
    private TextView tvTitle;
    private TextView tvMoney;
    private TextView tvMoneyLabel;
    private TextView tvGain;
    private TextView tvGainLabel;
    private TextView tvLimitLabel;
    private TextView tvLimit;

    /**
     * Item handed in through setSpreadItem. Only its id (to request the details) and its spread
     * type (to choose the title format) are read.
     */
    private MpIvSpreadItem spreadItemOne;
    /**
     * Full bid returned by the detail request. It stays null until that request succeeds, and that
     * keeps every click handler below inert.
     */
    MpIvSpreadItem spreadItemTwo;
    private List<AvailBonusItem> bonusList; //可用的符合条件的红包列表
    private List<AvailBonusItem> selectBonusList; //已经选择了的红包列表
    /**
     * Stored login, read in onViewCreated only when this field is still null.
     */
    private MerchantInfo merchantInfo;
    private ImageView ivShare;

    /**
     * Binds the click handlers. It is called from onCreateView after every view lookup, because it
     * dereferences the buttons and the share icon.
     */
    @Override
    protected void initListener() {
        super.initListener();
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard shared by every handler here: until the detail request returns there is no
                // bid id to pass on, so a tap is ignored.
                if (spreadItemTwo == null) return;
                FragmentInvestRefer fragmentInvestRefer = new FragmentInvestRefer();
                fragmentInvestRefer.setBidid(spreadItemTwo.getId());
                changeFragment(fragmentInvestRefer,true);
            }
        });
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spreadItemTwo == null) return;
                FragmentInvestRecord fragmentInvestRecord = new FragmentInvestRecord();
                fragmentInvestRecord.setBidid(spreadItemTwo.getId());
                changeFragment(fragmentInvestRecord,true);
            }
        });

        btnPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spreadItemTwo == null) return;
                FragmentRepaymentPlan fragmentRepaymentPlan = new FragmentRepaymentPlan();
                fragmentRepaymentPlan.setBidid(spreadItemTwo.getId());
                changeFragment(fragmentRepaymentPlan,true);
            }
        });

        //分享
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spreadItemTwo == null) return;
                // The share library is initialised on each tap, right before the share dialog is
                // built.
                ShareSDK.initSDK(getActivity());
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();

                // title标题
                oks.setTitle(spreadItemTwo.getTitle());
                // titleUrl是标题的网络链接
                oks.setTitleUrl(HttpUtil.ShareUrl+ spreadItemTwo.getId());
                // text是分享文本
                oks.setText(spreadItemTwo.getTitle());
                // url是分享链接
                String sharPath = HttpUtil.ShareUrl+ spreadItemTwo.getId();
                // The same id-suffixed link, HttpUtil.ShareUrl followed by the id (for example
                // ShareUrl plus "42"), also serves as the title link above and ends the comment
                // text below.
                oks.setUrl(sharPath);
                // comment是我对这条分享的评论
                oks.setComment("我已经得到了20元红包，快来参与吧:\n" + sharPath);
                // site是分享此内容的网站名称
                oks.setSite("示例平台");
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl("https://www.lender.example/");
                // 啟動分享GUI
                oks.show(getActivity());
            }
        });
    }

    /**
     * Both lists are created only when absent, so a repeated onCreate on the same instance keeps
     * their contents.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null == bonusList){
            bonusList = new LinkedList<AvailBonusItem>();
        }
        if(null == selectBonusList){
            selectBonusList = new LinkedList<AvailBonusItem>();
        }

    }


    /**
     * Inflates the layout and binds the views. Any exception is logged and swallowed, so this can
     * return null, and initListener is skipped if a lookup fails before it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = null;
        try {
            // Inflate the layout for this fragment
            mainView = inflater.inflate(R.layout.fragment_mp_invest_detail_full, container, false);

            btnDetail = (Button) mainView.findViewById(R.id.btn_mp_investdetail_detail);
            btnRecord = (Button) mainView.findViewById(R.id.btn_mp_investdetail_record);
            btnPlan = (Button) mainView.findViewById(R.id.btn_mp_investdetail_plan);

            ctProgress = (CircleTenderView) mainView.findViewById(R.id.ct_mpinvest_rate);
            ivType = (ImageView) mainView.findViewById(R.id.iv_mp_invest_type);
            tvTitle = (TextView) mainView.findViewById(R.id.tv_mp_invest_title);
            tvMoney = (TextView) mainView.findViewById(R.id.tv_mp_invest_money);
            tvGain = (TextView) mainView.findViewById(R.id.tv_mp_invest_gain);
            tvLimit = (TextView) mainView.findViewById(R.id.tv_mp_invest_limit);

            tvMoneyLabel = (TextView) mainView.findViewById(R.id.tv_mp_invest_moneylabel);
            tvGainLabel = (TextView) mainView.findViewById(R.id.tv_mp_invest_gainlabel);
            tvLimitLabel = (TextView) mainView.findViewById(R.id.tv_mp_invest_limitlabel);
            ivShare=(ImageView)mainView.findViewById(R.id.iv_share);
            // Must come after the lookups, because the listeners dereference these fields.
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(this.getClass(), e.getMessage());
        }
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initTitle("项目详情");
        initBackNaviBtn();
    }

    /**
     * Starts the detail request only after the view exists, so updateUI can write to bound views
     * when the reply arrives. Nothing is requested when no item was set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(merchantInfo == null) {
            merchantInfo = SetUtil.getStoredLogin(getContext());
        }

        if (spreadItemOne != null) {
            // The request name and a model holding only the bid id are given to execute, and the
            // callbacks below handle the reply.
            new GetDataAsyncTask(getActivity(), "加载中", new LoadResult() {
                @Override
                public void doSuccess(ResultModel resultModel) {
                    BidDetailResultModel bidDetailResultModel = null;
                    try {
                        // A decode exception or a missing data object leaves spreadItemTwo null.
                        // The screen then keeps its layout defaults and the buttons stay inactive.
                        bidDetailResultModel = ResultModel.decodeResult(
                                BidDetailResultModel.class, resultModel.getResult());
                        if (bidDetailResultModel != null && bidDetailResultModel.getData() != null) {
                            spreadItemTwo = bidDetailResultModel.getData();
                            updateUI(spreadItemTwo);
                        }
                    } catch (Exception e) {
                        YSLog.printStackTrack(this.getClass(), e.getMessage());
                    }
                }

                @Override
                public void doFail(ResultModel resultModel) {
                    errorDeal(resultModel);
                }


                @Override
                public void doInbackGround() {

                }
            }).execute("bid.info", new BidDetailReqModel(spreadItemOne.getId()));


        }
    }

    /**
     * Fills every visible field from a full bid item. Call it only after the views are bound and
     * while spreadItemOne is set, because the title format reads its spread type.
     */
    final void updateUI(MpIvSpreadItem info){
        // The ring shows loan progress against a fixed 100 with a % unit, so a schedule of 37.5
        // reads as 37.5 of 100.
        ctProgress.setMolecularNum(info.getLoanSchedule());
        ctProgress.setDenominatorNum(100.00);
        ctProgress.setDenominator("%");
        ctProgress.setTitle("投标进度");
        ctProgress.invalidate();
        try {
            // The icon resource name is built from the mark value; for example, mark 3 looks up
            // drawable mp_bid_3. Any exception during the lookup falls back to mp_bid_0.
            ivType.setImageResource(SetUtil.getResId("mp_bid_" + info.getMarkNew(),"drawable"));
        } catch (Exception e) {
            if (ivType != null) {
                ivType.setImageResource(R.drawable.mp_bid_0);
            }
        }

        // Spread type 2 shows the bare title. Any other type appends the id, so a title of "Car"
        // with id 42 becomes "Car(J42)".
        if(spreadItemOne.getSpreadType()==2){
            tvTitle.setText(info.getTitle());
        }else {
            tvTitle.setText(info.getTitle()+"(J"+info.getId()+")");
        }

        // The amount is shown in units of ten thousand: 150000 becomes 15, formatted by
        // converToMoney, followed by the two-character unit, and only those last two characters
        // are painted black.
        SpannableString spannableString1 = new SpannableString(StringUtils.converToMoney(info.getAmount()/10000.0) + "万元");
        spannableString1.setSpan(new ForegroundColorSpan(Color.BLACK),spannableString1.length()-2,spannableString1.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMoney.setText(spannableString1);
        tvGain.setText(info.getApr() + "%");
        tvLimit.setText(info.getPeriod() + info.getPeriodUnit());

        //改变单位样式
        String payLoad = info.getPeriod()+info.getPeriodUnit();
        // The term text is the period followed by its unit. The unit part gets payLoadColor and
        // the number part gets color_cccccc; for example, "12" plus a one-character unit colours
        // indexes 0 to 2 grey and 2 to 3 with payLoadColor. This styled text replaces the plain
        // text set just above.
        SpannableString spannableString = new SpannableString(payLoad);
        int periodUnitLength = info.getPeriodUnit().length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.payLoadColor)), payLoad.length() - periodUnitLength, payLoad.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_cccccc)), 0, payLoad.length() - periodUnitLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLimit.setText(spannableString);

        tvMoneyLabel.setText("借款金额");
        tvGainLabel.setText("年化收益");
        tvLimitLabel.setText("借款期限");
    }

    public MpIvSpreadItem getSpreadItem() {
        return spreadItemOne;
    }

    /**
     * Must be called before the view is created, because onViewCreated reads this item to decide
     * whether to request details.
     */
    public void setSpreadItem(MpIvSpreadItem spreadItem) {
        this.spreadItemOne = spreadItem;
    }
}
