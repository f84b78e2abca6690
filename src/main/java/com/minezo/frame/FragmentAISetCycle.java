/*
 * Edits the period part of a shared AISetReqModel for auto-investing. Tapping one row sets
 * periodType to -2 and hides the month range; tapping the other sets it to 0 and shows the range.
 * The start and end month fields write into the model on each edit, and onPause stores the whole
 * model under "AutoInvestSet". setReqModel has to be called before the view is created, since
 * initListener and saveData read reqModel without a null check.
 */
package com.minezo.frame;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minezo.model.AISetReqModel;
import com.minezo.util.SetUtil;
import com.minezo.util.YSLog;

public class FragmentAISetCycle extends BaseFragment {
    @BindView(R.id.iv_casual)
    ImageView ivCasual;
    @BindView(R.id.ll_casual)
    LinearLayout llCasual;
    @BindView(R.id.iv_accurate)
    ImageView ivAccurate;
    @BindView(R.id.ll_accurate)
    LinearLayout llAccurate;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_note)
    LinearLayout llNote;
    @BindView(R.id.et_start_mon)
    EditText etStartMon;
    @BindView(R.id.et_end_mon)
    EditText etEndMon;

    /**
     * The same object the caller passed in, so changes made here reach it too.
     */
    AISetReqModel reqModel;
    private Unbinder unbinder;

    private void saveData() {
        SetUtil.storeNetConfig(getActivity(),
                "AutoInvestSet", reqModel.toString());
    }

    /**
     * Shows one of the two marks; the range and note sections show only in the specified mode.
     */
    final void setCycleVisible(boolean isAccurate) {
        if (isAccurate) {
            ivCasual.setVisibility(View.GONE);
            ivAccurate.setVisibility(View.VISIBLE);
            llArea.setVisibility(View.VISIBLE);
            llNote.setVisibility(View.VISIBLE);
        } else {
            ivCasual.setVisibility(View.VISIBLE);
            ivAccurate.setVisibility(View.GONE);
            llArea.setVisibility(View.GONE);
            llNote.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Any periodType other than -2 or 0 keeps the layout's own visibility.
        if (reqModel.getPeriodType() == -2) {
            //期限不限
            setCycleVisible(false);
        } else if (reqModel.getPeriodType() == 0) {
            //期限限定
            setCycleVisible(true);
        }

        llCasual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                reqModel.setPeriodType(-2);
                setCycleVisible(false);
            }
        });
        llAccurate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                reqModel.setPeriodType(0);
                setCycleVisible(true);
            }
        });
        etStartMon.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Entries above 12 are clamped: typing 15 stores 12 and rewrites the field, and that
            // setText fires this watcher again, which parses 12 and stops. Empty or non-numeric
            // text throws and is caught, so the model keeps its last value.
            public void afterTextChanged(Editable s) {
                try {
                    int maxMonth = 12;
                    int startMon = Integer.parseInt(etStartMon.getText().toString().trim());
                    if (startMon > 12) {
                        startMon = maxMonth;
                        etStartMon.setText(maxMonth + "");
                    }

                    reqModel.setMinPeriod(startMon);
                } catch (Exception e) {
                    YSLog.printStackTrack(this.getClass(), e.getMessage());
                }

            }
        });

        etEndMon.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                try {
                    // Any parsed integer is stored as is; empty or non-numeric text is caught and
                    // leaves the model unchanged.
                    int endMon = Integer.parseInt(etEndMon.getText().toString().trim());
                    reqModel.setMaxPeriod(endMon);
                } catch (Exception e) {
                    YSLog.printStackTrack(this.getClass(), e.getMessage());
                }

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_ai_set_cycle, container, false);
            unbinder = ButterKnife.bind(this, view);
            initListener();
        } catch (Exception e) {
            YSLog.printStackTrack(getClass(), e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings drops the views. Clearing unbinder keeps a later call from
        // unbinding twice, which the binding class rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores on every pause; reqModel must be set by then.
        saveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        showGestureLogin();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("周期选择");
        initBackNaviBtn();
    }

    public void setReqModel(AISetReqModel reqModel) {
        this.reqModel = reqModel;
    }
}
