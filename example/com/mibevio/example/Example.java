/*
 * Calls each utility once in the order a caller would, ending with the consumer start, which the
 * class comment says keeps running, so nothing placed after it would be reached.
 */
package com.mibevio.example;

import java.util.Arrays;

import com.alibaba.fastjson.JSONObject;
import com.mibevio.cloud.conf.IPConfiguration;
import com.mibevio.utils.AqiUtils;
import com.mibevio.utils.MessagePush;
import com.mibevio.utils.Rabbitmq;

/**
 * 调用方示例：计算 AQI，检查白名单，推送消息，发送队列消息，然后像宿主一样启动消费者（一直运行）
 */
public class Example {
	public static void main(String[] args) {
		// The printed value is the higher of the two sub-indexes. AqiUtilsTest gives 242 for so2
		// at 400 and 69 for pm25 at 50, so this prints 242.
		System.out.println("AQI: " + AqiUtils.calcAQI(JSONObject.parseObject("{\"pm25\":50,\"so2\":400}")));
		System.out.println("127.0.0.1 allowed: " + IPConfiguration.checkIP("[\"127.0.0.1\"]"));
		MessagePush.fillRedis("100", Arrays.asList("u1", "u2"), "example message");
		Rabbitmq.Send("example " + System.currentTimeMillis());
		new Rabbitmq().onStart();
	}
}
