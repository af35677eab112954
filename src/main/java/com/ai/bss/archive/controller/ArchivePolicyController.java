/*
 * Exposes archive policies through POST endpoints under the same /archive prefix as the log
 * controller. It has the same list, lookup, save, update and delete flow, plus release and
 * cancel-release actions. The list endpoint converts one-based client paging into a PageInfo and
 * passes it, with the filter entity, to ArchivePolicyService. It answers with the total read back
 * from that PageInfo. Every handler except the list one accepts an optional body and hands the
 * entity straight to the service, which decides what each action changes.
 */
package com.ai.bss.archive.controller;

import com.ai.abc.exception.BaseException;
import com.ai.bss.archive.model.ArchivePolicy;
import com.ai.bss.archive.service.ArchivePolicyService;
import com.ai.bss.infrastructure.annotations.EnableMethodBaseException;
import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.infrastructure.protocol.RequestParams;
import com.ai.bss.infrastructure.protocol.ResponseResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/archive")
public class ArchivePolicyController {

    private static final Logger log = LoggerFactory.getLogger(ArchivePolicyController.class);

    private static final int DEFAULT_PAGE_SIZE = 10;
    
    @Autowired
    ArchivePolicyService archivePolicyService;
    
    @ResponseBody 
    @RequestMapping(value = "/findArchivePolicyList", method = RequestMethod.POST)
    public ResponseResult findArchivePolicyList(@RequestBody RequestParams<ArchivePolicy> archivePolicyRequestParams) {
    	
    	ArchivePolicy archivePolicy = archivePolicyRequestParams.getBusinessParams();
		// Page 1 from the client maps to index 0 and page 4 maps to index 3, while a missing page
		// number also yields index 0.
		int pageNumber = archivePolicyRequestParams.getPageNumber() == null ? 0 : archivePolicyRequestParams.getPageNumber() - 1;
		// Without a page size, the query uses DEFAULT_PAGE_SIZE, which is 10 rows.
		int pageSize = archivePolicyRequestParams.getPageSize() == null ? DEFAULT_PAGE_SIZE
				: archivePolicyRequestParams.getPageSize();
		PageInfo page = new PageInfo(pageNumber, pageSize);
		
		List<ArchivePolicy> archivePolicyList = archivePolicyService.findArchivePolicyListForPage(archivePolicy, page);
		
		// The total is read from the PageInfo the service received, so it must be read only after
		// that call returns.
		return ResponseResult.sucess(page.getTotalNumber(), archivePolicyList);
    }
    
    @ResponseBody 
    @RequestMapping(value = "/findArchivePolicy", method = RequestMethod.POST)
    public ResponseResult findArchivePolicy(@RequestBody(required=false) ArchivePolicy archivePolicy) {
        // A missing body is rejected with error code 10013 before the next line reads the policy
        // id from it.
        if (archivePolicy == null) {
            throw new BaseException("10013", "参数不能为空！");
        }
        return ResponseResult.sucess(archivePolicyService.findArchivePolicy(archivePolicy.getArchivePolicyId()));
    }
    
    @ResponseBody
    @RequestMapping(value = "/saveArchivePolicy", method = RequestMethod.POST)
    public ResponseResult saveArchivePolicy(@RequestBody(required = false) ArchivePolicy archivePolicy) {
        // A missing body is passed on as null, because neither this handler nor the update,
        // delete, release and cancel-release handlers check for it.
        return ResponseResult.sucess(archivePolicyService.saveArchivePolicy(archivePolicy));
    }
    
    @ResponseBody
    @RequestMapping(value = "/updateArchivePolicy", method = RequestMethod.POST)
    public ResponseResult updateArchivePolicy(@RequestBody(required = false) ArchivePolicy archivePolicy) {
        return ResponseResult.sucess(archivePolicyService.updateArchivePolicy(archivePolicy));
    }
    
    @ResponseBody
    @RequestMapping(value = "/deleteArchivePolicy", method = RequestMethod.POST)
    public ResponseResult deleteArchivePolicy(@RequestBody(required = false) ArchivePolicy archivePolicy) {
    	archivePolicyService.deleteArchivePolicy(archivePolicy);
        return ResponseResult.sucess();
    }
    
    /**
     * Release is the only handler here that carries EnableMethodBaseException. Like
     * cancel-release, it returns an empty success result, so the response holds no data and any
     * failure surfaces as an exception from the service call.
     */
    @ResponseBody
    @EnableMethodBaseException
    @RequestMapping(value = "/releaseArchivePolicy", method = RequestMethod.POST)
    public ResponseResult releaseArchivePolicy(@RequestBody(required = false) ArchivePolicy archivePolicy) {
    	
    	archivePolicyService.releaseArchivePolicy(archivePolicy);
        return ResponseResult.sucess();
    }
    
    @ResponseBody
    @RequestMapping(value = "/cancelReleaseArchivePolicy", method = RequestMethod.POST)
    public ResponseResult cancelReleaseArchivePolicy(@RequestBody(required = false) ArchivePolicy archivePolicy) {
    	
    	archivePolicyService.cancelReleaseArchivePolicy(archivePolicy);
        return ResponseResult.sucess();
    }
}
