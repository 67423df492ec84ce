package com.mibevio.utils;

import org.appserver.cloud.api.rpc.Response;

public class ServiceUtil {
	/**
	 * "1" in "message" marks success; "0" marks failure, with the text in "idm-error".
	 */
	public static void setSuc(Response resp){
		resp.setAttribute("message", "1");
	}
	public static void setFail(Response resp,String msg){
		resp.setAttribute("message", "0");
		resp.setAttribute("idm-error", msg);
	}
}
