/*
 * Copies each entry of a string map onto a Response as an attribute. A null or empty map returns
 * before the response is checked, so a null response raises an Exception only when there is
 * something to copy.
 */
package com.mibevio.utils;

import java.util.Iterator;
import java.util.Map;

import org.appserver.cloud.api.rpc.Response;

public class OpenmobsterUtils {
	/**
	 * 通过Map为Response增加属性
	 * 
	 * @param map 存放要增加到Response中的属性
	 * @param response 
	 * @throws Exception
	 */
	public static void addAttributeToResponse(Map<String, String> map,
			Response response) throws Exception {
		if (map == null || map.size() == 0) {
			return;
		}
		if (response == null) {
			throw new Exception("通过Map为Response增加属性的时候，response对象不能为空");
		}
		Iterator<Map.Entry<String, String>> entitySetIterator = map.entrySet()
				.iterator();
		while (entitySetIterator.hasNext()) {
			Map.Entry<String, String> entity = entitySetIterator.next();
			String key = entity.getKey();
			String value = entity.getValue();
			response.setAttribute(key, value);
		}
	}
}
