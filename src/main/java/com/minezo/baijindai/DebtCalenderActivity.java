/*
 * Shows a monthly repayment calendar with sign-in marks and month totals, and lets the user sign
 * in retroactively for the previous day. When calendarView requests an update, selectYear,
 * selectMonth and selectDay are copied from it and LOAD_DATA is posted through mHandler. loadData
 * then fetches account.recCalender for that month, stores the reply in calendarDataModel and calls
 * updateUI. updateUI builds one item per day for calendarView and fills the bottom panel through
 * updateBottom. Day clicks only change the selection and refresh the panel, and a resign-day click
 * also runs purchaseResign against account.retroactive.
 */
package com.minezo.baijindai;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minezo.adapter.GetDataAsyncTask;
import com.minezo.model.DebtCalendarDataModel;
import com.minezo.model.DebtCalendarListItem;
import com.minezo.model.DebtCalendarModel;
import com.minezo.model.DebtCalenderReqModel;
import com.minezo.model.ResignResultModel;
import com.minezo.model.ResultModel;
import com.minezo.util.CalendarUtil;
import com.minezo.util.SetUtil;
import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;
import com.minezo.views.DiamondCalendarView;
import com.minezo.views.DiamondMonthView;

import java.util.LinkedList;
import java.util.List;

public class DebtCalenderActivity extends BaseActivity {
	/**
	 * Message code that mHandler turns into a loadData call.
	 */
	private static final int LOAD_DATA = 111;
	private TextView tvMonth, tvMonthWaitGain, tvMonthWaitGainDetail, tvDayWaitGainLabel, tvMonthHadGainLabel, tvMonthHadGain, tvDayWaitGain,
			tvConsistSignDays;
	private ImageView ivMonthPre, ivMonthNext;
	DiamondCalendarView calendarView;
	/**
	 * One entry per day of the shown month at index day-1. updateUI rebuilds it and updateBottom
	 * reads the selected day's amount from it.
	 */
	private List<DebtCalendarListItem> debtCalendarListItems;
	/**
	 * selectMonth holds calendarView's month plus one, the value shown in the labels.
	 */
	int selectYear,selectMonth,selectDay;
	DebtCalendarDataModel calendarDataModel;
	Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debt_calender);
		try {
			initTitle("回款日历");
			initBackNaviBtn();
			// Created once. handleMessage runs loadData on the main thread and logs any failure,
			// so a bad reply does not end the activity.
			if(mHandler==null){
				mHandler = new Handler(new Handler.Callback() {  
	                @Override  
	                public boolean handleMessage(Message msg) {  
	                    if(msg.what==LOAD_DATA){  
	                       try{
	                    	 loadData();  
	                       }catch(Exception e){
	                    	   YSLog.printStackTrack(getClass(),e.getMessage());
	                       }
	                    }  
	                    return  true;  
	                }  
	            });
			}
			
			// Starts as an empty model so updateBottom has an object to read before the first
			// reply arrives.
			if(calendarDataModel==null){
				calendarDataModel = new DebtCalendarDataModel();
			}
			
			initViews();
			initListeners();
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}catch (Error e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
	}
	
	final void initText(){
		if ( calendarView != null && tvMonth != null) {
			// Shows selectYear and selectMonth with the Chinese year and month suffixes; this is
			// skipped until the views exist.
			tvMonth.setText(selectYear + "年" + (selectMonth) + "月");
		}
	}
	
	final void initTime(){
		selectYear =  calendarView.getCurrentYear();
		// calendarView's month is shifted by one here, the same shift loadData applies to the
		// month it sends.
		selectMonth = (calendarView.getCurrentMonth()+1);
		selectDay  = calendarView.getCurrentDay();
	}
	
	/**
	 * Requests data for the month calendarView currently shows. An answer without data leaves the
	 * old calendarDataModel and the screen untouched, and failures go to errorDeal.
	 */
	final void loadData(){
		new GetDataAsyncTask(DebtCalenderActivity.this, false, "", new GetDataAsyncTask.LoadResult() {
			
			@Override
			public void doSuccess(ResultModel resultModel) {
				DebtCalendarModel debtCalendarModel = ResultModel.decodeResult(DebtCalendarModel.class, resultModel.getResult());
				if( (debtCalendarModel != null) && (debtCalendarModel.getData()!=null)){
					calendarDataModel = debtCalendarModel.getData();
					updateUI();
				}
			}
			
			@Override
			public void doInbackGround() {
				
			}
			
			@Override
			public void doFail(ResultModel resultModel) {
				errorDeal(resultModel);
			}
		}).execute(new Object[] {"account.recCalender",
				new DebtCalenderReqModel(calendarView.getCurrentYear(), calendarView.getCurrentMonth() + 1) });
	}
	
	
	/**
	 * Asks for confirmation first; only the positive button sends account.retroactive.
	 */
	final void purchaseResign(){
		
		new AlertDialog.Builder(this).setTitle("是否要补签").setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("是的", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new GetDataAsyncTask(DebtCalenderActivity.this, "正在签到", new GetDataAsyncTask.LoadResult() {

					@Override
					public void doSuccess(ResultModel resultModel) {
						ResignResultModel resignResultModel = ResultModel.decodeResult(ResignResultModel.class, resultModel.getResult());
						if(resignResultModel!=null){
							String msgSring="";
							// When isInvestPackage is "1", the message spells out the sign days,
							// the reward amount and the extra lottery count. Any other value gives
							// the plain success text.
							if("1".equals(resignResultModel.getData().getIsInvestPackage())){
								msgSring = "您已连续签到"+resignResultModel.getData().getSignDays()+",获得"+resignResultModel.getData().getSignInvestPackage()
										+"元奖励，并额外赠送您"+resignResultModel.getData().getLotteryCount()+"次抽奖机会";
							}else{
								msgSring = "恭喜您，签到成功";
							}
							new AlertDialog.Builder(DebtCalenderActivity.this).setTitle("提示").setIcon(android.R.drawable.ic_dialog_info)
							.setMessage(msgSring).setPositiveButton("确定", null).show();
						}
						loadData();
					}

					@Override
					public void doInbackGround() {

					}

					@Override
					public void doFail(ResultModel resultModel) {
						// Result codes 42, 43 and 44 send the user to the login prompt. Other
						// failures show the server message as a toast, but only when it is
						// non-empty.
						if ( ((43 == resultModel.getResultCode()) || (44 == resultModel.getResultCode()) || (42 == resultModel.getResultCode()))) {
							SetUtil.showLogIn(DebtCalenderActivity.this);
						} else {
							if (!StringUtils.isNull(resultModel.getResultMsg())) {
								Toast.makeText(DebtCalenderActivity.this, resultModel.getResultMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}
				}).execute(new String[] { "account.retroactive" });
			}
		}).setNegativeButton("取消", null).show();
	}
	
	final void updateBottom(){
		try{
			if(calendarDataModel!=null){
				tvMonthWaitGain.setText(calendarDataModel.getMonRece());
				tvMonthWaitGainDetail.setText("本金"+calendarDataModel.getRePaymentCorpus()+"+利息"+calendarDataModel.getRePaymentInterest());
				// Labels use selectMonth and selectDay from the latest click or month change.
				tvDayWaitGainLabel.setText(selectMonth+"月"+(selectDay)+"日待收:");
				// The size check keeps selectDay-1 inside the list. With selectDay 31 the list
				// needs 31 entries, which updateUI always builds.
				if((debtCalendarListItems!=null) && (debtCalendarListItems.size()>selectDay-1)){
					tvDayWaitGain.setText(debtCalendarListItems.get(selectDay-1).getTitle());
				}
				tvMonthHadGainLabel.setText(selectMonth+"月份已收:");
				tvMonthHadGain.setText(calendarDataModel.getReRece());
				SpannableString sp = new SpannableString("连续签到"+calendarDataModel.getSigninTotalCount()+"天");
				// "连续签到" is four characters, so the span runs from index 4 to just before the
				// trailing 天. With a count of 12 the text has length 7, and indices 4 to 5, the
				// digits, get the colour.
				sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ed6d2e")), 4,sp.length()-1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tvConsistSignDays.setText(sp);
			}
		}catch(Exception e){
			YSLog.printStackTrack(getClass(),e.getMessage());
		}
	}

	final void updateUI(){
		try{
			if(calendarDataModel!=null){
				if(debtCalendarListItems==null){
					debtCalendarListItems = new LinkedList<DebtCalendarListItem>();
				}
				debtCalendarListItems.clear();
				
				// Items start blank for 31 days, whatever the month's length, so any day number
				// from 1 to 31 taken from the server has a slot.
				int currentDay = calendarView.getCurrentDay();
				for(int i=0;i<31;i++){
					DebtCalendarListItem amountAndSign = new DebtCalendarListItem();
					// When i+2 equals the current day, this item is for the day before it. For
					// example, currentDay 15 marks index 13, which is day 14. That item becomes
					// resignable only when isSigninYesterday is non-empty and not "true".
					if(currentDay==i+2){
						//可补签
						if(!StringUtils.isNull(calendarDataModel.getIsSigninYesterday())&&!"true".equals(calendarDataModel.getIsSigninYesterday())){
							amountAndSign.setCanResigned(true);
						}
					}else if(currentDay==i+1){
						if(CalendarUtil.isToday(calendarView.getCalendar())){
							amountAndSign.setIsToday(true);
						}
					}
					debtCalendarListItems.add(amountAndSign);
				}
				
				if(!StringUtils.isListEmpty(calendarDataModel.getMapList())){
					for(int i=0;i<calendarDataModel.getMapList().size();i++){
						DebtCalendarListItem amountAndSign = calendarDataModel.getMapList().get(i);
						String dateStr = amountAndSign.getStart();
						// The day comes from the last two characters of the start string, so a
						// start ending in 08 lands at index 7. A non-numeric ending throws, and
						// the catch below stops the update before calendarView is refreshed.
						int day = Integer.parseInt(dateStr.substring(dateStr.length()-2));
						debtCalendarListItems.get(day-1).setTitle(amountAndSign.getTitle());;
					}
				}
				
				if(!StringUtils.isListEmpty(calendarDataModel.getSigninDate())){
					for(int i=0;i<calendarDataModel.getSigninDate().size();i++){
						String dateStr = calendarDataModel.getSigninDate().get(i);
						// Sign-in dates use the same last-two-characters rule, and they mark their
						// day as signed.
						int day = Integer.parseInt(dateStr.substring(dateStr.length()-2));
						debtCalendarListItems.get(day-1).setIsSigned(true);
					}
				}
				
				// The view gets the list only after amounts and sign marks are merged, and the
				// bottom panel follows.
				calendarView.setCalendarListItems(debtCalendarListItems);
				updateBottom();
			}
			
		}catch(Exception e){
			YSLog.printStackTrack(getClass(),e.getMessage());
		}
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		ivMonthPre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Paging moves the view's current item by one with animation; the reload comes
				// later through onResuestUpdate.
				int currentItem = calendarView.getCurrentItem();
				calendarView.setCurrentItem(--currentItem, true);
			}
		});
		ivMonthNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentItem = calendarView.getCurrentItem();
				calendarView.setCurrentItem(++currentItem, true);
			}
		});
		calendarView.setDayClickListener(new DiamondMonthView.DiamondDayClickListener() {
			@Override
			public void onResuestUpdate() {
				initTime();
				initText();
				if(mHandler!=null){
					// Loading runs 800 ms later through mHandler rather than immediately.
					mHandler.sendEmptyMessageDelayed(LOAD_DATA, 800);
				}
			}
			@Override
			public void onResignDayClick(int year, int month, int day) {
				selectYear = year;
				selectMonth = month;
				selectDay= day;
				// The dialog is shown and the bottom panel is updated right away; neither waits
				// for the resign reply.
				purchaseResign();
				updateBottom();
			}
			@Override
			public void onNormalDayClick(int year, int month, int day) {
				selectYear = year;
				selectMonth = month;
				selectDay= day;
				updateBottom();
			}
		});
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		ivMonthPre = (ImageView) findViewById(R.id.iv_month_pre);
		ivMonthNext = (ImageView) findViewById(R.id.iv_month_next);
		tvMonth = (TextView) findViewById(R.id.tv_month);
		tvMonthWaitGain = (TextView) findViewById(R.id.tv_calender_month_wait_gain);
		tvMonthWaitGainDetail = (TextView) findViewById(R.id.tv_calender_month_wait_gain_detail);
		tvMonthHadGain = (TextView) findViewById(R.id.tv_calender_month_had_gain);
		tvDayWaitGain = (TextView) findViewById(R.id.tv_calender_day_wait_gain);
		tvDayWaitGainLabel = (TextView) findViewById(R.id.tv_calender_day_wait_gain_lable);
		tvMonthHadGainLabel = (TextView) findViewById(R.id.tv_calender_month_had_gain_lable);
		tvConsistSignDays = (TextView) findViewById(R.id.tv_calender_consist_sign_days);

		calendarView = (DiamondCalendarView) findViewById(R.id.monthview);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		try{
		// Each resume resets the selection to the calendar's current date and reloads the month,
		// so returning to the screen fetches the data again.
		selectYear =  calendarView.getCurrentYear();
		selectMonth = (calendarView.getCurrentMonth()+1);
		selectDay  = calendarView.getCurrentDay();
		initText();
		loadData();
		}catch(Exception e){
			YSLog.printStackTrack(getClass(),e.getMessage());
		}
	}
	
}
