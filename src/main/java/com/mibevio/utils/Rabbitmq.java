package com.mibevio.utils;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.MessageProperties;
import com.rabbitmq.client.QueueingConsumer;
import com.mibevio.cloud.conf.Configuration;

public class Rabbitmq {

	public void onStart() {
		this.receive();
	}

	/**
	 * Opens and closes a fresh connection for every message. Host, port, virtual host and
	 * credentials come from config.properties. Returns false, with the error printed, when the
	 * message could not be queued.
	 */
	public static boolean Send(String msg) {
		Connection conn = null;
		// 连接到一个RabbitMQ节点
		try {
			ConnectionFactory factory = new ConnectionFactory();
			factory.setHost(Configuration.getConfig().getString("mq_ip"));
			factory.setPort(Configuration.getConfig().getInt("mq_port"));
			factory.setVirtualHost(Configuration.getConfig().getString("mq_virtyual_host"));
			factory.setUsername(Configuration.getConfig().getString("username"));
			factory.setPassword(Configuration.getConfig().getString("password"));
			// A requested heartbeat of 0 turns heartbeats off.
			factory.setRequestedHeartbeat(0);
			conn = factory.newConnection();
			Channel channel = conn.createChannel();
			// 申明队列
			String routingKey = "RKMQ_QYYHTB";
			// A durable, non-exclusive, non-auto-delete queue. receive declares it with the same
			// arguments, and the broker rejects a declaration whose arguments differ.
			channel.queueDeclare(routingKey, true, false, false, null);
			// The default exchange "" routes by queue name, so the routing key is the queue name.
			channel.basicPublish("", routingKey,
					//内容根据规定的格式来组合
					MessageProperties.PERSISTENT_TEXT_PLAIN,
					msg.getBytes());
			channel.close();
			conn.close();
			System.out.println("Over.");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// abort closes the connection with its channel and ignores errors while closing.
			if (conn != null) {
				conn.abort();
			}
			return false;
		}
	}

	/**
	 * Loops until an error, which is printed, ends it; onStart blocks with it.
	 */
	public void receive() {
		Connection conn = null;
		try {
			ConnectionFactory factory = new ConnectionFactory();
			factory.setHost(Configuration.getConfig().getString("mq_ip"));
			factory.setPort(Configuration.getConfig().getInt("mq_port"));
			factory.setVirtualHost(Configuration.getConfig().getString("mq_virtyual_host"));
			factory.setUsername(Configuration.getConfig().getString("username"));
			factory.setPassword(Configuration.getConfig().getString("password"));
			factory.setRequestedHeartbeat(0);
			conn = factory.newConnection();
			Channel channel = conn.createChannel();
			String exchange = "";
			String routingKey = "RKMQ_QYYHTB";
			if (exchange.equals("")) {
				channel.queueDeclare(routingKey, true, false, false, null);
			}
			// 每次从队列获取的数量
			channel.basicQos(1);
			QueueingConsumer consumer = new QueueingConsumer(channel);

			// 指定消费队列
			channel.basicConsume(routingKey, false, consumer);
			while (true) {
				// The pause caps consumption at about two messages per second.
				Thread.sleep(500);
				// 这里的Delivery就是从rabbitMq里得到的消息
				QueueingConsumer.Delivery deliver = consumer.nextDelivery();
				String message = new String(deliver.getBody());
				System.out.println("Message received:" + message);
				// 返回确认状态
				channel.basicAck(deliver.getEnvelope().getDeliveryTag(), false);
			}
		} catch (Exception e) {
			 e.printStackTrace();
			 // Closing the connection hands any unacked message back to the queue.
			 if (conn != null) {
				 conn.abort();
			 }
		}
	}
}
