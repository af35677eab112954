/*
 * Stand-in for the maker's characteristic library entity: only the members this project uses.
 */
package com.ai.bss.characteristic.spec.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A row of the characteristic value dictionary: the display text of a code id. The rows are
 * filled with SQL.
 */
@Entity
@Table(name = "CB_CHAR_SPEC_VALUE")
public class CharacteristicSpecValue {

	@Id
	@Column(name = "CHAR_SPEC_VALUE_ID", nullable = false)
	private Long charSpecValueId;

	@Column(name = "DISPLAY_VALUE")
	private String displayValue;

	public Long getCharSpecValueId() {
		return charSpecValueId;
	}

	public String getDisplayValue() {
		return displayValue;
	}
}
