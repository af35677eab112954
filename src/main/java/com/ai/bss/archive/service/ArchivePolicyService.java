package com.ai.bss.archive.service;

import com.ai.bss.archive.model.ArchivePolicy;
import com.ai.bss.infrastructure.protocol.PageInfo;

import java.util.List;

/**
 * Operations on archive policies. A policy is unpublished while its status is "0" and released
 * when it is "1". Saving a new policy and cancelling a release both set the status to "0".
 */
public interface ArchivePolicyService {
	
	/**
	 * 保存归档策略
	 * @param archivePolicy
	 * @return
	 */
	public ArchivePolicy saveArchivePolicy(ArchivePolicy archivePolicy);

	/**
	 * 更新归档策略
	 * @param archivePolicy
	 * @return
	 */
	ArchivePolicy updateArchivePolicy(ArchivePolicy archivePolicy);

	/**
	 * 删除归档策略
	 * @param archivePolicy
	 */
	void deleteArchivePolicy(ArchivePolicy archivePolicy);
	
	/**
	 * 发布归档策略
	 * @param archivePolicy
	 */
	void releaseArchivePolicy(ArchivePolicy archivePolicy);
	
	/**
	 * 取消发布归档策略
	 * @param archivePolicy
	 */
	void cancelReleaseArchivePolicy(ArchivePolicy archivePolicy);

	/**
	 * 查询归档策略
	 * @param archivePolicyId
	 * @return
	 */
	public ArchivePolicy findArchivePolicy(Long archivePolicyId);

	/**
	 * 根据条件查询归档策略
	 * @param archivePolicy
	 * @param page 
	 * @return
	 */
	public List<ArchivePolicy> findArchivePolicyListForPage(ArchivePolicy archivePolicy, PageInfo page);

}
