/*
 * Stand-in for the app's report server (the real one can't be had here): a small HTTP server on
 * this machine that answers 200 to every request and records what it receives, one line each
 * ("POST /report {...}"), printing the lines too.
 * Start: java stubs/java/reportserver/ReportServer.java [port]   (default 8765)
 */
package reportserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportServer {
    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String line = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body;
            received.add(line);
            System.out.println(line);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> received() {
        return new ArrayList<>(received);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        new ReportServer(port).start();
        System.out.println("report server on 127.0.0.1:" + port);
    }
}
