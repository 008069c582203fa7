/*
 * Converts between epoch milliseconds, Date objects and several fixed string patterns, and builds
 * date ranges relative to the current time. Each method creates its own SimpleDateFormat or
 * Calendar, so no formatter state is shared between calls or threads. The compare methods go
 * through the strToDate parsers, getDayDateFromStr relies on clampDay to keep its start date
 * valid, and ssToHour turns a second count into text using a string resource.
 */
package com.example.administrator.studentsclient.utils;

import com.example.administrator.studentsclient.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
	/**
	 * Returns true when time1 is at or before time2, both in "yyyy-MM-dd HH:mm" form; equal times
	 * count as true.
	 */
	public static boolean compareTime(String time1, String time2) {
		long l1 = strToDate1(time1);
		long l2 = strToDate1(time2);
		if (l1 <= l2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same comparison as compareTime but at day precision, using the "yyyy-MM-dd" parser.
	 */
	public static boolean compareTimeYM(String time1, String time2) {
		long l1 = strToDate2(time1);
		long l2 = strToDate2(time2);
		if (l1 <= l2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Parsing with a ParsePosition reads only the leading match, so trailing text such as seconds
	 * is ignored; for a string that does not match, parse returns null and getTime throws
	 * NullPointerException.
	 */
	public static long strToDate1(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = formatter.parse(strDate, pos);
		long date = strtodate.getTime();
		return date;
	}

	public static String longToYyMMddHHmmStr1(long longDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		String dateString = formatter.format(date);
		return dateString;
	}

	public static long strToDate2(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = formatter.parse(strDate, pos);
		long date = strtodate.getTime();
		return date;
	}

	public static String longToStr(long longDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		String dateString = formatter.format(date);
		return dateString;
	}

	public static String longToYYMMDDHHMMSS(long longDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		String dateString = formatter.format(date);
		return dateString;
	}

	public static String longToYMD(long longDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		String dateString = formatter.format(date);
		return dateString;
	}

	public static String longToYYMMDD(long longDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		String dateString = formatter.format(date);
		return dateString;
	}

	public static String longToYyMMddHHmmStr(long longDate) {
		// Two-digit year with no separators, giving a ten-digit string.
		SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm", Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		String dateString = formatter.format(date);
		return dateString;
	}

	public static String longToYyMMddHHmmssStr(long longDate) {
		// Four-digit year with no separators, giving a fourteen-digit string.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		String dateString = formatter.format(date);
		return dateString;
	}

	public static String dateToStr(Date date) {
		// The pattern ends with a space, so every result carries a trailing space.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
		return formatter.format(date);
	}

	public static String nowDateToStr(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault());
		Date date = new Date(time);
		return formatter.format(date);
	}

	public static String get6MonthBefore() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		Date date = new Date();
		c.setTime(date);
		c.add(Calendar.MONTH, -6);
		Date m6 = c.getTime();
		return format.format(m6);
	}

	public static String get3MonthBefore() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		Date date = new Date();
		c.setTime(date);
		c.add(Calendar.MONTH, -3);
		Date m6 = c.getTime();
		return format.format(m6);
	}

	public static String get1WeekBefore() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		Date date = new Date();
		c.setTime(date);
		// Subtracting one WEEK_OF_MONTH moves the date back seven days, crossing month boundaries
		// as needed.
		c.add(Calendar.WEEK_OF_MONTH, -1);
		Date m6 = c.getTime();
		return format.format(m6);
	}

	/**
	 * Returns "start -- end", where end is currentTime and start is seven days earlier, both shown
	 * as month and day.
	 */
	public static String getAWeekAgo(long currentTime) {
		SimpleDateFormat dff = new SimpleDateFormat("MM月dd日");
		Date date = new Date(currentTime);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.WEEK_OF_MONTH, -1);
		Date d = c.getTime();
		String s = dff.format(d).concat(" -- ");
		String d1 = dff.format(date);
		return s.concat(d1);
	}

	/**
	 * Calendar.add keeps the day of month where it can and clamps it otherwise, so from the 31st
	 * one month back into a 30-day month gives the 30th; a negative argument moves forward.
	 */
	public static String getSeveralMonthsBefore(int month) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, -month);
		Date monthBefore = calendar.getTime();

		return format.format(monthBefore);
	}

	public static String get1MonthBefore() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		Date date = new Date();
		c.setTime(date);
		c.add(Calendar.MONTH, -1);
		Date m6 = c.getTime();
		return format.format(m6);
	}

	/**
	 * Takes a "yyyy-MM" month and goes back five months, so input and result span six months
	 * inclusive; month 6 of year Y gives month 1 of year Y.
	 */
	public static String get6MonthBefore(String nowDate) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Date date = null;
		try {
			date = sdf.parse(nowDate);
		} catch (Exception e) {
		}
		c.setTime(date);
		c.add(Calendar.MONTH, -5);
		Date m3 = c.getTime();
		return sdf.format(m3);
	}

	public static String dataToStr1(long longDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
		Date date = new Date(longDate);
		return formatter.format(date);
	}

	public static String getNowdataToStr() {
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm:ss.SSS  ", Locale.getDefault());
		Date date = new Date();
		return formatter.format(date);
	}

	/**
	 * Maps a period label, with spaces ignored, to a start and an end: aStr[0] is the start,
	 * aStr[1] is today as year-month-day with unpadded month and day.
	 */
	public static String[] getDayDateFromStr(String sStr) {
		String aStr[] = { "", "" };
		Calendar calendar = Calendar.getInstance();
		switch (sStr.replace(" ", "")) {
		// Calendar.MONTH is zero-based, so its raw value is already the previous month's one-based
		// number: in May it is 4, giving Y-4. In January it is 0, so the year drops by one and the
		// month becomes 12.
		case "一个月":
			if (calendar.get(Calendar.MONTH) <= 0) {
				aStr[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + (calendar.get(Calendar.MONTH) + 12);
			} else {
				aStr[0] = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH);
			}
			break;
		case "三个月":
			// Going back n months uses MONTH+1-n, here MONTH-2, so in May (4) it yields 2,
			// February; a result of zero or less wraps into the previous year by adding 12.
			if ((calendar.get(Calendar.MONTH) - 2) <= 0) {
				aStr[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + (calendar.get(Calendar.MONTH) - 2 + 12);
			} else {
				aStr[0] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) - 2);
			}
			break;
		case "半年":
			if ((calendar.get(Calendar.MONTH) - 5) <= 0) {
				aStr[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + (calendar.get(Calendar.MONTH) - 5 + 12);
			} else {
				aStr[0] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) - 5);
			}
			break;
		case "一年":
			// MONTH-11 is never positive, so this always takes the previous year with MONTH+1, the
			// current month one year earlier.
			if ((calendar.get(Calendar.MONTH) - 11) <= 0) {
				aStr[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + (calendar.get(Calendar.MONTH) - 11 + 12);
			} else {
				aStr[0] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) - 11);
			}
			break;
		case "一周":
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			long startTime = System.currentTimeMillis();
			// The one-week start is computed from raw milliseconds and already carries a day, so
			// it skips the day clamping below.
			aStr[0] = format.format(new Date(startTime - 7 * 24 * 60 * 60 * 1000L));
			break;
		case "一年以上":
			aStr[0] = "1970-01";
			break;
		default:
			break;
		}
		if (!"一周".equals(sStr.replace(" ", ""))) {
			// Appends today's day of month, clamped to the start month's length, so the 31st
			// against a February start gives 28 or 29.
			aStr[0] += "-" + clampDay(aStr[0], calendar.get(Calendar.DAY_OF_MONTH));
		}
		aStr[1] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH);
		return aStr;
	}

	/**
	 * Parses "year-month" with an unpadded month and returns day limited to that month's last day;
	 * if the text does not parse, day comes back unchanged.
	 */
	private static int clampDay(String yearMonth, int day) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-M", Locale.getDefault());
		Date d = f.parse(yearMonth, new ParsePosition(0));
		if (d == null) {
			return day;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Drops any fractional part and splits the seconds into hours, minutes and seconds, each
	 * followed by the R.string.fenhao text; "3725.6" gives 3725 seconds, that is 1, 2 and 5. Below
	 * 60 only seconds appear, below 3600 minutes and seconds.
	 */
	public static String ssToHour(String ssStr) {
		long second = 0;
		if (ssStr.contains(".")) {
			second = Long.parseLong(ssStr.substring(0, ssStr.indexOf(".")));
		} else {
			second = Long.parseLong(ssStr);
		}
		long minuteD = second / 60;
		long secondD = second % 60;
		long hourD = minuteD / 60;
		minuteD = minuteD % 60;

		if (second < 60) {
			return second + UiUtil.getString(R.string.fenhao);
		} else if (second >= 60 && second < 60 * 60) {
			return  minuteD + UiUtil.getString(R.string.fenhao) + secondD + UiUtil.getString(R.string.fenhao);
		} else {
			return hourD + UiUtil.getString(R.string.fenhao) + minuteD + UiUtil.getString(R.string.fenhao) + secondD + UiUtil.getString(R.string.fenhao);
		}
	}

}
