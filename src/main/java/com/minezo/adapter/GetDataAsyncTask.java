/*
 * Runs one HTTP request off the main thread and turns the response into calls on a LoadResult
 * callback. onPreExecute can show a YSDialog titled with the given text. doInBackground checks the
 * arguments and connectivity, then sends the request through HttpUtil. onPostExecute reads the
 * JSON body's code field to choose doSuccess or doFail, and a finally block then dismisses the
 * dialog. One ResultModel carries the HTTP code, raw body and message from the background stage to
 * the main-thread stage.
 */
package com.minezo.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.minezo.baijindai.R;
import com.minezo.model.BaseJsonModel;
import com.minezo.model.ResultModel;
import com.minezo.util.ErrorCodeUtil;
import com.minezo.util.HttpUtil;
import com.minezo.util.NetWorkUtil;
import com.minezo.util.YSLog;
import com.minezo.views.YSDialog;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

/**读取数据AsyncTask
 * 
 */
public class GetDataAsyncTask extends AsyncTask<Object, Void, ResultModel>{
	/**
	 * 是否显示对话框
	 */
	private boolean isShowDialog = true;
	private Context context;
	private YSDialog myDialog;
	/**
	 * Request method passed to HttpUtil.sendPostData; setMethod must change it before execute to
	 * take effect.
	 */
	private String method = "POST";
	/**
	 * Optional; when null the request still runs but its outcome reaches no one.
	 */
	private LoadResult dealResult;
	private String title;
	
	public GetDataAsyncTask(Context context,String title) {
		this.context = context;
		this.title = title;
	}
	
	public GetDataAsyncTask(Context context,String title,LoadResult result){
		this.context = context;
		this.dealResult = result;
		this.title = title;
	}
	
	public GetDataAsyncTask(Context context,boolean isShowDialog,String title,LoadResult result) {
		this.context = context;
		this.dealResult = result;
		this.isShowDialog = isShowDialog;
		this.title = title;
	}
	
	public GetDataAsyncTask(){
		
	}
	
	/**
	 * A failure while building or showing the dialog is only logged, so the request still goes
	 * ahead.
	 */
	private void initDialog(String message){
		try {
			if(isShowDialog){
				myDialog = new YSDialog(context);
				myDialog.show();
				myDialog.setUerMessage(message);
			}
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
	
	/**
	 * 取消对话框
	 */
	protected void cancleDialog() {
		// myDialog stays null when isShowDialog was false, so this does nothing in that case.
		if(myDialog!=null&&myDialog.isShowing()){
			myDialog.cancel();
		}
	}
	
	@Override
	protected ResultModel doInBackground(Object... arg0) {
		// The HTTP code is set to 200 only below, when a body comes back, and onPostExecute needs
		// 200 to parse anything.
		ResultModel result = new ResultModel();
		try {
			// The callback's background hook runs first, on the worker thread, before any argument
			// or network check.
			if (dealResult != null) {
				dealResult.doInbackGround();
			}
			if (arg0 == null) {
				result.setResultMsg(context
						.getString(R.string.parameters_error));
				return result;
			}
			if(!NetWorkUtil.isNetworkConnected(context)){
				result.setResultMsg(context.getString(R.string.connect_time_out));
				return result;
			}
			String connect=null;
			// Arguments are positional: index 0 is the request target String and index 1 a
			// BaseJsonModel. Further arguments are ignored, and a wrong type throws
			// ClassCastException, which becomes the message below.
			if(arg0.length>=2){
				connect = HttpUtil.sendPostData(context, (String)arg0[0],(BaseJsonModel)arg0[1], method);
				// A null response leaves the HTTP code unset, so the caller gets doFail with no
				// message.
				if(connect!=null){
					result.setHttpCode(HttpStatus.SC_OK);
					result.setResult(connect);
				}
			}else if(arg0.length==1){
				connect = HttpUtil.sendPostData(context, (String)arg0[0], null, method);
				if(connect!=null){
					result.setHttpCode(HttpStatus.SC_OK);
					result.setResult(connect);
				}
			}
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
			result.setResultMsg("网络未连接"+e.getMessage());
		}catch(Error e){
			YSLog.printStackTrace(e);
			result.setResultMsg("网络未连接"+e.getMessage());
		}
		return result;
	}
	
	public boolean isShowDialog() {
		return isShowDialog;
	}
	@Override
	protected void onCancelled(ResultModel result) {
		super.onCancelled(result);
		cancleDialog();
	}
	@Override
	protected void onPostExecute(ResultModel result) {
		try {
			if(result!=null&&HttpStatus.SC_OK==result.getHttpCode()){
				// Without a callback the body is not parsed at all.
				if(dealResult!=null){
					JSONObject json = new JSONObject(result.getResult());
					// A body without a code key calls neither callback, though the finally block
					// still dismisses the dialog.
					if(json!=null&&json.has("code")){
						int code = json.getInt("code");
						result.setResultCode(code);
						// Code 1 is the only value routed to doSuccess.
						if(1==code){
							dealResult.doSuccess(result);
						}else{
							// For 42, 43 and 44 the failure callback gets the result with
							// resultCode set but no message added here.
							if(43==code
									||44==code
									||42==code){
								if(result!=null&&dealResult!=null){
									dealResult.doFail(result);
								}
							}else{
								// Any other code uses the server's data string as the message if
								// present, or else ErrorCodeUtil's text. For example, code 5 with
								// no data gets ErrorCodeUtil.getErrorMsg(5).
								if(json!=null&&json.has("data")){
									result.setResultMsg(json.getString("data"));
									dealResult.doFail(result);
								}else{
									result.setResultMsg(ErrorCodeUtil.getErrorMsg(code));
									dealResult.doFail(result);
								}
							}
						}
					}
				}
			}else{
				if(dealResult!=null){
					dealResult.doFail(result);
				}
			}
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
			try {
				if(dealResult!=null){
					dealResult.doFail(result);
				}
			} catch (Exception e2) {
				YSLog.printStackTrack(getClass(), e.getMessage());
			}
		}catch(Error err){
			YSLog.printStackTrack(getClass(), err.getMessage());
			try {
				if(dealResult!=null){
					dealResult.doFail(result);
				}
			} catch (Exception e) {
				YSLog.printStackTrack(getClass(), err.getMessage());
			}
		}finally{
			// Runs on every outcome, so the dialog is gone once the callbacks have run.
			cancleDialog();
		}
	}
	
	@Override
	protected void onPreExecute() {
		initDialog(title);
	}
	public void setMethod(String method) {
		this.method = method;
	}
	
	/**
	 * 设定是否显示对话框
	 * @param isShowDialog
	 */
	public void setShowDialog(boolean isShowDialog) {
		this.isShowDialog = isShowDialog;
	}
	
	/**
	 * doInbackGround runs on the worker thread; doSuccess and doFail run on the main thread from
	 * onPostExecute.
	 */
	public interface LoadResult{
		void doSuccess(ResultModel result);
		void doFail(ResultModel result);
		void doInbackGround();
	}
}
