/*
 * Stand-in for the maker's protocol library class: only the members this project uses.
 */
package com.ai.bss.infrastructure.protocol;

import java.util.List;

/**
 * JSON answer of every endpoint: a success flag, the data and, for a list, the total count; a
 * failure carries a code and a message instead.
 */
public class ResponseResult {

	private final boolean success;

	private final Object data;

	private final Long total;

	private final String code;

	private final String message;

	private ResponseResult(boolean success, Object data, Long total, String code, String message) {
		this.success = success;
		this.data = data;
		this.total = total;
		this.code = code;
		this.message = message;
	}

	public static ResponseResult sucess() {
		return new ResponseResult(true, null, null, null, null);
	}

	public static ResponseResult sucess(Object data) {
		return new ResponseResult(true, data, null, null, null);
	}

	public static ResponseResult sucess(long total, List data) {
		return new ResponseResult(true, data, total, null, null);
	}

	public static ResponseResult fail(String code, String message) {
		return new ResponseResult(false, null, null, code, message);
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getData() {
		return data;
	}

	public Long getTotal() {
		return total;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
