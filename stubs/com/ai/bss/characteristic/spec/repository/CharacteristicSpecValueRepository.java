/*
 * Stand-in for the maker's characteristic library repository: only the members this project uses.
 */
package com.ai.bss.characteristic.spec.repository;

import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CharacteristicSpecValueRepository extends JpaRepository<CharacteristicSpecValue, Long> {

}
