/*
 * Plain stand-in for the classroom socket.io server (socket.example:3000), not the real server; JDK only.
 * Run: java stubs/socketio-server/SocketIoServer.java [host] [port]   (default 127.0.0.3 3000, as stubs/hosts says)
 * Speaks engine.io 3 over HTTP long-polling (no upgrade) with socket.io 2 packets on the "/" namespace, as the
 * io.socket client 1.0.0 does. It takes the student's join (a teacher is always online), answers the status
 * queries from the state the typed commands leave, and sends the teacher events typed on its standard input to
 * every connected client, the argument as {"datas": argument}:
 *   lockScreen | solutionScreen | sendQuestion <homeworkId> | startTalk | stopTalk | talkContent <url,url...>
 *   sendPraise <name;name...> | excellentHomework <name;name...> | startQuicklyAnswered | syncScreenToStu <path>
 *   disconnectStudent
 * Each event it gets is printed.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SocketIoServer {
    static final long POLL_MILLIS = 20000;
    /**
     * Sessions last until the client sends a close packet. An engine.io server also drops a
     * session whose pings stop for longer than the ping interval plus the ping timeout.
     */
    final Map<String, BlockingQueue<String>> sessions = new ConcurrentHashMap<>();
    volatile boolean locked;
    volatile String videoPath = "";

    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : "127.0.0.3";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 3000;
        SocketIoServer server = new SocketIoServer();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        http.createContext("/socket.io/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("socket.io server on " + host + ":" + port);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts[0].isEmpty()) {
                continue;
            }
            String arg = parts.length > 1 ? parts[1] : "";
            if ("lockScreen".equals(parts[0])) {
                server.locked = true;
            } else if ("solutionScreen".equals(parts[0])) {
                server.locked = false;
            } else if ("syncScreenToStu".equals(parts[0])) {
                server.videoPath = arg;
            }
            server.emitAll(parts[0], "{\"datas\":" + quote(arg) + "}");
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String sid = param(query == null ? "" : query, "sid");
        String answer;
        int status = 200;
        if (sid == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
            BlockingQueue<String> queue = new LinkedBlockingQueue<>();
            queue.add("40");
            sessions.put(sid, queue);
            answer = payload("0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}");
        } else if (!sessions.containsKey(sid)) {
            status = 400;
            answer = "{\"code\":1,\"message\":\"Session ID unknown\"}";
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String packet : decode(body)) {
                onPacket(sid, packet);
            }
            answer = "ok";
        } else {
            answer = poll(sessions.get(sid));
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** waits for the packets queued for a client and hands them all on, or a noop when none came */
    String poll(BlockingQueue<String> queue) {
        StringBuilder sb = new StringBuilder();
        try {
            String first = queue.poll(POLL_MILLIS, TimeUnit.MILLISECONDS);
            if (first == null) {
                return payload("6");
            }
            sb.append(payload(first));
            String next;
            while ((next = queue.poll()) != null) {
                sb.append(payload(next));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return sb.toString();
    }

    void onPacket(String sid, String packet) {
        if (packet.startsWith("2")) {
            send(sid, "3" + packet.substring(1));
        } else if (packet.startsWith("1")) {
            sessions.remove(sid);
        } else if (packet.startsWith("42")) {
            // The array is taken to follow the packet type directly. socket.io also allows an ack
            // id there, which a server reads and answers with an ack packet. No ack id is parsed
            // or answered here.
            String json = packet.substring(2);
            int comma = json.indexOf(',');
            String event = json.substring(2, comma > 0 ? comma - 1 : json.length() - 2);
            String data = comma > 0 ? json.substring(comma + 1, json.length() - 1) : "{}";
            System.out.println("got " + event + " " + data);
            System.out.flush();
            onEvent(sid, event);
        }
    }

    void onEvent(String sid, String event) {
        switch (event) {
            case "isTeacherOnline":
            case "setStudentOffLine":
            case "checkHeartbeatStatus":
                emit(sid, event, "{\"datas\":\"1\"}");
                break;
            case "getSyncScreenToStuStatus":
                emit(sid, event, "{\"datas\":[" + (videoPath.isEmpty() ? "\"0\"" : "\"1\"") + "," + quote(videoPath) + "]}");
                break;
            case "getLockScreenStatus":
                emit(sid, event, "{\"datas\":\"" + (locked ? 1 : 0) + "\"}");
                break;
            default:
                break;
        }
    }

    void emitAll(String event, String data) {
        for (String sid : sessions.keySet()) {
            emit(sid, event, data);
        }
        System.out.println("sent " + event + " " + data + " to " + sessions.size() + " client(s)");
        System.out.flush();
    }

    void emit(String sid, String event, String data) {
        send(sid, "42[" + quote(event) + "," + data + "]");
    }

    void send(String sid, String packet) {
        BlockingQueue<String> queue = sessions.get(sid);
        if (queue != null) {
            queue.add(packet);
        }
    }

    /** engine.io 3 text payload: each packet as <length in chars>:<packet> */
    static String payload(String packet) {
        return packet.length() + ":" + packet;
    }

    static java.util.List<String> decode(String body) {
        java.util.List<String> packets = new java.util.ArrayList<>();
        int i = 0;
        while (i < body.length()) {
            int colon = body.indexOf(':', i);
            int length = Integer.parseInt(body.substring(i, colon));
            packets.add(body.substring(colon + 1, colon + 1 + length));
            i = colon + 1 + length;
        }
        return packets;
    }

    static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
