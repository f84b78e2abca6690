/*
 * Reads single fields such as year, month, day and weekday from a Calendar, works out the weekday
 * of the month's first day, and pulls the day out of a date string. Most reads clone the Calendar
 * first so the caller's object is untouched. Every int method returns -1 for a null input.
 */
package com.minezo.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarUtil {
	
	/**
	 * 获取某天是星期几
	 * @param calendar
	 * @return
	 */
	public static int getWeekDay(Calendar calendar){
		if(calendar != null){
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
			return ((Calendar) calendar.clone()).get(Calendar.DAY_OF_WEEK);
		}else{
			return -1;
		}
	}
	
	/**
	 * 获取一个月包含多少天
	 * @param calendar
	 * @return
	 */
	public static int getMaxMonthDay(Calendar calendar) {
		if (calendar != null) {
			// getActualMaximum(DATE) gives the real length of that month, so February gives 28 or
			// 29.
			return ((Calendar) calendar.clone()).getActualMaximum(Calendar.DATE);
		}
		return -1;
	}
	
	/**
	 * 获取某天是一个月的第几天
	 * @param currentDate
	 * @return
	 */
	public static int getDay(Calendar currentDate) {
		if (currentDate != null) {
			// Unlike the other readers, this reads the caller's Calendar directly instead of a
			// clone.
			return currentDate.get(Calendar.DAY_OF_MONTH);
		}
		return -1;
	}
	
	/**
	 * 解析日期，获取某天是一个月中的第几天
	 * @param date
	 * @return
	 */
	public static int getDayFromString(String date){
		// The length check above 9 keeps substring(8, 10) in range. For a yyyy-MM-dd string,
		// indexes 8 and 9 are the day digits, so a string ending "-07" gives 7. Non-digit
		// characters there are logged and give -1.
		if(date != null && date.length() > 9){
			String dayStr = date.substring(8, 10);
			int day = -1;
			try {
				day = Integer.parseInt(dayStr);
			} catch (Exception e) {
				YSLog.printStackTrack(CalendarUtil.class, e.getMessage());
			}
			return day;
		}else{
			return -1;
		}
	}
	
	public static int getYear(Calendar calendar) {
		if (calendar != null) {
			return ((Calendar) calendar.clone()).get(Calendar.YEAR);
		}
		return -1;
	}

	public static int getMoneth(Calendar calendar) {
		if (calendar != null) {
			// Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
			return ((Calendar) calendar.clone()).get(Calendar.MONTH);
		}
		return -1;
	}

	/**
	 * 据当前月第一天是一周内的第几天
	 * @param currentMonth
	 * @return
	 */
	public static int getFirstDayInWeek(Calendar currentMonth) {
		if(currentMonth != null){
			Calendar cCalendar = (Calendar) currentMonth.clone();
			// Moves the clone back to day 1. If DATE is 15, differ is -14, and the result is the
			// weekday of the first day in the range 1 to 7.
			int differ = 1 - cCalendar.get(Calendar.DATE);
			cCalendar.add(Calendar.DATE, differ);
			return cCalendar.get(Calendar.DAY_OF_WEEK);
		}else{
			return -1;
		}
	}
	
	/**
	 * 判读钙天是否是今天
	 * @param currentDay
	 * @return
	 */
	public static boolean isToday(Calendar currentDay) {
		try {
			// Both days are formatted as yyyy-MM-dd in the default time zone, so only the calendar
			// date is compared. A null currentDay throws inside the try block and returns false.
			Calendar now = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			
			String todayStr = sdf.format(now.getTime());
			String calStr = sdf.format(currentDay.getTime());
			
			if(todayStr.equals(calStr)){
				return true;
			}
		} catch (Exception e) {
			YSLog.printStackTrack(CalendarUtil.class, e.getMessage());
		}
		return false;
	}

	/**
	 * Returns the fixed value 3000, unaffected by any input.
	 */
	public static int getAutoFlowTime(){
		return 3000;
	}
}
