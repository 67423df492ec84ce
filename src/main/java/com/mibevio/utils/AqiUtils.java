/*
 * Converts a pollutant concentration into an index by linear interpolation within one of seven
 * bands, and takes the highest index over all pollutants in a JSON object. Each pollutant row
 * holds the band's lower limit, upper limit and their difference. The matching row number selects
 * the same row of aqi_basic for the index range.
 */
package com.mibevio.utils;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public class AqiUtils {
	
	 static final int aqi_length = 7;//aqi的分度共7级

	 static final double[][] aqi_basic = { //依次是AQI的下限、上限、差
        {0, 50, 50},
        {51, 100, 49},
        {101, 150, 49},
        {151, 200, 49},
        {201, 300, 99},
        {301, 400, 99},
        {401, 500, 99}
    };  
	 static final double[][] aqi_pm25 = { //依次是PM2.5的下限、上限、差
        {0, 35, 35},
        {36, 75, 39},
        {76, 115, 39},
        {116, 150, 34},
        {151, 250, 99},
        {251, 350, 99},
        {351, 500, 149}
    };   
	 static final double[][] aqi_so2 = { //依次是so2的下限、上限、差
        {0, 40, 40},
        {41, 80, 39},
        {81, 180, 99},
        {181, 280, 99},
        {281, 565, 284},
        {566, 750, 184},
        {751, 940, 189}
    };
	 static final double[][] aqi_no2 = { //依次是no2的下限、上限、差
        {0, 100, 100},
        {101, 200, 99},
        {201, 700, 499},
        {701, 1200, 499},
        {1201, 2340, 1139},
        {2341, 3090, 749},
        {3091, 3840, 749}
    };
	 static final double[][] aqi_co = { //依次是co的下限、上限、差
        {0, 5, 5},
        {6, 10, 4},
        {11, 35, 24},
        {36, 60, 24},
        {61, 90, 29},
        {91, 120, 29},
        {121, 150, 29}
    };
	 static final double[][] aqi_o3 = { //依次是o3的下限、上限、差
        {0, 160, 160},
        {161, 200, 39},
        {201, 300, 99},
        {301, 400, 99},
        {401, 800, 399},
        {801, 1000, 199},
        {1001, 1200, 199}
    };
	 static final double[][] aqi_pm10 = { //依次是pm10的下限、上限、差
       {0, 50, 50},
       {51, 150, 99},
       {151, 250, 99},
       {251, 350, 99},
       {351, 420, 69},
       {421, 500, 79},
       {501, 600, 99}
   };
	/**
	 * 根据传入的数值和类型，计算AQI值
	 * @param bp
	 * @param type
	 * @return
	 */
	public static double calcAQI(double bp, String type) {
		double aqi = -1;
		// The reading is rounded half up to a whole number first, because the bands leave gaps
		// such as 35 to 36 that only fractions could fall into; 35.4 becomes 35.
		bp = new BigDecimal(bp).setScale(0,BigDecimal.ROUND_HALF_UP).doubleValue();
		double[][] aqi_calc = null;
		// A key not listed here leaves aqi_calc null and the result is -1. A null type throws
		// NullPointerException from the string switch.
		switch(type){
			case "so2" :aqi_calc = aqi_so2;break;
			case "no2" :aqi_calc = aqi_no2;break;
			case "co" :aqi_calc = aqi_co;break;
			case "o3" :aqi_calc = aqi_o3;break;
			case "pm25" :aqi_calc = aqi_pm25;break;
			case "pm10" :aqi_calc = aqi_pm10;break;
		}
		if(aqi_calc == null){return aqi;}
		
        // The bands do not overlap, so at most one row matches. A reading past the top limit, such
        // as pm25 600, matches none and stays -1.
        for (int i = 0; i < aqi_length; i++) {
            if (bp >= aqi_calc[i][0] && bp <= aqi_calc[i][1]) {
                // Example for pm25 50: row 1 {36, 75, 39} matches, giving 49/39 * (50 - 36) + 51 =
                // 68.59, which rounds to 69.
                aqi = aqi_basic[i][2] / aqi_calc[i][2] * (bp - aqi_calc[i][0]) + aqi_basic[i][0];
            }
        }
        aqi = new BigDecimal(aqi).setScale(0,BigDecimal.ROUND_HALF_UP).doubleValue();
        return aqi;
	}
	
	 /**
	 * 根据传入的数值计算AQI值
	 * @param jsonOwn 传入的json
	 * @return
	 */
	public static double calcAQI(JSONObject jsonOwn) {
		 double aqi;
		 List<Double> list = new ArrayList<Double>();
		 for(Iterator<String> iterator = jsonOwn.keySet().iterator();iterator.hasNext();){
				String key = iterator.next();
				String value = jsonOwn.getString(key);
				aqi = AqiUtils.calcAQI(NumberUtils.toDouble(value), key);
		
				if(aqi > 0){list.add(aqi);}
			}
		if(list.size()>0){
			double[]d = new double[list.size()];
			for(int i=0;i<d.length;i++){
				d[i] = list.get(i).doubleValue();
			}
			return NumberUtils.max(d);
		}
		
		return -1;
	}
}
