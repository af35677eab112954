/*
 * Stand-in for the maker's utility library class: only the members this project uses.
 */
package com.ai.bss.infrastructure.util;

public final class CommonUtils {

	private CommonUtils() {
	}

	/**
	 * True only for a whole number, such as "12" or "-3"; false for null, "" and anything else.
	 */
	public static boolean isInteger(String str) {
		return str != null && str.matches("-?\\d+");
	}
}
