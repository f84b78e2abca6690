/*
 * Uses ZXing's QRCodeWriter with UTF-8 and margin hints, then copies the bit matrix into an ARGB
 * pixel array so that a standard Android Bitmap can hold it.
 */
package com.minezo.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ImageUtil {

	/**
	 * 生成 width x height 的二维码图片；logo 不为空时画在中间。生成失败返回 null。
	 */
	public static Bitmap createBarcode(int width, int height, String content, Bitmap logo) {
		try {
			Map<EncodeHintType, Object> hints = new HashMap<>();
			// UTF-8 lets non-ASCII text, such as Chinese, be encoded as intended.
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			// A one-module quiet zone leaves more of the requested size for the code itself.
			hints.put(EncodeHintType.MARGIN, 1);
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// The pixels are filled row by row: pixel (x, y) lands at y * width + x, black
					// where the module is set and white otherwise. For example, with width 200,
					// pixel (3, 2) goes to index 403.
					pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			if (logo != null) {
				// The logo is centred on the code. A 60-pixel logo on a 200-pixel code starts at
				// (200 - 60) / 2 = 70 on each axis.
				new Canvas(bitmap).drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
			}
			return bitmap;
		} catch (Exception e) {
			// Encoding or bitmap errors are only logged, and the caller gets null instead of an
			// exception.
			YSLog.printStackTrack(ImageUtil.class, e.getMessage());
			return null;
		}
	}
}
