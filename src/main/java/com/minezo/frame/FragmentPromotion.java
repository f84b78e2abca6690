/*
 * Shows the user's promotion profile: avatar, name, level, totals, the amounts still needed for
 * the next level, and a grid of awards. onCreateView binds the views and runs initListener, and
 * onViewCreated sets the title and calls loadData. On success, loadData stores the reply in
 * dataModel and calls initUI to fill every view. Tapping a grid cell opens MsgCenterActivity with
 * that award, and tapping llMer switches to FragmentPromDetail. awardList is shared with
 * promotionAdapter, so initUI changes it in place and notifies the adapter.
 */
package com.minezo.frame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.PromotionAdapter;
import com.minezo.baijindai.MsgCenterActivity;
import com.minezo.model.PromotionResultModel;
import com.minezo.model.PromotionResultModel.PromotionAward;
import com.minezo.model.PromotionResultModel.PromotionDataModel;
import com.minezo.model.ResultModel;
import com.minezo.model.ScreenModel;
import com.minezo.util.HttpUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class FragmentPromotion extends BaseFragment {

    @BindView(R.id.iv_nick)
    SimpleDraweeView ivNick;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.tv_incree_degree)
    AutofitTextView tvIncreeDegree;
    @BindView(R.id.tv_v0)
    TextView tvV0;
    @BindView(R.id.tv_v1)
    TextView tvV1;
    @BindView(R.id.tv_v2)
    TextView tvV2;
    @BindView(R.id.gv_gain)
    GridView gvGain;
    @BindView(R.id.ll_mer)
    LinearLayout llMer;

    private PromotionAdapter promotionAdapter;
    PromotionDataModel dataModel;
    /**
     * Backing list of promotionAdapter; it is only mutated, never replaced, so the adapter always
     * sees its current contents.
     */
    List<PromotionAward> awardList;

    public FragmentPromotion() {
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_promotion, container, false);
            ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            initTitle("推广精英");
            initBackNaviBtn();
            loadData();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Created once per instance, so a re-created view reuses the awards already loaded.
        if (awardList == null) {
            awardList = new LinkedList<>();
        }

        if (promotionAdapter == null) {
            promotionAdapter = new PromotionAdapter(getActivity(), awardList);
        }
        gvGain.setAdapter(promotionAdapter);

        gvGain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions past the end of the current list.
                if (position < awardList.size()) {
                    PromotionAward model = awardList.get(position);
                    Intent intent = new Intent(getActivity(), MsgCenterActivity.class);
                    // PromotionAward must be Serializable or Parcelable for this putExtra call to
                    // accept it.
                    intent.putExtra("ProAwardExtra", model);
                    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    startActivity(intent);
                }
            }
        });

        llMer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentPromDetail fragmentPromDetail = new FragmentPromDetail();
                changeFragment(fragmentPromDetail, true);
            }
        });

    }

    /**
     * Must run only after dataModel is set, as loadData's success callback does; every line reads
     * it without a null check.
     */
    final void initUI() {
        // The avatar URL is HttpUtil.ImageUrl with the photo path appended.
        ivNick.setImageURI(Uri.parse(HttpUtil.ImageUrl + dataModel.getPhoto()));
        tvNick.setText(dataModel.getName());
        tvClass.setText("vip" + dataModel.getLv());
        // An empty or missing award list leaves the previous awards on screen.
        if (!StringUtils.isListEmpty(dataModel.getList())) {
            awardList.clear();
            awardList.addAll(dataModel.getList());
            promotionAdapter.notifyDataSetChanged();
        }
        // The ladder shows level minus one, the level and level plus one; for lv 3 it reads 2, 3,
        // 4. At lv 0 the lower cell would read -1, so it is set to INVISIBLE, which still keeps
        // its space in the layout.
        if (dataModel.getLv() > 0) {
            tvClass.setBackgroundResource(R.drawable.shape_class_bg_1);
            tvV0.setVisibility(View.VISIBLE);
        } else {
            tvClass.setBackgroundResource(R.drawable.shape_class_bg_0);
            tvV0.setVisibility(View.INVISIBLE);
        }
        tvV0.setText("" + (dataModel.getLv() - 1));
        tvV1.setText("" + dataModel.getLv());
        tvV2.setText("" + (dataModel.getLv() + 1));

        tvInvite.setText("" + dataModel.getTotalRecCount());
        tvSign.setText("" + dataModel.getTotalRecCountActive());
        tvGain.setText(StringUtils.convertToMoneyWithNoZero(dataModel.getTotalRecAward()));

        // Character counts of the three values, used to place the colour spans. Each label before
        // a "+" is four characters long, so changing the label text means changing the offsets
        // below.
        int invite = String.valueOf(dataModel.getLvUpCount()).length();
        int sign = String.valueOf(dataModel.getLvUpCountActive()).length();
        int gain = StringUtils.convertToMoneyWithNoZero(dataModel.getLvUpAward()).length();

        // Labels in black, the numbers after each "+" in orange
        String str = "邀请人数+" + dataModel.getLvUpCount() + "\n投资人数+" + dataModel.getLvUpCountActive() + "\n获得奖金+" + StringUtils.convertToMoneyWithNoZero(dataModel.getLvUpAward());
        SpannableString sp = new SpannableString(str);
        int colorBlack = getResources().getColor(R.color.color_black);
        int colorOrange = getResources().getColor(R.color.deepyellow);
        // Example: counts 12 and 3 and an amount of "50" give lengths 2, 1 and 2 and a
        // 22-character string. The spans are black 0-4, orange 4-7 for "+12", black 8-12, orange
        // 12-14 for "+3", black 15-19 and orange 19-22 for "+50". The newlines at 7 and 14 get no
        // span.
        sp.setSpan(new ForegroundColorSpan(colorBlack), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(colorOrange), 4, 5 + invite, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(colorBlack), 5 + invite + 1, 5 + invite + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(colorOrange), 5 + invite + 5, 5 + invite + 5 + sign + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(colorBlack), 5 + invite + sign + 7, 5 + invite + sign + 7 + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(colorOrange), str.length() - gain - 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvIncreeDegree.setText(sp);
    }

    private void loadData() {
        GetDataAsyncTask task = new GetDataAsyncTask(getActivity(), "加载中", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel resultModel) {
                // A reply without data is ignored, and the screen keeps its previous contents.
                PromotionResultModel model = resultModel.getResult(PromotionResultModel.class);
                if (model != null && model.getData() != null) {
                    dataModel = model.getData();
                    initUI();
                }
            }

            @Override
            public void doFail(ResultModel resultModel) {
                errorDeal(resultModel);
            }
        });
        task.execute("accountnew.cps", new ScreenModel(getActivity()));
    }
}
