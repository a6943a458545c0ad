/*
 * Converts between UTC text and the device's default time zone, and uses these conversions to drop
 * programme guide entries that do not end later today. Times read from text are parsed as UTC. The
 * "now" and "end of today" bounds are built in local time and cut to the precision of the given
 * pattern by formatting and parsing again. Because Date compares absolute instants, the mixed
 * zones still compare correctly.
 */
package com.fenrelia.evvorix.utils.date;

import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import swl.com.requestframe.entity.ProgramGuide;

public class Clock {
	
	/**
	 * The pattern is fixed to seconds, so at UTC+8 a local 20:00:00 gives "... 12:00:00".
	 */
	public static String currentUtcTimeText() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		return df.format(new Date());
	}
	
	/**
	 * Current local time, cut down to the precision of the given pattern.
	 */
	public static Date currentLocalDate(String dateFormat) {
		Date utcDate = new Date(System.currentTimeMillis());
		SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.US);
		df.setTimeZone(TimeZone.getDefault());
		// Formatting and then parsing drops any field that the pattern lacks, so with
		// "yyyyMMddHHmmss" a time of 10:15:30.750 comes back as 10:15:30.000.
		String localDateText = df.format(utcDate);
		try {
			return df.parse(localDateText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Date parseUtcDate(String dateText, String dateFormat) {
		try {
			SimpleDateFormat df = new SimpleDateFormat(dateFormat);
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date utcDate = df.parse(dateText);
			return utcDate;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static Date endOfTodayDate(String dateFormat) {
		long now = System.currentTimeMillis();
		// Adds the zone's raw offset, floors to midnight, then subtracts the offset again, ignoring
		// daylight saving. At UTC+8, the floored local midnight minus 8 h is 16:00 UTC the previous
		// day, which is 00:00 local.
		long offset = TimeZone.getDefault().getRawOffset();
		// Integer division by one day in milliseconds floors the shifted time to the start of its
		// day.
		long current = (now + offset) / (24 * 60 * 60 * 1000) * (24 * 60 * 60 * 1000) - offset;
		// Adding one day minus 1 ms gives 23:59:59.999 local, and the format round trip below
		// trims it to the pattern, for example 23:59:59.000 with seconds.
		Date utcDate = new Date(current + 24 * 60 * 60 * 1000 - 1);
		SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.US);
		df.setTimeZone(TimeZone.getDefault());
		String localDateText = df.format(utcDate);
		try {
			return df.parse(localDateText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If the round trip fails, the untrimmed 23:59:59.999 instant is returned instead of null.
		return utcDate;
	}
	
	/**
	 * True if the date lies after now and before the end of today.
	 */
	public static boolean isWithinToday(String dateText, String dateFormat) {
		Date date = parseUtcDate(dateText, dateFormat);
		Date rightBound = endOfTodayDate(dateFormat);
		Date leftBound = currentLocalDate(dateFormat);
		// Both comparisons are strict, so a date equal to the trimmed now or to the trimmed end of
		// today counts as outside.
		return date != null && leftBound != null && rightBound != null && date.compareTo(leftBound) > 0 && date.compareTo(rightBound) < 0;
	}
	
	/**
	 * remove those programs whose end time is not between now and the end of today
	 */
	public static List<ProgramGuide> removeExpiredPrograms(List<ProgramGuide> programGuides) {
		// Mutates and returns the same list, so it must support remove.
		for (int position = 0; position < programGuides.size(); position ++) {
			String endTimeText = programGuides.get(position).getEndTime();
			if (!isWithinToday(endTimeText, "yyyyMMddHHmmss")) {
				Logger.d("remove program is " + programGuides.get(position).getProgramName());
				programGuides.remove(position);
				// Stepping back keeps the index on the element that shifted into the removed slot;
				// without it, that element would be skipped.
				position --;
			}
		}
		return programGuides;
	}
	
	public static String formatUtcTimestamp(String timestamp, String format) {
		try {
			SimpleDateFormat utcFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			// The input must be in the fixed form yyyyMMddHHmmss in UTC; a parse failure yields an
			// empty string.
			Date utcDate = utcFormat.parse(timestamp);
			SimpleDateFormat localFormat = new SimpleDateFormat(format);
			localFormat.setTimeZone(TimeZone.getDefault());
			return localFormat.format(utcDate.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * The same pattern is used for parsing and output, so only the zone changes; at UTC+8, "12:00"
	 * becomes "20:00".
	 */
	public static String formatUtcWithPattern(String timestamp, String pattern) {
		try {
			SimpleDateFormat utcFormat = new SimpleDateFormat(pattern);
			utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date utcDate = utcFormat.parse(timestamp);
			SimpleDateFormat localFormat = new SimpleDateFormat(pattern);
			localFormat.setTimeZone(TimeZone.getDefault());
			return localFormat.format(utcDate.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}
}
