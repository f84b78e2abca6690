/*
 * Lets the user choose a friend to give a red package to. Friends come from "red.findFriend" in
 * pages of 15, filtered by the typed name, which is encrypted with the public key before sending.
 * Typing, pull-down and pull-up each set the page and isFirst and then call loadData, whose
 * callbacks replace or append searchFriends and hide the spinner. Tapping a row asks for
 * confirmation, then sendAction posts "red.sendFriend" with the friend's id and the package id and
 * closes the activity on success. setRedPackage must be called before any send.
 */
package com.minezo.frame;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog.Builder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.adapter.SendFriendAdapter;
import com.minezo.model.CommonRequest;
import com.minezo.model.FriendResultModel;
import com.minezo.model.FriendResultModel.FriendItemModel;
import com.minezo.model.MyRedPackageModel.MyRedPackage;
import com.minezo.model.ResultModel;
import com.minezo.model.SendFriendReqModel;
import com.minezo.util.AESUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.util.LinkedList;
import java.util.List;

/**
 * 选择好友发送红包
 */
public class FragmentSendFriend extends BaseFragment {

	@BindView(R.id.tvBack)
	TextView tvBack;

	@BindView(R.id.etKey)
	EditText etKey;

	@BindView(R.id.ptrFriend)
	PullToRefreshListView ptrFriend;

	@BindView(R.id.progressBar)
	ProgressBar progressBar;

	@BindView(R.id.ivSearch)
	ImageView ivSearch;

	SendFriendAdapter friendAdapter;
	List<FriendItemModel> searchFriends;
	private MyRedPackage redPackage;
	/**
	 * True replaces the list with the next response; false appends it as a further page.
	 */
	boolean isFirst = true;
	CommonRequest commonRequest;
	private GetDataAsyncTask getDataAsyncTask;
	/**
	 * Last search text sent; starts null, so the first text change always reloads, since no string
	 * equals null.
	 */
	String key;

	/**
	 * Shows the spinner in place of the search icon until either callback hides it again.
	 */
	final void loadData() {
		getDataAsyncTask = new GetDataAsyncTask(getActivity(), false, "", new LoadResult() {

			@Override
			public void doSuccess(ResultModel resultModel) {
				showloading(false);
				FriendResultModel friendResultModel = resultModel.getResult(FriendResultModel.class);
				// The list is cleared before the data is checked, so a new search that finds
				// nothing leaves the list empty.
				if (isFirst) {
					searchFriends.clear();
				}
				if (friendResultModel != null && !StringUtils.isListEmpty(friendResultModel.getData())) {
					searchFriends.addAll(friendResultModel.getData());
				} else if (!isFirst) {
					// An empty appended page goes back one page: page 4 coming back empty sets
					// curPage to 3.
					commonRequest.setCurPage(commonRequest.getCurPage() - 1);
				}
				friendAdapter.notifyDataSetChanged();
			}

			@Override
			public void doInbackGround() {

			}

			@Override
			public void doFail(ResultModel resultModel) {
				showloading(false);
				// A failed append also rolls back, so retrying pulls the same page number.
				if (!isFirst) {
					commonRequest.setCurPage(commonRequest.getCurPage() - 1);
				}
				errorDeal(resultModel);
			}
		});
		showloading(true);
		getDataAsyncTask.execute("red.findFriend", commonRequest);
	}

	/**
	 *  把红包赠送给好友
	 * @param position 好友在列表中的位置
	 */
	final void sendAction(int position) {
		// position is already an index into searchFriends, not a list row.
		GetDataAsyncTask dataAsyncTask = new GetDataAsyncTask(getActivity(), "加载中", new LoadResult() {

			@Override
			public void doSuccess(ResultModel resultModel) {
				Toast.makeText(getActivity(), "您的红包已赠送", Toast.LENGTH_SHORT).show();
				// The activity closes once the package is given, so this screen handles a single
				// send.
				getActivity().finish();
			}

			@Override
			public void doInbackGround() {
			}

			@Override
			public void doFail(ResultModel resultModel) {
				errorDeal(resultModel);
			}
		});
		SendFriendReqModel requestModel = new SendFriendReqModel();
		// Uses the list as it is when confirmed; a reload between the tap and the confirm changes
		// which friend this index names.
		requestModel.setUserid(searchFriends.get(position).getId());
		requestModel.setRedid(redPackage.getId());
		dataAsyncTask.execute("red.sendFriend", requestModel);
	}

	final void showloading(boolean is) {
		if (is) {
			progressBar.setVisibility(View.VISIBLE);
			ivSearch.setVisibility(View.GONE);
		} else {
			// The refresh indicator is stopped only when loading ends, whatever started it.
			if (ptrFriend != null) {
				ptrFriend.onRefreshComplete();
			}
			progressBar.setVisibility(View.GONE);
			ivSearch.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initListener() {
		super.initListener();
		// initListener runs on every onCreateView, so these are made only once and the list,
		// adapter and paging survive a rebuilt view.
		if (searchFriends == null) {
			searchFriends = new LinkedList<FriendResultModel.FriendItemModel>();
		}
		if (friendAdapter == null) {
			friendAdapter = new SendFriendAdapter(getActivity(), searchFriends);
		}
		if (commonRequest == null) {
			commonRequest = new CommonRequest();
			commonRequest.setPageSize(15);
		}
		tvBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		etKey.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String _name = etKey.getText().toString().trim();
				// Trimming means extra spaces alone do not start a new search.
				if (!_name.equals(key)) {
					key = _name;
					// A new search always restarts from page 1 and replaces the list.
					commonRequest.setName(AESUtil.encrypt(key, getPublicKey()));
					commonRequest.setCurPage(1);
					isFirst = true;
					loadData();
				}
			}
		});
		ptrFriend.setAdapter(friendAdapter);
		// 设置可以上下拉动
		ptrFriend.setMode(Mode.BOTH);
		ptrFriend.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				isFirst = true;
				commonRequest.setCurPage(1);
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull-up advances the page; an empty or failed page is taken back. There is no
				// page-count check here, unlike the pull-down path.
				isFirst = false;
				commonRequest.setCurPage(commonRequest.getCurPage() + 1);
				loadData();
			}
		});

		ptrFriend.getRefreshableView().setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// The first row of the refreshable list is not a friend, so row positions are one
				// ahead: tapping position 1 shows and later sends to searchFriends.get(0).
				new Builder(getActivity()).setTitle("确定要转送给").setMessage(searchFriends.get(position - 1).getName())
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								sendAction(position - 1);
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View localView = null;
		try {
			localView = inflater.inflate(R.layout.fragment_send_friend, container, false);
			ButterKnife.bind(this, localView);
			initListener();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		return localView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Starts the first load when the view appears, since nothing else loads before the user
		// types or pulls.
		if (ptrFriend != null) {
			ptrFriend.setRefreshing();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// On every resume the gesture login check is run first.
		showGestureLogin();
	}

	public void setRedPackage(MyRedPackage redPackage) {
		this.redPackage = redPackage;
	}
}
