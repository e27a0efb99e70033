/*
 * Stand-in for the app's PHP back end (the paths in networkHit/IAPIService.java), which can't be
 * had here. It listens on 127.0.0.1 at the port it is started with, reads what the app looks up
 * from seed.json beside it, keeps what the app sends (sales, complaints, check-ins, feedback,
 * attendance) while it runs, and computes every answer from those two. Its JSON names are the
 * app's model classes' names. Start it alone with: java standin.StandInServer PORT [SEED_FILE]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private final HttpServer server;
    private final JsonObject data;
    private final File dataDir;
    private final File imageDir;
    private final Gson gson = new Gson();
    private final List<JsonObject> attendance = new ArrayList<>();
    private final List<JsonObject> checkIns = new ArrayList<>();
    private final List<JsonObject> sales = new ArrayList<>();
    private final List<JsonObject> accessorySales = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final List<JsonObject> productFeedback = new ArrayList<>();
    private final List<JsonObject> ratings = new ArrayList<>();

    public StandInServer(int port, File seedFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8),
                JsonObject.class);
        dataDir = seedFile.getAbsoluteFile().getParentFile();
        imageDir = Files.createTempDirectory("customerImages").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StandInServer standIn = new StandInServer(Integer.parseInt(args[0]), seed);
        System.out.println("Stand-in server on http://127.0.0.1:" + standIn.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The seed data, as loaded; what is changed here is what the server answers from. */
    public JsonObject getData() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/index.php/")) {
            JsonElement request = gson.fromJson(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class);
            JsonObject answer = call(path.substring("/index.php/".length()),
                    request != null && request.isJsonObject() ? request.getAsJsonObject() : new JsonObject());
            if (answer == null) {
                status = 404;
                answer = fail("No such endpoint");
            }
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else {
            File file = path.startsWith("/customerImages/")
                    ? new File(imageDir, path.substring("/customerImages/".length()))
                    : new File(dataDir, path.substring(1));
            if (path.contains("..") || !file.isFile()) {
                status = 404;
                body = new byte[0];
            } else {
                body = Files.readAllBytes(file.toPath());
                type = path.endsWith(".pdf") ? "application/pdf" : "image/png";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers one request to index.php/ENDPOINT; null for an endpoint it doesn't have. */
    public synchronized JsonObject call(String endpoint, JsonObject request) throws IOException {
        switch (endpoint) {
            case "userLogin":
                return login(request);
            case "promoterAttendanceLogin":
                return attendanceLogin(request);
            case "promoterAttendanceLogout":
                return attendanceLogout(request);
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject request) {
        for (JsonObject promoter : list("promoters")) {
            if (str(promoter, "email").equalsIgnoreCase(str(request, "email"))
                    && str(promoter, "password").equals(str(request, "password"))) {
                JsonObject user = new JsonObject();
                for (String key : new String[]{"id", "name", "regionId", "stateId", "cityId", "dealerId"}) {
                    user.addProperty(key, str(promoter, key));
                }
                user.addProperty("dealerName", str(find("dealers", "id", str(promoter, "dealerId")), "name"));
                JsonObject answer = ok("Login successful");
                answer.add("loginResultRes", user);
                return answer;
            }
        }
        return fail("Invalid email or password");
    }

    private JsonObject attendanceLogin(JsonObject request) {
        JsonObject entry = new JsonObject();
        entry.addProperty("promoterId", str(request, "promoter_Id"));
        entry.addProperty("dealerId", str(request, "dealer_Id"));
        entry.addProperty("date", today());
        entry.addProperty("inTime", now());
        entry.addProperty("outTime", "");
        attendance.add(entry);
        return ok("Attendance marked");
    }

    private JsonObject attendanceLogout(JsonObject request) {
        for (int i = attendance.size() - 1; i >= 0; i--) {
            JsonObject entry = attendance.get(i);
            if (str(entry, "promoterId").equals(str(request, "promoter_Id")) && str(entry, "outTime").isEmpty()) {
                entry.addProperty("outTime", now());
                JsonObject answer = ok("Attendance logout marked");
                answer.add("attendanceLogoutResponseObject", entry.deepCopy());
                return answer;
            }
        }
        return fail("No attendance login found for this promoter");
    }

    // ---------------------------------------------------------------- helpers

    List<JsonObject> list(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject row : list(name)) {
            if (str(row, key).equals(value)) {
                return row;
            }
        }
        return new JsonObject();
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", "true");
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", "false");
        answer.addProperty("message", message);
        return answer;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }
}
