/*
 * Exercises the archive log endpoints and the log service: save, find, update, delete, paged list
 * filtering, and the display fields a list fills in. Most tests save logs through the endpoint,
 * then check either the JSON answer or the rows in the repository.
 */
package com.ai.bss.archive.controller;

import static org.hamcrest.Matchers.contains;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ai.bss.archive.model.ArchiveLog;
import com.ai.bss.archive.service.ArchiveLogService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ArchiveLogControllerTest extends ArchiveControllerTestSupport {

	@Autowired
	ArchiveLogService archiveLogService;

	int saveLog(String json) throws Exception {
		return save("saveArchiveLog", json, "archiveLogId");
	}

	@Test
	public void saveStoresUnfinishedLogThatFindReturns() throws Exception {
		// The sent status '1' comes back from find as "0", so the save endpoint does not keep the
		// status it is given.
		int id = saveLog("{'archivePolicyName':'bill','archiveStatus':'1'}");
		call("findArchiveLog", "{'archiveLogId':" + id + "}")
				.andExpect(jsonPath("$.data.archivePolicyName").value("bill"))
				.andExpect(jsonPath("$.data.archiveStatus").value("0"));
	}

	@Test
	public void updateChangesStoredLogAndKeepsCreateDate() throws Exception {
		int id = saveLog("{'archivePolicyName':'bill'}");
		call("updateArchiveLog", "{'archiveLogId':" + id + ",'archivePolicyName':'cdr','archiveStatus':'1'}");
		// The helper returns an int, so it is widened to the repository's long key.
		ArchiveLog stored = archiveLogRepository.findById((long) id).get();
		assertEquals("cdr", stored.getArchivePolicyName());
		assertEquals("1", stored.getArchiveStatus());
		// createDate is set on the first save and must still be present after the update.
		assertNotNull(stored.getCreateDate());
	}

	@Test
	public void deleteRemovesByIdAndByIdList() throws Exception {
		int[] ids = new int[4];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = saveLog("{'archivePolicyName':'log" + i + "'}");
		}
		// Both fields are used. archiveLogId removes ids[0]. archiveLogIds is a comma list whose
		// empty entries (the ",," and the trailing comma) are skipped, so it removes ids[1] and
		// ids[2], and only log3 is left.
		call("deleteArchiveLog", "{'archiveLogId':" + ids[0] + ",'archiveLogIds':'" + ids[1] + ",," + ids[2] + ",'}")
				.andExpect(jsonPath("$.success").value(true));
		assertEquals(1, archiveLogRepository.count());
		assertEquals("log3", archiveLogRepository.findAll().get(0).getArchivePolicyName());
	}

	@Test
	public void listFiltersByFieldsAndCreateDate() throws Exception {
		saveLog("{'archivePolicyName':'monthly bill','archivePolicyType':'2','archivePolicyId':'5','archiveFileUrl':'a'}");
		saveLog("{'archivePolicyName':'daily bill','archivePolicyType':'2','archivePolicyId':'5','archiveFileUrl':'b'}");
		saveLog("{'archivePolicyName':'yearly bill','archivePolicyType':'2','archivePolicyId':'6','archiveFileUrl':'c'}");
		saveLog("{'archivePolicyName':'cdr','archivePolicyType':'3','archivePolicyId':'5','archiveFileUrl':'d'}");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// These times fall one hour either side of now, so they bracket the createDate of the rows
		// just saved.
		String hourAgo = format.format(new Date(System.currentTimeMillis() - 3600000));
		String inHour = format.format(new Date(System.currentTimeMillis() + 3600000));

		// 'bill' matches as a substring of three names. Type 2 and policy id 5 narrow them to
		// monthly and daily, so total is 2. The page number is 1-based, so page 2 of size 1 holds
		// the second match, "daily bill".
		call("findArchiveLogList", "{'pageNumber':2,'pageSize':1,'businessParams':{'archivePolicyName':'bill','archivePolicyType':'2','archivePolicyId':'5','startTime':'" + hourAgo + "','endTime':'" + inHour + "'}}")
				.andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.data[*].archivePolicyName").value(contains("daily bill")));
		// This window ends an hour ago, so none of the new rows fall in it.
		call("findArchiveLogList", "{'businessParams':{'startTime':'2000-01-01 00:00:00','endTime':'" + hourAgo + "'}}")
				.andExpect(jsonPath("$.total").value(0));
		// All four rows return although each was created after endTime, so the time filter is not
		// applied without a startTime.
		call("findArchiveLogList", "{'businessParams':{'endTime':'" + hourAgo + "'}}").andExpect(jsonPath("$.total").value(4));
	}

	@Test
	public void listFillsDisplaysAndFileName() throws Exception {
		addDictionaryValue(7, "CSV");
		addDictionaryValue(8, "按周归档");
		// Each row is {type, status, format}. Types 1 to 3 get fixed texts, "8" takes its text
		// from dictionary row 8, and the non-numeric "weekly" is shown as it is. Statuses null and
		// "0" share one text, and "5" gets none. Format "7" resolves to CSV, while "txt" and the
		// unknown "9" pass through unchanged.
		String[][] rows = {{"1", null, "7"}, {"2", "0", "txt"}, {"3", "1", "9"}, {"8", "-1", "7"}, {"weekly", "5", "7"}};
		for (String[] row : rows) {
			ArchiveLog archiveLog = new ArchiveLog();
			archiveLog.setArchivePolicyType(row[0]);
			archiveLog.setArchiveStatus(row[1]);
			archiveLog.setArchivePolicyFormat(row[2]);
			// The file name is the last path segment, for example "/data/archive/1.zip" gives
			// "1.zip". The status "5" row has no URL and so gets no file name.
			archiveLog.setArchiveFileUrl("5".equals(row[1]) ? null : "/data/archive/" + row[0] + ".zip");
			// Saving through the service keeps each status, unlike the save endpoint.
			archiveLogService.save(archiveLog);
		}
		// Without a pageNumber the first page comes back, in save order.
		call("findArchiveLogList", "{'pageSize':5}")
				.andExpect(jsonPath("$.data[*].archivePolicyTypeDisplay").value(contains("按天归档", "按月归档", "按年归档", "按周归档", "weekly")))
				.andExpect(jsonPath("$.data[*].archiveStatusDisplay").value(contains("未完成", "未完成", "已完成", "归档失败", null)))
				.andExpect(jsonPath("$.data[*].archivePolicyFormatDisplay").value(contains("CSV", "txt", "9", "CSV", "CSV")))
				.andExpect(jsonPath("$.data[*].archiveFileName").value(contains("1.zip", "2.zip", "3.zip", "8.zip", null)));
	}

	@Test
	public void serviceSaveKeepsStatusAndFindOnlineListsEveryLog() throws Exception {
		for (int i = 0; i < 12; i++) {
			ArchiveLog archiveLog = new ArchiveLog();
			archiveLog.setArchiveStatus("1");
			archiveLogService.save(archiveLog);
		}
		// Twelve logs are saved, and every one of them is returned with its status "1" kept.
		List<ArchiveLog> online = archiveLogService.findOnlineArchiveLogs();
		assertEquals(12, online.size());
		assertEquals("1", online.get(0).getArchiveStatus());
	}
}
