/*
 * Plain stand-in for the platform's HTTP API (not the real server), JDK only.
 * Run: java stubs/server/Server.java <dataDir> [port...]   (default port 80)
 * A request for /a/b is answered from <dataDir>/a/b.json, else from the file <dataDir>/a/b as it is
 * (downloads), else with 404 and a JSON error. Each request is printed: method, path, body.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Server {

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java Server.java <dataDir> [port...]");
            System.exit(2);
        }
        Path data = Paths.get(args[0]).toAbsolutePath().normalize();
        String[] ports = args.length > 1 ? java.util.Arrays.copyOfRange(args, 1, args.length) : new String[]{"80"};
        for (String port : ports) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(port)), 0);
            server.createContext("/", exchange -> answer(data, exchange));
            server.start();
            System.out.println("serving " + data + " on port " + port);
        }
        System.out.flush();
    }

    private static void answer(Path data, HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        System.out.flush();
        String path = exchange.getRequestURI().getPath();
        Path file = data.resolve("." + path).normalize();
        Path json = data.resolve("." + path + ".json").normalize();
        byte[] out;
        int status = 200;
        String type;
        if (json.startsWith(data) && Files.isRegularFile(json)) {
            out = Files.readAllBytes(json);
            type = "application/json;charset=utf-8";
        } else if (file.startsWith(data) && Files.isRegularFile(file)) {
            out = Files.readAllBytes(file);
            type = Files.probeContentType(file) != null ? Files.probeContentType(file) : "application/octet-stream";
        } else {
            status = 404;
            out = ("{\"meta\":{\"success\":false,\"message\":\"no data for " + path.replace("\\", "\\\\").replace("\"", "\\\"")
                    + "\"},\"data\":null}").getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
