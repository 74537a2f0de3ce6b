// Stand-in for the Gems game server, not the real one. Run: java stubs/GemsServer.java PORT FILE
// Answers POST /popup/get with the JSON in FILE when the body carries a token, 401 when not; prints each request.

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class GemsServer {

    public static void main(String[] args) throws Exception {
        byte[] popups = Files.readAllBytes(Path.of(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/popup/get", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            int status = body.matches("(?s).*\"token\"\\s*:\\s*\"[^\"]+\".*") ? 200 : 401;
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, status == 200 ? popups.length : -1);
            if (status == 200) {
                exchange.getResponseBody().write(popups);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Gems server stand-in on port " + args[0]);
    }
}
