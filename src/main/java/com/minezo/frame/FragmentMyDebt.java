/*
 * Shows the user's debt holdings as a paged, pull-to-refresh list with three tabs, all sharing one
 * item list and one request model. Picking a tab in the radio group sets the request type (1, 2 or
 * 3), swaps in that tab's adapter and swipe menu, then reloads from page 1. A pull from the top
 * reloads page 1 and a pull from the bottom asks for the next page. Both go through loadData,
 * which ignores any response that a newer request has superseded. Swipe actions open
 * DebtChangeActivity or cancel a transfer, and onResume shows a one-time hint image until the user
 * cancels it.
 */
package com.minezo.frame;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.MyDebtDoneAdapter;
import com.minezo.adapter.MyDebtInAdapter;
import com.minezo.adapter.MyDebtOutAdapter;
import com.minezo.baijindai.DebtChangeActivity;
import com.minezo.baijindai.R;
import com.minezo.model.InvestControlModel;
import com.minezo.model.InvestControlReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.ListViewDecoration;

import java.util.LinkedList;
import java.util.List;

/**
 * 我的债权
 */

public class FragmentMyDebt extends BaseFragment {
    /**
     * These three views are assigned by FragmentMyDebt_ViewBinding when onCreateView binds the
     * layout, so they are null until then.
     */
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.ptrframelayout)
    SwipyRefreshLayout ptrFrameLayout;
    @BindView(R.id.eb_group)
    RadioGroup ebGroup;
    /**
     * True means the next response replaces the list (page 1). False means it is appended (a later
     * page), and an empty or failed response rolls the page back.
     */
    boolean isFirst = true;
    /**
     * Shared request: type picks the tab (1 in, 2 out, 3 done) and curPage is the page last asked
     * for; it is created once with type 1.
     */
    InvestControlReqModel reqModel;
    /**
     * One list backs all three adapters, so switching tabs must reload with isFirst set or another
     * tab's rows would remain.
     */
    List<InvestControlModel.InvestControlItemModel> itemModelList;
    MyDebtInAdapter debtInAdapter;
    MyDebtOutAdapter debtOutAdapter;
    MyDebtDoneAdapter debtDoneAdapter;
    Context mContext;
    private LinearLayoutManager linearLayoutManager;

    private Handler handler = new Handler();

    /**
     * Bumped on every loadData call. A response whose captured number no longer matches is
     * dropped, so a slow earlier request cannot overwrite the current tab's list.
     */
    private int loadSeq;

    /**
     * The hint dialog last shown. onResume checks it so that a resume while it is still visible
     * does not open a second one.
     */
    private Dialog suggestDialog;

    @Override
    protected void initListener() {
        // The null checks keep the list, adapters and request model when the view is recreated,
        // while the views and listeners are set up again each time.
        super.initListener();
        //初始化数据
        if (itemModelList == null) {
            itemModelList = new LinkedList<>();
        }
        if (debtInAdapter == null) {
            debtInAdapter = new MyDebtInAdapter(itemModelList);
        }
        if (debtOutAdapter == null) {
            debtOutAdapter = new MyDebtOutAdapter(itemModelList);
        }
        if (debtDoneAdapter == null) {
            debtDoneAdapter = new MyDebtDoneAdapter(itemModelList);
            debtDoneAdapter.setContext(getActivity());
        }
        if (reqModel == null) {
            reqModel = new InvestControlReqModel();
            reqModel.setType(1);
        }
        if (recyclerView.getLayoutManager() == null) {
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);  // 布局管理器。
        }
        //设置tag点击事件
        ebGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                recyclerView.setAdapter(null);// 先移除旧 Adapter，才能换菜单监听和 Creator。
                switch (checkedId) {
                    case R.id.eb_in:
                        reqModel.setType(1);
                        recyclerView.setSwipeMenuItemClickListener(inmenuItemClickListener);// 菜单点击监听。
                        recyclerView.setSwipeMenuCreator(inswipeMenuCreator);    // 设置菜单Creator。
                        recyclerView.setAdapter(debtInAdapter);
                        break;
                    case R.id.eb_out:
                        reqModel.setType(2);
                        recyclerView.setSwipeMenuItemClickListener(outmenuItemClickListener);// 菜单点击监听。
                        recyclerView.setSwipeMenuCreator(outswipeMenuCreator);    // 设置菜单Creator。
                        recyclerView.setAdapter(debtOutAdapter);
                        break;
                    case R.id.eb_done:
                        reqModel.setType(3);
                        recyclerView.setSwipeMenuItemClickListener(donemenuItemClickListener);// 菜单点击监听。
                        recyclerView.setSwipeMenuCreator(doneswipeMenuCreator);    // 设置菜单Creator。
                        recyclerView.setAdapter(debtDoneAdapter);
                        break;
                    default:
                        break;
                }
                // Restart at page 1 with isFirst true so loadData clears the shared list instead
                // of appending to another tab's rows.
                reqModel.setCurPage(1);
                isFirst = true;
                // The spinner is shown by hand because this load is not started by a pull gesture.
                ptrFrameLayout.setRefreshing(true);
                loadData();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListViewDecoration());
        // Initial state matches the eb_in tab, which corresponds to the request model's starting
        // type 1.
        recyclerView.setSwipeMenuCreator(inswipeMenuCreator);    // 设置菜单Creator。
        recyclerView.setSwipeMenuItemClickListener(inmenuItemClickListener);// 菜单点击监听。
        recyclerView.setAdapter(debtInAdapter);
        ptrFrameLayout.setColorSchemeColors(Color.GREEN, Color.parseColor("#9983CC39"),
                Color.parseColor("#ff90df25"));
        ptrFrameLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    isFirst = true;
                    reqModel.setCurPage(1);
                    loadData();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    isFirst = false;
                    reqModel.setCurPage(reqModel.getCurPage() + 1);
                    loadData();
                }
            }
        });
        // The first load runs 100 ms later on the handler, starting at page 1 with the spinner
        // shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirst = true;
                reqModel.setCurPage(1);
                ptrFrameLayout.setRefreshing(true);
                loadData();
            }
        }, 100);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the swipe menu items in inswipeMenuCreator.
        mContext = context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_swipe_menu_recyclerview, container, false);
        ButterKnife.bind(this, view);
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag defaults to true, so the hint appears on every resume until it has been
        // cancelled once.
        final SharedPreferences sharedPreferences = getContext().getSharedPreferences("MydebtSuggest", Context.MODE_PRIVATE);

        if (sharedPreferences.getBoolean("showSuggest", true) && (suggestDialog == null || !suggestDialog.isShowing())) {
            final Dialog dialog = new Dialog(getContext(), R.style.Dialog);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.mipmap.mydebt);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel rather than dismiss, so the cancel listener runs and stores the flag.
                    // Touching outside or pressing back cancels the same way.
                    dialog.cancel();
                }
            });
            dialog.setContentView(imageView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // commit writes the flag synchronously, so the next onResume already reads
                    // false.
                    sharedPreferences.edit().putBoolean("showSuggest", false).commit();
                }
            });
            dialog.show();
            suggestDialog = dialog;
        }
    }

    /**
     * Only direction -1 is handled, and the creators here put items only in the right menu.
     * menuPosition follows the order items were added: 0 opens the transfer screen with CHANGE_DO,
     * and 1 opens it with RE_NEW. The size check skips positions no longer in the list.
     */
    OnSwipeMenuItemClickListener inmenuItemClickListener = new OnSwipeMenuItemClickListener() {
        /**
         * 菜单点击事件。
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            //点击事件 打开债转/续约页面
            if (direction == -1) {
                if (menuPosition == 1) {
                    if (itemModelList != null && itemModelList.size() > adapterPosition) {
                        Intent intent = new Intent(getContext(), DebtChangeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        intent.putExtra("RE_NEW", itemModelList.get(adapterPosition));
                        startActivity(intent);
                    }
                } else if (menuPosition == 0) {
                    if (itemModelList != null && itemModelList.size() > adapterPosition) {
                        Intent intent = new Intent(getContext(), DebtChangeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        intent.putExtra("CHANGE_DO", itemModelList.get(adapterPosition));
                        startActivity(intent);
                    }
                }
            }
        }
    };
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator inswipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // dp_70 is converted to pixels and used for both width and height, giving square
            // buttons.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem addItem = new SwipeMenuItem(mContext)
                    .setBackground(R.mipmap.blue_gradient)  // 点击的背景。
                    .setText("债转")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.mipmap.green_gradient)  // 点击的背景。
                    .setText("续约")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            switch (viewType) {
                case 0:
                    rightMenu.addMenuItem(addItem);
                    break;
                case 1:
                    break;
                case 2:
                    rightMenu.addMenuItem(addItem);
                    rightMenu.addMenuItem(deleteItem);
                    break;
            }
        }
    };
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator outswipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.mipmap.green_gradient)  // 点击的背景。
                    .setText("撤销")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(width);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Cancels the clicked transfer on the server. On success it removes that row from the shared
     * list and refreshes the out adapter; on failure the result goes to errorDeal.
     */
    OnSwipeMenuItemClickListener outmenuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, final int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            //点击事件 撤销债转并删除该项
            if (direction == -1) {
                if (menuPosition == 0) {
                    GetDataAsyncTask getDataAsyncTask = new GetDataAsyncTask(getActivity(), "撤销中", new GetDataAsyncTask.LoadResult() {
                        @Override
                        public void doInbackGround() {

                        }

                        @Override
                        public void doSuccess(ResultModel result) {
                            //删除一个
                            itemModelList.remove(adapterPosition);
                            Toast.makeText(getActivity(), "撤销成功", Toast.LENGTH_SHORT).show();
                            debtOutAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void doFail(ResultModel result) {
                            errorDeal(result);
                        }
                    });
                    // The clicked list item itself is sent as the request, with its id set from
                    // investId. This local variable hides the reqModel field.
                    InvestControlModel.InvestControlItemModel reqModel = itemModelList.get(adapterPosition);
                    reqModel.setId(reqModel.getInvestId());
                    getDataAsyncTask.execute("account.cancleTransFer", reqModel);
                }
            }
        }
    };
    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator doneswipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

        }
    };
    OnSwipeMenuItemClickListener donemenuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, final int adapterPosition, int menuPosition, int direction) {

            closeable.smoothCloseMenu();
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Title and back button are set once the fragment's view exists.
        initTitle("我的债权");
        initBackNaviBtn();
    }

    /**
     * 加载数据
     */
    final void loadData() {
        // Captured per call and compared with loadSeq in both callbacks to discard stale results.
        final int seq = ++loadSeq;
        new GetDataAsyncTask(getContext(), false, "", new GetDataAsyncTask.LoadResult() {
            @Override
            public void doInbackGround() {

            }

            @Override
            public void doSuccess(ResultModel result) {
                if (seq != loadSeq) {
                    return;
                }
                try {
                    InvestControlModel investControlModel = result.getResult(InvestControlModel.class);
                    if (isFirst) {
                        // Cleared before adding, so an empty page-1 response leaves the tab empty.
                        itemModelList.clear();
                    }
                    if (investControlModel != null && !StringUtils.isListEmpty(investControlModel.getData())) {
                        YSLog.e("tab", reqModel.getType() + "里面获得数据");
                        itemModelList.addAll(investControlModel.getData());
                    } else if (!isFirst) {
                        // An empty later page undoes the increment, so the next bottom pull asks
                        // for the same page again. Example: page 4 is empty, so curPage goes back
                        // to 3.
                        reqModel.setCurPage(reqModel.getCurPage() - 1);
                    }
                } catch (Exception e) {
                    YSLog.e("tab", reqModel.getType() + e.getMessage());
                } finally {
                    // Runs even when parsing throws. It stops the spinner and notifies the adapter
                    // for the type current when the response arrives.
                    ptrFrameLayout.setRefreshing(false);
                    if (reqModel.getType() == 1) {
                        debtInAdapter.notifyDataSetChanged();
                    } else if (reqModel.getType() == 2) {
                        debtOutAdapter.notifyDataSetChanged();
                    } else if (reqModel.getType() == 3) {
                        debtDoneAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void doFail(ResultModel result) {
                if (seq != loadSeq) {
                    return;
                }
                // Undo the bottom-pull increment so the failed page can be retried.
                if (!isFirst) {
                    reqModel.setCurPage(reqModel.getCurPage() - 1);
                }
                try {
                    ptrFrameLayout.setRefreshing(false);
                    if (reqModel.getType() == 1) {
                        debtInAdapter.notifyDataSetChanged();
                    } else if (reqModel.getType() == 2) {
                        debtOutAdapter.notifyDataSetChanged();
                    } else if (reqModel.getType() == 3) {
                        debtDoneAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    YSLog.e("tab", reqModel.getType() + e.getMessage());
                } finally {
                    // In finally, so the error is reported even if the UI reset above throws.
                    errorDeal(result);
                }
            }
        }).execute("accountnew.myTransfer", reqModel);
    }
}
