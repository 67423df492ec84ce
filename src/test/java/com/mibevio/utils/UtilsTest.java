/*
 * Checks the small helpers. ServiceUtil marks a Response with message 1 or 0, plus an idm-error
 * text on failure. OpenmobsterUtils copies map entries into response attributes. StringUtil
 * provides a blank check and two id formats.
 */
package com.mibevio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appserver.cloud.api.rpc.Response;
import org.junit.Test;

public class UtilsTest {

	@Test
	public void serviceUtilSetsMessageAndError() {
		Response resp = new Response();
		ServiceUtil.setSuc(resp);
		assertEquals("1", resp.getAttribute("message"));
		// setFail overwrites the message attribute that setSuc put on the same response.
		ServiceUtil.setFail(resp, "失败");
		assertEquals("0", resp.getAttribute("message"));
		assertEquals("失败", resp.getAttribute("idm-error"));
	}

	@Test
	public void addAttributeToResponseCopiesEveryEntry() throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("a", "1");
		map.put("b", "2");
		Response resp = new Response();
		OpenmobsterUtils.addAttributeToResponse(map, resp);
		assertEquals("1", resp.getAttribute("a"));
		assertEquals("2", resp.getAttribute("b"));
		// An empty map with a null response is accepted; with an entry, the next test expects an
		// exception.
		OpenmobsterUtils.addAttributeToResponse(Collections.<String, String>emptyMap(), null);
	}

	@Test(expected = Exception.class)
	public void addAttributeToResponseNeedsAResponseForEntries() throws Exception {
		OpenmobsterUtils.addAttributeToResponse(Collections.singletonMap("a", "1"), null);
	}

	@Test
	public void stringUtilRules() {
		// A whitespace-only string counts as empty.
		assertTrue(StringUtil.isNullOrEmpty("  "));
		assertTrue(StringUtil.generateUUID().matches("[0-9a-f]{32}"));
		// The prefixed form is the prefix followed by exactly 17 digits.
		assertTrue(StringUtil.generateUUID("P").matches("P\\d{17}"));
	}
}
