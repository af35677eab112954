/*
 * Stand-in for the maker's utility library class: only the members this project uses.
 */
package com.ai.bss.infrastructure.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

	private DateUtils() {
	}

	/**
	 * Parses a time written as yyyy-MM-dd HH:mm:ss; null when it does not start with one.
	 */
	public static Date strToDateLong(String str) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str, new ParsePosition(0));
	}
}
