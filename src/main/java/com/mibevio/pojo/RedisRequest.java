/*
 * Write-only bean: fields are set one by one and read back only through JSON serialization, which
 * uses the field names as keys, so renaming a field changes the published keys.
 */
package com.mibevio.pojo;

/**
 * 推送到 Redis 的消息，RedisPush 用 Gson 转成 JSON 发布
 */
public class RedisRequest {
	/** 命令 100 表示新消息 */
	private String cmd;
	private String msg;
	/** 多个用户用","分割 */
	private String users;
	private String session;

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUsers(String users) {
		this.users = users;
	}

	public void setSession(String session) {
		this.session = session;
	}
}
