/*
 * Small string helpers: blank checks and two identifier generators, one random and one built from
 * a prefix plus the current time.
 */
package com.mibevio.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringUtil {
	private static Logger log = LoggerFactory.getLogger(StringUtil.class);
    public static boolean isNotNullOrEmpty(String str){
        // Whitespace-only counts as empty, so "  " gives false.
        if(str!=null && !"".equals(str.trim())){
            return true;
        }
        return false;
    }
    public static boolean isNullOrEmpty(String str){
        return !isNotNullOrEmpty(str);
    }

    public static String generateUUID(){
        // Dropping the four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-","");
    }

    public static String generateUUID(String prefix){
        // Time down to milliseconds gives 17 digits after the prefix, so calls in the same
        // millisecond with the same prefix return equal strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String str = prefix + sdf.format(date);
        return str;
    }

	public static void main(String[] args) {
		log.debug("123456789");
	}
}
