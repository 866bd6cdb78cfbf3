/*
 * State of the back-end stand-in (stubs/backend), held in memory for the life of the JVM: users, listings with
 * their calendars, bookings and special offers, messages, reviews, wishlists and notes, payouts, transactions
 * and uploaded files. Reference data and the first users and listings come from backend-data.json.
 */
package backend;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

class Store {
    /** A record: text fields plus nested lists/maps. */
    static class R extends LinkedHashMap<String, Object> {
        String s(String k) { Object v = get(k); return v == null ? "" : String.valueOf(v); }
        R with(String k, Object v) { put(k, v == null ? "" : v); return this; }
        @SuppressWarnings("unchecked") List<String> list(String k) { return (List<String>) computeIfAbsent(k, x -> new ArrayList<String>()); }
        @SuppressWarnings("unchecked") Map<String, String> map(String k) { return (Map<String, String>) computeIfAbsent(k, x -> new LinkedHashMap<String, String>()); }
    }

    static Map<String, Object> data;
    static final List<R> users = new ArrayList<>(), products = new ArrayList<>(), bookings = new ArrayList<>(),
            messages = new ArrayList<>(), reviews = new ArrayList<>(), wishlists = new ArrayList<>(), notes = new ArrayList<>(),
            transactions = new ArrayList<>(), docs = new ArrayList<>();
    static final Map<String, R> payouts = new LinkedHashMap<>();
    /** Per product: day (yyyy-MM-dd) to {status, amount}. */
    static final Map<String, TreeMap<String, R>> calendars = new LinkedHashMap<>();
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static int seq = 100;
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static synchronized String nextId() { return String.valueOf(++seq); }

