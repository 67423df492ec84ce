/*
 * Loads config.properties once into a shared PropertiesConfiguration, created the first time
 * getInstance runs; getConfig calls getInstance first, so the file has been read before the first
 * value is returned.
 */
package com.mibevio.cloud.conf;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.log4j.Logger;

public final class Configuration {
	private static Configuration singleton;
	
	/** 存储系统所有配置数据 */
	private static PropertiesConfiguration config;
	private static Logger log = Logger.getLogger(Configuration.class);

	private Configuration() {
		try {
			Configuration.log.info("读取配置文件  ... ");
			config = new PropertiesConfiguration("config.properties");
		} catch (ConfigurationException e) {
			// If loading fails, the trace is printed and config stays null, so getConfig then
			// returns null.
			e.printStackTrace();
		}
	}

	public static Configuration getInstance() {
		if (singleton == null) {
			singleton = new Configuration();
		}
		return singleton;
	}
	public static PropertiesConfiguration getConfig(){
		getInstance();
		return config;
	}
}
