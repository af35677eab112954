/*
 * Exercises the archive policy endpoints: save, find, update, delete, release and cancel, paged
 * list filtering with display texts, and how refusals are answered. Each test saves policies
 * through the endpoint first, then checks the JSON answer or the repository.
 */
package com.ai.bss.archive.controller;

import static org.hamcrest.Matchers.contains;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.Test;
import org.springframework.http.MediaType;

public class ArchivePolicyControllerTest extends ArchiveControllerTestSupport {

	int savePolicy(String json) throws Exception {
		return save("saveArchivePolicy", json, "archivePolicyId");
	}

	@Test
	public void saveStoresUnpublishedPolicyThatFindReturns() throws Exception {
		// The sent status '1' is stored as "0". Asking for id + 1, which has no row, still
		// succeeds but carries no data.
		int id = savePolicy("{'archivePolicyName':'bill','archivePolicyStatus':'1'}");
		call("findArchivePolicy", "{'archivePolicyId':" + id + "}")
				.andExpect(jsonPath("$.success").value(true))
				.andExpect(jsonPath("$.data.archivePolicyName").value("bill"))
				.andExpect(jsonPath("$.data.archivePolicyStatus").value("0"));
		call("findArchivePolicy", "{'archivePolicyId':" + (id + 1) + "}").andExpect(jsonPath("$.data").doesNotExist());
	}

	@Test
	public void updateChangesStoredPolicy() throws Exception {
		int id = savePolicy("{'archivePolicyName':'bill'}");
		call("updateArchivePolicy", "{'archivePolicyId':" + id + ",'archivePolicyName':'cdr','archivePolicyStatus':'0'}");
		assertEquals("cdr", archivePolicyRepository.findById((long) id).get().getArchivePolicyName());
	}

	@Test
	public void deleteRemovesPolicy() throws Exception {
		int id = savePolicy("{'archivePolicyName':'bill'}");
		call("deleteArchivePolicy", "{'archivePolicyId':" + id + "}").andExpect(jsonPath("$.success").value(true));
		assertEquals(0, archivePolicyRepository.count());
	}

	@Test
	public void releaseAndCancelChangeOnlyTheStatus() throws Exception {
		int id = savePolicy("{'archivePolicyName':'bill'}");
		// Release sets the status to "1". Cancel sets it back to "0" and ignores the
		// archivePolicyName it is sent.
		call("releaseArchivePolicy", "{'archivePolicyId':" + id + "}");
		assertEquals("1", archivePolicyRepository.findById((long) id).get().getArchivePolicyStatus());
		call("cancelReleaseArchivePolicy", "{'archivePolicyId':" + id + ",'archivePolicyName':'other'}");
		call("findArchivePolicy", "{'archivePolicyId':" + id + "}")
				.andExpect(jsonPath("$.data.archivePolicyStatus").value("0"))
				.andExpect(jsonPath("$.data.archivePolicyName").value("bill"));
	}

	@Test
	public void listFiltersPagesAndFillsDisplays() throws Exception {
		addDictionaryValue(7, "CSV");
		for (String name : new String[] {"monthly bill", "daily bill", "yearly bill"}) {
			// Three 'bill' policies of type 2 use format 7. "cdr" lacks 'bill', and "other bill"
			// has type 3 and is released.
			savePolicy("{'archivePolicyName':'" + name + "','archivePolicyType':'2','archivePolicyFormat':'7'}");
		}
		savePolicy("{'archivePolicyName':'cdr','archivePolicyType':'2'}");
		int other = savePolicy("{'archivePolicyName':'other bill','archivePolicyType':'3'}");
		call("releaseArchivePolicy", "{'archivePolicyId':" + other + "}");

		// Three policies match, and page 2 of size 2 holds only the third. For policies, type "2"
		// displays as an empty string.
		call("findArchivePolicyList", "{'pageNumber':2,'pageSize':2,'businessParams':{'archivePolicyName':'bill','archivePolicyType':'2'}}")
				.andExpect(jsonPath("$.total").value(3))
				.andExpect(jsonPath("$.data[*].archivePolicyName").value(contains("yearly bill")))
				.andExpect(jsonPath("$.data[0].archivePolicyStatusDisplay").value("未发布"))
				.andExpect(jsonPath("$.data[0].archivePolicyFormatDisplay").value("CSV"))
				.andExpect(jsonPath("$.data[0].archivePolicyTypeDisplay").value(""));
		// Only the released policy has status "1".
		call("findArchivePolicyList", "{'businessParams':{'archivePolicyStatus':'1'}}")
				.andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.data[0].archivePolicyStatusDisplay").value("已发布"));
		// An empty body sends no filter and no paging, so all five policies come back in one
		// answer.
		call("findArchivePolicyList", "{}").andExpect(jsonPath("$.total").value(5)).andExpect(jsonPath("$.data.length()").value(5));
	}

	@Test
	public void refusalsAnswerFailureWithCodeAndMessage() throws Exception {
		call("updateArchivePolicy", "{'archivePolicyName':'bill'}")
				.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.code").value("10013"));
		// The message is built from the parameter name followed by a not-empty phrase.
		call("updateArchiveLog", "{'archivePolicyName':'bill'}")
				.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.code").value("10013"))
				.andExpect(jsonPath("$.message").value("归档日志标识不能为空！"));
		// A request with no body at all is refused with the same code.
		mockMvc.perform(post("/archive/deleteArchiveLog").contentType(MediaType.APPLICATION_JSON))
				.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.code").value("10013"));
		int id = savePolicy("{'archivePolicyName':'bill'}");
		// Releasing an id that has no row fails with a message. The existing policy is neither
		// removed nor released.
		call("releaseArchivePolicy", "{'archivePolicyId':" + (id + 1) + "}")
				.andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.message").isNotEmpty());
		assertEquals(1, archivePolicyRepository.count());
		assertEquals("0", archivePolicyRepository.findById((long) id).get().getArchivePolicyStatus());
	}

	/**
	 * deleteArchiveLog is not marked to turn its exceptions into failed answers, so a failure for
	 * an id with no row propagates through MockMvc.
	 */
	@Test(expected = Exception.class)
	public void failureOfUnmarkedMethodIsLeftToSpring() throws Exception {
		call("deleteArchiveLog", "{'archiveLogId':1}");
	}
}
