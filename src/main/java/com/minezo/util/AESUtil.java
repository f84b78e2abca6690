/*
 * Gives string helpers for SHA-1 hex digests, AES-CBC encryption and decryption of text, and
 * 16-character random strings. encrypt Base64-encodes the text, encrypts it, then Base64-encodes
 * the cipher bytes. decrypt undoes those three steps in reverse order, so only output from encrypt
 * with the same key decodes back to the text. Failures are logged through YSLog and give null.
 */
package com.minezo.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
	
	//申请的密匙
	public static String DataKey = "AES_DATA_KEY_PLACEHOLDER";
	/**
	 * CBC with PKCS5 padding needs a 16-byte IV. Both encrypt and decrypt take it from the first
	 * 16 bytes of the decoded key.
	 */
	private static String AES_MODE = "AES/CBC/PKCS5Padding";
	private static Charset CHARSET = Charset.forName("utf-8");
	
	/**
	 * A null input returns null. If hashing throws, the result stays at its initial empty string.
	 */
	public static String Sha1String(String data){
		if(data == null) return null;
		
		String result="";
		try {
			result = converToHex(Digests.sha1(data.getBytes(CHARSET)));
		} catch (Exception e) {
			YSLog.printStackTrack(AESUtil.class, e.getMessage());
		}
		return result;
	}
	
	/**
	 * The mask b & 0xFF stops negative bytes from sign-extending, so byte -1 becomes "ff".
	 * Single-digit values get a leading zero, so 0x0A becomes "0a" and each byte always yields two
	 * characters.
	 */
	public static String converToHex(byte[] bytes){
		if(bytes == null) return "";
		StringBuilder hex = new StringBuilder();
		for(byte b : bytes){
			String tmp = Integer.toHexString(b & 0xFF);
			if(tmp.length()<2) tmp = "0"+tmp;
			hex.append(tmp);
		}
		return hex.toString();
	}
	
	/**
	 * A null key throws NullPointerException, because the key is decoded before the try block. A
	 * bad cipherText, a wrong key or bad padding is caught and gives null.
	 */
	public static String decrypt(String cipherText, String key) {
		byte[] keyByte = Base64.decode(key.getBytes(CHARSET), Base64.DEFAULT);
		try {
			Cipher cipher = Cipher.getInstance(AES_MODE);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyByte, "AES"),
					new IvParameterSpec(Arrays.copyOfRange(keyByte, 0, 16)));
			byte[] transformed = cipher.doFinal(Base64.decode(cipherText.getBytes(CHARSET), Base64.DEFAULT));
			
			// The decrypted bytes are still Base64 text, because encrypt Base64-encodes the
			// original before encrypting. They are decoded once more here to recover the UTF-8
			// string.
			byte[] decodeBytes = Base64.decode(transformed, Base64.DEFAULT);
			return new String(decodeBytes, CHARSET);
		} catch (Exception e) {
			YSLog.printStackTrack(AESUtil.class, e.getMessage());
		} 
		return null;
	}
	
	public static String encrypt(String originalText, String key){
		// Returns null without touching the cipher when StringUtils.isNull reports either
		// argument.
		if(StringUtils.isNull(originalText) || StringUtils.isNull(key)) return null;
		byte[] keyByte = Base64.decode(key.getBytes(CHARSET), Base64.DEFAULT);
		byte[] originalBytes = Base64.encode(originalText.getBytes(CHARSET), Base64.DEFAULT);

		String result = null;
		try{
			Cipher cipher = Cipher.getInstance(AES_MODE);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyByte, "AES"), 
					new IvParameterSpec(keyByte, 0, 16));
			byte[] encrypted = cipher.doFinal(originalBytes);
			result = Base64.encodeToString(encrypted, Base64.DEFAULT);
			return result;
		}catch(Exception exception){
			YSLog.printStackTrack(AESUtil.class, exception.getMessage());
		}
		return result;
	}
	
	/**
	 * Builds 16 characters, each picked by SecureRandom from the 62 letters and digits.
	 */
	public static String get16RandomStr(){
		Random rd = new SecureRandom();
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 16; i++) {
			char randomStr = chars.charAt(rd.nextInt(chars.length()));
			sb.append(randomStr);
		}
		return sb.toString();
	}
}
