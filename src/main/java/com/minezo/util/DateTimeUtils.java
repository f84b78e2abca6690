/*
 * Converts between Date and String with SimpleDateFormat and measures the gap between two times in
 * whole seconds. Each call builds a new formatter. Parse failures are logged and give null or 0
 * instead of throwing.
 */
package com.minezo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {

	/**
	 * A null date gives an empty string. A null or bad formatStr still fails when the formatter is
	 * built.
	 */
	public static String dateToString(Date date,String formatStr){
		SimpleDateFormat myFmt = new SimpleDateFormat(formatStr);
		String time = "";
		if(date != null){
			time = myFmt.format(date);
		}
		return time;
	}
	/**
	 * The separator picks the pattern: a slash selects yyyy/MM/dd, a hyphen selects yyyy-MM-dd,
	 * and anything else, including null, returns null.
	 */
	public static Date StringToTime(String time) {
		Date date = null;
		try {
			SimpleDateFormat myFmt = null;
			if(time != null && time.contains("/")){
				myFmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			}else if(time != null && time.contains("-")){
				myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			}
			if (myFmt != null && time != null) {
				date = myFmt.parse(time);
			} 
		} catch (ParseException e) {
			YSLog.printStackTrack(DateTimeUtils.class, e.getMessage());
		}
		return date;
	}
	/**
	 * Formats the current time with the given pattern.
	 */
	public static String magicTime(String formate){
		SimpleDateFormat sDateFormat = new SimpleDateFormat(formate);    
		String date = sDateFormat.format(new java.util.Date());   
		return date;
	}
	
	/**
	 * Both strings must be yyyy-MM-dd HH:mm:ss. The result is start minus end, so 10:00:05 minus
	 * 10:00:00 gives 5, and a reversed order gives a negative number.
	 */
	public static long degreeTime(String timeStart,String timeEnd){
		long degreeTime = 0;
		try{
			SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date d1 = smf.parse(timeStart);
			Date d2 = smf.parse(timeEnd);
			degreeTime = d1.getTime() - d2.getTime();
		}catch(Exception e){
			YSLog.printStackTrack(DateTimeUtils.class, e.getMessage());
		}
		// If parsing fails, degreeTime stays 0, so a failure cannot be told apart from equal
		// times. Integer division drops the remainder, so 1999 ms gives 1.
		return degreeTime/1000;
		
	}
	// Same as above for two millisecond timestamps: seconds from timeEnd to timeStart.
	public static long degreeTime(long timeStart,long timeEnd){
		// Integer division truncates toward zero, so -1500 ms gives -1.
		return (timeStart - timeEnd)/1000;
	}
}
