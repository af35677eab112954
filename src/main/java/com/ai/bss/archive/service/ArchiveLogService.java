package com.ai.bss.archive.service;

import com.ai.bss.archive.model.ArchiveLog;
import com.ai.bss.infrastructure.protocol.PageInfo;

import java.util.List;

/**
 * Operations on archive logs. save stores a log as given, while saveArchiveLog first sets its
 * status to "0". The paged query writes the total row count back into the PageInfo it receives.
 */
public interface ArchiveLogService {
	/**
     * 保存对象
     *
     * @param archiveLog
     * @return
     */
    public ArchiveLog save(ArchiveLog archiveLog);
    
	/**
	 * 保存归档日志信息
	 * @param archiveLog
	 * @return
	 */
	public ArchiveLog saveArchiveLog(ArchiveLog archiveLog);

	/**
	 * 更新归档日志信息
	 * @param archiveLog
	 * @return
	 */
	public ArchiveLog updateArchiveLog(ArchiveLog archiveLog);

	/**
	 * 删除归档日志信息
	 * @param archiveLog
	 */
	void deleteArchiveLog(ArchiveLog archiveLog);

	/**
	 * 查询归档日志信息
	 * @param archiveLogId
	 * @return
	 */
	public ArchiveLog findArchiveLog(Long archiveLogId);

	/**
	 * 根据条件查询归档日志信息
	 * @param archiveLog
	 * @param page 
	 * @return
	 */
	public List<ArchiveLog> findArchiveLogListForPage(ArchiveLog archiveLog, PageInfo page);
	
	/**
	 * 查询归档日志信息（不分页）
	 * @return
	 */
	public List<ArchiveLog> findOnlineArchiveLogs();

}
