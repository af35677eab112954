/*
 * Stand-in for the maker's message constants library class: only the members this project uses.
 */
package com.ai.bss.infrastructure.constant;

public final class ExceptionMsgConsts {

	private ExceptionMsgConsts() {
	}

	/**
	 * The message that the named parameter must not be empty.
	 */
	public static String paramNotNull(String name) {
		return name + "不能为空！";
	}
}
