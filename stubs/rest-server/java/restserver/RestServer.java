/*
 * Stand-in for the app's REST server (the real one can't be had here): the JDK's HTTP server and
 * Gson over the in-memory state of Store, seeded from seed.json. It serves every endpoint of the
 * app's ApiEndPointInterface under /api/v1/, and the media files it keeps under /media/.
 * Answers carry the server's codes (api/StatusCodes) both as the HTTP status and as "code".
 */
package restserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestServer {

    static final String API = "/api/v1/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Store store;

    /** Starts on the loopback address; port 0 takes a free one. */
    public RestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(this::url);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that the app takes as its "api.base.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    /** A decoded request: its headers, query, form or multipart fields, files and JSON body. */
    static class Request {
        String method;
        String path;
        String lang = "en";
        String authorization;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, List<String>> lists = new HashMap<>();
        final Map<String, Store.Upload> files = new java.util.LinkedHashMap<>();
        JsonObject json;

        String get(String name) {
            return fields.get(name);
        }

        int getInt(String name, int otherwise) {
            String value = fields.get(name);
            if (value == null || value.isEmpty()) return otherwise;
            return (int) Double.parseDouble(value);
        }

        /** The files sent as name[0], name[1], ... in their order. */
        List<Store.Upload> filesNamed(String name) {
            List<Store.Upload> found = new ArrayList<>();
            for (Map.Entry<String, Store.Upload> entry : files.entrySet()) {
                if (entry.getKey().startsWith(name + "[")) found.add(entry.getValue());
            }
            return found;
        }

        double getDouble(String name) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        }
    }

    /** What an endpoint answers: a code, a message and the data, or raw bytes. */
    static class Reply {
        final int code;
        final String message;
        final Object data;
        boolean success;
        byte[] bytes;
        String contentType;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
            this.success = code == 200;
        }

        static Reply ok(Object data) {
            return new Reply(200, "success", data);
        }

        static Reply file(byte[] bytes, String contentType) {
            Reply reply = new Reply(200, null, null);
            reply.bytes = bytes;
            reply.contentType = contentType;
            return reply;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            reply = store.route(request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, String.valueOf(e.getMessage()), null);
        }
        byte[] body;
        if (reply.bytes != null) {
            body = reply.bytes;
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        } else {
            JsonObject json = new JsonObject();
            json.addProperty("success", reply.success);
            json.addProperty("code", reply.code);
            json.addProperty("message", reply.message);
            json.add("data", GSON.toJsonTree(reply.data));
            body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        String lang = exchange.getRequestHeaders().getFirst("lang");
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), request);
        if (lang == null) lang = request.get("lang");
        if (lang != null && !lang.isEmpty()) request.lang = lang;
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return request;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), request);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (type.startsWith("application/json")) {
            request.json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        }
        return request;
    }

    private static void parseUrlEncoded(String text, Request request) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            field(request, name, value);
        }
    }

    /** "priority[]" and "report_media[0]" style names gather into lists under the bare name. */
    private static void field(Request request, String name, String value) {
        int bracket = name.indexOf('[');
        if (bracket > 0) {
            request.lists.computeIfAbsent(name.substring(0, bracket), k -> new ArrayList<>()).add(value);
        } else {
            request.fields.put(name, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                String contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) contentType = line.substring(13).trim();
                }
                request.files.put(name, new Store.Upload(filename, contentType, content));
            } else if (name != null) {
                field(request, name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = key + "=\"";
        int at = headers.indexOf("; " + marker);
        if (at < 0) return null;
        int from = at + 2 + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server on the port given (8080 when none) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        RestServer server = new RestServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("REST server stand-in at " + server.url());
    }
}
