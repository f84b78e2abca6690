/*
 * Shows the user's invite QR code, the number of people invited and a paged list of invited
 * friends, and lets the user share the invite link. onCreate creates the shared list and its
 * adapter and picks a cache path for the code image, then binds the views and listeners. Each
 * onResume starts a pull-to-refresh, whose listener sets the page state and calls loadData.
 * loadData requests "account.inviteHistory" with the current page and a page size of 10. Success
 * rebuilds and saves the code and merges the returned rows; success and failure both stop the
 * spinner through loadComplete.
 */
package com.minezo.baijindai;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.adapter.GetDataAsyncTask.LoadResult;
import com.minezo.adapter.InviteFriendAdapter;
import com.minezo.model.CommonRequest;
import com.minezo.model.InviteFriendModel;
import com.minezo.model.InviteFriendModel.InviteFriend;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.HttpUtil;
import com.minezo.util.ImageUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity {

	ImageView ivBar;
	TextView tvCount;
	private Button btnInvite;
	private TextView tvBarTitle;
	private ListView listView;
	private PullToRefreshListView refreshListView;
	
	List<InviteFriend> friendList;
	InviteFriendAdapter friendAdapter;
	InviteFriendModel inviteFriendModel;
	String shareUrl;//根据手机号来生成显示的二维码
	/**
	 * One-based page sent to the server: a pull-down resets it to 1 and a pull-up adds one. A
	 * pull-up that fails or brings no rows takes it back down.
	 */
	int curPage;
	/**
	 * Set to false after the first successful load and passed as the task's second argument on
	 * each request.
	 */
	boolean firstIn = true;
	/**
	 * True for a pull-down, which replaces the list contents, and false for a pull-up, which
	 * appends to them.
	 */
	boolean firstPage;
	
	/**
	 * Stays null when there is no external cache directory; the code is then shown but not saved.
	 */
	String imgPath;
	
 	final void loadData(){
		new GetDataAsyncTask(this, firstIn, "正在加载中", new LoadResult() {
			
			@Override
			public void doSuccess(ResultModel result) {
				firstIn = false;
				inviteFriendModel = ResultModel.decodeResult(InviteFriendModel.class, result.getResult());
				if (inviteFriendModel != null && inviteFriendModel.getData() != null) {
					DisplayMetrics dm = new DisplayMetrics(); 
			          getWindowManager().getDefaultDisplay().getMetrics(dm); 
			          // The mobile number arrives encrypted and is decrypted with getPublicKey().
			          // It is then appended to HttpUtil.InviteUrl to form the link that is drawn
			          // as the code and shared by showShare.
			          String tel = AESUtil.decrypt(inviteFriendModel.getData().getMobile(), getPublicKey());
						shareUrl = HttpUtil.InviteUrl + tel;
						// Square code half the screen width, for example 540 by 540 on a display
						// 1080 pixels wide.
						Bitmap bitmap = ImageUtil.createBarcode(dm.widthPixels/2, dm.widthPixels/2, shareUrl, null);
						if (bitmap != null) {
							ivBar.setImageBitmap(bitmap);
						}
						if (imgPath != null) {
							FileOutputStream out = null;
							try {
								out = new FileOutputStream(imgPath);
								// Written as a JPEG at quality 100, replacing the file from the
								// previous load.
								bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
								
							} catch (Exception e) {
								YSLog.printStackTrack(getClass(), e.getMessage());
							} finally {
								if (out != null) {
									try {
										out.close();
									} catch (Exception e) {
										YSLog.printStackTrack(getClass(), e.getMessage());
									}
								}
							}
						}
						tvCount.setText("邀请人数" + inviteFriendModel.getData().getTotalcount() + "人");
				          if(!StringUtils.isListEmpty(inviteFriendModel.getData().getData())){
				         	  // Old rows are cleared only when new rows arrived, so an empty first
				         	  // page leaves the previous rows on screen.
				         	  if (firstPage) {
				         		friendList.clear();
				         		}
				         	  friendList.addAll(inviteFriendModel.getData().getData());
								 }
				}
				// A pull-up that brought no rows undoes its increment, so the next pull-up asks
				// for the same page again. For example, curPage goes from 3 to 2, and the next
				// pull-up requests 3 again.
				if (!firstPage && (inviteFriendModel == null || inviteFriendModel.getData() == null
						|| StringUtils.isListEmpty(inviteFriendModel.getData().getData()))) {
					curPage--;
				}
				friendAdapter.notifyDataSetChanged();
				loadComplete();
			}
			
			@Override
			public void doInbackGround() {	}
			
			@Override
			public void doFail(ResultModel result) {
				// Result codes 42, 43 and 44 send the user to the login screen. Any other code
				// shows the server's message when it has one.
				if(result.getResultCode() == 43 ||
						result.getResultCode() == 44 ||
						result.getResultCode() == 42){
					//需要重新登录，返回到登录页面
					SetUtil.showLogIn(InviteFriendsActivity.this);
				}else{
					if (!StringUtils.isNull(result.getResultMsg())) {
						Toast.makeText(InviteFriendsActivity.this, result.getResultMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				// Same rollback as on success: only a pull-up changed curPage, so only a pull-up
				// is undone.
				if (!firstPage) {
					curPage--;
				}
				loadComplete();
			}
		}). execute("account.inviteHistory", new CommonRequest(curPage, 10));
	}
	
	final void loadComplete(){
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
	}

	final void showShare(){
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		 oks.disableSSOWhenAuthorize();
		 oks.setTitle("邀请");
		 oks.setTitleUrl(shareUrl);
		 oks.setText(shareUrl + "");
		 oks.setUrl(shareUrl);
		 oks.setComment("");
		 oks.setSite("示例金融");
		 oks.setSiteUrl("https://www.lender.example/");
		 oks.show(this);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		btnInvite.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showShare();
			}
		});
		
		// BOTH allows pull-down to reload page 1 and pull-up to fetch the next page.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				firstPage = true;
				curPage = 1;
				loadData();
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				firstPage = false;
				curPage++;
				loadData();
			}
		});
		// The adapter goes on the inner list that the refresh widget wraps, so initViews must run
		// before this.
		listView.setAdapter(friendAdapter);
		tvBarTitle.setText("扫描接受邀请");
	}

	@Override
	protected void initViews() {
		super.initViews();
		ivBar = (ImageView)findViewById(R.id.iv_bar);
		tvBarTitle =(TextView)findViewById(R.id.tv_bar_title);
		tvCount = (TextView)findViewById(R.id.tv_invite_count);
		btnInvite = (Button)findViewById(R.id.btn_share);
		refreshListView = (PullToRefreshListView)findViewById(R.id.lv_invite);
		listView = refreshListView.getRefreshableView();
	}
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_friend);
		if (friendList == null) {
			friendList = new LinkedList<InviteFriendModel.InviteFriend>();
		}
		if (friendAdapter == null) {
			// The adapter wraps friendList itself, so loadData changes that list and then calls
			// notifyDataSetChanged.
			friendAdapter = new InviteFriendAdapter(friendList, this);
		}
		if (imgPath == null) {
			File cacheDir = getExternalCacheDir();
			if (cacheDir != null) {
				imgPath = cacheDir.getPath() + "/invitebar.jpg";
			}
		}
		// Exceptions and Errors from setup are only logged, and the activity stays open with
		// whatever was bound.
		try{
			initTitle("邀请好友");
			initBackNaviBtn();
			initViews();
			initListeners();
		}catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}catch(Error e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (refreshListView != null) {
			// Outside the refresh listener nothing calls loadData, so this refresh on each resume
			// is how the code and the list get loaded.
			refreshListView.setRefreshing();
		}
	}
	
}
