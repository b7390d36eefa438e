package clubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the club's web service, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers club.php by GET and by form POST. It reads the request's action and answers with
 * the JSON stored for it in its data folder (ACTION.json), or with a false status and a message
 * where there is none. It keeps each request's parameters so that a test can read what was sent.
 *
 * On its own: java -cp target/classes clubserver.StandInClubServer DATA_FOLDER [PORT]
 */
public class StandInClubServer {

    private final File dataFolder;
    private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public StandInClubServer(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    /**
     * Starts listening on the given port of 127.0.0.1; 0 takes a free one.
     */
    public StandInClubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/club.php", this::answer);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address of club.php, as the client's root URL.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/club.php";
    }

    /**
     * The parameters of every request so far, oldest first.
     */
    public List<Map<String, String>> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * The parameters of the latest request with the given action, or null.
     */
    public Map<String, String> lastRequest(String action) {
        List<Map<String, String>> all = getRequests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (action.equals(all.get(i).get("action"))) {
                return all.get(i);
            }
        }
        return null;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), parameters);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), parameters);
        }
        requests.add(parameters);

        String action = parameters.get("action");
        File reply = new File(dataFolder, action + ".json");
        byte[] body;
        if (action != null && reply.isFile()) {
            body = Files.readAllBytes(reply.toPath());
        } else {
            body = ("{\"success\":false,\"message\":\"No hay respuesta para la accion " + action + "\",\"response\":null}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        StandInClubServer server = new StandInClubServer(new File(args[0]))
                .start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Stand-in club server: " + server.getUrl());
    }
}
