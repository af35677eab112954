/*
 * Manages archive policies through ArchivePolicyRepository and serves a filtered, paged policy
 * list. A new policy is saved with status "0". Release and cancel reload the stored policy by the
 * argument's id, set its status to "1" or "0", and save it, so other fields in the argument are
 * ignored. The paged search filters on name, type and status when set. It then fills the status,
 * format and type display fields, the last two through CharacteristicSpecValueService, and writes
 * the total into the caller's PageInfo.
 */
package com.ai.bss.archive.service.impl;

import com.ai.abc.exception.BaseException;
import com.ai.bss.archive.model.ArchivePolicy;
import com.ai.bss.archive.repository.ArchivePolicyRepository;
import com.ai.bss.archive.service.ArchivePolicyService;
import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;
import com.ai.bss.infrastructure.constant.ExceptionMsgConsts;
import com.ai.bss.infrastructure.protocol.PageInfo;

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
 *归档策略管理
 *
 */
@Service
public class ArchivePolicyServiceImpl implements ArchivePolicyService {
	private static final Logger log = LoggerFactory.getLogger(ArchivePolicyServiceImpl.class);
	@Autowired
    ArchivePolicyRepository archivePolicyRepository;
	@Autowired
	CharacteristicSpecValueService characteristicSpecValueService;
	
	/**
	 * 保存归档策略
	 * @param archivePolicy
	 * @return
	 */
	@Override
	public ArchivePolicy saveArchivePolicy(ArchivePolicy archivePolicy){
		// A new policy starts unreleased; the paged search shows "0" as 未发布.
		archivePolicy.setArchivePolicyStatus("0");
		return archivePolicyRepository.save(archivePolicy);
	}

	/**
	 * 更新归档策略
	 * @param archivePolicy
	 * @return
	 */
	@Override
	public ArchivePolicy updateArchivePolicy(ArchivePolicy archivePolicy) {
		// An update needs the id, otherwise save would insert a new policy instead of changing the
		// stored one.
		if (archivePolicy.getArchivePolicyId() == null) {
			throw new BaseException("10013",
					ExceptionMsgConsts.paramNotNull("归档日志标识"));
		}
		return archivePolicyRepository.save(archivePolicy);
	}

	/**
	 * 删除归档策略
	 * @param archivePolicy
	 */
	@Override
	public void deleteArchivePolicy(ArchivePolicy archivePolicy) {
		archivePolicyRepository.delete(archivePolicy);
	}

	/**
	 * 取消发布归档策略
	 * @param archivePolicy
	 */
	@Override
	public void cancelReleaseArchivePolicy(ArchivePolicy archivePolicy){
		
		// Only the id of the argument is read; the parameter is rebound to the stored copy so that
		// only its status changes.
		archivePolicy = this.findArchivePolicy(archivePolicy.getArchivePolicyId());
		if (archivePolicy == null) {
			throw new BaseException("10013", "归档策略不存在！");
		}
		archivePolicy.setArchivePolicyStatus("0");
		archivePolicyRepository.save(archivePolicy);
	}
	
	/**
	 * 发布归档策略
	 * @param archivePolicy
	 */
	@Override
	public void releaseArchivePolicy(ArchivePolicy archivePolicy){
		
		// Status "1" is shown as 已发布, as is any value other than "0".
		archivePolicy = this.findArchivePolicy(archivePolicy.getArchivePolicyId());
		if (archivePolicy == null) {
			throw new BaseException("10013", "归档策略不存在！");
		}
		archivePolicy.setArchivePolicyStatus("1");
		archivePolicyRepository.save(archivePolicy);
	}
	
	/**
	 * 查询归档策略
	 * @param archivePolicyId
	 * @return
	 */
	@Override
	public ArchivePolicy findArchivePolicy(Long archivePolicyId) {
		// A missing policy yields null, which release and cancel turn into the 归档策略不存在 error.
		Optional<ArchivePolicy> optional= archivePolicyRepository.findById(archivePolicyId);
		if(optional.isPresent()){
			return optional.get();
		}
		return null;
	}

