package com.dranetix.smartlight.simulation;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the account server the app's API talks to, for the tests and the start: a small
 * HTTP server on a free port of this machine, holding the users given to it and their device
 * records. It answers login, the session check, the device-type list, device upload and the
 * device list; every answer is computed from what it holds.
 */
public class AccountServer {

    /** The type codes the server knows and their names. */
    private static final String[][] DEVICE_TYPES = {
            {"0100", "Light Bulb"}, {"0300", "Switch"}, {"0400", "Socket"}, {"0500", "Fan"},
            {"0600", "Light Strip"}, {"0700", "Lamp"}, {"0800", "Power Socket"}, {"0900", "Light Strip Wi-Fi"},
            {"0A00", "Power Strip"}, {"0B00", "Light WPS"}};

    private static class User {
        String countryCode;
        String mobile;
        String password;
        String name;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    /** Device records by server id, as the app sent them (VoDeviceList fields). */
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private int nextServerId = 1;

    public AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login", exchange -> {
            Map<String, String> form = readForm(exchange);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("response", "false");
            answer.put("message", "The mobile number or password is wrong.");
            synchronized (this) {
                for (Map.Entry<String, User> entry : users.entrySet()) {
                    User user = entry.getValue();
                    if (user.countryCode.equals(form.get("country_code")) && user.mobile.equals(form.get("mobile"))
                            && user.password.equals(form.get("password"))) {
                        answer.put("response", "true");
                        answer.remove("message");
                        answer.put("user_id", entry.getKey());
                        answer.put("user_name", user.name);
                    }
                }
            }
            reply(exchange, answer);
        });
        server.createContext("/authenticate_user_check", exchange -> {
            Map<String, String> form = readForm(exchange);
            boolean accepted;
            synchronized (this) {
                User user = users.get(form.get("user_id"));
                accepted = user != null && user.password.equals(form.get("password"));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("response", String.valueOf(accepted));
            reply(exchange, answer);
        });
        server.createContext("/device_types", exchange -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (String[] type : DEVICE_TYPES) {
                Map<String, Object> deviceType = new LinkedHashMap<>();
                deviceType.put("device_type", type[0]);
                deviceType.put("device_type_name", type[1]);
                answer.add(deviceType);
            }
            reply(exchange, answer);
        });
        server.createContext("/devices", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, Object> record = gson.fromJson(readBody(exchange),
                        new TypeToken<Map<String, Object>>() { }.getType());
                reply(exchange, storeDevice(record));
            } else {
                String userId = queryParameters(exchange).get("user_id");
                reply(exchange, getDevices(userId));
            }
        });
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addUser(String userId, String countryCode, String mobile, String password, String name) {
        User user = new User();
        user.countryCode = countryCode;
        user.mobile = mobile;
        user.password = password;
        user.name = name;
        users.put(userId, user);
    }

    /** The password changed elsewhere: sessions holding the old one are refused from now on. */
    public synchronized void changePassword(String userId, String password) {
        users.get(userId).password = password;
    }

    /**
     * Stores a record (VoDeviceList fields); one without a server id gets the next one.
     */
    public synchronized Map<String, Object> storeDevice(Map<String, Object> record) {
        Object serverId = record.get("deviceServerId");
        if (serverId == null || serverId.toString().isEmpty() || !devices.containsKey(serverId.toString())) {
            serverId = String.valueOf(nextServerId++);
            record.put("deviceServerId", serverId);
        }
        devices.put(serverId.toString(), record);
        return record;
    }

    /** The user's active records. */
    public synchronized List<Map<String, Object>> getDevices(String userId) {
        List<Map<String, Object>> userDevices = new ArrayList<>();
        for (Map<String, Object> record : devices.values()) {
            if (String.valueOf(record.get("user_id")).equals(userId) && !"0".equals(record.get("device_is_active"))) {
                userDevices.add(record);
            }
        }
        return userDevices;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream input = exchange.getRequestBody()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, read);
            }
            return output.toString(StandardCharsets.UTF_8.name());
        }
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        return parse(readBody(exchange));
    }

    private static Map<String, String> queryParameters(HttpExchange exchange) throws IOException {
        return parse(exchange.getRequestURI().getRawQuery());
    }

    private void reply(HttpExchange exchange, Object answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}
