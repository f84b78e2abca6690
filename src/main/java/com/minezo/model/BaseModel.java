/*
 * Renders a model as a query-style string. Gson serializes the fields to JSON, org.json parses
 * that JSON back, and each top-level key becomes key=value joined with &. For example, fields code
 * 1 and name "a" give code=1&name=a, in the order obj.keys() yields.
 */
package com.minezo.model;

import com.google.gson.Gson;
import com.minezo.util.YSLog;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel implements Serializable{

	private static final long serialVersionUID = 1L;
 
	@Override
	public String toString() {
		String str = null,key=null;
		try {
			Gson g = new Gson();
			str = g.toJson(this);
		} catch (Exception e) {
			YSLog.printStackTrace(e);
		}
		if(str != null){
			JSONObject obj = null;
			try {
				obj = new JSONObject(str);
				if(obj != null){
					StringBuilder sb = new StringBuilder();
					Iterator<String> iter = obj.keys();
					boolean first = true;
					while(iter != null && iter.hasNext()){
						key = iter.next();
						if(!first){
							sb.append("&");
						}else{
							first = false;
						}
						sb.append(key).append("=").append(obj.get(key));
					}
					str = sb.toString();
				}
			} catch (JSONException e) {
				YSLog.printStackTrack(getClass(), e.getMessage());
				// A parse failure, like a failed serialization, gives an empty string rather than
				// null.
				str = "";
			}
		}else{
			str = "";
		}
		return str ;
	} 
	
}
