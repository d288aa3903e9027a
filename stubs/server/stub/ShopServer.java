/*
 * Stands in for the shop's API but not for the outside services it relies on: no request ever goes
 * to Facebook, PayPal, Sezzle or a card network, so each of those is imitated locally in the ways
 * noted below.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's API server, which can't be had here: a small HTTP server with in-memory
 * state seeded from seed.json. Facebook's token check accepts the token it is given, reset codes
 * are printed to its log, and payments (card, PayPal, Sezzle) are declined unless a test sets
 * {@link #paymentsPaid}; an order whose total after store credit is zero needs no payment.
 */
public class ShopServer {
    public static boolean paymentsPaid;

    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, JsonObject> tokens = new HashMap<>();
    private static final Map<String, String> resetCodes = new HashMap<>();

    private static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Starts on this machine's loopback at the port given, once; later calls only reset it. */
    public static synchronized void start(int port) throws Exception {
        reset();
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ShopServer::handle);
        server.start();
    }

    /** Back to the seed data, with no one signed in and payments declined. */
    public static synchronized void reset() throws Exception {
        try (FileReader reader = new FileReader("stubs/server/seed.json")) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        tokens.clear();
        resetCodes.clear();
        paymentsPaid = false;
    }

    private static void handle(HttpExchange exchange) {
        int status = 200;
        String body;
        try {
            synchronized (ShopServer.class) {
                JsonElement in = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
                body = route(route, in.isJsonObject() ? in.getAsJsonObject() : new JsonObject(),
                        exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            if (!(e instanceof Failure)) e.printStackTrace();
            Failure failure = e instanceof Failure ? (Failure) e : new Failure(500, String.valueOf(e));
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", failure.getMessage());
            body = error.toString();
        }
        try {
            boolean photo = body.startsWith("stubs/");
            byte[] bytes = photo ? Files.readAllBytes(Paths.get(body)) : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", photo ? "image/png" : body.startsWith("<") ? "text/html" : "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String route(String route, JsonObject in, String authorization) {
        switch (route) {
            case "POST /login":
                for (JsonElement user : data.getAsJsonArray("users")) {
                    if (str(user, "email").equalsIgnoreCase(str(in, "email")) && str(user, "password").equals(str(in, "password"))) {
                        return token(user.getAsJsonObject());
                    }
                }
                throw new Failure(401, "Wrong email or password");
            case "POST /login/facebook":
                return token(facebookUser(require(in, "accessToken")));
            case "POST /register":
                if (str(in, "name").isEmpty() || str(in, "password").isEmpty()) throw new Failure(400, "Please fill in every field");
                return token(newUser(str(in, "name"), validEmail(str(in, "email"), null), str(in, "password")));
            case "POST /password/code": {
                JsonObject user = userByEmail(str(in, "email"));
                if (user == null) throw new Failure(404, "No account uses that email");
                String code = String.format("%06d", new Random().nextInt(1000000));
                resetCodes.put(str(user, "email"), code);
                System.out.println("Reset code for " + str(user, "email") + ": " + code);
                return message("We emailed a reset code to " + str(user, "email"));
            }
            case "POST /password/reset": {
                JsonObject user = userByEmail(str(in, "email"));
                if (user == null || !str(in, "code").equals(resetCodes.get(str(user, "email")))) {
                    throw new Failure(400, "That reset code is wrong");
                }
                resetCodes.remove(str(user, "email"));
                user.addProperty("password", require(in, "password"));
                return message("Your password was reset");
            }
            case "GET /settings":
                return data.get("settings").toString();
            default:
                if (route.startsWith("GET /sezzle/")) {
                    // Sezzle's hosted checkout is replaced by this local page of two links; a GET
                    // to /sezzle/complete or /sezzle/cancel also lands in this branch and returns
                    // the same page, so the purchase itself only happens through POST
                    // /checkout/sezzle/complete.
                    return "<html><body><a href=\"/sezzle/complete\">Approve</a> <a href=\"/sezzle/cancel\">Cancel</a></body></html>";
                }
                if (route.startsWith("GET /photos/")) {
                    String photo = "stubs/server" + route.substring(4);
                    if (!new File(photo).isFile()) throw new Failure(404, "No such photo");
                    return photo;
                }
                return userRoute(route, in, user(authorization));
        }
    }

    private static String userRoute(String route, JsonObject in, JsonObject user) {
        Matcher matcher = Pattern.compile("(\\w+ /[\\w/]*?)/(\\d+)(/\\w+)?").matcher(route);
        int id = 0;
        if (matcher.matches()) {
            id = Integer.parseInt(matcher.group(2));
            route = matcher.group(1) + "/{id}" + (matcher.group(3) == null ? "" : matcher.group(3));
        }
        switch (route) {
            case "GET /products": {
                JsonArray products = new JsonArray();
                for (JsonElement product : data.getAsJsonArray("products")) products.add(product(user, product.getAsJsonObject()));
                return products.toString();
            }
            case "GET /products/{id}":
                return product(user, productById(id)).toString();
            case "GET /waitlist": {
                JsonArray products = new JsonArray();
                for (JsonElement productId : list(user, "waitlist")) products.add(product(user, productById(productId.getAsInt())));
                return products.toString();
            }
            case "POST /cart":
                return addToCart(user, in);
            case "GET /cart":
                return cart(user).toString();
            case "POST /waitlist/{id}/preauth": {
                if (!list(user, "waitlist").contains(productById(id).get("id"))) throw new Failure(400, "Join the waitlist first");
                if (!user.has("card")) throw new Failure(400, "Add a card before pre-authorizing");
                if (!list(user, "preAuthorized").contains(productById(id).get("id"))) list(user, "preAuthorized").add(id);
                return message("Your card is pre-authorized for " + str(productById(id), "productName"));
            }
            case "GET /address":
                return user.has("address") ? user.get("address").toString() : "null";
            case "POST /address":
                for (String field : new String[]{"name", "street", "city", "state", "zip"}) {
                    if (str(in, field).trim().isEmpty()) throw new Failure(400, "Please fill in every address field");
                }
                user.add("address", in);
                return in.toString();
            case "POST /card":
                user.add("card", card(in));
                return user.get("card").toString();
            case "POST /checkout/card":
                if (num(checkoutCart(user), "total") > 0 && !user.has("card")) throw new Failure(400, "Add a card to pay with");
                return pay(user, "The card was declined");
            case "POST /checkout/paypal/token": {
                JsonObject result = new JsonObject();
                // No client token is requested from PayPal here; the response only carries the
                // cart total alongside the token field.
                result.addProperty("token", "");
                result.addProperty("amount", num(checkoutCart(user), "total"));
                return result.toString();
            }
            case "POST /checkout/paypal":
                require(in, "nonce");
                return pay(user, "PayPal declined the payment");
            case "POST /checkout/sezzle": {
                checkoutCart(user);
                JsonObject link = new JsonObject();
                // The link points back at this server's own Sezzle page on localhost, with the
                // user's id in the path, rather than at Sezzle.
                link.addProperty("link", "http://localhost:" + server.getAddress().getPort() + "/sezzle/" + str(user, "id"));
                return link.toString();
            }
            case "POST /checkout/sezzle/complete":
                return pay(user, "Sezzle declined the payment");
            case "GET /orders":
                return list(user, "orders").toString();
            case "POST /email": {
                user.addProperty("email", validEmail(str(in, "email"), user));
                return message("Your email is now " + str(user, "email"));
            }
            case "GET /livesale":
                return liveSale(user).toString();
            case "POST /livesale/comments": {
                JsonObject comment = new JsonObject();
                comment.addProperty("name", str(user, "name"));
                comment.addProperty("message", require(in, "message"));
                data.getAsJsonObject("liveSale").getAsJsonArray("comments").add(comment);
                return comment.toString();
            }
            default:
                throw new Failure(404, "Not found");
        }
    }

    private static String str(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double num(JsonObject object, String key) {
        return object.get(key).getAsDouble();
    }

    private static String require(JsonObject in, String key) {
        if (str(in, key).trim().isEmpty()) throw new Failure(400, "Please fill in every field");
        return str(in, key);
    }

    private static String message(String text) {
        JsonObject result = new JsonObject();
        result.addProperty("message", text);
        return result.toString();
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static String token(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        return result.toString();
    }

    private static JsonObject user(String authorization) {
        JsonObject user = authorization == null ? null : tokens.get(authorization.replace("Bearer ", ""));
        if (user == null) throw new Failure(401, "Please sign in");
        return user;
    }

    private static JsonObject userByEmail(String email) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (str(user, "email").equalsIgnoreCase(email.trim())) return user.getAsJsonObject();
        }
        return null;
    }

    private static String validEmail(String email, JsonObject owner) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(400, "Please enter a valid email address");
        JsonObject user = userByEmail(email);
        if (user != null && user != owner) throw new Failure(409, "That email is already registered");
        return email;
    }

    private static JsonObject newUser(String name, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", data.getAsJsonArray("users").size() + 1);
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("storeCredit", 0.0);
        data.getAsJsonArray("users").add(user);
        return user;
    }

    private static JsonObject facebookUser(String accessToken) {
        // Facebook is never asked who owns the token: the account's email is built from the hash
        // of the token string, so the same string always returns the same account and any new
        // string creates a new one, whereas a real Facebook login identifies the person through
        // Facebook.
        String email = "fb-" + Integer.toHexString(accessToken.hashCode()) + "@facebook.example";
        JsonObject user = userByEmail(email);
        return user != null ? user : newUser("Facebook user", email, UUID.randomUUID().toString());
    }

    private static JsonObject productById(int id) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsInt() == id) return product.getAsJsonObject();
        }
        throw new Failure(404, "No such product");
    }

    /** The product as this user sees it: whether it can be pre-authorized from their waitlist. */
    private static JsonObject product(JsonObject user, JsonObject product) {
        JsonObject copy = product.deepCopy();
        copy.addProperty("canPreAuth", data.get("preAuthAllowed").getAsBoolean()
                && list(user, "waitlist").contains(product.get("id")) && !list(user, "preAuthorized").contains(product.get("id")));
        return copy;
    }

    private static JsonObject variant(JsonObject product, String color, String size) {
        for (JsonElement variant : product.getAsJsonArray("inventory")) {
            if (str(variant, "color").equalsIgnoreCase(color) && str(variant, "size").equalsIgnoreCase(size)) {
                return variant.getAsJsonObject();
            }
        }
        throw new Failure(400, "That choice is not available");
    }

    /** Adds the variant to the cart, or the product to the waitlist when none is left beyond the cart. */
    private static String addToCart(JsonObject user, JsonObject in) {
        JsonObject product = productById(Integer.parseInt(require(in, "productId")));
        JsonObject variant = variant(product, str(in, "color"), str(in, "size"));
        int inCart = 0;
        for (JsonElement item : list(user, "cart")) {
            if (str(item, "productId").equals(str(product, "id")) && variant(product, str(item, "color"), str(item, "size")) == variant) inCart++;
        }
        boolean waitlisted = variant.get("quantity").getAsInt() <= inCart;
        if (!waitlisted) {
            JsonObject item = new JsonObject();
            item.add("productId", product.get("id"));
            item.add("color", variant.get("color"));
            item.add("size", variant.get("size"));
            list(user, "cart").add(item);
        } else if (!list(user, "waitlist").contains(product.get("id"))) {
            list(user, "waitlist").add(product.get("id"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("waitlisted", waitlisted);
        result.add("canPreAuth", product(user, product).get("canPreAuth"));
        return result.toString();
    }

    /** The cart's rows and totals: discount over a threshold, tax after it, shipping under one, then store credit. */
    private static JsonObject cart(JsonObject user) {
        JsonArray products = new JsonArray();
        double subtotal = 0;
        for (JsonElement item : list(user, "cart")) {
            JsonObject product = productById(item.getAsJsonObject().get("productId").getAsInt());
            JsonObject variant = variant(product, str(item, "color"), str(item, "size"));
            JsonObject row = product.deepCopy();
            JsonArray inventory = new JsonArray();
            inventory.add(variant);
            row.add("inventory", inventory);
            products.add(row);
            subtotal += num(variant, "price");
        }
        double discount = subtotal >= num(data, "discountOver") ? round(subtotal * num(data, "discountRate")) : 0;
        double tax = round((subtotal - discount) * num(data, "taxRate"));
        double shipping = subtotal == 0 || subtotal >= num(data, "freeShippingOver") ? 0 : num(data, "shippingFee");
        double due = round(subtotal - discount + tax + shipping);
        double balance = Math.min(num(user, "storeCredit"), due);
        JsonObject cart = new JsonObject();
        cart.add("products", products);
        cart.addProperty("itemCount", products.size());
        cart.addProperty("subtotal", round(subtotal));
        cart.addProperty("discount", discount);
        cart.addProperty("tax", tax);
        cart.addProperty("shipping", shipping);
        cart.addProperty("balance", balance);
        cart.addProperty("total", round(due - balance));
        cart.add("card", user.get("card"));
        cart.add("address", user.get("address"));
        return cart;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The cart, when it can be checked out. */
    private static JsonObject checkoutCart(JsonObject user) {
        if (list(user, "cart").size() == 0) throw new Failure(400, "Your cart is empty");
        if (!user.has("address")) throw new Failure(400, "Add a shipping address first");
        return cart(user);
    }

    /** Places the order when nothing is left to pay or the payment service is set to pay. */
    private static String pay(JsonObject user, String declined) {
        JsonObject cart = checkoutCart(user);
        double total = num(cart, "total");
        if (total > 0 && !paymentsPaid) throw new Failure(402, declined);
        for (JsonElement item : list(user, "cart")) {
            JsonObject variant = variant(productById(item.getAsJsonObject().get("productId").getAsInt()), str(item, "color"), str(item, "size"));
            variant.addProperty("quantity", variant.get("quantity").getAsInt() - 1);
        }
        user.addProperty("storeCredit", round(num(user, "storeCredit") - num(cart, "balance")));
        JsonObject order = new JsonObject();
        order.addProperty("id", list(user, "orders").size() + 1);
        order.addProperty("total", total);
        order.add("products", cart.get("products"));
        list(user, "orders").add(order);
        user.add("cart", new JsonArray());
        return order.toString();
    }

    /** Checks a card's number (13 to 19 digits passing the Luhn check), expiry (MM/YY) and CVC. */
    private static JsonObject card(JsonObject in) {
        String number = str(in, "number").replaceAll("[ -]", "");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        // Only the number's form and its Luhn sum are checked; no card network is asked whether
        // the card exists or can pay, and saving a card charges nothing.
        if (!number.matches("\\d{13,19}") || sum % 10 != 0) throw new Failure(400, "That card number is not valid");
        if (!str(in, "expiry").matches("(0[1-9]|1[0-2])/\\d\\d")) throw new Failure(400, "Enter the expiry as MM/YY");
        if (!str(in, "cvc").matches("\\d{3,4}")) throw new Failure(400, "That CVC is not valid");
        JsonObject card = new JsonObject();
        card.addProperty("brand", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "Mastercard" : "Card");
        card.addProperty("last4", number.substring(number.length() - 4));
        card.addProperty("expiry", str(in, "expiry"));
        return card;
    }

    private static JsonObject liveSale(JsonObject user) {
        JsonObject sale = data.getAsJsonObject("liveSale");
        JsonObject result = new JsonObject();
        result.add("live", sale.get("live"));
        result.add("streamUrl", sale.get("streamUrl"));
        result.add("comments", sale.get("comments"));
        JsonArray events = new JsonArray();
        for (JsonElement id : sale.getAsJsonArray("featured")) {
            JsonObject product = product(user, productById(id.getAsInt()));
            JsonObject details = new JsonObject();
            details.add("filename", product.getAsJsonArray("photos").get(0).getAsJsonObject().get("mediaURL"));
            JsonObject payload = new JsonObject();
            payload.addProperty("productIdentifier", "#" + id.getAsInt());
            payload.add("productDetails", details);
            payload.add("product", product);
            JsonObject event = new JsonObject();
            event.add("payload", payload);
            events.add(event);
        }
        result.add("events", events);
        return result;
    }
}
