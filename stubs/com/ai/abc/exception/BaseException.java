/*
 * Stand-in for the maker's exception library class: only the members this project uses.
 */
package com.ai.abc.exception;

/**
 * A refusal with a code for the caller beside its message.
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String code;

	public BaseException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
