/*
 * Stand-in for the app's backend and for its two LLM chat endpoints, which can't be had here: one
 * small HTTP server on 127.0.0.1 that answers every path of AdApi, LoginApi, MainApi and ChatApi
 * from the data files of a folder (stubs/data), each answer computed from the request. "{base}" in
 * a data file stands for this server's own address.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    /** Characters of the answer sent in one stream chunk, and the pause between chunks. */
    public static final int CHUNK_CHARS = 4;
    public static final long CHUNK_PAUSE_MILLIS = 30;

    private final HttpServer server;
    private final Path dataDir;
    private final Gson gson = new Gson();
    /** Users made by /api/Index/setUser, by id. */
    private final Map<Integer, JsonObject> createdUsers = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    /** Every /api/ad_view report received, in order. */
    public final List<JsonObject> adViews = new CopyOnWriteArrayList<>();

    public StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            switch (path) {
                case "/api/ai_list" -> reply(ex, 200, "ok", data("ai_list.json"));
                case "/api/agent_list" -> reply(ex, 200, "ok", data("agent_list.json"));
                case "/api/ad_list_app" -> reply(ex, 200, "ok", data("ad_list_app.json"));
                case "/api/ad_view" -> adView(ex);
                case "/api/getConfig" -> reply(ex, 200, "ok", data("config.json"));
                case "/api/Index/setUser" -> createUser(ex);
                case "/testLogin" -> login(ex);
                case "/compatible-mode/v1/chat/completions" -> chat(ex, false);
                case "/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions" -> chat(ex, true);
                default -> {
                    if (path.startsWith("/users/")) {
                        user(ex, path.substring("/users/".length()));
                    } else if (path.startsWith("/files/") && !path.contains("..")) {
                        file(ex, path.substring("/files/".length()));
                    } else {
                        send(ex, 404, "text/plain", "no such path: " + path);
                    }
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** A data file with {base} replaced by this server's address. */
    private JsonElement data(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name)).replace("{base}", baseUrl()));
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** count: how many more ads that position may show, from its maxShow and the showCount sent. */
    private void adView(HttpExchange ex) throws IOException {
        JsonObject report = body(ex);
        adViews.add(report);
        for (JsonElement ad : data("ad_list_app.json").getAsJsonArray()) {
            JsonObject adObject = ad.getAsJsonObject();
            if (adObject.get("id").getAsInt() == report.get("id").getAsInt()) {
                int maxShow = adObject.has("maxShow") ? adObject.get("maxShow").getAsInt() : 1;
                JsonObject result = new JsonObject();
                result.addProperty("count", Math.max(0, maxShow - report.get("showCount").getAsInt()));
                reply(ex, 200, "ok", result);
                return;
            }
        }
        reply(ex, 404, "没有这个广告", null);
    }

    private void createUser(HttpExchange ex) throws IOException {
        int id = nextUserId.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", "");
        user.addProperty("nickname", "游客" + id);
        createdUsers.put(id, user);
        reply(ex, 200, "ok", user);
    }

    /** The user of that phone, without the code, when the code matches. */
    private void login(HttpExchange ex) throws IOException {
        JsonObject request = body(ex);
        for (JsonElement element : data("users.json").getAsJsonArray()) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("phone").equals(request.get("phone")) && user.get("code").equals(request.get("code"))) {
                user.remove("code");
                reply(ex, 200, "登录成功", user);
                return;
            }
        }
        reply(ex, 401, "手机号或验证码错误", null);
    }

    private void user(HttpExchange ex, String id) throws IOException {
        JsonObject found = createdUsers.get(Integer.parseInt(id));
        for (JsonElement element : data("users.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                found = element.getAsJsonObject();
                found.remove("code");
            }
        }
        if (found == null) {
            send(ex, 404, "application/json", "{\"error\":\"no such user\"}");
        } else {
            send(ex, 200, "application/json", gson.toJson(found));
        }
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Path file = dataDir.resolve(name);
        if (!Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "no such file: " + name);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
        ex.getResponseHeaders().add("Content-Type", type);
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /**
     * Streams an answer built from the request's messages as server-sent events: the OpenAI-style
     * format (choices[0].delta.content, then [DONE]) or, for the second endpoint, result / is_end.
     * A key other than the config's chatModelKey is refused.
     */
    private void chat(HttpExchange ex, boolean resultFormat) throws IOException, InterruptedException {
        String key = data("config.json").getAsJsonObject().get("chatModelKey").getAsString();
        if (!("Bearer " + key).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            // The error here is a bare string. OpenAI returns an error object with message, type
            // and code fields.
            send(ex, 401, "application/json", "{\"error\":\"invalid api key\"}");
            return;
        }
        JsonObject request = body(ex);
        String system = "";
        String question = "";
        // The answer comes from the text of the last user message and the last message of any
        // other role, not from a model. For example, the question 你好 with no other message gives
        // an answer that says the question has 2 characters.
        for (JsonElement element : request.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if ("user".equals(message.get("role").getAsString())) {
                question = message.get("content").getAsString();
            } else {
                system = message.get("content").getAsString();
            }
        }
        String answer = "关于「" + question + "」" + (system.isEmpty() ? "" : "（" + system + "）")
                + "：这是为你生成的回答，问题共" + question.length() + "个字。";
        ex.getResponseHeaders().add("Content-Type", "text/event-stream");
        // This always answers as a server-sent event stream, even when the request leaves stream
        // out or sets it to false. The OpenAI-style chat completions API returns a single JSON
        // completion in that case.
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        for (int i = 0; i < answer.length(); i += CHUNK_CHARS) {
            String part = answer.substring(i, Math.min(answer.length(), i + CHUNK_CHARS));
            JsonObject chunk = new JsonObject();
            chunk.addProperty("id", "chat-" + System.nanoTime());
            chunk.addProperty("created", System.currentTimeMillis() / 1000);
            chunk.addProperty("model", request.get("model").getAsString());
            if (resultFormat) {
                chunk.addProperty("object", "chat.completion");
                chunk.addProperty("result", part);
                chunk.addProperty("is_end", false);
            } else {
                chunk.addProperty("object", "chat.completion.chunk");
                JsonObject delta = new JsonObject();
                delta.addProperty("content", part);
                JsonObject choice = new JsonObject();
                choice.add("delta", delta);
                // Each choice here lacks finish_reason. OpenAI stream chunks carry it as null, and
                // as stop on the last content chunk.
                choice.addProperty("index", 0);
                JsonArray choices = new JsonArray();
                choices.add(choice);
                chunk.add("choices", choices);
            }
            event(out, gson.toJson(chunk));
            Thread.sleep(CHUNK_PAUSE_MILLIS);
        }
        event(out, resultFormat ? "{\"result\":\"\",\"is_end\":true}" : "[DONE]");
    }

    private static void event(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private void reply(HttpExchange ex, int status, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
