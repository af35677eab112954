/*
 * Stand-in for the maker's framework handling of BaseException and @EnableMethodBaseException.
 */
package com.ai.bss.infrastructure.annotations;

import com.ai.abc.exception.BaseException;
import com.ai.bss.infrastructure.protocol.ResponseResult;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.method.HandlerMethod;

/**
 * Answers a BaseException from any endpoint, and any exception from a method marked
 * {@link EnableMethodBaseException}, as a failed ResponseResult. Other exceptions are thrown on to
 * Spring.
 */
@ControllerAdvice
public class BaseExceptionHandler {

	@ResponseBody
	@ExceptionHandler(Exception.class)
	public ResponseResult handle(Exception exception, HandlerMethod handlerMethod) throws Exception {
		if (exception instanceof BaseException) {
			return ResponseResult.fail(((BaseException) exception).getCode(), exception.getMessage());
		}
		if (handlerMethod.hasMethodAnnotation(EnableMethodBaseException.class)) {
			return ResponseResult.fail(null, exception.getMessage());
		}
		throw exception;
	}
}
