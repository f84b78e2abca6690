/*
 * Turns an image URI from a picker or camera into a file system path, and creates file URIs for
 * new photos. getPath sorts the URI by document-provider authority on KitKat and later, or else by
 * scheme. Download and media documents, plus plain content URIs, are resolved through
 * getDataColumn, which reads the _data column. getOutputMediaFileUri names its folder after
 * getApptag, the last segment of the package name.
 */
package com.minezo.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.minezo.baijindai.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraPhotoUtil {

	/**
	 * These authority checks call uri.getAuthority(), so a null uri throws. getPath screens out
	 * null before calling them.
	 */
	public static boolean isExternalStorageDocument(Uri uri){
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}
	
	public static boolean isDownloadsDocument(Uri uri){
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}
	
	public static boolean isMediaDocument(Uri uri){
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
	/**
	 * Create a file Uri for saving an image or video
	 */
	public static  Uri getOutputMediaFileUri() {
		// The directory is the public Pictures folder joined with the getApptag name.
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), CameraPhotoUtil.getApptag());
		
		// Create the storage directory if it does not exist 
		if (!mediaStorageDir.exists()){
			// If the directory cannot be created, the method returns null instead of a URI.
			if (!mediaStorageDir.mkdirs()){
				YSLog.d(CameraPhotoUtil.getApptag(), "failed to create directory"); 
				return null;
			}
		}
		
		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_").format(new Date());
		File mediaFile;
		// The name joins the timestamp and a random number from 0 to 9999 to make clashes within
		// the same second less likely, for example IMG_ + timestamp + 4821 + .jpg.
		String mImageName="IMG_"+ timeStamp + (int)(Math.abs(Math.random() * 10000)) + ".jpg"; 
		mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);  
		// Only the URI is built; the file itself is not created here.
		Uri fileUri = Uri.fromFile(mediaFile);
		return fileUri;
	}
	
	public static String getApptag(){
		String app = null;
		try {
			// The package name is split on literal dots and the last segment is kept, so
			// com.minezo.baijindai gives baijindai.
			String[] apps = BaseApplication.sharedApplication().getPackageName().split("\\.");
			if(apps != null && apps.length > 0){
				app = apps[apps.length-1];
			}
		} catch (Exception e) {
			YSLog.printStackTrack(CameraPhotoUtil.class, e.getMessage());
		}
		// Falls back to baijindai when no segment was found or an exception was logged.
		return StringUtils.isNull(app) ? "baijindai" : app;
	}
	
	/**
     * 获取文件的绝对路径
     * @param context
     * @param uri
     * @return
     */
    @SuppressLint("NewApi")
	public static String getPath(final Context context, final Uri uri){
    	if(uri == null) return "";
    	
		// DocumentsContract exists only from KitKat on. Older versions skip straight to the scheme
		// checks.
		final boolean isKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    	
    	if(isKitkat && DocumentsContract.isDocumentUri(context, uri)){
			// ExternalStorageProvider
			if(isExternalStorageDocument(uri)){
				final String docId = DocumentsContract.getDocumentId(uri);
				// An external-storage document id has the form volume:relative/path. Only the
				// primary volume is mapped to a path; other volumes fall through to the final
				// empty string.
				final String[] split = docId.split(":");
				final String type = split[0];

				if("primary".equalsIgnoreCase(type)){
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}

			} else if(isDownloadsDocument(uri)){
				final String id = DocumentsContract.getDocumentId(uri);
				final Uri contentUrl = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
				return getDataColumn(context, contentUrl, null, null);
			} else if(isMediaDocument(uri)){
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(":");
				final String type = split[0];

				Uri contentUrl = null;
				// Types other than image, video and audio leave contentUrl null when it is passed
				// on to the query.
				if("image".equals(type)){
					contentUrl = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if("video".equals(type)){
					contentUrl = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if("audio".equals(type)){
					contentUrl = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				final String selection = "_id=?";
				// split[1] is the row id inside the chosen media table, matched by the _id=?
				// selection.
				final String[] selectArgs = new String[] { split[1] };

				return getDataColumn(context, contentUrl, selection, selectArgs);
			}
    	}else if("content".equalsIgnoreCase(uri.getScheme())){
    		if(isGooglePhotosUri(uri)){
    			// For Google Photos content URIs, the last path segment is returned in place of a
    			// queried path.
    			return uri.getLastPathSegment();
    		}
    		
    		return getDataColumn(context, uri, null, null);
    	}else if("file".equalsIgnoreCase(uri.getScheme())){
    		Log.d("unlock", "file.file");
    		// A file URI already holds its path, so no query is needed.
    		return uri.getPath();
    	}
    	return "";
    }
    
    /**
     * 查询uri对应的_data列（文件路径）
     * @param context
     * @param uri
     * @param selection
     * @param selectionArgs
     * @return
     */
	public static  String getDataColumn(Context context, Uri uri, String selection, 
			String[] selectionArgs){
		// Returns the _data value of the first matching row. It returns null when the resolver
		// gives no cursor or no row matches.
		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = {column};
		
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if(cursor == null) return null;
			
			if(cursor.moveToFirst()){
				// getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
				// _data column.
				int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally{
			// The finally block closes the cursor on every path, including the early returns
			// inside the try.
			if(cursor != null){
				cursor.close();
			}
		}
		return null;
	}
	
	public static  boolean isGooglePhotosUri(Uri uri){
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}
}
