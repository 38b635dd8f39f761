/*
 * Turns times into display strings: durations as "mm:ss", gaps as seconds or milliseconds, and
 * epoch milliseconds as fixed patterns or relative labels such as today, yesterday or a weekday.
 * getShortTime and getShortDay measure from the last millisecond of the current local day, so
 * calendar-day boundaries decide the label, and both use getShortTimeWeek, which wraps
 * getDayofWeek, for the weekday name. Each call creates its own SimpleDateFormat in the default
 * time zone.
 */
package com.talveno.haoshuimian.packagelv.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**时间工具
 */
public class DateUtils {

	/**
	 * 毫秒转化为分:秒
	 *
	 * @param ms
	 * @return
	 */
	public static String timeParse(long ms) {
		String formatTime = "";
		// Durations above one second go to timeParseMinute, which truncates seconds; shorter ones
		// are rounded here, so 999 ms gives round(0.999) = 1 and "00:01".
		if (ms > 1000) {
			formatTime = timeParseMinute(ms);
		} else {
			long minute = ms / 60000;
			long seconds = Math.round((ms % 60000) / 1000.0f);
			formatTime += (minute < 10) ? "0" + minute + ":" : minute + ":";
			formatTime += seconds < 10 ? "0" + seconds : seconds;
		}
		return formatTime;
	}

	public static String formatDate(Date date, String format) {
		// A new formatter per call means no formatter is shared between threads; an invalid
		// pattern makes this constructor throw.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	public static String formatDateTime(long time) {
		return formatDate(new Date(time), DEFAULT_FILE_YEAR_TIME);
	}


	/**
	 * 两个时间差
	 *
	 * @param start
	 * @param end
	 * @return
	 */
	public static String cdTime(long start, long end) {
		String time = "";
		long cd = end - start;
		// Strictly above one second the whole seconds are kept and the remainder dropped, so 2500
		// ms gives "2秒"; 1000 ms or less, including negative gaps, stays in milliseconds.
		if (cd > 1000) {
			time = cd / 1000 + "秒";
		} else {
			time = cd + "毫秒";
		}
		return time;
	}


	private static final String DEFAULT_HOUR = "HH:mm";
	private static final String DEFAULT_FILE_YEAR = "yyyy-MM-dd HH:mm";
	private static final String DEFAULT_FILE_PATTERN = "MM-dd HH:mm";
	private static final String DEFAULT_FILE_DAY = "MM-dd";
	private static final String DEFAULT_FILE_YEAR_DAY = "yyyy-MM-dd";
	private static final String DEFAULT_FILE_YEAR_TIME = "yyyy-MM-dd HH:mm:ss";


	public static String timeParseMinute(long ms) {
		try {
			// Minutes are not wrapped into hours, so 3725000 ms gives 62 minutes and 5 seconds,
			// "62:05".
			long minute = ms / 60000;
			long seconds = (ms % 60000) / 1000;
			return (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":"
					+ (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
		} catch (Exception e) {
			e.printStackTrace();
			return "0:00";
		}
	}


	/**
	 * 当前时间（秒）与给定秒数之差的绝对值，出错时返回-1
	 */

	public static int dateDiffer(long times) {
		long date = 0;
		try {
			// The first ten digits of the thirteen-digit millisecond clock are the current time in
			// whole seconds, so times must also be in seconds.
			long timeS = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));
			date = Math.abs(timeS - times);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return (int) date;
	}


	/**
	 * 获得简单时间：今天/昨天/星期几 加时分，更早的显示日期和时分
	 */
	public static String getShortTime(long dateline) {
		String mStrTime = "";
		Calendar c = Calendar.getInstance();
		// Moving the calendar to 23:59:59.999 today makes diff the seconds from dateline to the
		// end of the local day; under 86400 means today, and yesterday at 20:00 gives about
		// 100800, landing in the 昨天 branch.
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);
		long now = c.getTimeInMillis();
		System.out.println("now=" + now + "sys=" + System.currentTimeMillis());
		long diff = (now - dateline) / 1000;
		Date date = new Date(dateline);
		if (diff < 86400) {
			mStrTime = "今天 "
					+ new SimpleDateFormat("HH:mm").format(date);
		} else if (diff < 172800) {
			mStrTime = "昨天 "
					+ new SimpleDateFormat("HH:mm").format(date);
		} else if (diff < 604800) {
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			mStrTime = getShortTimeWeek(dateline) + " " + sdf.format(dateline);
		} else if (diff < 31536000) {
			mStrTime = new SimpleDateFormat("MM-dd HH:mm").format(date);
		} else {
			mStrTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
		}
		return mStrTime;
	}

	/**
	 * 获得简单时间（截取到精确到天）：今天/昨天/星期几，更早的显示日期
	 */
	public static String getShortDay(long dateline) {
		String mStrTime = "";
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);
		long now = c.getTimeInMillis();
		System.out.println("now=" + now + "sys=" + System.currentTimeMillis());
		long diff = (now - dateline) / 1000;
		Date date = new Date(dateline);
		if (diff < 86400) {
			mStrTime = "今天 ";
		} else if (diff < 172800) {
			mStrTime = "昨天 ";
		} else if (diff < 604800) {
			mStrTime = getShortTimeWeek(dateline);
		} else if (diff < 31536000) {
			mStrTime = new SimpleDateFormat("MM-dd").format(date);
		} else {
			mStrTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
		}
		return mStrTime;
	}

	/**
	 * 获得星期几，如“星期三”
	 */
	public static String getShortTimeWeek(long dateline) {
		return "星期" + getDayofWeek(dateline);
	}

	/**
	 * 根据日期获得星期几
	 *
	 * @param dateline
	 * @return
	 */
	private static String getDayofWeek(long dateline) {
		String weekOfDay = "";
		Calendar calendar = Calendar.getInstance();
		Date date = new Date(dateline);// 获取一个Date对象
		calendar.setTime(date);
		// DAY_OF_WEEK is read in the default time zone and mapped to the numeral shown after 星期,
		// with Sunday as 日.
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				weekOfDay = "日";
				break;

			case Calendar.MONDAY:
				weekOfDay = "一";
				break;

			case Calendar.TUESDAY:
				weekOfDay = "二";
				break;

			case Calendar.WEDNESDAY:
				weekOfDay = "三";
				break;

			case Calendar.THURSDAY:
				weekOfDay = "四";
				break;

			case Calendar.FRIDAY:
				weekOfDay = "五";
				break;

			case Calendar.SATURDAY:
				weekOfDay = "六";
				break;
		}
		return weekOfDay;
	}
}
