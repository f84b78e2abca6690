/*
 * Base class for the JSON models: decodeResult turns JSON into a typed object with Gson, and
 * toString turns any subclass back into JSON.
 */
package com.minezo.model;

import com.google.gson.Gson;
import com.minezo.util.YSLog;

import java.io.Serializable;

public class BaseJsonModel implements Serializable,Cloneable{
	private static final long serialVersionUID = 1L;

	/**
	 * 从json中解析出实体类
	 * @param clazz
	 * @param json
	 * @return
	 */
	public static <T>T decodeResult(Class<T> clazz,String json){
		// A null json string, or any exception while parsing, yields null, so callers must
		// null-check the result.
		T result=null;
		if(json != null){
			try{
				Gson gson=new Gson();
				result=gson.fromJson(json, clazz);
			}catch(Exception e){
				YSLog.printStackTrack(BaseJsonModel.class, e.getMessage());
			}
		}
		return result;
	}
	
	/**
	 * 转换为json字符串
	 */
	@Override
	public String toString() {
		try {
			Gson gson=new Gson();
			String json=gson.toJson(this);
			if(json != null){
				return json;
			}
		} catch (Exception e) {
			YSLog.printStackTrack(getClass(), e.getMessage());
		}
		// Reached when serialization throws or returns null, so callers always get a JSON object
		// string.
		return "{}";
	}
}
