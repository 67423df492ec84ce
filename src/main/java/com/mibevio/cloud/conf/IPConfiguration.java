/*
 * Reads an IP allow list from the classpath resource ip_conf.txt, one entry per line, trimmed,
 * with blank lines skipped. checkIP takes a JSON array of IP strings and returns true when any one
 * of them exactly equals a listed entry.
 */
package com.mibevio.cloud.conf;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class IPConfiguration {
	private static Logger log = Logger.getLogger(IPConfiguration.class);
	public static List<String> getAllowsIP() {//读取白名单的IP列表
		BufferedReader br = null;
		List<String> allowIPs = null;
		try {
			// If ip_conf.txt is absent, the null stream makes the InputStreamReader constructor
			// throw NullPointerException, which neither catch handles.
			br = new BufferedReader(new InputStreamReader(IPConfiguration.class.getClassLoader().getResourceAsStream("ip_conf.txt")));
			allowIPs = new ArrayList<String>();
			String s = br.readLine();
			while (s != null) {
				if(!s.trim().equals("")){
					allowIPs.add(s.trim());
				}
				s = br.readLine();
			}
			return allowIPs;
		} catch (FileNotFoundException e) {
			log.error(e);
		} catch (IOException e) {
			log.error(e);
		} finally{
			if(br != null){
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return allowIPs;
	}
	public static boolean checkIP(String ip){
		// The resource is read again on every call; nothing is cached between calls.
		List<String> allowIps = getAllowsIP();
		//ip 为 JSON 格式的字符串数组
		
		String[] ips = new Gson().fromJson(ip, String[].class);
		if(allowIps == null|| ips == null || ips.length== 0){return false;}
		for(String s:ips){
			if(allowIps.contains(s)){
				return true;
			}
		}
		return false;
	}
}
