/*
 * Runs MessagePush against a live Redis and a local socket. It publishes only once a subscriber is
 * listening on the configured send channel, then decodes what arrives. It also checks the false
 * result for an unreachable Redis and the station-user lookup from a Redis set. Finally, it
 * compares the exact JSON line each RPC push writes to the configured remote port.
 */
package com.mibevio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibevio.cloud.conf.Configuration;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

public class MessagePushTest {

	@Test
	public void fillRedisPublishesTheRequest() throws Exception {
		final BlockingQueue<String> got = new ArrayBlockingQueue<String>(1);
		// Publishing waits for this latch because Redis pub/sub keeps no messages, so one sent
		// before the subscription would be lost and poll would time out.
		final CountDownLatch subscribed = new CountDownLatch(1);
		final JedisPubSub sub = new JedisPubSub() {
			@Override
			public void onSubscribe(String channel, int count) {
				subscribed.countDown();
			}

			@Override
			public void onMessage(String channel, String message) {
				got.offer(message);
				// Unsubscribing after the first message lets subscribe return, so the thread
				// closes its connection.
				unsubscribe();
			}
		};
		Thread t = new Thread(() -> {
			try (Jedis j = RedisUtils.getRedis()) {
				j.subscribe(sub, Configuration.getConfig().getString("redis_send_subject"));
			}
		});
		// A daemon thread, so a subscription that never ends cannot keep the JVM alive.
		t.setDaemon(true);
		t.start();
		assertTrue(subscribed.await(10, TimeUnit.SECONDS));

		assertTrue(MessagePush.fillRedis("100", Arrays.asList("u1", "u2"), "hello"));

		// poll gives null after 10 seconds with no message, and parsing null then fails the test.
		JsonObject json = JsonParser.parseString(got.poll(10, TimeUnit.SECONDS)).getAsJsonObject();
		assertEquals("100", json.get("cmd").getAsString());
		assertEquals("hello", json.get("msg").getAsString());
		// Users are joined with commas in list order, so u1,u2 is expected.
		assertEquals("u1,u2", json.get("users").getAsString());
		// The session must have the same shape UtilsTest requires of StringUtil.generateUUID(), 32
		// lowercase hex characters.
		assertTrue(json.get("session").getAsString().matches("[0-9a-f]{32}"));
	}

	@Test
	public void fillRedisReportsAnUnreachableRedis() throws Exception {
		RabbitmqTest.withClosedPort("redis_port",
				() -> assertFalse(MessagePush.fillRedis("100", Arrays.asList("u1"), "unsent")));
	}

	@Test
	public void getMnUserJoinsTheStationsUsers() {
		// The nanoTime suffix gives a key no earlier run used, so the set holds only a and b.
		String mn = "test" + System.nanoTime();
		try (Jedis j = RedisUtils.getRedis()) {
			j.sadd("SBJZLB." + mn, "a", "b");
			// Compared as sets because Redis returns set members in no fixed order.
			assertEquals(new HashSet<String>(Arrays.asList("a", "b")),
					new HashSet<String>(Arrays.asList(MessagePush.getMnUser(mn).split(","))));
			j.del("SBJZLB." + mn);
		}
		// Once the key is deleted, a station with no users gives an empty string, not null.
		assertEquals("", MessagePush.getMnUser(mn));
	}

	private static String readLine(ServerSocket server) throws Exception {
		// Accepts one connection and returns its first line; it is called once for each push.
		try (Socket s = server.accept()) {
			return new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
		}
	}

	@Test
	public void pushMessageByJbossDeliversToTheRemoteServer() throws Exception {
		// Listening on the configured remote port makes the pushes arrive here. The socket closes
		// before the last call.
		try (ServerSocket server = new ServerSocket(Configuration.getConfig().getInt("remote.server.port"))) {
			assertEquals("", MessagePush.pushMessageByJboss("r1", "user1", "m1"));
			assertEquals("{\"service\":\"env-user-msg://MsgService\",\"attributes\":{\"rmi\":\"r1\",\"username\":\"user1\",\"msg\":\"m1\"}}",
					readLine(server));
			assertEquals("", MessagePush.pushMessageByJbossNew("r2", "i2", "user2", "m2"));
			assertEquals("{\"service\":\"env-user-msg://MsgService\",\"attributes\":{\"rmi\":\"r2\",\"item\":\"i2\",\"username\":\"user2\",\"msg\":\"m2\"}}",
					readLine(server));
		}
		// With nothing listening, the push gives null instead of throwing.
		assertNull(MessagePush.pushMessageByJboss("r1", "user1", "m1"));
	}
}
