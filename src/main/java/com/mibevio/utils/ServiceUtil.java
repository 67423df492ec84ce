/*
 * Marks an RPC response as success or failure, and a failure also carries its message under the
 * idm-error attribute.
 */
package com.mibevio.utils;

import com.mibevio.cloud.conf.Constant;

import org.appserver.cloud.api.rpc.Response;

public class ServiceUtil {
	public static void setSuc(Response resp){
		resp.setAttribute(Constant.MSG, Constant.SUCCESS);
	}
	public static void setFail(Response resp,String msg){
		resp.setAttribute(Constant.MSG, Constant.FAILURE);
		resp.setAttribute("idm-error", msg);
	}
}
