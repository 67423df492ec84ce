package com.mibevio.cloud.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ConfTest {

	@Test
	public void configurationReadsConfigProperties() {
		assertEquals(6379, Configuration.getConfig().getInt("redis_port"));
	}

	@Test
	public void checkIPMatchesTheWhitelist() {
		assertTrue(IPConfiguration.checkIP("[\"10.9.9.9\",\"127.0.0.1\"]"));
		assertFalse(IPConfiguration.checkIP("[\"10.9.9.9\"]"));
		assertFalse(IPConfiguration.checkIP("[]"));
	}

	@Test
	public void mainJoinsStoreAndAqiMessages() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// System.out is swapped so that main's output can be searched. The finally block restores
		// it even if main throws, or later tests would print into this buffer.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			Constant.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// Expects store message 4 and AQI message 1 printed together, joined by the ——— separator.
		assertTrue(out.toString(StandardCharsets.UTF_8).contains(
				Constant.Detection_Store_Message[4] + "———" + Constant.Detection_Aqi_Message[1]));
	}
}
