/*
 * Sends messages to users by two routes. fillRedis builds a RedisRequest with a comma-joined user
 * list and a fresh UUID session, and hands it to RedisPush. The two pushMessageByJboss methods
 * invoke a remote MsgService at the host and port read from config.properties. getMnUser reads a
 * station's user set from Redis and joins it with commas.
 */
package com.mibevio.utils;

import com.mibevio.cloud.conf.Configuration;
import com.mibevio.pojo.RedisRequest;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.appserver.android.api.rpc.PCService;
import org.appserver.android.api.rpc.Request;

import redis.clients.jedis.Jedis;

/**
 * 
 * 推送服务
 * 
 */
public  class MessagePush {

	final static String USER = "admin";

	protected static RemoteServerCall remoteServerCall = new RemoteServerCall();
	
	/**
	 * @param cmd 命令 100 表示新消息
	 * @param users 用户列表，推送时以逗号拼接
	 * @param message
	 * @return false when the push failed; the error is printed
	 */
	public static boolean fillRedis( String cmd, List<String> users, String message) {
		/** 构建消息 */
		RedisRequest request = new RedisRequest();
		// 消息类型 包括 新消息和 聊天消息, 且message cmd 属性CMD为：100 表示新消息，103表示摇一摇到消息
		request.setCmd(cmd);
		// A null message throws NullPointerException here, before anything is sent.
		request.setMsg(message.toString());

		String user = "";
		// Each user is appended with a trailing comma and the last comma is then cut, so ["a","b"]
		// gives "a,b". An empty list leaves "", and substring(0, -1) throws
		// StringIndexOutOfBoundsException outside the try.
		for (String u : users) {
			user += u+",";
		}
		// 多个用户用","分割
		user = user.substring(0, user.length() - 1);
		request.setUsers(user);
		
		request.setSession(StringUtil.generateUUID());
		// A failure in the publish is caught, printed and reported as false.
		try {
			RedisPush.pushMessageToIM(request);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	
	}

	/**
	 * Returns "" on success and null when the call throws, so callers tell the outcomes apart by
	 * null.
	 */
	public static String pushMessageByJboss(String rmi, String username, String msg) {
		try {
			Request request = new Request("env-user-msg://MsgService");
			request.setAttribute("rmi", rmi);
			request.setAttribute("username", username);
			request.setAttribute("msg", msg);
			PCService.invoke(Configuration.getConfig().getString("remote.server.ip"), Configuration.getConfig().getString("remote.server.port"),
					request);
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same call as pushMessageByJboss, with an extra item attribute.
	 */
	public static String pushMessageByJbossNew(String rmi, String item,String username, String msg) {
		try {
			System.out.println("--pushMessageByJbossNew--");
			Request request = new Request("env-user-msg://MsgService");
			request.setAttribute("rmi", rmi);
			request.setAttribute("item", item);
			request.setAttribute("username", username);
			request.setAttribute("msg", msg);
			PCService.invoke(Configuration.getConfig().getString("remote.server.ip"), Configuration.getConfig().getString("remote.server.port"),
					request);
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 获取站对应的用户
	 * @param mn
	 * @return
	 */
	public static String getMnUser(String mn){
		Jedis jedis = RedisUtils.getRedis();
		Set<String> set;
		try {
			// The key is "SBJZLB." plus the station code. Reading inside try ensures
			// RedisUtils.close runs even if smembers throws. Members are joined with commas in the
			// set's iteration order.
			set = jedis.smembers("SBJZLB."+mn);
		} finally {
			RedisUtils.close(jedis);
		}
		return StringUtils.join(set,",");
	}
}
