/*
 * Sends GET and form-encoded POST requests through HttpURLConnection and reads the whole answer
 * into memory. All public methods go through one private request method, where a null body means
 * GET; the string variants decode the answer bytes as UTF-8. The connection is disconnected after
 * every request, whether it succeeds or throws.
 */
package com.zalralor.helpers;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP requests. An answer outside 2xx throws.
 */
public class HttpClient
{
	public static final String TAG = HttpClient.class.getName();
	private static final HttpClient INSTANCE = new HttpClient();

	public static HttpClient get()
	{
		return INSTANCE;
	}

	public String makeHttpGetRequestGetString(String url) throws IOException
	{
		return new String(makeHttpGetRequestGetBytes(url), "UTF-8");
	}

	public byte[] makeHttpGetRequestGetBytes(String url) throws IOException
	{
		return request(url, null);
	}

	/**
	 * Posts the body and returns the answer.
	 */
	public String makeHttpPostRequest(String url, String body) throws IOException
	{
		return new String(request(url, body), "UTF-8");
	}

	private byte[] request(String url, String body) throws IOException
	{
		Log.i(TAG, Strings.build(body == null ? "GET " : "POST ", url));
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Only a POST writes a body, and it must be written before getResponseCode, which
			// sends the request.
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = c.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int code = c.getResponseCode();
			// Integer division keeps the hundreds digit, so 204 gives 2 and passes, while 304
			// gives 3 and throws.
			if (code / 100 != 2) throw new IOException(Strings.build("HTTP ", code, " from ", url));
			// InputStream.readAllBytes() only came with API 33
			InputStream in = c.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) answer.write(buffer, 0, n);
			return answer.toByteArray();
		} finally {
			c.disconnect();
		}
	}
}
