package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backend on this machine: GET /config serves the config JSON file, POST
 * /feedback stores the feedback that it is sent.
 */
public class Backend {
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public Backend(int port, Path config) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // The file is read again on every request, and a request of any method gets a 200.
        server.createContext("/config", exchange -> reply(exchange, Files.readAllBytes(config)));
        server.createContext("/feedback", exchange -> {
            feedback.add(new String(exchange.getRequestBody().readAllBytes()));
            System.out.println("backend: feedback stored " + feedback.get(feedback.size() - 1));
            reply(exchange, "{}".getBytes());
        });
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
