// Stand-in for zhy okhttputils (not served): its multipart POST builder, handed on to the served OkHttp 3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds a multipart form POST, guessing each file's MIME type from its name, and sends it through
 * one lazily made OkHttpClient; execute treats a non-2xx status or a parse exception as an error,
 * always closes the response, and passes id 0 to every callback.
 */
public class OkHttpUtils {
	private static OkHttpUtils instance;
	private final OkHttpClient client = new OkHttpClient();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized OkHttpUtils getInstance() {
		if (instance == null) instance = new OkHttpUtils();
		return instance;
	}

	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}

	public static class PostFormBuilder {
		private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		private String url;

		public PostFormBuilder addFile(String name, String filename, File file) {
			String type = URLConnection.guessContentTypeFromName(filename);
			body.addFormDataPart(name, filename, RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
			return this;
		}

		public PostFormBuilder url(String url) {
			this.url = url;
			return this;
		}

		public RequestCall build() {
			return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
		}
	}

	public static class RequestCall {
		private final Request request;

		RequestCall(Request request) {
			this.request = request;
		}

		/** onBefore runs here; onResponse or onError, then onAfter, on the main thread. */
		public <T> void execute(final Callback<T> callback) {
			final OkHttpUtils utils = getInstance();
			final int id = 0;
			callback.onBefore(request, id);
			utils.client.newCall(request).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(final Call call, final IOException e) {
					fail(call, e);
				}

				private void fail(final Call call, final Exception e) {
					utils.mainHandler.post(() -> {
						callback.onError(call, e, id);
						callback.onAfter(id);
					});
				}

				@Override
				public void onResponse(final Call call, Response response) {
					try {
						if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
						final T result = callback.parseNetworkResponse(response, id);
						utils.mainHandler.post(() -> {
							callback.onResponse(result, id);
							callback.onAfter(id);
						});
					} catch (Exception e) {
						fail(call, e);
					} finally {
						response.close();
					}
				}
			});
		}
	}
}
