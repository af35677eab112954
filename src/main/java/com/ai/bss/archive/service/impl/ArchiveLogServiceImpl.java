/*
 * Stores, updates, deletes and looks up archive log records through ArchiveLogRepository, and
 * serves a filtered, paged log list. There are two save paths: saveArchiveLog first resets the
 * status to "0", while save stores the log exactly as given. The paged search builds a JPA
 * Specification from whichever filter fields are set on the probe log and fetches one page. It
 * then fills display-only fields on each returned entity: status text, format and type labels
 * looked up through CharacteristicSpecValueService, and a file name cut from the URL. Finally it
 * writes the total row count back into the caller's PageInfo.
 */
package com.ai.bss.archive.service.impl;

import com.ai.abc.exception.BaseException;
import com.ai.bss.archive.model.ArchiveLog;
import com.ai.bss.archive.repository.ArchiveLogRepository;
import com.ai.bss.archive.service.ArchiveLogService;
import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;
import com.ai.bss.infrastructure.constant.ExceptionMsgConsts;
import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.infrastructure.util.CommonUtils;
import com.ai.bss.infrastructure.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;

/**
 *归档日志管理
 *
 */
@Service
public class ArchiveLogServiceImpl implements ArchiveLogService {
	private static final Logger log = LoggerFactory.getLogger(ArchiveLogServiceImpl.class);
	@Autowired
	ArchiveLogRepository archiveLogRepository;
	@Autowired
	CharacteristicSpecValueService characteristicSpecValueService;
	
	/**
	 * 保存归档日志信息
	 * @param archiveLog
	 * @return
	 */
	@Override
	public ArchiveLog save(ArchiveLog archiveLog){
		// Unlike saveArchiveLog, the status is left as the caller set it.
		return archiveLogRepository.save(archiveLog);
	}
	
	/**
	 * 保存归档日志信息
	 * @param archiveLog
	 * @return
	 */
	@Override
	public ArchiveLog saveArchiveLog(ArchiveLog archiveLog){
		// A new log starts at status "0", which the paged search shows as 未完成, the same as a null
		// status.
		archiveLog.setArchiveStatus("0");
		return archiveLogRepository.save(archiveLog);
	}

	/**
	 * 更新归档日志信息
	 * @param archiveLog
	 * @return
	 */
	@Override
	public ArchiveLog updateArchiveLog(ArchiveLog archiveLog) {
		// An update must carry its id, because Spring Data's save treats an entity with a null id
		// as new and would insert a row instead.
		if (archiveLog.getArchiveLogId() == null) {
			throw new BaseException("10013",
					ExceptionMsgConsts.paramNotNull("归档日志标识"));
		}
		return archiveLogRepository.save(archiveLog);
	}

	/**
	 * 删除归档日志信息
	 * @param archiveLog
	 */
	@Override
	public void deleteArchiveLog(ArchiveLog archiveLog) {
		if (archiveLog == null) {
			throw new BaseException("10013",
					"参数不能为空！");
		}
		// The single id and the comma-separated list are handled independently, so one request can
		// delete by both.
		String archiveLogIds = archiveLog.getArchiveLogIds();
		Long archiveLogId = archiveLog.getArchiveLogId();
		if(archiveLogId!=null){
			archiveLogRepository.deleteById(archiveLogId);
		}
		if(!StringUtils.isEmpty(archiveLogIds)){
			String[] archiveLogIdArr = archiveLogIds.split(",");
			List<ArchiveLog> archiveLogList = new ArrayList<ArchiveLog>();
			ArchiveLog delArchiveLog = null;
			// Empty pieces are skipped, so "5,,7" deletes 5 and 7. A non-numeric piece makes
			// Long.parseLong throw before the batch delete runs, but a single-id delete above has
			// already happened.
			for(int i=0;i<archiveLogIdArr.length;i++){
				if(StringUtils.isEmpty(archiveLogIdArr[i])){
					continue;
				}
				// A bare entity carrying only its id is enough for deleteInBatch, which removes
				// rows by identity.
				delArchiveLog = new ArchiveLog();
				delArchiveLog.setArchiveLogId(Long.parseLong(archiveLogIdArr[i]));
				archiveLogList.add(delArchiveLog);
			}
			archiveLogRepository.deleteInBatch(archiveLogList);
		}
	}

	/**
	 * 查询归档日志信息
	 * @param archiveLogId
	 * @return
	 */
	@Override
	public ArchiveLog findArchiveLog(Long archiveLogId) {
		// Returns null rather than an empty Optional when no row exists, so callers must
		// null-check.
		Optional<ArchiveLog> optional=archiveLogRepository.findById(archiveLogId);
		if(optional.isPresent()){
			return optional.get();
		}
		return null;
	}
	
	/**
	 * 查询所有归档日志信息（不分页）
	 * @return
	 */
	@Override
	public List<ArchiveLog> findOnlineArchiveLogs() {
		// Loads every stored log with no filter and no paging.
		return archiveLogRepository.findAll();
	}

