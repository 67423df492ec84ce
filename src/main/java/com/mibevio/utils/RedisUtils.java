/*
 * Lazily builds one shared Jedis connection pool from configuration values and hands out
 * connections from it. getRedis borrows a connection and close returns it, and both go through
 * get_jedispool, so whichever is called first creates the pool. A connection taken with getRedis
 * goes back to the pool through close.
 */
package com.mibevio.utils;

import com.mibevio.cloud.conf.Configuration;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class RedisUtils {
	private static  Logger log = Logger.getLogger(RedisUtils.class);
	/**
	 * Volatile, so other threads that pass the unlocked null check in get_jedispool see a fully
	 * built pool.
	 */
	static volatile JedisPool jedispool = null;
	   /**
	    * The outer check skips the lock once the pool exists. The inner check, made under the
	    * class lock, stops two threads that both saw null from each building a pool.
	    */
	   static  JedisPool get_jedispool() {
	    	if (jedispool == null) {
				synchronized (RedisUtils.class) {
					if (jedispool == null) {
						

						JedisPoolConfig jedispool_config = new JedisPoolConfig();
						// Each setting reads a configuration key and falls back to the default
						// shown, e.g. at most 1000 connections and a 3000 ms wait for a free one.
						jedispool_config.setMaxTotal(Configuration.getConfig().getInt(
								"redis_MaxTotal", 1000));

						jedispool_config.setMaxIdle(Configuration.getConfig().getInt(
								"redis_MaxIdle", 0));

						jedispool_config.setMaxWaitMillis(Configuration.getConfig()
								.getInt("redis_MaxWaitMillis", 3000));

						jedispool_config
								.setTimeBetweenEvictionRunsMillis(Configuration.getConfig()
										.getInt("redis_TimeBetweenEvictionRunsMillis",
												60 * 1000));

						jedispool_config.setMinEvictableIdleTimeMillis(Configuration
								.getConfig().getInt("redis_MinEvictableIdleTimeMillis",
										60 * 1000));

						jedispool_config
								.setSoftMinEvictableIdleTimeMillis(Configuration.getConfig()
										.getInt("redis_SoftMinEvictableIdleTimeMillis",
												60 * 1000));
					
						// Connections are checked when borrowed, so a broken one is not handed to
						// callers.
						jedispool_config.setTestOnBorrow(true);

						log.info("redis_MaxTotal:"+ jedispool_config.getMaxTotal());
						log.info("redis_MaxIdle:"+ jedispool_config.getMaxIdle());
						log.info("redis_MaxWaitMillis:"+ jedispool_config.getMaxWaitMillis());
						log.info("redis_TimeBetweenEvictionRunsMillis:"+ jedispool_config.getTimeBetweenEvictionRunsMillis());
						log.info("redis_MinEvictableIdleTimeMillis:"+ jedispool_config.getMinEvictableIdleTimeMillis());
						log.info("redis_SoftMinEvictableIdleTimeMillis:"+ jedispool_config.getSoftMinEvictableIdleTimeMillis());
						
						// Host and port have no defaults here, and the pool is assigned only after
						// its config is fully set.
						jedispool = new JedisPool(jedispool_config, Configuration.getConfig().getString("redis_ip"), Configuration.getConfig().getInt("redis_port"));
						
						

					}
				}
			}
			return jedispool;
	    }
	public static Jedis getRedis() {
		return get_jedispool().getResource();
	}

	@SuppressWarnings("deprecation")
	public static void close(Jedis jedis) {
		// A null is ignored, so close can run in a finally block even when getRedis threw.
		if (jedis != null) {
			get_jedispool().returnResourceObject(jedis);
		}
	}
}
