/*
 * Serializes a RedisRequest to JSON with Gson and publishes it on the channel named by
 * redis_send_subject. Each call opens its own connection and disconnects it in finally. Any
 * failure is logged and rethrown as an Exception with a fixed message.
 */
package com.mibevio.utils;

import com.google.gson.Gson;
import com.mibevio.cloud.conf.Configuration;
import com.mibevio.pojo.RedisRequest;

import org.apache.log4j.Logger;

import redis.clients.jedis.Jedis;

public class RedisPush {
	
	private static Logger log = Logger.getLogger(RedisPush.class);


	public static void pushMessageToIM(RedisRequest request) throws Exception {
		Jedis redis=null;
		try {
			String msg = new Gson().toJson(request);
			redis = new Jedis(Configuration.getConfig().getString("redis_ip"),Configuration.getConfig().getInt("redis_port"));
			redis.publish(Configuration.getConfig().getString("redis_send_subject"), msg);
			log.info("推送消息："+msg);
		} catch (Exception e) {
			log.info("Redis连接异常,发送失败");
			throw new Exception("Redis连接异常,发送失败");
		}finally{
			if(redis != null){
				redis.disconnect();
			}
		}
	}
	
}
