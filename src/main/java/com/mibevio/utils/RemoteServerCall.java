package com.mibevio.utils;

/**
 * MessagePush 持有的远程服务调用对象，目前没有被调用的成员
 */
public class RemoteServerCall {
}
