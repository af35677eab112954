/*
 * Stand-in for the maker's characteristic library service: only the members this project uses.
 */
package com.ai.bss.characteristic.spec.service.impl;

import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;
import com.ai.bss.characteristic.spec.repository.CharacteristicSpecValueRepository;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Reads the characteristic value dictionary table.
 */
@Service
public class CharacteristicSpecValueServiceImpl implements CharacteristicSpecValueService {
	@Autowired
	CharacteristicSpecValueRepository characteristicSpecValueRepository;

	@Override
	public CharacteristicSpecValue acquireCharacteristicSpecValue(Long id) {
		return characteristicSpecValueRepository.findById(id).orElse(null);
	}
}
