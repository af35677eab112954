/*
 * Stand-in for the maker's JPA base entity library class: only the members this project uses.
 */
package com.ai.abc.jpa.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;

/**
 * Base of the stored entities. createDate is set when a row is first saved and is left out of
 * later updates, so the archive log list can filter on it.
 */
@MappedSuperclass
public abstract class AbstractEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "CREATE_DATE", updatable = false)
	private Date createDate;

	@PrePersist
	protected void onFirstSave() {
		createDate = new Date();
	}

	public Date getCreateDate() {
		return createDate;
	}
}
