/*
 * Base for the controller tests. It boots the whole application against an in-memory H2 database
 * with a MockMvc client and empties the policy, log and dictionary tables before every test. Its
 * helpers post JSON to /archive endpoints, read back a saved row's id, and seed dictionary rows.
 * Subclasses usually call save first to get an id, then pass that id to call.
 */
package com.ai.bss.archive.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.ai.bss.archive.repository.ArchiveLogRepository;
import com.ai.bss.archive.repository.ArchivePolicyRepository;
import com.jayway.jsonpath.JsonPath;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Runs the application on an in-memory database, emptied before each test.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:archive")
@AutoConfigureMockMvc
public abstract class ArchiveControllerTestSupport {

	@Autowired
	MockMvc mockMvc;
	@Autowired
	ArchivePolicyRepository archivePolicyRepository;
	@Autowired
	ArchiveLogRepository archiveLogRepository;
	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * Runs before each test, because the in-memory database can outlive a single test. Rows left
	 * behind would change the counts and totals that later tests assert.
	 */
	@Before
	public void clear() {
		archivePolicyRepository.deleteAll();
		archiveLogRepository.deleteAll();
		// The dictionary table is emptied with plain SQL, the same way addDictionaryValue fills
		// it.
		jdbcTemplate.update("DELETE FROM CB_CHAR_SPEC_VALUE");
	}

	/** Posts JSON written with single quotes. */
	ResultActions call(String path, String json) throws Exception {
		// Every single quote becomes a double quote, so a value sent this way cannot itself
		// contain an apostrophe.
		return mockMvc.perform(post("/archive/" + path).contentType(MediaType.APPLICATION_JSON)
				.content(json.replace('\'', '"')));
	}

	/** Posts a save and answers the new row's id. */
	int save(String path, String json, String idName) throws Exception {
		String body = call(path, json).andReturn().getResponse().getContentAsString();
		// Reads data.<idName> from the answer, for example $.data.archiveLogId. A failed save has
		// no data field, so the read throws instead of returning an id.
		return JsonPath.read(body, "$.data." + idName);
	}

	/** Adds a row to the characteristic value dictionary. */
	void addDictionaryValue(long id, String displayValue) {
		// The id is the code that a stored value such as format "7" is resolved against when a
		// list fills its display fields.
		jdbcTemplate.update("INSERT INTO CB_CHAR_SPEC_VALUE (CHAR_SPEC_VALUE_ID, DISPLAY_VALUE) VALUES (?, ?)", id, displayValue);
	}
}
