/*
 * Stand-in for the maker's characteristic library service: only the members this project uses.
 */
package com.ai.bss.characteristic.spec.service;

import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;

public interface CharacteristicSpecValueService {

	/**
	 * The dictionary row with this id, or null when there is none.
	 */
	CharacteristicSpecValue acquireCharacteristicSpecValue(Long id);
}
