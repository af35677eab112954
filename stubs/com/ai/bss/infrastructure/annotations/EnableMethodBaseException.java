/*
 * Stand-in for the maker's framework annotation: only the members this project uses.
 */
package com.ai.bss.infrastructure.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a controller method whose every exception reaches the caller as a failed answer.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableMethodBaseException {
}
