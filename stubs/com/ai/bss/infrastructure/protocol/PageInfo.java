/*
 * Stand-in for the maker's protocol library class: only the members this project uses.
 */
package com.ai.bss.infrastructure.protocol;

/**
 * A 0-based page request; the paged query writes the total count of matching rows back.
 */
public class PageInfo {

	private final int pageNumber;

	private final int pageSize;

	private long totalNumber;

	public PageInfo(int pageNumber, int pageSize) {
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public long getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(long totalNumber) {
		this.totalNumber = totalNumber;
	}
}
