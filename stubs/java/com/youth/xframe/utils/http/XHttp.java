package com.youth.xframe.utils.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for XFrame's XHttp (the library is not served here): a GET off the main thread, the
 * params as query string, the body parsed by fastjson into the callback's type argument.
 * The system property "api.example.url" (e.g. http://127.0.0.1:8080) sends the requests for
 * https://api.example to that server instead.
 */
public class XHttp {
    private static final String API_HOST = "https://api.example";
    private static final XHttp INSTANCE = new XHttp();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static XHttp obtain() {
        return INSTANCE;
    }

    public <T> void get(String url, Map<String, Object> params, HttpCallBack<T> callBack) {
        String apiUrl = System.getProperty("api.example.url");
        if (apiUrl != null && url.startsWith(API_HOST)) {
            url = apiUrl + url.substring(API_HOST.length());
        }
        StringBuilder query = new StringBuilder(url);
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                query.append(query.indexOf("?") < 0 ? '?' : '&')
                        .append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
            }
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mExecutor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(query.toString()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // an HTTP error status throws here, and so becomes onFailed
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                T result = JSON.parseObject(body.toString(StandardCharsets.UTF_8), type);
                mainHandler.post(() -> callBack.onSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> callBack.onFailed(String.valueOf(e.getMessage())));
            }
        });
    }
}
