package com.ixsarix.android.elec.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.common.NameValuePair;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 同步请求服务器并把返回内容解析为JSON，在工作线程中调用
 */
public class JsonRequester {

	private final List<NameValuePair> params = new ArrayList<NameValuePair>();

	public static JsonRequester newInstance() {
		return new JsonRequester();
	}

	public void addParam(String name, String value) {
		NameValuePair pair = new NameValuePair();
		pair.setName(name);
		pair.setValue(value);
		params.add(pair);
	}

	private String encodeParams(String charset) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		for (NameValuePair pair : params) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(pair.getName(), charset)).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), charset));
		}
		return query.toString();
	}

	public JSONObject getJson(String url, String charset) throws HttpHostConnectException {
		try {
			return execute(new HttpGet(url + "?" + encodeParams(charset)), charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public JSONObject postJson(String url, String charset) throws HttpHostConnectException {
		try {
			HttpPost post = new HttpPost(url);
			StringEntity entity = new StringEntity(encodeParams(charset), charset);
			entity.setContentType("application/x-www-form-urlencoded; charset=" + charset);
			post.setEntity(entity);
			return execute(post, charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private JSONObject execute(HttpUriRequest request, String charset) throws HttpHostConnectException {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(request);
			return JSON.parseObject(EntityUtils.toString(response.getEntity(), charset));
		} catch (HttpHostConnectException e) {
			throw e;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
