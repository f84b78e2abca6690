/*
 * Shows a contact page with two generated barcode images and a tappable service phone number.
 * initViews builds a barcode from a fixed link at half the screen width and a referral barcode at
 * full width from the stored login's mobile number, then wires the back arrow and the phone text.
 * Tapping the number goes through ContactUsActivityPermissionsDispatcher, which calls back into
 * callPhone, showRatio, onFileDenyed or onNeverAskFilePermission. Permission results return
 * through onRequestPermissionsResult to the same dispatcher.
 */
package com.minezo.baijindai;

import permissions.dispatcher.PermissionRequest;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minezo.model.MerchantInfo;
import com.minezo.util.HttpUtil;
import com.minezo.util.ImageUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class ContactUsActivity extends BaseActivity {
	private TextView tvCall;
	private ImageView ivWeixin,ivShare,ivNaviBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		// Both Exception and Error from view setup are only logged, so a failure partway through
		// still shows the screen, with only the views wired before the failure working.
		try {
			initViews();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}catch(Error e){
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		
		ivShare=(ImageView) findViewById(R.id.iv_share_ewm);
		ivNaviBack = (ImageView) findViewById(R.id.iv_left);
		tvCall = (TextView) findViewById(R.id.tv_service_phone);
		ivWeixin = (ImageView) findViewById(R.id.iv_weixin);
		ivNaviBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// Screen width in pixels sizes both barcodes as squares: the first at widthPixels/2 per
		// side, e.g. 540 on a 1080-pixel-wide screen, and the second at the full width.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Bitmap bp = ImageUtil.createBarcode(dm.widthPixels/2,
				dm.widthPixels/2,"http://weixin.qq.com/r/YOUR_ACCOUNT_ID", null);
		ivWeixin.setImageBitmap(bp);
		
		MerchantInfo merchantInfo = SetUtil.getStoredLogin(ContactUsActivity.this);
		String merchantPhone = merchantInfo.getMobile();
		// The referral text is HttpUtil.ReferralLink with the merchant's mobile appended, or with
		// "1" appended when the stored mobile is empty, so the share barcode always carries some
		// suffix.
		String referralLinkString = HttpUtil.ReferralLink;
		if(StringUtils.isNull(merchantPhone)){
			referralLinkString = referralLinkString+"1";
		}else{
			referralLinkString = referralLinkString+merchantPhone;
		}
		bp = ImageUtil.createBarcode(dm.widthPixels,
				dm.widthPixels,referralLinkString, null);
		ivShare.setImageBitmap(bp);

		tvCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The call is not placed here; the dispatcher decides whether to run callPhone
				// now, show the rationale first, or request the permission.
				ContactUsActivityPermissionsDispatcher.callPhoneWithCheck(ContactUsActivity.this);
			}
		});

	}

	/**
	 * Reached only through the dispatcher once the permission checks pass. It asks for
	 * confirmation, then starts ACTION_CALL on the number in R.string.phone, and logs a failure to
	 * start it instead of crashing.
	 */
	public void callPhone(){
		new AlertDialog.Builder(ContactUsActivity.this)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setTitle("提示")
		.setMessage("是否拨打客服电话？")
		.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				try {
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.phone)));
					startActivity(intent);
				} catch (Exception e) {
					YSLog.printStackTrack(getClass(), e.getMessage());
				}
				
			}
		}).setNegativeButton("取消", null).show();
	}
	
	/**
	 * The request object lets the rationale dialog continue with proceed or give up with cancel.
	 */
	public void showRatio(PermissionRequest request){
		showRationaleDialog("示例应用需要拨打电话，是否同意", request);
	}

    public void onFileDenyed() {
    	Toast.makeText(this, "拨打电话权限被禁止", Toast.LENGTH_SHORT).show();
    }

    public void onNeverAskFilePermission() {
 
    	Toast.makeText(this, "拨打电话权限已禁用，您可以选择在应用管理或者软件管家中分配文件读写权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * The result must be forwarded so the dispatcher can place the call or show one of the denial
     * messages.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContactUsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
