/*
 * Collects a feedback message, keeps an encrypted copy in a request model as the user types, and
 * sends it through GetDataAsyncTask under the "app.feedback" action. initViews must run before
 * initListeners, because the listeners use the views and the model that initViews creates. On
 * success a dialog thanks the user and its button closes the activity; on failure the result goes
 * to errorDeal.
 */
package com.minezo.baijindai;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.FeedBackReqModel;
import com.minezo.model.ResultModel;
import com.minezo.util.AESUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class FeedBackActivity extends BaseActivity{
	EditText etMsg;
	Button btnFeedBack;
	TextView tvCount;
	private ImageView ivAlert;
	/**
	 * Request model shared by the text watcher, which fills its content, and the send button,
	 * which submits it.
	 */
	FeedBackReqModel feedBackReqModel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		try {
			initTitle("意见反馈");
			initBackNaviBtn();
			initViews();
			initListeners();
		} catch(Exception e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		} catch(Error e1){
			YSLog.printStackTrack(getClass(), e1.getMessage());
		}
	}
	@Override
	protected void initListeners() {
		super.initListeners();
		etMsg.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only text whose trimmed form is not blank is encrypted into the model and
				// enables the send button.
				if(s != null && s.length() > 0 && s.toString().trim().length() > 0 ){
					feedBackReqModel.setContent(AESUtil.encrypt(s.toString().trim(), getPublicKey()));
					btnFeedBack.setEnabled(true);
				}else {
					btnFeedBack.setEnabled(false);
				}
				// The remaining count subtracts the untrimmed length from 200, so 15 typed
				// characters show "185字".
				int i = 200 - s.length();
				tvCount.setText(i + "字");
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		ivAlert.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing the text triggers onTextChanged, which disables the send button.
				etMsg.setText("");
			}
		});
		
		btnFeedBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops the send when no content has been stored in the model yet.
				if(StringUtils.isNull(feedBackReqModel.getContent())){
					Toast.makeText(FeedBackActivity.this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				new GetDataAsyncTask(FeedBackActivity.this,"正在反馈", new GetDataAsyncTask.LoadResult(){

					@Override
					public void doFail(ResultModel result) {
						errorDeal(result);
					}

					@Override
					public void doInbackGround() {
					}

					@Override
					public void doSuccess(ResultModel result) {
						AlertDialog.Builder b = new AlertDialog.Builder(FeedBackActivity.this).setTitle("多谢您的支持，我们将在最快的时间内与您联系")
						.setIcon(android.R.drawable.ic_dialog_info)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								FeedBackActivity.this.finish();
							}
						});
						b.show();
					}}).execute("app.feedback",feedBackReqModel);
			}
		});
	}

	@Override
	protected void initViews() {
		super.initViews();
		if(feedBackReqModel == null){
			feedBackReqModel = new FeedBackReqModel();
		}
		etMsg = (EditText) findViewById(R.id.feedback_content);
		btnFeedBack  = (Button) findViewById(R.id.btn_feedback);
		tvCount = (TextView) findViewById(R.id.feedback_count);
		ivAlert = (ImageView) findViewById(R.id.feedback_alert);
	}
}
