/*
 * Exposes archive-log records through POST endpoints under /archive. Each endpoint takes a JSON
 * body and wraps the service result in ResponseResult. The list endpoint turns the client's paging
 * fields into a PageInfo and hands it, with the filter entity, to ArchiveLogService. It then reads
 * the total back from that same PageInfo. The lookup, save, update and delete endpoints keep no
 * state of their own and only forward the body entity to the service.
 */
package com.ai.bss.archive.controller;

import com.ai.abc.exception.BaseException;
import com.ai.bss.archive.model.ArchiveLog;
import com.ai.bss.archive.service.ArchiveLogService;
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
public class ArchiveLogController {

    private static final Logger log = LoggerFactory.getLogger(ArchiveLogController.class);

    private static final int DEFAULT_PAGE_SIZE = 10;
    
    @Autowired
    ArchiveLogService archiveLogService;
    
    @ResponseBody 
    @RequestMapping(value = "/findArchiveLogList", method = RequestMethod.POST)
    public ResponseResult findArchiveLogList(@RequestBody RequestParams<ArchiveLog> archiveLogRequestParams) {
    	
    	ArchiveLog archiveLog = archiveLogRequestParams.getBusinessParams();
		// Client page numbers count from 1, but PageInfo takes a zero-based index, so page 3
		// becomes 2 and a missing page number selects index 0.
		int pageNumber = archiveLogRequestParams.getPageNumber() == null ? 0 : archiveLogRequestParams.getPageNumber() - 1;
		// A missing page size falls back to DEFAULT_PAGE_SIZE, so a body with no paging fields
		// asks for the first 10 rows.
		int pageSize = archiveLogRequestParams.getPageSize() == null ? DEFAULT_PAGE_SIZE
				: archiveLogRequestParams.getPageSize();
		PageInfo page = new PageInfo(pageNumber, pageSize);
		
		List<ArchiveLog> archiveLogList = archiveLogService.findArchiveLogListForPage(archiveLog, page);
		
		// The total is read from the PageInfo that was passed to the service, so this line has to
		// stay after the service call.
		return ResponseResult.sucess(page.getTotalNumber(), archiveLogList);
    }
    
    @ResponseBody 
    @RequestMapping(value = "/findArchiveLog", method = RequestMethod.POST)
    public ResponseResult findArchiveLog(@RequestBody(required=false) ArchiveLog archiveLog) {
        // Only this lookup rejects a missing body, with error code 10013, because the next line
        // reads the id from it.
        if (archiveLog == null) {
            throw new BaseException("10013", "参数不能为空！");
        }
        return ResponseResult.sucess(archiveLogService.findArchiveLog(archiveLog.getArchiveLogId()));
    }
    
    @ResponseBody
    @RequestMapping(value = "/saveArchiveLog", method = RequestMethod.POST)
    public ResponseResult saveArchiveLog(@RequestBody(required = false) ArchiveLog archiveLog) {
        // A missing body reaches the service as null, because this handler and the update and
        // delete handlers make no check of their own.
        return ResponseResult.sucess(archiveLogService.saveArchiveLog(archiveLog));
    }
    
    @ResponseBody
    @RequestMapping(value = "/updateArchiveLog", method = RequestMethod.POST)
    public ResponseResult updateArchiveLog(@RequestBody(required = false) ArchiveLog archiveLog) {
        return ResponseResult.sucess(archiveLogService.updateArchiveLog(archiveLog));
    }
    
    @ResponseBody
    @RequestMapping(value = "/deleteArchiveLog", method = RequestMethod.POST)
    public ResponseResult deleteArchiveLog(@RequestBody(required = false) ArchiveLog archiveLog) {
    	archiveLogService.deleteArchiveLog(archiveLog);
        return ResponseResult.sucess();
    }
}
