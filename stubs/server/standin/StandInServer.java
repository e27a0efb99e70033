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
    private final Map<String, List<JsonObject>> stored = new LinkedHashMap<>();

    public StandInServer(int port, File seedFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8),
                JsonObject.class);
        dataDir = seedFile.getAbsoluteFile().getParentFile();
        imageDir = Files.createTempDirectory("customerImages").toFile();
        stored.put("attendance", attendance);
        stored.put("checkIns", checkIns);
        stored.put("sales", sales);
        stored.put("accessorySales", accessorySales);
        stored.put("complaints", complaints);
        stored.put("productFeedback", productFeedback);
        stored.put("ratings", ratings);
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

    /**
     * A copy of what the app has sent of one kind: attendance, checkIns, sales, accessorySales,
     * complaints, productFeedback or ratings.
     */
    public synchronized List<JsonObject> getStored(String kind) {
        return new ArrayList<>(stored.get(kind));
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
            String pdf = str(data.getAsJsonObject("catalogue"), "file");
            File file = path.startsWith("/customerImages/")
                    ? new File(imageDir, path.substring("/customerImages/".length()))
                    : new File(dataDir, path.equals("/files/" + pdf) ? pdf : "");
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
            case "checkIn":
                return checkIn(request);
            case "getPdfDetails":
            case "pdfVersionCheck":
                return catalogue();
            case "getAllsegment":
                return cycleLevel(request, "segmentResultRes", "segmentId", "segment", "segmentId", "name");
            case "getAllBrand":
                return cycleLevel(request, "brandResultRes", "brandId", "brand", "brandId", "name");
            case "getAllProduct":
                return cycleLevel(request, "productNameResultRes", "productId", "product", "productId", "name");
            case "getAllSize":
                return cycleLevel(request, "sizeResultRes", "sizeId", "size", "sizeId", "product_size");
            case "getAllSpeed":
                return cycleLevel(request, "speedResultList", "speedId", "speed", "speedId", "product_speed");
            case "getAllColor":
                return cycleLevel(request, "colorResultRes", "colorId", "color", "colorId", "product_color");
            case "getAllMRP":
                return mrp(request);
            case "salesEntry":
                return salesEntry(request);
            case "getAllAccessriesSegment":
                return accessorySegments();
            case "getAllAccessries":
                return accessories(request);
            case "accessries_entry":
                return accessorySale(request);
            case "getSalesViaMobileOrFrame":
                return salesOfCustomer(request);
            case "getPartWarrenty":
                return partWarranty(request);
            case "complaint":
                return complaint(request);
            case "searchComplaintDate":
                return complaintsInRange(request);
            case "searchComplaintUsingId":
                return complaintById(str(request, "id"));
            case "closeComplaint":
                return closeComplaint(request);
            case "getAllBrandedProduct":
                return listAnswer("feedbackBrandResultRes", data.getAsJsonArray("feedbackBrands"));
            case "productFeedback_entry":
                return productFeedback(request);
            case "getAllQuestion":
                return listAnswer("getServiceFeedBackResultRes", data.getAsJsonArray("questions"));
            case "ratingQuestion":
                return rating(request);
            case "promoterPerformanceCurrentMonth":
                return performance(request);
            case "getStockDetails":
                return cycleStock(request);
            case "getAccessoryStockDetails":
                return accessoryStock(request);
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

    private JsonObject checkIn(JsonObject request) {
        if (!str(request, "type").matches("[123]")) {
            return fail("Please select the visitor type");
        }
        JsonObject entry = request.deepCopy();
        entry.addProperty("date", today());
        checkIns.add(entry);
        int total = 0;
        for (JsonObject checkIn : checkIns) {
            if (str(checkIn, "dealerId").equals(str(request, "dealerId")) && str(checkIn, "date").equals(today())) {
                total++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(total));
        JsonObject answer = ok("Check-in saved");
        answer.add("checkInResultRes", result);
        return answer;
    }

    /** The catalogue PDF's details; its URL is relative, so the app reads it through its setting. */
    private JsonObject catalogue() {
        JsonObject catalogue = data.getAsJsonObject("catalogue");
        JsonObject file = new JsonObject();
        file.addProperty("pdfName", str(catalogue, "pdfName"));
        file.addProperty("version", str(catalogue, "version"));
        file.addProperty("pdfUrl", "files/" + str(catalogue, "file"));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "true");
        answer.add("fileDownload", file);
        return answer;
    }

    /** The catalogue rows matching every id the request sends. */
    private List<JsonObject> cycles(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : list("cycles")) {
            boolean match = true;
            for (String key : new String[]{"segmentId", "brandId", "productId", "sizeId", "speedId", "colorId"}) {
                match &= str(request, key).isEmpty() || str(request, key).equals(str(row, key));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One level of the cycle cascade: the distinct ids and names of the matching rows. */
    private JsonObject cycleLevel(JsonObject request, String listName, String idKey, String nameKey,
                                  String outId, String outName) {
        Map<String, JsonObject> level = new LinkedHashMap<>();
        for (JsonObject row : cycles(request)) {
            JsonObject item = new JsonObject();
            item.addProperty(outId, str(row, idKey));
            item.addProperty(outName, str(row, nameKey));
            level.put(str(row, idKey), item);
        }
        return listAnswer(listName, toArray(level.values()));
    }

    private JsonObject mrp(JsonObject request) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : cycles(request)) {
            JsonObject item = new JsonObject();
            item.addProperty("mrpId", str(row, "mrpId"));
            item.addProperty("product_mrp", str(row, "mrp"));
            item.addProperty("skuNumber", str(row, "sku"));
            item.addProperty("itemDescription", str(row, "description"));
            item.addProperty("product_bdp", str(row, "bdp"));
            rows.add(item);
        }
        return listAnswer("mrpResultRes", rows);
    }

    private JsonObject salesEntry(JsonObject request) {
        if (str(request, "customer_mobile").isEmpty() || str(request, "customer_name").isEmpty()) {
            return fail("Customer name and mobile are required");
        }
        JsonObject sale = request.deepCopy();
        sale.addProperty("id", String.valueOf(sales.size() + 1));
        sales.add(sale);
        JsonObject result = new JsonObject();
        result.addProperty("id", str(sale, "id"));
        result.addProperty("customer_mobile", str(sale, "customer_mobile"));
        JsonObject answer = ok("Sale saved");
        answer.add("saleEntryResultRes", result);
        return answer;
    }

    private JsonObject accessorySegments() {
        Map<String, JsonObject> segments = new LinkedHashMap<>();
        for (JsonObject row : list("accessories")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(row, "segmentId"));
            item.addProperty("name", str(row, "segment"));
            segments.put(str(row, "segmentId"), item);
        }
        return listAnswer("salesAccessoryResultRes", toArray(segments.values()));
    }

    private JsonObject accessories(JsonObject request) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : list("accessories")) {
            if (str(row, "segmentId").equals(str(request, "segmentId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(row, "id"));
                item.addProperty("name", str(row, "name"));
                item.addProperty("mrp", str(row, "mrp"));
                item.addProperty("sku_number", str(row, "sku"));
                rows.add(item);
            }
        }
        return listAnswer("saleAccessoryNameResultRes", rows);
    }

    private JsonObject accessorySale(JsonObject request) {
        if (str(request, "customer_mobile").isEmpty() || str(request, "accessory_name").isEmpty()) {
            return fail("Customer mobile and accessory are required");
        }
        JsonObject sale = request.deepCopy();
        sale.addProperty("id", String.valueOf(accessorySales.size() + 1));
        accessorySales.add(sale);
        JsonObject result = new JsonObject();
        result.addProperty("id", str(sale, "id"));
        result.addProperty("customerMobile", str(sale, "customer_mobile"));
        JsonObject answer = ok("Accessory sale saved");
        answer.add("saleAccessoryAllResultRes", result);
        return answer;
    }

    /** The stored sales of a customer's mobile or of a frame number. */
    private JsonObject salesOfCustomer(JsonObject request) {
        String mobile = str(request, "customer_mobile");
        String frame = str(request, "frame_no");
        JsonArray rows = new JsonArray();
        for (JsonObject sale : sales) {
            if ((!mobile.isEmpty() && mobile.equals(str(sale, "customer_mobile")))
                    || (!frame.isEmpty() && frame.equalsIgnoreCase(str(sale, "frame_no")))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"customer_name", "customer_mobile", "customer_email", "frame_no",
                        "skuNumber", "product_segment", "product_brand", "product_name", "product_color",
                        "product_size", "product_speed", "product_mrp", "product_bdp", "date"}) {
                    item.addProperty(key, str(sale, key));
                }
                item.addProperty("product_brandId", str(sale, "product_brandId"));
                item.addProperty("dealerName", str(find("dealers", "id", str(sale, "dealer_Id")), "name"));
                item.addProperty("created_at", (str(sale, "date") + " " + str(sale, "time")).trim());
                rows.add(item);
            }
        }
        if (rows.size() == 0) {
            return fail("No sale found for this mobile or frame number");
        }
        return listAnswer("checkWarrantyResultRes", rows);
    }

    /** Each part of the brand, with whether its warranty, counted from the sale date, still runs. */
    private JsonObject partWarranty(JsonObject request) {
        Date saleDate = request.has("saleDate") ? gson.fromJson(request.get("saleDate"), Date.class) : null;
        if (saleDate == null) {
            return fail("The sale date is missing");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject part : list("partWarranties")) {
            if (str(part, "brandId").equals(str(request, "brand_id"))) {
                Calendar expiry = Calendar.getInstance();
                expiry.setTime(saleDate);
                expiry.add(Calendar.MONTH, Integer.parseInt(str(part, "months")));
                boolean running = new Date().before(expiry.getTime());
                JsonObject item = new JsonObject();
                item.addProperty("part_name", str(part, "part_name"));
                item.addProperty("isWaranty", running ? "1" : "0");
                item.addProperty("status", running ? "Active" : "Expired");
                rows.add(item);
            }
        }
        if (rows.size() == 0) {
            return fail("No part warranty found for this brand");
        }
        return listAnswer("viewWarrantyStResults", rows);
    }

    private JsonObject complaint(JsonObject request) throws IOException {
        if (str(request, "customerName").isEmpty() || str(request, "mobile").isEmpty()) {
            return fail("Customer name and mobile are required");
        }
        JsonObject complaint = new JsonObject();
        String id = String.valueOf(complaints.size() + 1);
        complaint.addProperty("id", id);
        complaint.addProperty("status", "1");
        complaint.addProperty("date", today());
        complaint.addProperty("dealerId", str(request, "dealerId"));
        for (String key : new String[]{"customerName", "mobile", "email", "purchased_from", "invoice_no",
                "invoice_date", "barcode_no", "frame_no", "product_name", "comment", "isWarranty"}) {
            complaint.addProperty(key, str(request, key));
        }
        for (int i = 1; i <= 4; i++) {
            String image = str(request, "image" + i);
            String name = "";
            if (!image.isEmpty()) {
                name = "complaint" + id + "_" + i + ".png";
                Files.write(new File(imageDir, name).toPath(), Base64.getMimeDecoder().decode(image));
            }
            complaint.addProperty("image" + i, name);
        }
        complaints.add(complaint);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        JsonObject answer = ok("Complaint registered successfully");
        answer.add("complaintResultRes", result);
        return answer;
    }

    private JsonObject complaintsInRange(JsonObject request) {
        JsonArray rows = new JsonArray();
        for (JsonObject complaint : complaints) {
            String date = str(complaint, "date");
            if (str(complaint, "dealerId").equals(str(request, "dealerId"))
                    && date.compareTo(str(request, "fromDate")) >= 0 && date.compareTo(str(request, "toDate")) <= 0) {
                rows.add(complaint.deepCopy());
            }
        }
        if (rows.size() == 0) {
            return fail("No complaint found in this date range");
        }
        return listAnswer("viewComplaintResultRes", rows);
    }

    private JsonObject complaintById(String id) {
        for (JsonObject complaint : complaints) {
            if (str(complaint, "id").equals(id)) {
                JsonArray rows = new JsonArray();
                rows.add(complaint.deepCopy());
                return listAnswer("viewComplaintResultRes", rows);
            }
        }
        return fail("No complaint found with this id");
    }

    private JsonObject closeComplaint(JsonObject request) {
        for (JsonObject complaint : complaints) {
            if (str(complaint, "id").equals(str(request, "complaintId"))
                    && str(complaint, "dealerId").equals(str(request, "dealerId"))) {
                complaint.addProperty("status", "0");
                complaint.addProperty("closedDate", today());
                return complaintById(str(complaint, "id"));
            }
        }
        return fail("No complaint found with this id");
    }

    private JsonObject productFeedback(JsonObject request) {
        if (str(request, "brand_name").isEmpty() || str(request, "customer_mobile").isEmpty()) {
            return fail("Brand and customer mobile are required");
        }
        productFeedback.add(request.deepCopy());
        JsonObject answer = ok("Feedback saved");
        answer.add("feedbackProductResultRes", request.deepCopy());
        return answer;
    }

    private JsonObject rating(JsonObject request) {
        JsonArray given = request.has("ratings") ? request.getAsJsonArray("ratings") : new JsonArray();
        if (given.size() == 0) {
            return fail("No ratings given");
        }
        for (JsonElement rating : given) {
            ratings.add(rating.getAsJsonObject().deepCopy());
        }
        return listAnswer("serviceFeedSubmitResultRes", given);
    }

    /** The promoter's targets, and the actuals from the dealer's sales of the maker's cycles this month. */
    private JsonObject performance(JsonObject request) {
        JsonObject target = find("targets", "promoterId", str(request, "promoterId"));
        if (target.size() == 0) {
            return fail("No target is set for this promoter");
        }
        String month = today().substring(0, 7);
        int count = 0;
        double bdp = 0;
        for (JsonObject sale : sales) {
            if (str(sale, "dealer_Id").equals(str(request, "dealerId")) && str(sale, "sold_from").equals("1")
                    && str(sale, "date").startsWith(month)) {
                count++;
                bdp += str(sale, "product_bdp").isEmpty() ? 0 : Double.parseDouble(str(sale, "product_bdp"));
            }
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"value", "volume", "asp"}) {
            result.addProperty(key, str(target, key));
        }
        result.addProperty("totalCount", String.valueOf(count));
        result.addProperty("totalBDP", String.valueOf(Math.round(bdp)));
        JsonObject answer = ok("Performance of the current month");
        answer.add("promoterPerformanceObject", result);
        return answer;
    }

    /** The dealer's cycle stock matching every id sent, or the SKU. */
    private JsonObject cycleStock(JsonObject request) {
        String sku = str(request, "skuNumber").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject row : cycles(sku.isEmpty() ? request : new JsonObject())) {
            JsonObject stock = stockOf("cycleStock", str(request, "login_dealerId"), str(row, "sku"));
            if (stock != null && (sku.isEmpty() || sku.equalsIgnoreCase(str(row, "sku")))) {
                JsonObject item = new JsonObject();
                item.addProperty("segmentName", str(row, "segment"));
                item.addProperty("brandName", str(row, "brand"));
                item.addProperty("productName", str(row, "product"));
                item.addProperty("productSize", str(row, "size"));
                item.addProperty("productSpeed", str(row, "speed"));
                item.addProperty("productColor", str(row, "color"));
                item.addProperty("skuNumber", str(row, "sku"));
                item.addProperty("stock", str(stock, "stock"));
                rows.add(item);
            }
        }
        if (rows.size() == 0) {
            return fail("No stock found");
        }
        return listAnswer("cycleStockAllResultResList", rows);
    }

    /** The dealer's accessory stock of the segment and accessory sent, or of the SKU. */
    private JsonObject accessoryStock(JsonObject request) {
        String sku = str(request, "sku_number").trim();
        JsonArray rows = new JsonArray();
        for (JsonObject row : list("accessories")) {
            JsonObject stock = stockOf("accessoryStock", str(request, "login_dealerId"), str(row, "sku"));
            boolean match = sku.isEmpty()
                    ? (str(request, "segmentId").isEmpty() || str(request, "segmentId").equals(str(row, "segmentId")))
                    && (str(request, "accessoryId").isEmpty() || str(request, "accessoryId").equals(str(row, "id")))
                    : sku.equalsIgnoreCase(str(row, "sku"));
            if (stock != null && match) {
                JsonObject item = new JsonObject();
                item.addProperty("segmentName", str(row, "segment"));
                item.addProperty("accessoryName", str(row, "name"));
                item.addProperty("sku_number", str(row, "sku"));
                item.addProperty("stock", str(stock, "stock"));
                rows.add(item);
            }
        }
        if (rows.size() == 0) {
            return fail("No stock found");
        }
        return listAnswer("cycleAccessoryResultRes", rows);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject stockOf(String name, String dealerId, String sku) {
        for (JsonObject stock : list(name)) {
            if (str(stock, "dealerId").equals(dealerId) && str(stock, "sku").equals(sku)) {
                return stock;
            }
        }
        return null;
    }

    private static JsonArray toArray(Iterable<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** A list answer; an empty list is a failure with a message, as the app expects. */
    private static JsonObject listAnswer(String listName, JsonArray rows) {
        if (rows.size() == 0) {
            return fail("No record found");
        }
        JsonObject answer = ok("Record found");
        answer.add(listName, rows);
        return answer;
    }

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