	/**
	 * 根据条件查询归档日志信息
	 * @param archiveLog
	 * @param page 
	 * @return
	 */
	@Override
	public List<ArchiveLog> findArchiveLogListForPage(final ArchiveLog archiveLog, PageInfo page) {
		// Each filter is added only when its field is set. The policy name matches as a substring,
		// type and policy id match exactly, and the date range applies only when both start and
		// end are given.
		Specification<ArchiveLog> specification = new Specification<ArchiveLog>() {
			public Predicate toPredicate(Root<ArchiveLog> root, CriteriaQuery<?> criteriaQuery,
					CriteriaBuilder criteriaBuilder) {

				List<Predicate> list =new ArrayList<Predicate>();
				//策略名称
				if(archiveLog!=null&&!StringUtils.isEmpty(archiveLog.getArchivePolicyName())){
					list.add(criteriaBuilder.like(root.get("archivePolicyName"),"%"+archiveLog.getArchivePolicyName()+"%"));
				}
				//归档类型
				if(archiveLog!=null&&!StringUtils.isEmpty(archiveLog.getArchivePolicyType())){
					list.add(criteriaBuilder.equal(root.get("archivePolicyType"),archiveLog.getArchivePolicyType()));
				}
				//所属策略
				if(archiveLog!=null&&!StringUtils.isEmpty(archiveLog.getArchivePolicyId())){
					list.add(criteriaBuilder.equal(root.get("archivePolicyId"),archiveLog.getArchivePolicyId()));
				}
				//开始时间、结束时间
				if(archiveLog!=null&&!StringUtils.isEmpty(archiveLog.getStartTime())
						&&!StringUtils.isEmpty(archiveLog.getEndTime())){
					// between is inclusive at both ends, so rows created exactly at the start or
					// end time are included.
					list.add(criteriaBuilder.between(root.get("createDate"),DateUtils.strToDateLong(archiveLog.getStartTime()),DateUtils.strToDateLong(archiveLog.getEndTime())));
				}
				
				// With no filters set, and() over zero predicates is a true conjunction, so every
				// row matches.
				Predicate[] p = new Predicate[list.size()];
				return criteriaBuilder.and(list.toArray(p));
			}
		};
		// PageRequest counts pages from zero, and the PageInfo page number is passed straight
		// through.
		Pageable pageable = new PageRequest(page.getPageNumber(), page.getPageSize());
		Page<ArchiveLog> archiveLogPage = archiveLogRepository.findAll(specification, pageable);
		if(archiveLogPage.getContent()!=null){
			CharacteristicSpecValue formartValue = null;
			CharacteristicSpecValue policyTypeSpecValue = null;
			String url = "";
			for(ArchiveLog archiveLog1:archiveLogPage.getContent()){
				// Both lookups are reset for each row, so a label found for one log cannot carry
				// over to the next.
				formartValue = null;
				policyTypeSpecValue = null;
				// The dictionary lookup runs only for integer codes; any other format falls
				// through to the raw value below.
				if(CommonUtils.isInteger(archiveLog1.getArchivePolicyFormat())){
					formartValue = characteristicSpecValueService.acquireCharacteristicSpecValue(Long.parseLong(
							StringUtils.isEmpty(archiveLog1.getArchivePolicyFormat())?"0":archiveLog1.getArchivePolicyFormat()));
					
				}
				if(CommonUtils.isInteger(archiveLog1.getArchivePolicyType())){
					policyTypeSpecValue = characteristicSpecValueService.acquireCharacteristicSpecValue(Long.parseLong(
							StringUtils.isEmpty(archiveLog1.getArchivePolicyType())?"0":archiveLog1.getArchivePolicyType()));
				}
				// Mapping: null or "0" gives 未完成, "-1" gives 归档失败, and "1" gives 已完成. Any other
				// value leaves the display field unset.
				if(archiveLog1.getArchiveStatus() ==null
						||archiveLog1.getArchiveStatus().equals("0")){
					//未完成
					archiveLog1.setArchiveStatusDisplay("未完成");
				}
				if("-1".equals(archiveLog1.getArchiveStatus())){
					//失败
					archiveLog1.setArchiveStatusDisplay("归档失败");
				}
				if("1".equals(archiveLog1.getArchiveStatus())){
					//成功
					archiveLog1.setArchiveStatusDisplay("已完成");
				}
				
				// A lookup result counts only if it has an id; otherwise the raw code is shown.
				if(formartValue!=null&&formartValue.getCharSpecValueId()!=null){
					archiveLog1.setArchivePolicyFormatDisplay(formartValue.getDisplayValue());
				}else{
					//未在枚举中编码，原样输出
					archiveLog1.setArchivePolicyFormatDisplay(archiveLog1.getArchivePolicyFormat());
				}
				//设置策略类型显示
				if(policyTypeSpecValue!=null&&policyTypeSpecValue.getCharSpecValueId()!=null){
					archiveLog1.setArchivePolicyTypeDisplay(policyTypeSpecValue.getDisplayValue());
				}else{
					// Without a dictionary entry, type codes "1", "2" and "3" fall back to day,
					// month and year labels, and anything else is shown as is.
					if("1".equals(archiveLog1.getArchivePolicyType())){
						//按天归档
						archiveLog1.setArchivePolicyTypeDisplay("按天归档");
					}else if("2".equals(archiveLog1.getArchivePolicyType())){
						//按月归档
						archiveLog1.setArchivePolicyTypeDisplay("按月归档");
					}else if("3".equals(archiveLog1.getArchivePolicyType())){
						//按年归档
						archiveLog1.setArchivePolicyTypeDisplay("按年归档");
					}else{
						//未在枚举中编码，原样输出
						archiveLog1.setArchivePolicyTypeDisplay(archiveLog1.getArchivePolicyType());
					}
				}
				
				// The file name is the part after the last slash, so "a/b/log.zip" gives
				// "log.zip". A URL with no slash is used whole, and a log with no URL gets no name.
				url = archiveLog1.getArchiveFileUrl();
				//手动设置歸檔文件名字段
				archiveLog1.setArchiveFileName(url==null?null:url.substring(url.lastIndexOf("/")+1,url.length()));
			}
			
		}
		// The total goes into the caller's own PageInfo, which is how callers learn the row count
		// for paging.
		page.setTotalNumber(archiveLogPage.getTotalElements());
		return archiveLogPage.getContent();
	}
}
