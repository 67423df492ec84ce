/*
 * Stand-in (stubs/) for the Request of the remote RPC framework, which no package registry
 * serves: the service a request is for and its attributes, which PCService delivers.
 */
package org.appserver.android.api.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
	final String service;
	final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public Request(String service) {
		this.service = service;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}
}
