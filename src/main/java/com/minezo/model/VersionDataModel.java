/*
 * Carries version information as plain fields on top of BaseJsonModel: a description, a file path,
 * a size, a version string, an integer comparison value and an ext2 string. It also exposes a
 * shared String constant.
 */
package com.minezo.model;

public class VersionDataModel  extends BaseJsonModel{
	private String description;
	private String ext2;
	private String filePath;
	/**
	 * The size is a double, so it can hold fractional values.
	 */
	private double size;
	private String version;
	/**
	 * This is an int, while the version itself is a String.
	 */
	private int versionCompare;
	
	
	/**
	 * This is a public String constant "1". versionCompare is an int, so comparing the two needs a
	 * conversion first.
	 */
	public static final String UPDATE = "1";
	
	
	public String getDescription() {
		return description;
	}
	public String getExt2() {
		return ext2;
	}
	public String getFilePath() {
		return filePath;
	}
	public double getSize() {
		return size;
	}
	public String getVersion() {
		return version;
	}
	
	public int getVersionCompare() {
		return versionCompare;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setSize(double size) {
		this.size = size;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersionCompare(int versionCompare) {
		this.versionCompare = versionCompare;
	}
	
}
