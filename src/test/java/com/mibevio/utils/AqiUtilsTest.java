/*
 * Pins AqiUtils results. A single concentration maps to a sub-index, and an unknown pollutant name
 * gives -1. The JSON form returns the highest sub-index among known keys and skips unknown ones
 * such as x.
 */
package com.mibevio.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;

public class AqiUtilsTest {

	@Test
	public void calcAQIInterpolatesWithinItsRow() {
		assertEquals(69, AqiUtils.calcAQI(50, "pm25"), 0);
		assertEquals(-1, AqiUtils.calcAQI(50, "pm1"), 0);
	}

	@Test
	public void calcAQIUsesEachSo2Row() {
		// 400, 600 and 800 each land in a different so2 row, so a wrong row boundary shows up
		// here.
		assertEquals(242, AqiUtils.calcAQI(400, "so2"), 0);
		assertEquals(319, AqiUtils.calcAQI(600, "so2"), 0);
		assertEquals(427, AqiUtils.calcAQI(800, "so2"), 0);
	}

	@Test
	public void calcAQIOfJsonTakesTheHighestKnownSubIndex() {
		assertEquals(69, AqiUtils.calcAQI(JSONObject.parseObject("{\"pm25\":50,\"pm10\":60,\"x\":900}")), 0);
		assertEquals(-1, AqiUtils.calcAQI(JSONObject.parseObject("{\"x\":900}")), 0);
	}
}
