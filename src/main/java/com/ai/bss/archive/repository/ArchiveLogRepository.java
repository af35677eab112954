/*
 * Spring Data JPA repository for archive logs, giving CRUD, paging and Specification-based
 * criteria queries to the log service.
 */
package com.ai.bss.archive.repository;

import com.ai.bss.archive.model.ArchiveLog;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface ArchiveLogRepository extends JpaRepository<ArchiveLog, Serializable>, JpaSpecificationExecutor<ArchiveLog> {
   
}
