/*
 * Holds shared string constants: status codes, date patterns, Redis key names, and codes for
 * station-user links, station type, state, visibility and indoor or outdoor placement, plus
 * user-facing advice texts. main shows how one advice text is picked by score and one by AQI, and
 * how the two are joined.
 */
package com.mibevio.cloud.conf;

public final class Constant {
	private static Constant singleton;

	/**
	 * Lazily creates one shared instance on the first call; every field is static, so that
	 * instance carries no data of its own.
	 */
	public static Constant getInstance() {
		if (Constant.singleton == null) {
			Constant.singleton = new Constant();
		}
		return Constant.singleton;
	}

	public static final String RMI = "rmi";
	public static final String DATA = "data";
	public static final String MSG = "message";
	/**
	 * Status values are strings, so they must be compared with equals, not ==.
	 */
	public static final String SUCCESS = "1";
	public static final String FAILURE = "0";
	/** 日期格式：yyyy-MM-dd HH:mm:ss */
	public static final String DATE_FORFORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
	/** 日期格式：yyyy-MM-dd HH:mm */
	public static final String DATE_FORFORMAT_YMDHM = "yyyy-MM-dd HH:mm";
	/** 日期格式：yyyyMMddHH */
	public static final String DATE_FORFORMAT_YMDH = "yyyyMMddHH";
	/** 日期格式：yyyyMMdd */
	public static final String DATE_FORFORMAT_YMD = "yyyyMMdd";

	/**
	 * 规定的日期格式
	 */
	public static final String DATE_FORFORMAT_PATTERN[] = {
		DATE_FORFORMAT_YMDHMS,  DATE_FORFORMAT_YMDH,
		"yyyy-MM-dd" };

	/**
	 * Redis key names; readers and writers must use these exact strings, since changing one points
	 * the code at a different key.
	 */
	public static final String REDIS_KEY_CITY_ALL = "weather.city.mapall";
	public static final String REDIS_KEY_CITY_LAST_UPDATE = "city.update.time";
	public static final String REDIS_KEY_STATION_LAST_UPDATE = "checkpoint.update.time";
	public static final String REDIS_KEY_STATION_MN = "station.mn";
	public static final String REDIS_KEY_STATION_ALL = "station.all";
	
	/** 站用户表关系：管理 **/
	public static final String STATION_USER_GUANLI = "1";
	
	//收藏
	public static final String STATION_USER_SHOUCANG = "2";
	
	//申请
	public static final String STATION_USER_APPLY = "3";
	
	/**
	 * These codes use the same digits as STATION_TYPE_ZHUOMIAN "4" and STATION_TYPE_YIDONG "6"
	 * below. STATION_USER_SHOUCANG and HEALTH_STATION_USER_ATTATION share "2", so a stored "2"
	 * alone does not tell the two apart.
	 */
	public static final String STATION_USER_DESK = "4";
	
	public static final String STATION_USER_MOBILE = "6";
	
	//健康管理收藏
	public static final String HEALTH_STATION_USER_ATTATION = "2";
	//健康管理已取消收藏
	public static final String HEALTH_STATION_USER_UNATTENTION = "7";	

	/** 站点类型：城市 **/
	public static final String STATION_TYPE_CHNEGSHI = "-1";
	/** 站点类型：自主 **/
	public static final String STATION_TYPE_ZIZHU = "0";
	/** 站点类型：国标 **/
	public static final String STATION_TYPE_GUOBIAO = "2";
	/** 站点类型：桌面版 **/
	public static final String STATION_TYPE_ZHUOMIAN = "4";
	/** 站点类型：移动 **/
	public static final String STATION_TYPE_YIDONG = "6";

	/** 站点状态：未启用 **/
	public static final String STATION_STATE_WEIQIOYNG = "1";
	/** 站点状态：待审核 **/
	public static final String STATION_STATE_DAISHENHE = "2";
	/** 站点状态：启用 **/
	public static final String STATION_STATE_QIYONG = "0";

	/** 首页可见列表：是 **/
	public static final String STATION_VISIBLE_YES = "0";
	/** 首页可见列表：申请 **/
	public static final String STATION_VISIBLE_APPLY = "1";
	/** 首页可见列表：否 **/
	public static final String STATION_VISIBLE_NO = "2";
	/** 首页可见列表：是 **/
	public static final String HEALTH_STATION_SEARCHABLE_YES = "0";
	/** 首页可见列表：否 **/
	public static final String HEALTH_STATION_SEARCHABLE_NO = "1";

	/** 室内室外：室外 **/
	public static final String STATION_INOUT_OUT = "0";
	/** 室内室外：室内 **/
	public static final String STATION_INOUT_IN = "1";
	
	public static final String PHOTO_NGX_URL="photo_ngx_url";
	
	/**
	 * Every field name, the last one included, is followed by a comma, so a lookup of name + ","
	 * matches whole names only. NO_SHOW_WJK is the same list plus wrzs.
	 */
	public static final String NO_SHOW="long,lat,alt,sywrw,station_code,updatetime,quality,isOnline,";//标签中某些数据要隐藏
	public static final String NO_SHOW_WJK="long,lat,alt,sywrw,station_code,updatetime,quality,wrzs,isOnline,";//标签中某些数据要隐藏
	
	/**
	 * Five texts ordered from worst to best surroundings; main uses index 0 for a score up to 30
	 * and index 4 for a score above 60.
	 */
	public static final String[] Detection_Store_Message = {
		"哎呀！世界末日了吗？请保重，尽量减少外出！",
		"很糟糕！您附近环境有些差，没什么要紧的事，还是不要随意外出啦！",
		"您附近的环境不太好，做好户外防护哦！",
		"环境不错，是时候出去活动活动筋骨了！",
		"良辰美景不负焉，您确定不要出去感受一番吗？"
		};
	/**
	 * Three texts chosen in main by AQI: index 0 up to 150, index 1 up to 300, and index 2 above
	 * that.
	 */
	public static final String[] Detection_Aqi_Message = {
		"这天气，还有点小醉氧！",
		"天空飘来七个字，带上口罩就没事！",
		"走吧，走吧，雾霾里我找不到家"
		};
	
	/**
	 * Runs the selection with fixed inputs. Score 74 exceeds every bound, so text 4 is used. AQI
	 * 300 fails <= 150 but meets <= 300, so text 1 follows the dash separator. The whole line is
	 * printed after a "------300" line.
	 */
	public static void main(String[] args) {
		Integer store= 74;
		String m = "";
		// Bounds are tested in rising order (30, 40, 50, 60), so each else-if only sees values
		// above the previous bound.
		if(store.intValue()<=30) {
			m = m+Detection_Store_Message[0];
		}else if(store.intValue()<=40) {
			m = m+Detection_Store_Message[1];
		}else if(store.intValue()<=50) {
			m = m+Detection_Store_Message[2];
		}else if(store.intValue()<=60) {
			m = m+Detection_Store_Message[3];
		}else{
			m = m+Detection_Store_Message[4];
		}
		m = m+"———";
		
		Integer aqi = 300;
		System.out.println("------"+aqi);
		if(aqi.intValue() <= 150) {
			m = m+Detection_Aqi_Message[0];
		}else if(aqi.intValue()<=300) {
			m = m+Detection_Aqi_Message[1];
		}else{
			m = m+Detection_Aqi_Message[2];
		}
		System.out.println(m);
	}
}
