/*
 * Routes one screen to a fragment picked from the PayTag extra: the banner, aid detail or
 * fresh-bid web fragment, or the payment fragment by default. Each is put into the router
 * container with replace. onCreate sets the layout, then calls initViews and initListeners.
 */
package com.minezo.baijindai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.minezo.frame.FragmentAidDtl;
import com.minezo.frame.FragmentFreshWeb;
import com.minezo.frame.FragmentPayJD;
import com.minezo.frame.FragmentSeeBanner;
import com.minezo.util.YSLog;

/**
 * 支付界面
 */
public class PayActivity extends BaseActivity {

	/**
	 * PayTag holds an int that must equal SeeBanner (123), SeeAids (124) or SeeFreshBid (125); the
	 * URL keys carry the string each of those fragments receives.
	 */
	public static final String PayTag = "PayTag";
	public static final String BannerURL = "BannerURL";
	public static final int SeeBanner = 123;
	
	public static final String AidsURL = "aidsURL";
	public static final int SeeAids = 124;
	
	public static final String FreshURL = "freshURL";
	public static final String TitleURL = "titleURL";
	public static final int SeeFreshBid = 125;
	@Override
	protected void initViews(){
		super.initViews();
		FragmentManager fmManager = getSupportFragmentManager();
    	FragmentTransaction fmTransaction = fmManager.beginTransaction();
		Intent in = getIntent();
		// A missing PayTag reads as 0, which matches no case, so it falls through to FragmentPayJD
		// like any unknown value.
		if(in!=null
				&&in.hasExtra(PayTag)
				&&in.getIntExtra(PayTag, 0) == SeeBanner){
			FragmentSeeBanner seeBanner = new FragmentSeeBanner();
			// If the setter throws, the error is logged and the fragment is still committed, just
			// without the URL.
			try{
				if(in.hasExtra(BannerURL)){
					seeBanner.setBannerURL(in.getStringExtra(BannerURL));
				}
			}catch(Exception ex){
				YSLog.printStackTrack(getClass(), ex.getMessage());
			}
			
			fmTransaction.replace(R.id.fram_container, seeBanner).commit();
		}else if(in!=null
				&&in.hasExtra(PayTag)
				&&in.getIntExtra(PayTag, 0) == SeeAids){
			FragmentAidDtl dtl = new FragmentAidDtl();
			try{
				if(in.hasExtra(AidsURL)){
					// The AidsURL value is handed to the fragment as an aid id.
					dtl.setAidsID(in.getStringExtra(AidsURL));
				}
			}catch(Exception ex){
				YSLog.printStackTrack(getClass(), ex.getMessage());
			}
			fmTransaction.replace(R.id.fram_container, dtl).commit();
		}else if(in!=null
				&&in.hasExtra(PayTag)
				&&in.getIntExtra(PayTag, 0) == SeeFreshBid){
			FragmentFreshWeb dtl = new FragmentFreshWeb();
			try{
				if(in.hasExtra(FreshURL)){
					dtl.setSeeUrl(in.getStringExtra(FreshURL));
				}
				if(in.hasExtra(TitleURL))
					dtl.setSeeTitle(in.getStringExtra(TitleURL));
			}catch(Exception ex){
				YSLog.printStackTrack(getClass(), ex.getMessage());
			}
			fmTransaction.replace(R.id.fram_container, dtl).commit();
		}
		else{
		FragmentPayJD payJD = new FragmentPayJD();
		if(fmTransaction.isEmpty()){
			fmTransaction.replace(R.id.fram_container, payJD);
			fmTransaction.commit();
		}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_router);
		initViews();
		initListeners();
	}
}
