/*
 * Stand-in for the banner server, which can't be had here. From the project folder:
 * java stubs/banner-server/BannerServer.java [port, 8765 as banner_url names] [folder, this one]
 * GET /banner?type=N answers code 0 with the banners of the folder's banners-N.json, read on each
 * request; code 1 and a msg when type is missing or not a number or that file can't be read.
 * Other paths serve the folder's file of that name (the banner images).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BannerServer {

    private static final Pattern TYPE = Pattern.compile("(?:^|&)type=(\\d+)(?:&|$)");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/banner-server");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/banner")) {
                send(exchange, 200, "application/json; charset=utf-8", banners(folder, exchange.getRequestURI().getQuery()));
                return;
            }
            Path file = folder.resolve(Paths.get(path).getFileName().toString());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    private static byte[] banners(Path folder, String query) {
        Matcher type = TYPE.matcher(query == null ? "" : query);
        String answer;
        if (!type.find()) {
            answer = "{\"code\":1,\"msg\":\"type is missing or not a number\",\"data\":null}";
        } else {
            try {
                String data = new String(Files.readAllBytes(folder.resolve("banners-" + type.group(1) + ".json")), StandardCharsets.UTF_8);
                answer = "{\"code\":0,\"msg\":\"\",\"data\":" + data.trim() + "}";
            } catch (IOException e) {
                answer = "{\"code\":1,\"msg\":\"no banners of type " + type.group(1) + "\",\"data\":null}";
            }
        }
        return answer.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
