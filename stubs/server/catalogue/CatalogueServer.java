/*
 * Stand-in for the shop's web service, whose server can't be had: a small HTTP server that
 * computes each answer of /chm/chm.php from the catalogue in stubs/server/catalogue.json and
 * serves the pictures in stubs/server/img. The app reaches it unchanged through the JVM's proxy
 * settings, so it answers whatever host a request names.
 */
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogueServer {

    private static final File ROOT = new File("stubs/server");
    /** The list under each level of the tree: the root's categories, their sub-categories, ... */
    private static final String[] CHILDREN = {"categories", "sub", "items", "links"};

    private final JsonObject catalogue;
    private final HttpServer server;

    public CatalogueServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(ROOT, "catalogue.json").toPath())) {
            catalogue = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange);
            }
        });
        server.start();
    }

    /** Sends every plain HTTP request of this JVM, whatever its host, to this server. */
    public CatalogueServer proxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void reply(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (uri.getPath().equals("/chm/chm.php")) {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            JsonObject answer = answer(String.valueOf(query.get("method")), query.get("id"));
            if (answer != null) {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } else if (uri.getPath().startsWith("/img/")) {
            File picture = new File(ROOT, "img/" + new File(uri.getPath()).getName());
            if (picture.isFile()) {
                body = Files.readAllBytes(picture.toPath());
                type = "image/png";
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The answer to one method, or null for a method the service doesn't have. */
    private JsonObject answer(String method, String id) {
        JsonArray list = new JsonArray();
        JsonObject answer = new JsonObject();
        answer.add("pro_rm3oz", list);
        switch (method) {
            case "product":
                copy(node(0, null), 0, list, "id", "title");
                break;
            case "product1":
                copy(node(1, id), 1, list, "id", "title");
                break;
            case "product2":
                copy(node(2, id), 2, list, "id", "title", "img");
                break;
            case "download":
                JsonObject item = node(3, id);
                copy(item, 3, list, "title", "link");
                answer.add("img", pick(item, "img1", "img2", "img3"));
                break;
            case "aboutus":
            case "contactus":
                list.add(pick(catalogue, method));
                break;
            default:
                return null;
        }
        return answer;
    }

    /** The node with this id at this depth of the tree (the root at depth 0), or null. */
    private JsonObject node(int depth, String id) {
        List<JsonObject> nodes = Collections.singletonList(catalogue);
        for (int level = 0; level < depth; level++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject node : nodes) {
                for (JsonElement child : node.getAsJsonArray(CHILDREN[level])) {
                    next.add(child.getAsJsonObject());
                }
            }
            nodes = next;
        }
        for (JsonObject node : nodes) {
            if (depth == 0 || node.get("id").getAsString().equals(id)) {
                return node;
            }
        }
        return null;
    }

    /** Adds the given fields of each child of node to list; none when node is null. */
    private static void copy(JsonObject node, int depth, JsonArray list, String... keys) {
        if (node != null) {
            for (JsonElement child : node.getAsJsonArray(CHILDREN[depth])) {
                list.add(pick(child.getAsJsonObject(), keys));
            }
        }
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            if (from != null && from.has(key)) {
                picked.add(key, from.get(key));
            }
        }
        return picked;
    }
}
