package com.ai.bss.archive.repository;

import com.ai.bss.archive.model.ArchivePolicy;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

/**
 *归档策略管理
 *
 */
@Repository
public interface ArchivePolicyRepository extends JpaRepository<ArchivePolicy, Serializable>, JpaSpecificationExecutor<ArchivePolicy> {
   
}
