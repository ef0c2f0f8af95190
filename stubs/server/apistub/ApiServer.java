package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the api.example server (not reachable here): on 127.0.0.1, it serves
 * /pregnant/audio_cate_list?type= (the category groups of that type) and
 * /pregnant/audio_list?cid=&page=&pageSize= (that page of the category's tracks, with last_page)
 * from a JSON data file of "cate_list" and "audio_list". It points the app at itself with the
 * system property "api.example.url" (see XHttp).
 */
public class ApiServer {
    private final HttpServer mServer;
    private final JSONObject mData;

    public ApiServer(String dataJson) throws IOException {
        mData = JSON.parseObject(dataJson);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/pregnant/audio_cate_list", exchange -> reply(exchange, cateList(query(exchange))));
        mServer.createContext("/pregnant/audio_list", exchange -> reply(exchange, audioList(query(exchange))));
        mServer.start();
        System.setProperty("api.example.url", "http://127.0.0.1:" + mServer.getAddress().getPort());
    }

    /** Starts the server on stubs/api-data.json. */
    public static ApiServer start() throws IOException {
        return new ApiServer(Files.readString(Path.of("stubs/api-data.json")));
    }

    public void stop() {
        mServer.stop(0);
    }

    private JSONObject cateList(Map<String, String> query) {
        return new JSONObject().fluentPut("data", select(mData.getJSONArray("cate_list"), "type", query.get("type")));
    }

    private JSONObject audioList(Map<String, String> query) {
        JSONArray tracks = select(mData.getJSONArray("audio_list"), "cid", query.get("cid"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        int from = Math.min(tracks.size(), (page - 1) * pageSize);
        JSONObject list = new JSONObject()
                .fluentPut("data", tracks.subList(from, Math.min(tracks.size(), from + pageSize)))
                .fluentPut("last_page", Math.max(1, (tracks.size() + pageSize - 1) / pageSize));
        return new JSONObject().fluentPut("data", list);
    }

    private static JSONArray select(JSONArray items, String key, String value) {
        JSONArray selected = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.getJSONObject(i).get(key)).equals(value)) {
                selected.add(items.get(i));
            }
        }
        return selected;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : URLDecoder.decode(raw, StandardCharsets.UTF_8).split("&")) {
            query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return query;
    }

    private static void reply(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
