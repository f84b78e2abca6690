/*
 * Checks whether a file or directory exists at a given path.
 */
package com.minezo.util;

import java.io.File;

public class FilesUtil {
	
	public static boolean isExists(String path) {
		File file;
		try {
			file = new File(path);
			if (file != null) {
				return file.exists();
			}
		} catch (Exception e) {
		}
		return true;
	}

}
