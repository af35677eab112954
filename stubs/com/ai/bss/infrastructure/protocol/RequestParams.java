/*
 * Stand-in for the maker's protocol library class: only the members this project uses.
 */
package com.ai.bss.infrastructure.protocol;

/**
 * JSON body of a list call: the filter in businessParams, and a 1-based page number and a page
 * size, each null when not sent.
 */
public class RequestParams<T> {

	private T businessParams;

	private Integer pageNumber;

	private Integer pageSize;

	public T getBusinessParams() {
		return businessParams;
	}

	public void setBusinessParams(T businessParams) {
		this.businessParams = businessParams;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
