/*
 * Stand-in (stubs/) for the client of the remote RPC framework, which no package registry
 * serves. invoke delivers the request to the server at ip:port as one line of JSON holding the
 * service name and the attributes; it throws when nothing listens there.
 */
package org.appserver.android.api.rpc;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class PCService {
	public static void invoke(String ip, String port, Request request) throws IOException {
		Map<String, Object> line = new LinkedHashMap<String, Object>();
		line.put("service", request.service);
		line.put("attributes", request.attributes);
		try (Socket socket = new Socket(ip, Integer.parseInt(port));
				Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)) {
			out.write(new Gson().toJson(line) + "\n");
		}
	}
}
