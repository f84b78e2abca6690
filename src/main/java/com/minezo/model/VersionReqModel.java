/*
 * Request body with an app id, a version string and an integer version comparison value, each set
 * and read through plain accessors.
 */
package com.minezo.model;

public class VersionReqModel extends BaseJsonModel{
	private String appid;
	private int versionCompare;
	private String version;
	
	/**
	 * The no-argument constructor leaves appid and version null and versionCompare at 0 until the
	 * setters run.
	 */
	public VersionReqModel(){
		super();
	}
	
	public String getAppid() {
		return appid;
	}
	public String getVersion() {
		return version;
	}
	public int getVersionCompare() {
		return versionCompare;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersionCompare(int versionCompare) {
		this.versionCompare = versionCompare;
	}
	
	
}
