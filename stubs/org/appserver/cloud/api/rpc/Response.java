/*
 * Stand-in (stubs/) for the Response of the remote RPC framework, which no package registry
 * serves. It keeps the attributes that the project's helpers set on it.
 */
package org.appserver.cloud.api.rpc;

import java.util.HashMap;
import java.util.Map;

public class Response {
	private final Map<String, String> attributes = new HashMap<String, String>();

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}
}