    @SuppressWarnings("unchecked")
    static synchronized void load() {
        if (data != null) return;
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = Server.GSON.fromJson(in, Map.class);
        } catch (Exception e) {
            throw new RuntimeException("backend: cannot read backend-data.json", e);
        }
        for (Map<String, Object> u : (List<Map<String, Object>>) data.get("users")) {
            R user = newUser(str(u.get("email")), str(u.get("password")), str(u.get("firstname")), str(u.get("lastname")));
            for (String k : new String[]{"about", "gender", "live", "languages", "phone"}) user.with(k, str(u.get(k)));
            user.with("id_verified", "Yes");
        }
        for (Map<String, Object> m : (List<Map<String, Object>>) data.get("products")) {
            R p = newProduct(userByEmail(str(m.get("owner"))));
            for (Map.Entry<String, Object> e : m.entrySet())
                if (e.getValue() instanceof Map) for (Map.Entry<?, ?> a : ((Map<?, ?>) e.getValue()).entrySet()) p.map(e.getKey()).put(str(a.getKey()), str(a.getValue()));
                else if (!e.getKey().equals("owner") && !e.getKey().equals("image")) p.with(e.getKey(), str(e.getValue()));
            p.list("images").add(str(m.get("image")));
            R c = city(p.s("city_id"));
            if (c != null) p.with("city", c.s("name")).with("state", c.s("state")).with("country", c.s("country"));
            p.with("paid", "Yes").with("submitted", "Yes");
            refresh(p);
        }
    }

    static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    @SuppressWarnings("unchecked")
    static List<R> ref(String name) {
        List<R> out = new ArrayList<>();
        for (Map<String, Object> m : (List<Map<String, Object>>) data.get(name)) { R r = new R(); r.putAll(m); out.add(r); }
        return out;
    }

    static String conf(String key) { return str(data.get(key)); }

    @SuppressWarnings("unchecked")
    static String page(String name) { return (String) ((Map<String, Object>) data.get("pages")).get(name); }

    static R city(String idOrName) {
        for (R c : ref("cities")) if (c.s("id").equals(idOrName) || (!idOrName.isEmpty() && idOrName.toLowerCase().contains(c.s("name").toLowerCase()))) return c;
        return null;
    }

    static R make(String idOrName) {
        for (R m : ref("makes")) if (m.s("id").equals(idOrName) || m.s("name").equalsIgnoreCase(idOrName)) return m;
        return null;
    }

    // ---- users

    static String hash(String pw) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(("rentacar:" + pw).getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static R newUser(String email, String pw, String fn, String ln) {
        R u = new R().with("id", nextId()).with("email", email).with("pass", pw.isEmpty() ? "" : hash(pw)).with("firstname", fn).with("lastname", ln)
                .with("image", "").with("about", "").with("gender", "").with("dob", "").with("phone", "").with("mobile_code", "").with("country_id", "")
                .with("languages", "").with("live", "").with("school", "").with("work", "").with("status", "Active").with("is_verified", "No")
                .with("id_verified", "No").with("ph_verified", "No").with("otp", "").with("login_type", "normal").with("key", "")
                .with("created", LocalDateTime.now().format(DT));
        users.add(u);
        return u;
    }

    static R userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        for (R u : users) if (u.s("email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    static R user(String id) { for (R u : users) if (u.s("id").equals(id)) return u; return null; }

    static String name(R u) { return u == null ? "" : u.s("firstname"); }

    static String photo(R u) { return u == null || u.s("image").isEmpty() ? "profile.jpg" : u.s("image"); }

    // ---- products

    static R newProduct(R owner) {
        R p = new R().with("id", nextId()).with("owner", owner == null ? "" : owner.s("id"));
        for (String k : new String[]{"title", "description", "price", "perweek", "permonth", "address", "lat", "long", "city_id", "city", "state", "country",
                "post_code", "car_type", "transmission", "car_make", "car_model", "year", "mileage", "amt_list", "calendar_checked", "space", "other_thingnote",
                "house_rules", "security_deposit", "milge_limit_day", "milge_limit_week", "milge_limit_month", "extra_fee", "price_at_location",
                "coverage_limit", "airport_delivery", "bed", "bedroom", "bathroom", "guest", "list_type", "submitted"}) p.with(k, "");
        p.with("currency", "USD").with("instantbook", "no").with("cancellation_policy", "Flexible").with("minimum_stay", "1").with("mileage_in", conf("mileage_in"))
                .with("user_status", "Active").with("paid", "No").with("created", LocalDateTime.now().format(DT));
        p.list("images");
        p.map("listing");
        products.add(p);
        return p;
    }

    static R product(String id) { for (R p : products) if (p.s("id").equals(id.trim())) return p; return null; }

    static final String[] STEPS = {"title", "description", "price", "address", "calendar_checked", "car_type"};

    static int remaining(R p) { int n = 0; for (String k : STEPS) if (p.s(k).isEmpty()) n++; return n; }

    /** Recomputes the admin status: all steps done, listing fee paid (when there is one) and submitted publishes it. */
    static void refresh(R p) {
        if (remaining(p) > 0) p.with("status", "Incomplete");
        else p.with("status", feePaid(p) && p.s("submitted").equals("Yes") ? "Publish" : "UnPublish");
    }

    static double fee() { return num(conf("listing_fee")); }

    static boolean feePaid(R p) { return p.s("paid").equals("Yes") || fee() <= 0; }

    static String productStatus(R p) {
        if (remaining(p) > 0 || p.s("status").equals("Publish")) return "";
        return feePaid(p) ? "Pending" : "Pay";
    }

    static boolean live(R p) {
        R o = user(p.s("owner"));
        return p.s("status").equals("Publish") && p.s("user_status").equals("Active") && (o == null || o.s("status").equals("Active"));
    }

    static String image(R p) { List<String> l = p.list("images"); return l.isEmpty() ? "no_image.jpg" : l.get(0); }

    static String makeName(R p) { R m = make(p.s("car_make")); return m == null ? p.s("car_make") : m.s("name"); }

    // ---- money

    static double num(String s) { try { return Double.parseDouble(s.replace(",", "").trim()); } catch (Exception e) { return 0; } }

    static String fmt(double d) { return String.format(java.util.Locale.US, "%.2f", d); }

    static R currency(String code) {
        List<R> all = ref("currencies");
        for (R c : all) if (c.s("code").equalsIgnoreCase(code == null ? "" : code.trim())) return c;
        return all.get(0);
    }

    static String code(String code) { return currency(code).s("code"); }

    static String symbol(String code) { return currency(code).s("symbol"); }

    /** Converts an amount from one currency to another through the USD rates of the data file. */
    static double conv(double amount, String from, String to) { return amount / num(currency(from).s("rate")) * num(currency(to).s("rate")); }

    static String money(double amount, String from, String to) { return fmt(conv(amount, from, to)); }

    // ---- calendar and prices (amounts in the product's currency)

    static TreeMap<String, R> calendar(R p) { return calendars.computeIfAbsent(p.s("id"), k -> new TreeMap<>()); }

    static LocalDate day(String s) {
        s = s.trim().replace('/', '-');
        if (s.length() > 10) s = s.substring(0, 10);
        String[] a = s.split("-");
        return LocalDate.of(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
    }

    static int days(LocalDate s, LocalDate e) { return (int) Math.max(1, e.toEpochDay() - s.toEpochDay()); }

    /** Day price: the calendar's own amount for that day, else the month, week or day rate of the listing. */
    static double dayPrice(R p, LocalDate d, int stay) {
        R c = calendar(p).get(d.toString());
        if (c != null && num(c.s("amount")) > 0) return num(c.s("amount"));
        if (stay >= 28 && num(p.s("permonth")) > 0) return num(p.s("permonth")) / 30;
        if (stay >= 7 && num(p.s("perweek")) > 0) return num(p.s("perweek")) / 7;
        return num(p.s("price"));
    }

    static double total(R p, LocalDate s, LocalDate e) {
        int n = days(s, e);
        double t = 0;
        for (int i = 0; i < n; i++) t += dayPrice(p, s.plusDays(i), n);
        return t;
    }

    static double serviceFee(double amount) { return amount * num(conf("service_fee_percent")) / 100; }

    /** Days taken by confirmed bookings (check-in day up to the day before check-out). */
    static List<String> bookedDays(R p) {
        List<String> out = new ArrayList<>();
        for (R b : bookings) if (b.s("prd").equals(p.s("id")) && b.s("booking_status").equals("Booked")) {
            LocalDate s = day(b.s("checkin")), e = day(b.s("checkout"));
            for (LocalDate d = s; d.isBefore(e) || d.equals(s); d = d.plusDays(1)) out.add(d.toString());
        }
        return out;
    }

    static List<String> daysWith(R p, String status) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, R> e : calendar(p).entrySet()) if (e.getValue().s("status").equals(status)) out.add(e.getKey());
        return out;
    }

    /** Why a stay cannot be booked, or null. */
    static String refuse(R p, LocalDate s, LocalDate e) {
        List<String> taken = bookedDays(p);
        taken.addAll(daysWith(p, "unavailable"));
        for (LocalDate d = s; d.isBefore(e) || d.equals(s); d = d.plusDays(1)) if (taken.contains(d.toString())) return "Already booked";
        int min = (int) num(p.s("minimum_stay"));
        if (days(s, e) < min) return "Minimum stay should be " + min + " days";
        return null;
    }

    // ---- bookings, wishlists, reviews

    static R booking(String noOrId) {
        for (R b : bookings) if (b.s("no").equals(noOrId.trim()) || b.s("id").equals(noOrId.trim())) return b;
        return null;
    }

    static R wishlist(String id) { for (R w : wishlists) if (w.s("id").equals(id.trim())) return w; return null; }

    static List<R> wishlistsOf(R u) {
        List<R> out = new ArrayList<>();
        if (u != null) for (R w : wishlists) if (w.s("owner").equals(u.s("id"))) out.add(w);
        return out;
    }

    static boolean fav(R u, R p) {
        for (R w : wishlistsOf(u)) if (w.list("products").contains(p.s("id"))) return true;
        return false;
    }

    static List<R> reviewsOf(R p) {
        List<R> out = new ArrayList<>();
        for (R r : reviews) if (r.s("prd").equals(p.s("id"))) out.add(r);
        return out;
    }

    static String rating(R p) {
        List<R> l = reviewsOf(p);
        if (l.isEmpty()) return "0";
        double t = 0;
        for (R r : l) t += num(r.s("rating"));
        return String.format(java.util.Locale.US, "%.1f", t / l.size());
    }
}
