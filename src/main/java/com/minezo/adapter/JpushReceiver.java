/*
 * Handles broadcasts from the JPush SDK according to their action, logging each intent and its
 * extras first. Custom messages and notifications raise a persisted counter, stored in the
 * PushCount preferences under the key PushCount, which only grows here. Custom messages are then
 * sent again as an in-app broadcast, and a tapped notification opens MsgCenterActivity.
 * Registration, rich-push callback, connection-change and unknown actions are only logged.
 */
package com.minezo.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.minezo.baijindai.MsgCenterActivity;
import com.minezo.util.ExampleUtil;
import com.minezo.util.YSLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**极光推送消息接收器
 * 
 */
public class JpushReceiver extends BroadcastReceiver {
	  private static final String TAG = "JpushReceiver";

	  @Override
	  public void onReceive(Context context, Intent intent) {
	    Bundle bundle = intent.getExtras();
	    String action = intent.getAction();
	    // The extras dump is built before dispatch, for every action including unhandled ones.
	    YSLog.e(TAG, "[MyReceiver] onReceive - " + action + ", extras: " + printBundle(bundle));

	    if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) { //注册极光token
	        String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
	        YSLog.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
	                
	    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) { //自定义消息
	        YSLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
	        // The count is committed before the in-app broadcast goes out, so its listeners can
	        // read the new value.
	        addmsgCount(context);
	        processCustomMessage(context, bundle);
	        
	    } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) { //正常通知
	        // Notifications are counted as well; opening one does not change the count.
	        addmsgCount(context);
	        YSLog.d(TAG, "[MyReceiver] 接收到推送下来的通知");
	        int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
	        YSLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
	        
	    } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) { //用户点击通知栏，打开消息中心
	        YSLog.d(TAG, "[MyReceiver] 用户点击打开了通知");
	        Intent i = new Intent(context, MsgCenterActivity.class);
	        // All JPush extras are copied over so MsgCenterActivity can read the notification's
	        // fields.
	        i.putExtras(bundle);
	        // NEW_TASK is required because a receiver's context is not an Activity. CLEAR_TOP
	        // brings an existing MsgCenterActivity forward by removing the activities above it.
	        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); //置顶Activity
	        context.startActivity(i);
	        
	        
	    } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(action)) { //用户收到RICH PUSH CALLBACK
	        YSLog.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
	        
	    } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) { //连接状态改变
	        // Defaults to false when the extra is missing.
	        boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
	        YSLog.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
	        
	    } else { 
	    	YSLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
	    }
	  }

	  // 打印所有的 intent extra 数据
	  private static String printBundle(Bundle bundle) {
	    StringBuilder sb = new StringBuilder();
	    for (String key : bundle.keySet()) {
	        // Keys are read with their real types, the notification ID as an int and the
	        // connection flag as a boolean, because getString would return null for them.
	        if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
	                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
	            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
	                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
	            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
	                // An empty extra JSON string adds nothing and only logs a line.
	                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
	                    YSLog.i(TAG, "This message has no Extra data");
	                    continue;
	                }

	                try {
	                    // Each key of the extra JSON gets its own line; for example {"type":"a"}
	                    // adds "key:" plus the extra key, followed by ", value: [type - a]".
	                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
	                    Iterator<String> it =  json.keys();

	                    while (it.hasNext()) {
	                        String myKey = it.next().toString();
	                        sb.append("\nkey:" + key + ", value: [" +
	                                myKey + " - " +json.optString(myKey) + "]");
	                    }
	                } catch (JSONException e) {
	                    YSLog.e(TAG, "Get message extra JSON error!");
	                }

	            } 
	        else {
	                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
	            }
	        }
	    return sb.toString();
	  }

	  // 将自定义消息以广播发出
	  private void processCustomMessage(Context context, Bundle bundle) {
	      String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
	      String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
	      // This action string is the in-app channel that other receivers have to register for to
	      // get custom messages.
	      Intent msgIntent = new Intent("com.minezo.baijindai.MESSAGE_RECEIVED_ACTION");
	      msgIntent.putExtra("message", message);
	      // Extras are attached only when they parse as a non-empty JSON object. For example, "{}"
	      // or invalid JSON leaves them out, but the message is still broadcast.
	      if (!ExampleUtil.isEmpty(extras)) {
	          try {
	              JSONObject extraJson = new JSONObject(extras);
	              if (null != extraJson && extraJson.length() > 0) {
	                  msgIntent.putExtra("extras", extras);
	              }
	          } catch (JSONException e) {
	        	  YSLog.e("JpushReceiver", e.getMessage());
	          }

	      }
	      context.sendBroadcast(msgIntent);
	  }
	  
	  private void addmsgCount(Context context){
		  // Reads the int, starting from 0 when it is absent, adds one and writes it back; commit
		  // writes synchronously, so the new value is stored before this returns.
		  SharedPreferences sp=context.getSharedPreferences("PushCount", Context.MODE_APPEND);
		  int PushCount=sp.getInt("PushCount", 0);
		  PushCount++;
		  sp.edit().putInt("PushCount", PushCount).commit();
	  }

}
