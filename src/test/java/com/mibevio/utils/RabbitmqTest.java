/*
 * Runs Rabbitmq against a live broker. A message queued by Send must appear in the consumer's
 * printed output, and Send must return false when the configured broker port has no listener.
 */
package com.mibevio.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.Test;

import com.mibevio.cloud.conf.Configuration;

public class RabbitmqTest {

	@Test
	public void consumerPrintsWhatSendQueued() throws Exception {
		// The unique suffix keeps messages left in the queue by earlier runs from satisfying the
		// check.
		String msg = "test-" + System.nanoTime();
		assertTrue(Rabbitmq.Send(msg));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Thread t = new Thread(() -> new Rabbitmq().onStart());
			t.setDaemon(true);
			t.start();
			// Checks every 200 ms, up to 150 times (about 30 seconds), and stops as soon as the
			// line appears.
			for (int i = 0; i < 150 && !out.toString().contains("Message received:" + msg); i++) {
				Thread.sleep(200);
			}
		} finally {
			System.setOut(old);
		}
		assertTrue(out.toString().contains("Message received:" + msg));
	}

	/** Runs check with the setting key pointed at a port where nothing listens. */
	static void withClosedPort(String key, Runnable check) throws Exception {
		Object port = Configuration.getConfig().getProperty(key);
		// Binding port 0 lets the system pick a free port. Closing it at once leaves a port that
		// is very likely unused while check runs.
		try (ServerSocket free = new ServerSocket(0)) {
			Configuration.getConfig().setProperty(key, free.getLocalPort());
		}
		try {
			check.run();
		} finally {
			// Restores the previous value even when the check fails, because the configuration
			// object is shared with later tests, including MessagePushTest.
			Configuration.getConfig().setProperty(key, port);
		}
	}

	@Test
	public void sendReportsAnUnreachableBroker() throws Exception {
		withClosedPort("mq_port", () -> assertFalse(Rabbitmq.Send("unsent")));
	}
}
