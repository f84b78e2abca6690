/*
 * Computes MD5 and SHA-1 digests of strings, byte arrays and streams with
 * java.security.MessageDigest. The byte-array overloads share one private routine that can hash a
 * salt first and then re-hash the result several times. The stream overloads share a chunked
 * reader. Only the String form turns the digest into uppercase hex. Algorithm and encoding
 * failures are logged through YSLog and give null, while stream I/O errors are thrown to the
 * caller.
 */
package com.minezo.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

public class Digests {

	private static final String SHA1 = "SHA-1";
	private static final String MD5 = "MD5";

	/**
	 * 对指定字符进行Md5加密
	 */
	public static final String md5(String toMd5){
		 // Each digest byte becomes two characters: for the sign-extended byte 0xAB (-85), (byte0
		 // >>> 4) & 0xf gives 0xA and byte0 & 0xf gives 0xB, so "AB" is written; the 16-byte MD5
		 // digest becomes 32 uppercase characters.
		 char hexDigits[] = {'0','1','2','3','4','5','6','7','8','9',  
				 'A','B','C','D','E','F'};
		 String result=null;
		 try {
			 byte[] btInput = toMd5.getBytes("utf-8");
			 // 获得MD5摘要算法的 MessageDigest 对象
			 MessageDigest mdInst = MessageDigest.getInstance(MD5);
			 // 使用指定的字节更新摘要
			 mdInst.update(btInput);
			 // 获得摘要
			 byte[] md = mdInst.digest();
			 /* 
			  * 把摘要转换成十六进制的字符串形式，
			  * 每一个字节用两个十六进制位表示
			  */
			 int j = md.length;
			 char str[] = new char[j*2];
			 int k = 0;
            for (int i = 0; i < j; i++) {  
                 byte byte0 = md[i]; 
                 str[k++] = hexDigits[byte0 >>> 4 & 0xf];  
                 str[k++] = hexDigits[byte0 & 0xf];  
             }  
            result=new String(str);
		} catch (Exception e) {
			// Any exception, including the NullPointerException from a null input, ends here and
			// the method returns null.
			YSLog.printStackTrack(Digests.class, e.getMessage());
		} 
       return result;
	 }
	
	/**
	 * 对输入流进行Md5加密，返回摘要字节
	 */
	public static byte[] md5(InputStream input) throws IOException {
		return digest(input, MD5);
	}
	/**
	 * 对字节数组进行Md5加密，返回摘要字节
	 */
	public static byte[] md5(byte[] input) {
		return digest(input, MD5, null, 1); 
	}
	/**
	 * 对输入流进行SHA-1加密，返回摘要字节
	 */
	public static byte[] sha1(InputStream input) throws IOException {
		return digest(input, SHA1);
	}
	/**
	 * 对字节数组进行SHA-1加密，返回摘要字节
	 */
	public static byte[] sha1(byte[] input) {
		return digest(input, SHA1, null, 1); 
	}
	/**
	 * 对字节数组进行SHA-1加密，返回摘要字节
	 */
	public static byte[] sha1(byte[] input, byte[] salt) {
		return digest(input, SHA1, salt, 1); 
	}
	/**
	 * 对字节数组进行SHA-1加密，返回摘要字节
	 */
	public static byte[] sha1(byte[] input, byte[] salt, int iterations) {
		return digest(input, SHA1, salt, iterations);
	}
	/**
	 * 摘要核心算法
	 */
	private static byte[] digest(InputStream input, String algorithm) throws IOException {
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			byte[] buffer = new byte[8192];
			// Reads up to 8192 bytes at a time until read returns -1; the stream is left open for
			// the caller to close.
			int read = input.read(buffer, 0, buffer.length);
			while (read > -1) {
				digest.update(buffer, 0, read);  
				read = input.read(buffer, 0, buffer.length); 
			}
			return digest.digest();
		} catch (GeneralSecurityException e) {
			YSLog.printStackTrack(Digests.class, e.getMessage());
		}
		return null;
	}
	/**
	 * 摘要核心算法
	 */
	private static byte[] digest(byte[] input, String algorithm, byte[] salt, int iterations) {
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			// The salt goes in ahead of the input only in the first round; later rounds hash just
			// the previous digest, so iterations 3 gives H(H(H(salt+input))), and any value below
			// 2 gives a single round.
			if (salt != null) {
				digest.update(salt);
			}
			byte[] result = digest.digest(input);
			for (int i = 1; i < iterations; i++) {
				digest.reset();
				result = digest.digest(result);
			}
			return result;
		} catch (GeneralSecurityException e) {
			YSLog.printStackTrack(Digests.class, e.getMessage());
		}
		return null;
	}
}