	/**
	 * 根据条件查询归档策略
	 * @param archivePolicy
	 * @param page 
	 * @return
	 */
	@Override
	public List<ArchivePolicy> findArchivePolicyListForPage(final ArchivePolicy archivePolicy, PageInfo page) {
		// The name matches as a substring, while type and status match exactly. With nothing set,
		// and() over zero predicates matches all rows.
		Specification<ArchivePolicy> specification = new Specification<ArchivePolicy>() {
			public Predicate toPredicate(Root<ArchivePolicy> root, CriteriaQuery<?> criteriaQuery,
					CriteriaBuilder criteriaBuilder) {
				
				List<Predicate> list =new ArrayList<Predicate>();
				//策略名称
				if(archivePolicy!=null&&!StringUtils.isEmpty(archivePolicy.getArchivePolicyName())){
					list.add(criteriaBuilder.like(root.get("archivePolicyName"),"%"+archivePolicy.getArchivePolicyName()+"%"));
				}
				//归档类型
				if(archivePolicy!=null&&!StringUtils.isEmpty(archivePolicy.getArchivePolicyType())){
					list.add(criteriaBuilder.equal(root.get("archivePolicyType"),archivePolicy.getArchivePolicyType()));
				}
				//发布状态
				if(archivePolicy!=null&&!StringUtils.isEmpty(archivePolicy.getArchivePolicyStatus())){
					list.add(criteriaBuilder.equal(root.get("archivePolicyStatus"),archivePolicy.getArchivePolicyStatus()));
				}
				
				Predicate[] p = new Predicate[list.size()];
				return criteriaBuilder.and(list.toArray(p));
			}
		};
		// The page number is zero-based, as PageRequest counts from zero.
		Pageable pageable = new PageRequest(page.getPageNumber(), page.getPageSize());
		Page<ArchivePolicy> archivePolicyPage = archivePolicyRepository.findAll(specification, pageable);
		// Any exception while filling display fields ends the loop at that row. Earlier rows keep
		// their labels, later rows get none, and the page and total are still returned. Causes
		// include a null status or a non-numeric format or type code.
		try{
			if(archivePolicyPage.getContent()!=null){
				CharacteristicSpecValue characteristicSpecValue = null;
				// Status "0" shows as 未发布 and any other value as 已发布; a null status throws inside
				// the try.
				for(ArchivePolicy archivePolicy1:archivePolicyPage.getContent()){
					//查询策略详情的同时，需要为状态对应值赋值
					archivePolicy1.setArchivePolicyStatusDisplay(archivePolicy1.getArchivePolicyStatus().equals("0")?
							"未发布":"已发布");
					//设置归档格式显示
					characteristicSpecValue = characteristicSpecValueService.acquireCharacteristicSpecValue(Long.parseLong(
							StringUtils.isEmpty(archivePolicy1.getArchivePolicyFormat())?"0":archivePolicy1.getArchivePolicyFormat()));
					
					// An empty format code is looked up as id 0, and a null lookup result leaves
					// an empty label.
					archivePolicy1.setArchivePolicyFormatDisplay(characteristicSpecValue==null?"":
						characteristicSpecValue.getDisplayValue());
					//设置策略类型显示
					characteristicSpecValue = characteristicSpecValueService.acquireCharacteristicSpecValue(Long.parseLong(
							StringUtils.isEmpty(archivePolicy1.getArchivePolicyType())?"0":archivePolicy1.getArchivePolicyType()));
					// Unlike the log search, a missing type entry gives an empty label rather than
					// the raw code or a day, month or year fallback.
					archivePolicy1.setArchivePolicyTypeDisplay(characteristicSpecValue==null?"":
						characteristicSpecValue.getDisplayValue());
				}
				
			}
		}catch(Exception e){
			// Only the message is logged; the partly labelled page is still returned.
			log.error("字典值转换错误:"+e.getMessage());
		}
		
		// The total is written into the caller's PageInfo so paging controls can use it.
		page.setTotalNumber(archivePolicyPage.getTotalElements());
		return archivePolicyPage.getContent();
	}

}
