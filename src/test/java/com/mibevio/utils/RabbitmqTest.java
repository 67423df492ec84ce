package com.mibevio.utils;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class RabbitmqTest {

	@Test
	public void consumerPrintsWhatSendQueued() throws Exception {
		String msg = "test-" + System.nanoTime();
		Rabbitmq.Send(msg);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Thread t = new Thread(() -> new Rabbitmq().onStart());
			t.setDaemon(true);
			t.start();
			for (int i = 0; i < 150 && !out.toString().contains("Message received:" + msg); i++) {
				Thread.sleep(200);
			}
		} finally {
			System.setOut(old);
		}
		assertTrue(out.toString().contains("Message received:" + msg));
	}
}
