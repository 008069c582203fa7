/*
 * Plain stand-in for the classroom IM server (im-server.example:3000, the packets of com.valtetia.im), not the
 * real server; JDK only.
 * Run: java stubs/im-server/ImServer.java [host] [port]   (default 127.0.0.2 3000, the address stubs/hosts gives)
 * It takes each student's login (answers code 10007), answers heartbeats and room-status queries, and sends the
 * teacher commands typed on its standard input to every logged-in client:
 *   lock | unlock | question <homeworkId> | talk | stoptalk | content <url,url...> | praise <name;name...>
 *   race [maxCount] | stoprace | sync <videoPath> | endsync | exit
 * A teacher client's requests (the *_REQ commands) are handed on the same way. Each frame it gets is printed.
 * Frames from a client: 4-byte big-endian length, then UTF-8 JSON {"cmd":n,"body":{...}}.
 * Frames to a client: version 1, mask 0, command byte, 4-byte big-endian body length, UTF-8 JSON body.
 */
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImServer {
    static final int HEARTBEAT = 1, LOGIN = 2, LOGIN_RESP = 3, ROOM_STATUS = 6, ROOM_STATUS_RESP = 7;
    static final int STUDENT_RACE = 36, STUDENT_RACE_RESP = 37, STUDENT_RACE_NOTIFY = 38;
    /** teacher request command -> the notification the students get */
    static final Map<Integer, Integer> NOTIFY = new HashMap<>();
    static final Map<String, Integer> TYPED = new HashMap<>();

    static {
        int[][] pairs = {{10, 11}, {12, 13}, {16, 17}, {18, 19}, {20, 21}, {22, 23}, {24, 25}, {26, 27}, {28, 29}, {30, 31}, {32, 33}};
        for (int[] p : pairs) {
            NOTIFY.put(p[0], p[1]);
        }
        String[] names = {"sync", "endsync", "question", "talk", "stoptalk", "content", "lock", "unlock", "praise", "race", "stoprace"};
        for (int i = 0; i < names.length; i++) {
            TYPED.put(names[i], pairs[i][1]);
        }
        TYPED.put("exit", 8);
    }

    final List<Socket> clients = new CopyOnWriteArrayList<>();
    /** room state for status queries: lockStudents, talking, quicklyAnswered, syncToStu, syncVideoPath */
    boolean locked, talking, racing;
    String videoPath = "";

    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : "127.0.0.2";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 3000;
        final ImServer server = new ImServer();
        final ServerSocket listen = new ServerSocket();
        listen.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        System.out.println("im-server on " + host + ":" + port);
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket s = listen.accept();
                    new Thread(() -> server.serve(s)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            String[] parts = line.split("\\s+", 2);
            Integer cmd = TYPED.get(parts[0]);
            if (cmd == null) {
                if (!line.isEmpty()) {
                    System.out.println("commands: " + TYPED.keySet());
                }
                continue;
            }
            String arg = parts.length > 1 ? parts[1] : "";
            server.notifyRoom(cmd, server.data(parts[0], arg));
        }
    }

    String data(String typed, String arg) {
        switch (typed) {
            case "sync":
            case "endsync":
                return "{\"videoPath\":" + quote(arg) + "}";
            case "question":
                return "{\"homeworkId\":" + quote(arg) + "}";
            case "content":
                return "{\"talkContent\":" + quote(arg) + "}";
            case "praise":
                return "{\"userNames\":" + quote(arg) + "}";
            case "race":
                return "{\"maxCount\":" + (arg.isEmpty() ? "1" : arg) + "}";
            default:
                return "{}";
        }
    }

    void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                String json = new String(frame, StandardCharsets.UTF_8);
                System.out.println("got " + json);
                System.out.flush();
                int cmd = Integer.parseInt(field(json, "cmd"));
                String body = json.contains("\"body\":") ? json.substring(json.indexOf("\"body\":") + 7, json.length() - 1) : "{}";
                if (cmd == HEARTBEAT) {
                    send(s, HEARTBEAT, "{\"command\":1}");
                } else if (cmd == LOGIN) {
                    boolean ok = !field(body, "loginname").isEmpty();
                    if (ok) {
                        clients.add(s);
                    }
                    send(s, LOGIN_RESP, "{\"command\":3,\"code\":" + (ok ? 10007 : 10008) + "}");
                } else if (cmd == ROOM_STATUS) {
                    send(s, ROOM_STATUS_RESP, "{\"command\":7,\"code\":0,\"data\":{\"roomStatus\":{\"lockStudents\":" + locked
                            + ",\"talking\":" + talking + ",\"quicklyAnswered\":" + racing + ",\"syncToStu\":" + !videoPath.isEmpty()
                            + ",\"syncToBigScreen\":false,\"syncVideoPath\":" + quote(videoPath) + "}}}");
                } else if (cmd == STUDENT_RACE) {
                    send(s, STUDENT_RACE_RESP, "{\"command\":37,\"code\":0}");
                    notifyRoom(STUDENT_RACE_NOTIFY, body);
                } else if (NOTIFY.containsKey(cmd)) {
                    notifyRoom(NOTIFY.get(cmd), body);
                }
            }
        } catch (IOException | RuntimeException e) {
            clients.remove(s);
            try {
                s.close();
            } catch (IOException ignored) {
                // closed already
            }
        }
    }

    synchronized void notifyRoom(int cmd, String data) {
        switch (cmd) {
            case 11:
                videoPath = field(data, "videoPath");
                break;
            case 13:
                videoPath = "";
                break;
            case 19:
                talking = true;
                break;
            case 21:
                talking = false;
                break;
            case 25:
                locked = true;
                break;
            case 27:
                locked = false;
                break;
            case 31:
                racing = true;
                break;
            case 33:
                racing = false;
                break;
            case 8:
                locked = talking = racing = false;
                videoPath = "";
                break;
            default:
                break;
        }
        for (Socket s : clients) {
            send(s, cmd, "{\"command\":" + cmd + ",\"code\":0,\"data\":" + data + "}");
        }
        System.out.println("sent command " + cmd + " data " + data + " to " + clients.size() + " client(s)");
        System.out.flush();
    }

    static void send(Socket s, int cmd, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(7 + body.length);
        frame.put((byte) 1).put((byte) 0).put((byte) cmd).putInt(body.length).put(body);
        synchronized (s) {
            try {
                OutputStream out = s.getOutputStream();
                out.write(frame.array());
                out.flush();
            } catch (IOException e) {
                // the reading thread drops the client
            }
        }
    }

    /** the value of a top-level string or number field of a flat JSON text, "" when absent */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|-?\\d+)").matcher(json);
        if (!m.find()) {
            return "";
        }
        return m.group(2) != null ? m.group(2).replace("\\\"", "\"").replace("\\\\", "\\") : m.group(1);
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
