/*
 * The /json/<name> endpoints of the back-end stand-in (stubs/backend): the paths, parameters and
 * reply keys the app's screens call and read. Every answer is read from or written to Store.
 * Payments (credit_card_form, listing_payment) take no money: they end on .../pay-failed unless a test
 * called Server.setPaid(true).
 */
package backend;

import backend.Server.Req;
import backend.Store.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Store.*;

class Api {
    static class Redirect { final String to; Redirect(String to) { this.to = to; } }
    static class Page { final String title, text; Page(String title, String text) { this.title = title; this.text = text; } }

    private static final Random RND = new Random();

    static R o(Object... kv) { R r = new R(); for (int i = 0; i < kv.length; i += 2) r.with((String) kv[i], kv[i + 1]); return r; }

    static R st(String s) { return o("status", s); }

    static List<Object> arr(Object... xs) { List<Object> l = new ArrayList<>(); for (Object x : xs) l.add(x); return l; }

    static String today() { return LocalDateTime.now().format(DT); }

    static Object call(String name, Req r) throws Exception {
        synchronized (Store.class) {
            switch (name) {
                case "check_site_availability": return o("msg", conf("site_message"));
                case "currency_values": return currencies();
                case "country_list": return countryList();
                case "country_names": return countryNames();
                case "language_list": return languages();
                case "get_checkin_time": return checkinTimes(r);
                case "getCarModels": return models(r);
                case "get_car_year": return years(r);
                case "list_space": return listSpace(r);
                case "list_values": return o("list_values", amenityGroups());
                case "search_data": return searchData(r);
                case "mobile_signup": return signup(r);
                case "mobile_login": return login(r);
                case "mobile_forgotpsd": return forgot(r);
                case "change_password": return changePassword(r);
                case "cancel_account": return cancelAccount(r);
                case "mobile_updateprofile": return profile(r);
                case "host_profile": return hostProfile(r);
                case "mobile_send_sms": return sendSms(r);
                case "mobile_phone_verification": return verifyPhone(r);
                case "verify_my_id": return verifyId(r);
                case "verify_my_mail": return verifyMail(r);
                case "get_payout": return getPayout(r);
                case "save_payout": return savePayout(r);
                case "mobile_listvalue": return newListing(r);
                case "mobile_update_list": return updateListing(r);
                case "product_edit": return productEdit(r);
                case "mobile_listview": return listView(r);
                case "list_property": return listProperty(r);
                case "host_unlist_list": return unlist(r);
                case "host_delete_list": return deleteListing(r);
                case "save_calendar": return saveCalendar(r);
                case "calendar": return calendarMonth(r);
                case "save_cancel_policy": return cancelPolicy(r);
                case "delete_files": return deleteFile(r);
                case "discover": return discover(r);
                case "popular": return popular(r);
                case "rental-list": return rentalList(r);
                case "rental_detail": return rentalDetail(r);
                case "mobile_price_calculation": return priceCalc(r, false);
                case "mobile_price_calculation_offer": return priceCalc(r, true);
                case "mobile_booking_request": return bookingRequest(r);
                case "credit_card_form": return pay(r, false);
                case "listing_payment": return pay(r, true);
                case "pay-failed": return new Page("Payment failed", "No payment was taken." + due(r));
                case "pay-completed": return new Page("Payment completed", "Thank you, your payment was received." + due(r));
                case "mobile_your_trips": return trips(r, false);
                case "mobile_your_reservation": return trips(r, true);
                case "inbox_details": return inboxDetails(r);
                case "invoice": return invoice(r);
                case "send_special_offer": return sendOffer(r);
                case "load_special_offer": return loadOffer(r);
                case "view_offer": return viewOffer(r);
                case "confirm_offer": return confirmOffer(r);
                case "mobile_chat_new": return chat(r);
                case "mobile_detailchat_new": return conversation(r);
                case "mobile_viewchat_new": return inbox(r);
                case "review": return review(r);
                case "add_review": return addReview(r);
                case "transaction_history_complete": return transactions(r);
                case "get_wishlist": return o("wishlistDetails", wishRows(userByEmail(r.v("email")), r.v("p_id")));
                case "create_wishlist": return createWishlist(r);
                case "adding_to_wishlist": return addToWishlists(r);
                case "add_to_favourite": return favourite(r);
                case "edit_wishlist": return editWishlist(r);
                case "delete_wishlist": return deleteWishlist(r);
                case "remove_product": return removeProduct(r);
                case "user_wishlist_page": return userWishlists(r);
                case "wishlist_detailpage": return wishlistDetail(r);
                default: return null;
            }
        }
    }

    // ---------------------------------------------------------------- reference data

    static R currencies() {
        List<Object> l = new ArrayList<>();
        for (R c : ref("currencies")) l.add(o("id", c.s("id"), "currency_type", c.s("code"), "country_symbols", c.s("symbol")));
        return o("list_values", l);
    }

    static R countryList() {
        List<Object> l = new ArrayList<>();
        for (R c : ref("countries")) l.add(o("country_id", c.s("id"), "country_code", c.s("code"), "mobile_code", c.s("mobile_code"), "country_name", c.s("name")));
        return o("country_list", l);
    }

    static List<Object> countryNames() {
        List<Object> l = new ArrayList<>();
        for (R c : ref("countries")) l.add(o("id", c.s("id"), "name", c.s("name")));
        return l;
    }

    static R languages() {
        List<Object> l = new ArrayList<>();
        for (R c : ref("languages")) l.add(o("language_name", c.s("name"), "language_code", c.s("code")));
        return o("list_language", l);
    }

    /** Language names from ids, codes or names, comma separated. */
    static String languageNames(String given) {
        List<String> out = new ArrayList<>();
        for (String g : Server.csv(given)) {
            String n = g;
            for (R l : ref("languages")) if (l.s("id").equals(g) || l.s("code").equalsIgnoreCase(g) || l.s("name").equalsIgnoreCase(g)) n = l.s("name");
            out.add(n);
        }
        return String.join(",", out);
    }

    static R checkinTimes(Req r) {
        List<Object> l = new ArrayList<>();
        LocalDate d = r.v("curr_date").isEmpty() ? LocalDate.now() : day(r.v("curr_date"));
        LocalTime now = LocalTime.now();
        for (int i = 0; i < 48; i++) {
            LocalTime t = LocalTime.of(i / 2, i % 2 * 30);
            if (d.isAfter(LocalDate.now()) || (d.equals(LocalDate.now()) && t.isAfter(now))) l.add(t + ":00");
        }
        return o("response", l);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> modelsOf(R make) { return make == null ? new ArrayList<>() : (List<Map<String, Object>>) make.get("models"); }

    static R models(Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : modelsOf(make(r.v("make_id")))) l.add(str(m.get("name")));
        return o("model", l);
    }

    static R years(Req r) {
        String model = r.v("carmodel_id");
        List<Object> l = new ArrayList<>();
        for (R mk : ref("makes")) for (Map<String, Object> m : modelsOf(mk)) if (str(m.get("name")).equalsIgnoreCase(model)) {
            List<String> ys = Server.csv(str(m.get("years")));
            if (!ys.isEmpty()) { l.add(String.join(",", ys)); for (int i = 1; i < ys.size(); i++) l.add(ys.get(i)); }
        }
        return o("year", l);
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(String key) { return (List<String>) data.get(key); }

    static List<Object> types(String key, boolean images) {
        List<Object> l = new ArrayList<>();
        for (R t : ref(key)) l.add(images ? o("list_value", t.s("name"), "listValue", t.s("name"), "image", t.s("image")) : o("list_value", t.s("name")));
        return l;
    }

    static List<Object> makeRows() {
        List<Object> l = new ArrayList<>();
        for (R m : ref("makes")) l.add(o("id", m.s("id"), "type", m.s("name")));
        return l;
    }

    static R listSpace(Req r) {
        String unit = conf("mileage_in");
        List<Object> mileage = new ArrayList<>();
        for (String m : strings("mileages")) mileage.add(m + " " + unit);
        R types = o("carTypeName", "Car Type", "Car Type", types("car_types", true), "transmissionName", "Transmission",
                "Transmission", types("transmissions", true), "make_id", makeRows(), "mileage", mileage, "year", new ArrayList<>(strings("years")));
        R p = product(r.v("productId"));
        List<Object> attrs = new ArrayList<>();
        for (R a : ref("listing_attrs")) attrs.add(o("key", a.s("key"), "type", a.s("type"), "name", a.s("name"), "values", a.s("values"),
                "selected_value", p == null ? "" : str(p.map("listing").get(a.s("key")))));
        String seats = conf("seats");
        List<Object> property = new ArrayList<>();
        for (R t : ref("car_types")) property.add(o("list_value", t.s("name"), "other", ""));
        return o("mileage_in", unit, "propertyTypesArr", types, "listingsArr", attrs, "accommodates", arr(seats), "beds", arr(seats),
                "bedrooms", arr(conf("doors")), "bathrooms", arr(conf("doors")), "Room Type", types("transmissions", false), "Property Type", property);
    }

    @SuppressWarnings("unchecked")
    static List<Object> amenityGroups() {
        List<Object> l = new ArrayList<>();
        for (R g : ref("amenity_groups")) {
            List<Object> vs = new ArrayList<>();
            for (Map<String, Object> v : (List<Map<String, Object>>) g.get("values"))
                vs.add(o("id", str(v.get("id")), "listvalues", str(v.get("name")), "image", str(v.get("image"))));
            l.add(o("name", g.s("name"), "values", vs));
        }
        return l;
    }

    @SuppressWarnings("unchecked")
    static R amenity(String id) {
        for (Object g : amenityGroups()) for (Object v : (List<Object>) ((R) g).get("values")) if (((R) v).s("id").equals(id)) return (R) v;
        return null;
    }

    @SuppressWarnings("unchecked")
    static R searchData(Req r) {
        String code = code(r.raw("code"));
        double min = Double.MAX_VALUE, max = 0, mmin = Double.MAX_VALUE, mmax = 0;
        for (R p : products) if (live(p)) {
            double v = conv(num(p.s("price")), p.s("currency"), code);
            min = Math.min(min, v); max = Math.max(max, v);
            mmin = Math.min(mmin, num(p.s("mileage"))); mmax = Math.max(mmax, num(p.s("mileage")));
        }
        if (max == 0) { min = 0; mmin = 0; }
        List<Object> mileage = new ArrayList<>();
        for (String m : strings("mileages")) mileage.add(m);
        R types = o("carTypeName", "Car Type", "transmissionName", "Transmission", "car_type", "Car Type", "transmission", "Transmission",
                "Car Type", types("car_types", true), "Transmission", types("transmissions", true), "make_id", makeRows(),
                "year", new ArrayList<>(strings("years")), "mileage", mileage, "active_listing", new ArrayList<>());
        Object values;
        if (r.has("code")) values = amenityGroups();
        else {
            R byName = new R();
            for (String k : new String[]{"Extras", "Special Features", "testing", "ASDF"}) byName.put(k, new ArrayList<>());
            for (Object g : amenityGroups()) byName.put(((R) g).s("name"), ((R) g).get("values"));
            values = byName;
        }
        return o("list_values", values, "listingsArr", new ArrayList<>(), "propertyTypesArr", types,
                "MaxMinPrice", o("MaxPrice", fmt(Math.ceil(max)), "MinPrice", fmt(Math.floor(min)), "Currency", symbol(code)),
                "MaxMinMileage", o("MaxMileage", fmt(mmax), "MinMileage", fmt(mmin), "MileageIn", conf("mileage_in")));
    }

    // ---------------------------------------------------------------- users

    static R account(R u, String message) {
        String img = photo(u);
        return o("message", message, "firstname", u.s("firstname"), "lastname", u.s("lastname"), "email", u.s("email"),
                "userimage", img, "image", img, "key", u.s("key"));
    }

    static void device(R u, Req r) {
        u.with("device_type", r.v("device_type")).with("u_key", r.v("u_key")).with("key", Long.toHexString(RND.nextLong()));
    }

    static String signupEmail(Req r) {
        String e = r.v("u_email");
        if (e.contains("@40")) e = Server.dec(e.replace('@', '%'));
        return e;
    }

    static R signup(Req r) {
        String email = signupEmail(r), type = r.v("login_type");
        String image = r.v(r.has("googleImage ") ? "googleImage " : "googleImage");
        if (image.isEmpty() && type.equals("google")) image = r.v("facebookId");
        if (email.isEmpty()) return o("message", "null");
        R u = userByEmail(email);
        boolean social = type.equals("google") || type.equals("facebook");
        if (social) {
            if (u == null) for (R x : users) if (!r.v("facebookId").isEmpty() && x.s("facebookId").equals(r.v("facebookId"))) u = x;
            if (u != null) {
                if (!u.s("status").equals("Active")) return o("message", "Inactive User");
                device(u, r);
                return account(u, "You are Logged In successfully");
            }
            u = newUser(email, "", r.v("u_fn"), r.v("u_ln")).with("login_type", type).with("facebookId", r.v("facebookId")).with("image", image);
            device(u, r);
            return account(u, "You are Registered successfully");
        }
        if (u != null) return o("message", "Email id already exists", "firstname", "", "lastname", "", "email", email, "key", "", "userimage", "", "image", "");
        u = newUser(email, r.v("u_psd"), r.v("u_fn"), r.v("u_ln"));
        device(u, r);
        return account(u, "Successfully registered");
    }

    static R login(Req r) {
        R u = userByEmail(r.v("u_email"));
        if (u == null) return o("message", "Invalid login details");
        if (!u.s("status").equals("Active")) return o("message", "Inactive User");
        if (u.s("pass").isEmpty() || !u.s("pass").equals(hash(r.v("u_psd")))) return o("message", "Invalid login details");
        device(u, r);
        return account(u, "You are Logged In successfully");
    }

    static R forgot(Req r) {
        R u = userByEmail(r.v("u_email"));
        if (u == null) return o("message", "email id not matched");
        String pw = Long.toString(Math.abs(RND.nextLong()), 36).substring(0, 8);
        u.with("pass", hash(pw));
        System.out.println("backend: new password for " + u.s("email") + ": " + pw);
        return o("message", "New password sent to your email");
    }

    static R changePassword(Req r) {
        R u = userByEmail(r.raw("email"));
        if (u == null || !u.s("pass").equals(hash(r.v("old_password")))) return st("Current password is wrong");
        if (r.v("new_password").isEmpty() || !r.v("new_password").equals(r.v("confirm_password"))) return st("Current password is wrong");
        u.with("pass", hash(r.v("new_password")));
        return st("Password changed successfully");
    }

    static R cancelAccount(Req r) {
        R u = userByEmail(r.v("email"));
        if (u == null) return o("response", "Failed");
        u.with("status", "Inactive");
        return o("response", "Your Account deactived successfully");
    }

    static R profileInfo(R u) {
        return o("firstname", u.s("firstname"), "lastname", u.s("lastname"), "email", u.s("email"), "image", photo(u), "describe", u.s("about"),
                "gender", u.s("gender"), "dob", u.s("dob"), "phone", u.s("phone"));
    }

    static R profile(Req r) {
        R u = userByEmail(r.raw("Email"));
        if (r.method.equals("GET")) {
            List<Object> l = new ArrayList<>();
            if (u != null) {
                R i = profileInfo(u).with("language", new ArrayList<>(Server.csv(u.s("languages"))));
                i.with("live", u.s("live")).with("school", u.s("school")).with("work", u.s("work"));
                l.add(i);
            }
            return o("profileinfo", l);
        }
        if (u == null) return o("status", "Failed", "profileinfo", arr(o("firstname", "", "lastname", "", "email", "", "image", "", "describe", "", "gender", "", "dob", "", "phone", "")));
        String mail = r.v("u_email");
        if (!mail.isEmpty() && userByEmail(mail) != null && userByEmail(mail) != u) return o("status", "email already exits", "profileinfo", arr(profileInfo(u)));
        String[][] map = {{"u_first_name", "firstname"}, {"u_last_name", "lastname"}, {"u_about", "about"}, {"u_gender", "gender"}, {"u_birth", "dob"},
                {"u_email", "email"}, {"u_phone", "phone"}, {"live", "live"}, {"school", "school"}, {"work", "work"}};
        for (String[] m : map) if (!r.v(m[0]).isEmpty()) u.with(m[1], r.v(m[0]));
        if (!r.v("language").isEmpty()) u.with("languages", languageNames(r.v("language")));
        byte[] photo = r.files.get("photo");
        if (photo != null && photo.length > 0) {
            String file = "u" + u.s("id") + "_" + nextId() + ".jpg";
            files.put("/images/users/" + file, photo);
            u.with("image", file);
        }
        return o("status", "Successfully Updated", "profileinfo", arr(profileInfo(u)));
    }

    static R reviewRow(R rv, boolean showReviewer) {
        R p = product(rv.s("prd"));
        R who = user(showReviewer ? rv.s("reviewer") : p == null ? "" : p.s("owner"));
        return o("product_id", rv.s("prd"), "product_title", p == null ? "" : p.s("title"), "star_review_total", rv.s("rating"),
                "user_image", photo(who), "review_date", rv.s("date"), "review_comment", rv.s("text"));
    }

    static R hostProfile(Req r) {
        R u = userByEmail(r.raw("email_id"));
        List<Object> details = new ArrayList<>(), rentals = new ArrayList<>(), wish = new ArrayList<>(), guide = new ArrayList<>(), byUser = new ArrayList<>(),
                langs = new ArrayList<>(), birthday = new ArrayList<>();
        if (u != null) {
            boolean own = r.raw("user_id").isEmpty() || r.raw("user_id").equals(u.s("id"));
            details.add(o("id", u.s("id"), "user_name", u.s("firstname"), "photo1", photo(u), "u_gender", u.s("gender"), "is_verified", u.s("is_verified"),
                    "id_verified", u.s("id_verified"), "ph_verified", u.s("ph_verified"), "live", u.s("live"), "u_about", u.s("about"), "u_email", u.s("email"),
                    "u_phone", u.s("phone"), "work", u.s("work"), "school", u.s("school")));
            for (R p : products) if (p.s("owner").equals(u.s("id")) && (own || live(p)))
                rentals.add(o("id", p.s("id"), "product_title", p.s("title"), "product_image", image(p)));
            for (R w : wishlistsOf(u)) if (own || !w.s("whocansee").equals("Only me")) {
                List<String> ps = w.list("products");
                R last = ps.isEmpty() ? null : product(ps.get(ps.size() - 1));
                wish.add(o("id", w.s("id"), "name", w.s("name"), "product_id", last == null ? "" : last.s("id"), "product_image", last == null ? "" : image(last)));
            }
            for (R rv : reviews) {
                R p = product(rv.s("prd"));
                if (p != null && p.s("owner").equals(u.s("id"))) guide.add(reviewRow(rv, true));
                if (rv.s("reviewer").equals(u.s("id"))) byUser.add(reviewRow(rv, false));
            }
            langs.addAll(Server.csv(u.s("languages")));
            if (!u.s("dob").isEmpty()) {
                String[] d = u.s("dob").split("/");
                birthday.add(o("birthday", d.length == 3 ? String.format("%s-%02d-%02d", d[2], Integer.parseInt(d[1]), Integer.parseInt(d[0])) : u.s("dob")));
            }
        }
        return o("user_Details", details, "rentalDetail", rentals, "WishListCat", wish, "Review_guide", guide, "Review_user", byUser,
                "user_language", langs, "user_birthday", birthday);
    }

    static R sendSms(Req r) {
        R u = userByEmail(r.v("Email_Id"));
        if (u == null || r.v("phone_no").isEmpty()) return st("failed");
        String otp = String.format("%04d", RND.nextInt(10000));
        u.with("phone", r.v("phone_no")).with("mobile_code", r.raw("mobile_code")).with("country_id", r.v("country_id")).with("otp", otp).with("ph_verified", "No");
        Server.lastSms = "SMS to " + r.raw("mobile_code") + r.v("phone_no") + ": your code is " + otp;
        System.out.println("backend: " + Server.lastSms);
        return st("Message sent");
    }

    static R verifyPhone(Req r) {
        R u = userByEmail(r.v("Email_Id"));
        if (u == null || u.s("otp").isEmpty() || !u.s("otp").equals(r.v("mobile_verification_code"))) return st("failed");
        u.with("ph_verified", "Yes").with("otp", "");
        return st("success");
    }

    static R verifyId(Req r) {
        R u = userByEmail(r.v("email"));
        if (u == null) return o("mes", "User not found");
        if (!u.s("is_verified").equals("Yes")) u.with("is_verified", "Pending");
        return o("mes", "Admin will contact you soon");
    }

    static R verifyMail(Req r) {
        R u = userByEmail(r.v("email"));
        if (u == null) return o("mes", "User not found");
        if (u.s("id_verified").equals("Yes")) return o("mes", "Already your email is verified");
        u.with("id_verified", "Pending");
        return o("mes", "Please Check Your Mail to Verify Registration.");
    }

    static R getPayout(Req r) {
        R u = userByEmail(r.raw("email"));
        R p = u == null ? null : payouts.get(u.s("id"));
        return o("payoutDetails", p == null ? new ArrayList<>() : arr(p));
    }

    static R savePayout(Req r) {
        R u = userByEmail(r.v("email"));
        if (u == null) return st("failed");
        payouts.put(u.s("id"), o("accname", r.v("accname"), "accno", r.v("accno"), "bankname", r.v("bankname"), "paypal_email", r.v("paypal_email")));
        return st("Success");
    }

    // ---------------------------------------------------------------- listings

    static void place(R p, String location) {
        R c = city(location);
        if (c != null) p.with("city_id", c.s("id")).with("city", c.s("name")).with("state", c.s("state")).with("country", c.s("country"));
        else if (!location.isEmpty()) p.with("city", location).with("city_id", "");
    }

    static void latLon(R p, String s) {
        String[] a = s.split(",");
        if (a.length == 2 && num(a[0]) != 0) p.with("lat", a[0].trim()).with("long", a[1].trim());
    }

    static R newListing(Req r) {
        R u = userByEmail(r.has("Email") ? r.v("Email") : r.v("email_Id"));
        if (u == null) return st("failed");
        R p = newProduct(u);
        if (r.has("Email")) {
            p.with("car_type", r.v("property_type")).with("transmission", r.v("list_space")).with("guest", r.v("t_guest")).with("bed", r.v("t_bed"))
                    .with("bedroom", r.v("t_bedroom")).with("bathroom", r.v("t_bathroom")).with("currency", code(r.v("P_Currency")));
            place(p, r.v("p_location"));
            latLon(p, r.v("P_Address_LatLon"));
            refresh(p);
            return o("status", "successfully added", "p_id", p.s("id"), "location", r.v("p_location"), "currency", p.s("currency"), "lat", p.s("lat"), "long", p.s("long"));
        }
        p.with("car_type", r.raw("car_type")).with("transmission", r.raw("transmission")).with("car_make", r.raw("carmake_id"))
                .with("car_model", r.raw("carmodel_id")).with("year", r.raw("caryear_id")).with("mileage", r.raw("mileage").replaceAll("[^0-9.]", ""));
        place(p, r.raw("p_location"));
        refresh(p);
        return o("status", "successfully added", "p_id", p.s("id"));
    }

    static R updateListing(Req r) {
        R p = product(r.v("P_Id"));
        if (p == null) return o("status", "failed", "total_count", "0");
        String[][] map = {{"P_Title", "title"}, {"P_Summary", "description"}, {"d_space", "space"}, {"d_other", "other_thingnote"},
                {"d_house_rules", "house_rules"}, {"P_Price", "price"}, {"price_perweek", "perweek"}, {"price_permonth", "permonth"},
                {"instant_booking", "instantbook"}, {"key_mileage", "mileage_in"}, {"per_day_mileage", "milge_limit_day"},
                {"per_week_mileage", "milge_limit_week"}, {"per_month_mileage", "milge_limit_month"}, {"extra_fee_additional_mileage", "extra_fee"},
                {"calendar_checked", "calendar_checked"}, {"d_listvalue", "amt_list"}, {"car_type", "car_type"}, {"transmission", "transmission"},
                {"carmake_id", "car_make"}, {"carmodel_id", "car_model"}, {"caryear_id", "year"}};
        for (String[] m : map) if (r.has(m[0])) p.with(m[1], r.v(m[0]));
        if (r.has("instant_booking")) p.with("instantbook", r.v("instant_booking").equalsIgnoreCase("yes") ? "yes" : "no");
        if (r.has("P_Currency")) p.with("currency", code(r.v("P_Currency")));
        if (r.has("mileage")) p.with("mileage", r.v("mileage").replaceAll("[^0-9.]", ""));
        if (r.has("p_location")) place(p, r.v("p_location"));
        if (r.has("p_address")) {
            String a = r.v("p_address");
            if (a.matches("\\s*-?[0-9.]+\\s*,\\s*-?[0-9.]+\\s*")) latLon(p, a);
            else { p.with("address", a); if (p.s("city").isEmpty()) place(p, a); }
        }
        if (r.has("P_Address_LatLon")) latLon(p, r.v("P_Address_LatLon"));
        // delivery settings (New_airport_address): airports as address[n], pay_type[n], price[n] from 1
        if (r.has("maximum_coverage_km")) {
            p.with("price_at_location", r.v("price_at_location")).with("coverage_limit", r.v("maximum_coverage_km"));
            Map<String, Map<String, String>> air = new LinkedHashMap<>();
            for (String k : new String[]{"address", "pay_type", "price"}) air.put(k, new LinkedHashMap<>());
            for (int n = 1; r.has("address[" + n + "]"); n++)
                for (String k : air.keySet()) air.get(k).put(String.valueOf(n), r.v(k + "[" + n + "]"));
            p.with("airport_delivery", air.get("address").isEmpty() ? "" : Server.GSON.toJson(air));
        }
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (e.getKey().startsWith("listing[") && e.getKey().endsWith("]")) p.map("listing").put(e.getKey().substring(8, e.getKey().length() - 1), Server.dec(e.getValue()));
        byte[] doc = r.files.get("document");
        if (doc != null && doc.length > 0) {
            String id = nextId(), orig = r.fileNames.get("document"), file = "doc" + id + orig.replaceAll(".*(\\.[A-Za-z0-9]+)$", "$1");
            files.put("/server/php/rental/documents/" + file, doc);
            docs.add(o("document_id", id, "prd", p.s("id"), "doc_name", file, "original_name", orig));
        }
        byte[] photo = r.files.get("photo");
        if (photo != null && photo.length > 0) {
            String file = "car" + nextId() + ".jpg";
            files.put("/server/php/rental/mobile/" + file, photo);
            p.list("images").add(file);
        }
        refresh(p);
        return o("status", "successfully added", "total_count", String.valueOf(STEPS.length - remaining(p)));
    }

    static R productEdit(Req r) {
        R p = product(r.raw("p_id"));
        List<Object> l = new ArrayList<>();
        if (p == null) return o("hosting_commission_status", "", "Product_status", "", "airport_data", l, "product", l);
        String code = code(r.raw("code"));
        List<Object> imgs = new ArrayList<>(), documents = new ArrayList<>();
        List<String> names = p.list("images");
        for (int i = 0; i < names.size(); i++) imgs.add(o("productImage", names.get(i), "imageId", String.valueOf(i + 1)));
        for (R d : docs) if (d.s("prd").equals(p.s("id"))) documents.add(o("document_id", d.s("document_id"), "doc_name", d.s("doc_name"), "original_name", d.s("original_name")));
        R row = o("image", imgs, "title", p.s("title"), "description", p.s("description"), "address", p.s("address"), "lat", p.s("lat"), "long", p.s("long"),
                "price", conv2(p, "price", code), "perweek", conv2(p, "perweek", code), "permonth", conv2(p, "permonth", code),
                "product_currency", p.s("currency"), "currencySymbol", symbol(code), "status", p.s("status"), "home_type", p.s("car_type"),
                "car_make", p.s("car_make"), "car_model", p.s("car_model"), "document", documents);
        for (String k : new String[]{"amt_list", "bed", "bedroom", "bathroom", "minimum_stay", "guest", "list_type", "calendar_checked", "other_thingnote",
                "house_rules", "space", "security_deposit", "cancellation_policy", "car_type", "transmission", "year", "mileage", "price_at_location",
                "coverage_limit", "instantbook", "milge_limit_day", "milge_limit_week", "milge_limit_month", "mileage_in", "extra_fee", "airport_delivery"})
            row.with(k, p.s(k));
        l.add(row);
        String ps = p.s("status").equals("Publish") ? "Listed" : productStatus(p).equals("Pay") ? "Pay" : "List Space";
        return o("hosting_commission_status", fee() > 0 ? "Active" : "Inactive", "Product_status", ps, "airport_data", airport(p), "product", l);
    }

    /** A listing amount converted to the asked currency ("" stays ""). */
    static String conv2(R p, String key, String code) { return p.s(key).isEmpty() ? "" : money(num(p.s(key)), p.s("currency"), code); }

    @SuppressWarnings("unchecked")
    static List<Object> airport(R p) {
        List<Object> l = new ArrayList<>();
        if (p.s("airport_delivery").isEmpty()) return l;
        try {
            Map<String, Map<String, Object>> m = Server.GSON.fromJson(p.s("airport_delivery"), Map.class);
            for (String k : m.get("address").keySet())
                l.add(o("address", str(m.get("address").get(k)), "pay_values", str(m.get("pay_type").get(k)), "price_values", str(m.get("price").get(k))));
        } catch (Exception ignored) { }
        return l;
    }

    static R listView(Req r) {
        R u = userByEmail(r.raw("email_Id"));
        boolean pub = r.raw("status").equalsIgnoreCase("publish");
        String code = code(r.raw("code"));
        List<Object> l = new ArrayList<>();
        if (u != null) for (R p : products) if (p.s("owner").equals(u.s("id")) && (!pub || live(p))) {
            String cur = pub ? symbol(code) : p.s("currency");
            l.add(o("car_type", p.s("car_type"), "status", p.s("status"), "steps", String.valueOf(remaining(p)), "image", image(p), "city", p.s("city"),
                    "currency", cur, "p_id", p.s("id"), "product_title", p.s("title"), "user_status", p.s("user_status"), "product_status", productStatus(p),
                    "price", money(num(p.s("price")), p.s("currency"), pub ? code : p.s("currency")), "hostname", name(u), "lat", p.s("lat"), "long", p.s("long")));
        }
        return o("product", l);
    }

    static R listProperty(Req r) {
        R p = product(r.query.split("&")[0].replaceAll("=.*", ""));
        if (p == null || remaining(p) > 0 || !feePaid(p)) return o("response", "failed");
        p.with("submitted", "Yes");
        refresh(p);
        return o("response", "Success");
    }

    static boolean owns(Req r, R p) {
        R u = userByEmail(r.v("email"));
        return p != null && u != null && p.s("owner").equals(u.s("id"));
    }

    static R unlist(Req r) {
        R p = product(r.raw("pId"));
        if (!owns(r, p)) return st("failed");
        p.with("user_status", r.raw("action").equalsIgnoreCase("Active") ? "Active" : "Inactive");
        return st("Success");
    }

    static R deleteListing(Req r) {
        R p = product(r.raw("pId"));
        if (!owns(r, p)) return st("failed");
        products.remove(p);
        calendars.remove(p.s("id"));
        docs.removeIf(d -> d.s("prd").equals(p.s("id")));
        for (R w : wishlists) w.list("products").remove(p.s("id"));
        return st("Success");
    }

    static R saveCalendar(Req r) {
        R p = product(r.v("productId"));
        if (p == null) return o("msg", "Product not found");
        LocalDate s = day(r.v("home_date_from")), e = day(r.v("home_date_to"));
        for (LocalDate d = s; !d.isAfter(e); d = d.plusDays(1))
            calendar(p).put(d.toString(), o("status", r.v("status").equalsIgnoreCase("unavailable") ? "unavailable" : "available", "amount", r.v("amount"), "notes", r.v("notes")));
        return o("msg", "Calendar updated");
    }

    static R calendarMonth(Req r) {
        R p = product(r.raw("productId"));
        List<Object> l = new ArrayList<>();
        if (p != null) {
            LocalDate first = LocalDate.of(Integer.parseInt(r.raw("year")), Integer.parseInt(r.raw("month")), 1);
            List<String> booked = bookedDays(p);
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                R c = calendar(p).get(d.toString());
                boolean b = booked.contains(d.toString());
                if (c == null && !b) continue;
                String s = c == null ? "" : c.s("status");
                l.add(o("date", d.toString(), "available", s.equals("available") ? "Yes" : "No", "unavailable", s.equals("unavailable") ? "Yes" : "No", "booked", b ? "Yes" : "No"));
            }
        }
        return o("Dates", l);
    }

    static R cancelPolicy(Req r) {
        R p = product(r.v("pId"));
        if (p == null || r.v("tType").isEmpty()) return st("failed");
        p.with("cancellation_policy", r.v("tType"));
        if (r.has("security_deposit")) p.with("security_deposit", r.v("security_deposit"));
        return st("successfully added");
    }

    static R deleteFile(Req r) {
        for (R d : docs) if (d.s("document_id").equals(r.v("document_id"))) {
            docs.remove(d);
            files.remove("/server/php/rental/documents/" + d.s("doc_name"));
            return st("Deleted Successfully");
        }
        return st("Not Deleted");
    }

    // ---------------------------------------------------------------- search

    static R card(R p, String code, R viewer) {
        String rating = rating(p);
        return o("rental_id", p.s("id"), "rental_title", p.s("title"), "rental_price", money(num(p.s("price")), p.s("currency"), code),
                "rental_image", image(p), "cover_image", image(p), "address", p.s("address"), "no_of_reviews", String.valueOf(reviewsOf(p).size()),
                "review_rating", rating, "currency_symbol", symbol(code), "user_currency", symbol(code), "fav", fav(viewer, p) ? "1" : "0",
                "instantbook", p.s("instantbook"), "latitude", p.s("lat"), "longitude", p.s("long"), "userphoto", photo(user(p.s("owner"))),
                "hostname", name(user(p.s("owner"))), "home_type", p.s("car_type"));
    }

    static R discover(Req r) {
        String code = code(r.raw("code"));
        int page = (int) Math.max(1, num(r.raw("page_Id")));
        List<Object> cities = new ArrayList<>(), prods = new ArrayList<>();
        List<R> all = new ArrayList<>();
        for (R c : ref("cities")) if (c.s("featured").equals("Yes")) all.add(c);
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++)
            cities.add(o("city_id", all.get(i).s("id"), "city_name", all.get(i).s("name"), "city_image", all.get(i).s("image")));
        boolean popular = false;
        for (R p : products) if (live(p)) { popular = true; prods.add(card(p, code, null)); }
        // the popular strip is a site setting, on for every page, and its cars come with every page
        return o("pageId", String.valueOf(page), "featuredCities", cities, "featuredProducts", prods, "enable_popular", popular ? "Yes" : "No");
    }

    static R popular(Req r) {
        String code = code(r.raw("code"));
        R u = userByEmail(r.raw("email"));
        List<Object> l = new ArrayList<>();
        for (R p : products) if (live(p)) l.add(card(p, code, u));
        return o("featuredProducts", l);
    }

    static boolean anyOf(String wanted, String value) {
        List<String> w = Server.csv(wanted);
        if (w.isEmpty()) return true;
        for (String x : w) if (x.equalsIgnoreCase(value)) return true;
        return false;
    }

    static R rentalList(Req r) {
        String code = code(r.v("code")), city = r.has("mcity_Id") ? r.v("mcity_Id") : r.v("city_Id");
        R viewer = userByEmail(r.v("email_id"));
        boolean map = r.has("mcity_Id");
        int page = (int) Math.max(1, num(r.v("page_Id")));
        double pmin = num(r.v("f_p_min")), pmax = num(r.v("f_p_max"));
        String from = r.v("check_in_date").isEmpty() ? r.v("f_date_arrive") : r.v("check_in_date");
        String to = r.v("check_out_date").isEmpty() ? r.v("f_date_depart") : r.v("check_out_date");
        String amen = r.v("amentites").isEmpty() ? r.v("f_listvalue") : r.v("amentites");
        List<R> hits = new ArrayList<>();
        for (R p : products) {
            if (!live(p) || !p.s("city_id").equals(city)) continue;
            if (!r.v("mrental_Id").isEmpty() && !p.s("id").equals(r.v("mrental_Id"))) continue;
            if (!r.v("make_id").isEmpty() && !p.s("car_make").equals(r.v("make_id"))) continue;
            if (!r.v("model").isEmpty() && !p.s("car_model").equalsIgnoreCase(r.v("model"))) continue;
            if (!anyOf(r.v("car_type"), p.s("car_type")) || !anyOf(r.v("transmission"), p.s("transmission"))) continue;
            if (r.v("instantbook").equals("yes") && !p.s("instantbook").equals("yes")) continue;
            if (!Server.csv(p.s("amt_list")).containsAll(Server.csv(amen))) continue;
            double price = conv(num(p.s("price")), p.s("currency"), code);
            if ((pmin > 0 && price < pmin) || (pmax > 0 && price > pmax)) continue;
            if (!from.isEmpty() && !to.isEmpty()) try { if (refuse(p, day(from), day(to)) != null) continue; } catch (Exception ignored) { }
            hits.add(p);
        }
        List<Object> rows = new ArrayList<>();
        double lo = Double.MAX_VALUE, hi = 0;
        for (R p : hits) { double v = conv(num(p.s("price")), p.s("currency"), code); lo = Math.min(lo, v); hi = Math.max(hi, v); }
        int size = map ? Integer.MAX_VALUE : 10;
        for (int i = map ? 0 : (page - 1) * size; i < hits.size() && rows.size() < size; i++) rows.add(card(hits.get(i), code, viewer));
        return o("pageId", String.valueOf(page), "priceArr", o("siteMin", fmt(hits.isEmpty() ? 0 : Math.floor(lo)), "siteMax", fmt(Math.ceil(hi))), "rentalList", rows);
    }

    static R rentalDetail(Req r) {
        R p = product(r.raw("prod_id"));
        if (p == null) return st("Deleted");
        String code = code(r.raw("code"));
        R viewer = userByEmail(r.raw("email")), host = user(p.s("owner"));
        if (host == null) host = new R();
        R c = city(p.s("city_id"));
        R out = o("status", live(p) ? "Active" : "Inactive", "defaultproducttitle", p.s("title"), "productdesc", p.s("description"),
                "productprice", money(num(p.s("price")), p.s("currency"), code), "hostimg", photo(host), "userAddress", host.s("live"),
                "loginUserType", host.s("login_type"), "hostname", name(host), "hostabout", host.s("about"), "host_id", host.s("id"),
                "host_email", host.s("email"), "member_since", host.s("created"), "user_about", host.s("about"), "accommodates", p.s("guest"),
                "cancellation_amount", p.s("security_deposit"), "extra_fee", p.s("extra_fee"), "bedrooms", p.s("bedroom"), "beds", p.s("bed"),
                "bathrooms", p.s("bathroom"), "minimum_stay", p.s("minimum_stay"), "cancellation", p.s("cancellation_policy"),
                "house_rules", p.s("house_rules"), "other_thingnote", p.s("other_thingnote"), "space", p.s("space"), "country", p.s("country"),
                "state", p.s("state"), "car_address", p.s("address"), "city", p.s("city"), "post_code", p.s("post_code"), "address", p.s("address"),
                "latitude", p.s("lat"), "longitude", p.s("long"), "rental_id", p.s("id"), "current_user_id", viewer == null ? "" : viewer.s("id"),
                "fav", fav(viewer, p) ? "1" : "0", "user_currency", symbol(code), "property_type", p.s("car_type"), "insurance_status", "No",
                "id_verified", host.s("id_verified").equals("Yes") ? "Yes" : "No", "ph_verified", host.s("ph_verified"),
                "is_verified", host.s("is_verified").equals("Yes") ? "Yes" : "No", "facebook", host.s("login_type").equals("facebook") ? "Yes" : "No",
                "google", host.s("login_type").equals("google") ? "Yes" : "No", "week_price", conv2(p, "perweek", code), "month_price", conv2(p, "permonth", code),
                "url", p.s("title") + " on Rent A Car: http://rentacar.example/rental/" + p.s("id"), "room_type", p.s("transmission"),
                "home_type", p.s("car_type"), "car_make", makeName(p), "car_model", p.s("car_model"), "car_year", p.s("year"), "min_mileage", "0",
                "max_mileage", p.s("mileage"), "mileage_in", p.s("mileage_in"));
        for (String k : new String[]{"milge_limit_day", "milge_limit_week", "milge_limit_month", "price_at_location", "coverage_limit", "instantbook", "calendar_checked"})
            out.with(k, k.equals("price_at_location") ? conv2(p, k, code) : p.s(k));
        // delivery prices in the asked currency, as the booking screen adds them to the converted total
        List<Object> airports = airport(p);
        for (Object a : airports) ((R) a).with("price_values", money(num(((R) a).s("price_values")), p.s("currency"), code));
        String image = "";
        for (R t : ref("car_types")) if (t.s("name").equalsIgnoreCase(p.s("car_type"))) image = t.s("image");
        out.with("property_type_image", image).with("no_of_reviews", String.valueOf(reviewsOf(p).size())).with("review_rating", rating(p));
        String listName = "";
        for (R w : wishlistsOf(viewer)) if (w.list("products").contains(p.s("id"))) listName = w.s("name");
        out.with("list_name", listName);
        List<Object> revs = new ArrayList<>(), imgs = new ArrayList<>(), amen = new ArrayList<>(), listing = new ArrayList<>(), ranges = new ArrayList<>(), similar = new ArrayList<>();
        for (R rv : reviewsOf(p)) {
            R who = user(rv.s("reviewer"));
            revs.add(0, o("first_name", name(who), "rating", rv.s("rating"), "image", photo(who), "review_description", rv.s("text"), "date", rv.s("date")));
        }
        for (String i : p.list("images")) imgs.add(o("product_image", i));
        for (String id : Server.csv(p.s("amt_list"))) { R a = amenity(id); if (a != null) amen.add(o("list_image", a.s("image"), "list_name", a.s("listvalues"))); }
        for (R a : ref("listing_attrs")) { String v = str(p.map("listing").get(a.s("key"))); if (!v.isEmpty()) listing.add(o("key", a.s("key"), "name", a.s("name"), "value", v)); }
        for (R b : bookings) if (b.s("prd").equals(p.s("id")) && b.s("booking_status").equals("Booked"))
            ranges.add(o("checkin", b.s("checkin").substring(0, 10), "checkout", b.s("checkout").substring(0, 10)));
        for (R q : products) if (q != p && live(q) && q.s("city_id").equals(p.s("city_id"))) {
            R s = card(q, code, viewer);
            similar.add(o("id", q.s("id"), "product_title", q.s("title"), "PImg", image(q), "latitude", q.s("lat"), "longitude", q.s("long"),
                    "price", s.s("rental_price"), "address", q.s("address"), "user_currency", symbol(code), "instantbook", q.s("instantbook"),
                    "no_of_reviews", s.s("no_of_reviews"), "review_rating", s.s("review_rating"), "fav", s.s("fav")));
        }
        List<String> unavailable = daysWith(p, "unavailable");
        unavailable.addAll(bookedDays(p));
        return out.with("airport_prices", airports).with("product_review", revs).with("unavailable", unavailable).with("avalible_list", daysWith(p, "available"))
                .with("product_image", imgs).with("list_details", amen).with("listing_json", listing).with("Booking_dates", ranges).with("similarList", similar);
    }

    // ---------------------------------------------------------------- bookings and payment

    static R priceCalc(Req r, boolean offer) {
        R p = product(r.raw("P_Id"));
        if (p == null) return o("message", "Product not found", "perNight", "0.00", "totalNights", "0", "total", "0.00", "tax", "0.00", "grandTotal", "0.00");
        String code = code(r.raw("code"));
        LocalDate s = day(r.raw("s_date")), e = day(r.raw("e_date"));
        int n = days(s, e);
        double total = total(p, s, e), fee = serviceFee(total);
        String why = offer ? refuse(p, s, e) : null;
        return o("message", why == null ? "OK" : why, "perNight", money(total / n, p.s("currency"), code), "totalNights", String.valueOf(n),
                "total", money(total, p.s("currency"), code), "tax", money(fee, p.s("currency"), code), "grandTotal", money(total + fee, p.s("currency"), code));
    }

    static R bookingRequest(Req r) {
        R u = userByEmail(r.raw("email"));
        R p = product(r.has("?P_Id") ? r.raw("?P_Id") : r.raw("P_Id"));
        R b = r.raw("booking_no").isEmpty() ? null : booking(r.raw("booking_no"));
        R fail = o("status", "failed", "enquiry-id", "", "Bookingno", "");
        if (u == null || p == null) return fail;
        if (p.s("owner").equals(u.s("id"))) return o("status", "Own car cannot be booked", "enquiry-id", "", "Bookingno", "");
        if (b == null) {
            String sd = r.raw("s_date").isEmpty() ? r.raw("checkin") : r.raw("s_date"), ed = r.raw("e_date").isEmpty() ? r.raw("checkout") : r.raw("e_date");
            if (sd.isEmpty() || ed.isEmpty()) return fail;
            LocalDate s = day(sd), e = day(ed);
            String why = refuse(p, s, e);
            if (why != null) return o("status", why, "enquiry-id", "", "Bookingno", "");
            String id = nextId();
            double sub = total(p, s, e), fee = serviceFee(sub), del = delivery(p, r.raw("delivery"));
            b = o("id", id, "no", "EN" + String.format("%05d", Integer.parseInt(id)), "prd", p.s("id"), "renter", u.s("id"),
                    "checkin", s + " " + time(r.raw("s_time"), "10:00:00"), "checkout", e + " " + time(r.raw("e_time"), "10:00:00"),
                    "guests", r.raw("guests").isEmpty() ? "1" : r.raw("guests"), "days", String.valueOf(days(s, e)), "subtotal", fmt(sub), "fee", fmt(fee),
                    "delivery", fmt(del), "total", fmt(sub + fee + del), "currency", p.s("currency"), "approval", "Pending", "booking_status", "Pending", "declined", "No",
                    "expired", "No", "specialOffer", "No", "offer_approval", "", "dateAdded", today(), "instant", "no");
            bookings.add(b);
        } else if (!b.s("renter").equals(u.s("id"))) return fail;
        for (String k : new String[]{"c_id", "dob", "license", "f_name", "l_name", "m_name"}) if (r.has(k)) b.with(k, r.raw(k));
        boolean instant = r.raw("instantbook").equalsIgnoreCase("yes") && p.s("instantbook").equalsIgnoreCase("yes");
        b.with("instant", instant ? "yes" : "no").with("approval", instant ? "Accept" : b.s("approval"));
        if (!r.raw("msg").isEmpty()) post(b, u, r.raw("msg"), "");
        return o("status", "Success", "enquiry-id", b.s("id"), "Bookingno", b.s("no"));
    }

    /** The car's own price for the delivery the renter chose: "location" (the renter's place) or an airport's address. */
    static double delivery(R p, String place) {
        if (place.equals("location")) return num(p.s("price_at_location"));
        for (Object a : airport(p)) if (!place.isEmpty() && ((R) a).s("address").replace(".", ",").equals(place)) return num(((R) a).s("price_values"));
        return 0;
    }

    static String time(String given, String dflt) {
        String t = given.replace(" ", "").toUpperCase();
        try { return LocalTime.parse(t, java.time.format.DateTimeFormatter.ofPattern("hh:mma", java.util.Locale.US)) + ":00"; } catch (Exception e) { return dflt; }
    }

    /** The app's payment page: no payment service exists here, so it always ends on pay-failed unless a test set paid. */
    static Redirect pay(Req r, boolean listingFee) {
        String code = code(r.raw("code"));
        if (listingFee) {
            R p = product(r.raw("pro_id"));
            String due = "&due=" + code + "+" + fmt(conv(fee(), "USD", code));
            if (p == null || !Server.paid()) return new Redirect("/json/pay-failed?pro_id=" + r.raw("pro_id") + due);
            p.with("paid", "Yes");
            refresh(p);
            return new Redirect("/json/pay-completed?pro_id=" + p.s("id") + due);
        }
        R b = booking(r.raw("enqury-id"));
        if (b == null) return new Redirect("/json/pay-failed?enqury-id=" + r.raw("enqury-id"));
        String due = "&due=" + code + "+" + money(num(amounts(b)[2]), b.s("currency"), code);
        if (!Server.paid()) return new Redirect("/json/pay-failed?enqury-id=" + b.s("id") + due);
        b.with("booking_status", "Booked").with("approval", "Accept");
        if (b.s("specialOffer").equals("Yes") && b.s("offer_approval").isEmpty()) b.with("offer_approval", "Accept");
        transactions.add(o("id", nextId(), "booking", b.s("id"), "amount", amounts(b)[2], "currency", b.s("currency"), "method", "Credit Card",
                "transaction_id", "TX" + Long.toString(Math.abs(RND.nextLong()), 36).toUpperCase(), "date", today(), "payout", "No"));
        return new Redirect("/json/pay-completed?enqury-id=" + b.s("id") + due);
    }

    static String due(Req r) { return r.raw("due").isEmpty() ? "" : " Amount due: " + r.raw("due") + "."; }

    /** Current {days, amount, total, serviceFee} of a booking: the accepted or pending offer when there is one. */
    static String[] amounts(R b) {
        if (b.s("specialOffer").equals("Yes") && !b.s("offer_approval").equals("Decline"))
            return new String[]{b.s("o_days"), b.s("o_amount"), b.s("o_total"), b.s("o_fee")};
        return new String[]{b.s("days"), b.s("subtotal"), b.s("total"), b.s("fee")};
    }

    static R trip(R b, String code) {
        R p = product(b.s("prd"));
        if (p == null) p = new R();
        R renter = user(b.s("renter"));
        String cur = b.s("currency");
        String[] a = amounts(b);
        boolean past = LocalDateTime.parse(b.s("checkout"), DT).isBefore(LocalDateTime.now());
        boolean expired = b.s("expired").equals("Yes") || (past && !b.s("booking_status").equals("Booked"));
        String perDay = money(num(b.s("subtotal")) / Math.max(1, num(b.s("days"))), cur, code);
        return o("id", b.s("id"), "enqury_id", b.s("id"), "Bookingno", b.s("no"), "user_id", renter == null ? "" : renter.s("id"),
                "user_name", name(renter), "email", renter == null ? "" : renter.s("email"), "prd_id", p.s("id"), "product_title", p.s("title"),
                "product_image", image(p), "mproduct_image", image(p), "address", p.s("address"), "approval", b.s("approval"),
                "booking_status", b.s("booking_status"), "declined", b.s("declined"), "Expired", expired ? "Yes" : "No", "checkin", b.s("checkin"),
                "checkout", b.s("checkout"), "dateAdded", b.s("dateAdded"), "NoofGuest", b.s("guests"), "numofdates", a[0], "b_numofdates", b.s("days"),
                "price", perDay, "day_price", perDay, "amount", money(num(a[1]), cur, code), "totalAmt", money(num(a[2]), cur, code),
                "serviceFee", money(num(a[3]), cur, code), "b_totalAmt", money(num(b.s("total")), cur, code), "b_bookingAmt", money(num(b.s("subtotal")), cur, code),
                "before_offer", money(num(b.s("subtotal")), cur, code), "total_price", money(num(a[2]), cur, code), "user_currency", symbol(code),
                "specialOffer", b.s("specialOffer"), "offer_approval", b.s("offer_approval"), "discount_amount", "0.00", "delivery_amount", money(num(b.s("delivery")), cur, code),
                "insurance_price", "0.00", "delivery_lat", p.s("lat"), "delivery_long", p.s("long"), "review_rating", rating(p),
                "no_of_reviews", String.valueOf(reviewsOf(p).size()), "trip_status", past ? "Previous" : "Upcoming");
    }

    static R trips(Req r, boolean host) {
        R u = userByEmail(r.raw("email"));
        String code = code(r.raw("code"));
        List<Object> l = new ArrayList<>();
        if (u != null) for (R b : bookings) {
            R p = product(b.s("prd"));
            if (host ? p != null && p.s("owner").equals(u.s("id")) : b.s("renter").equals(u.s("id"))) l.add(0, trip(b, code));
        }
        return o("yourTrips", l);
    }

    static R inboxDetails(Req r) {
        R b = booking(r.raw("bookignNo")), u = userByEmail(r.raw("email"));
        if (b == null || u == null) return o("status", "0", "user_type", "", "tripDetails", new R());
        R p = product(b.s("prd"));
        String type = b.s("renter").equals(u.s("id")) ? "user" : p != null && p.s("owner").equals(u.s("id")) ? "host" : "";
        if (type.isEmpty()) return o("status", "0", "user_type", "", "tripDetails", new R());
        return o("status", "1", "user_type", type, "tripDetails", trip(b, code(r.raw("code"))));
    }

    static R invoice(Req r) {
        R b = booking(r.raw("bookignNo"));
        if (b == null) return o("bookignNo", "");
        R t = trip(b, code(r.raw("code"))), p = product(b.s("prd"));
        if (p == null) p = new R();
        R host = user(p.s("owner")), renter = user(b.s("renter"));
        return o("bookignNo", b.s("no"), "product_title", t.s("product_title"), "host_name", name(host), "user_name", name(renter), "nights", t.s("numofdates"),
                "serviceFee", t.s("serviceFee"), "amount", t.s("amount"), "host_phone_no", host == null ? "" : host.s("phone"),
                "user_phone_no", renter == null ? "" : renter.s("phone"), "checkindate", b.s("checkin"), "checkoutdate", b.s("checkout"),
                "address", p.s("address"), "deliver_address", p.s("address"), "delivery_lat", p.s("lat"), "delivery_long", p.s("long"),
                "product_image", image(p), "guests", b.s("guests"), "house_rules", p.s("house_rules").isEmpty() ? "None" : p.s("house_rules"),
                "cancellation_policy", p.s("cancellation_policy"), "coupon_code", "", "coupon_discount", "0.00", "totalAmt", t.s("totalAmt"),
                "admin_email", conf("admin_email"), "currency", t.s("user_currency"), "latitud", p.s("lat"), "longitude", p.s("long"),
                "cancellation_policy_link", "http://app.example/android/cancellation-policy");
    }

    static R sendOffer(Req r) {
        R b = booking(r.raw("bookingNo"));
        R p = product(r.raw("productId").isEmpty() && b != null ? b.s("prd") : r.raw("productId"));
        if (b == null || p == null || r.raw("checkIn").isEmpty() || r.raw("checkOut").isEmpty()) return st("failed");
        R host = user(p.s("owner"));
        LocalDate s = day(r.raw("checkIn")), e = day(r.raw("checkOut"));
        double amount = conv(num(r.raw("totalPrice")), code(r.raw("code")), b.s("currency")), fee = serviceFee(amount);
        R m = post(b, host, r.raw("special_message").isEmpty() ? "Special offer" : r.raw("special_message"), "Special offer");
        b.with("prd", p.s("id")).with("specialOffer", "Yes").with("offer_approval", "").with("expired", "No").with("o_amount", fmt(amount))
                .with("o_fee", fmt(fee)).with("o_total", fmt(amount + fee)).with("o_days", String.valueOf(days(s, e)))
                .with("o_checkin", s + " 10:00:00").with("o_checkout", e + " 10:00:00").with("o_message", r.raw("special_message")).with("o_msgid", m.s("id"));
        return st("Success");
    }

    static R loadOffer(Req r) {
        R b = booking(r.raw("bookingNo"));
        if (b == null) return o("response1", new R(), "products", new ArrayList<>());
        String code = code(r.raw("code"));
        R t = trip(b, code), p = product(b.s("prd"));
        List<Object> l = new ArrayList<>();
        for (R q : products) if (p != null && q.s("owner").equals(p.s("owner")) && live(q)) l.add(o("id", q.s("id"), "product_title", q.s("title")));
        return o("response1", o("id", t.s("prd_id"), "product_title", t.s("product_title"), "NoofGuest", b.s("guests"), "totalAmt", t.s("totalAmt"),
                "checkin", b.s("checkin"), "checkout", b.s("checkout"), "serviceFee", t.s("serviceFee"), "bookingAmt", t.s("amount")), "products", l);
    }

    static R viewOffer(Req r) {
        R b = booking(r.raw("bookingNo"));
        if (b == null) return o("responseArr", new R());
        String code = code(r.raw("code")), cur = b.s("currency");
        R t = trip(b, code);
        boolean offer = b.s("specialOffer").equals("Yes");
        return o("responseArr", o("product_title", t.s("product_title"), "numofdates", offer ? b.s("o_days") : b.s("days"), "b_numofdates", b.s("days"),
                "serviceFee", money(num(offer ? b.s("o_fee") : b.s("fee")), cur, code), "totalAmt", money(num(offer ? b.s("o_total") : b.s("total")), cur, code),
                "message", offer ? b.s("o_message") : "0", "messageId", offer ? b.s("o_msgid") : "", "checkin", offer ? b.s("o_checkin") : b.s("checkin"),
                "checkout", offer ? b.s("o_checkout") : b.s("checkout"), "price", t.s("price"), "NoofGuest", b.s("guests"), "b_totalAmt", t.s("b_totalAmt"),
                "b_serviceFee", money(num(b.s("fee")), cur, code), "amount", offer ? money(num(b.s("o_amount")), cur, code) : "0.00"));
    }

    static R confirmOffer(Req r) {
        R b = booking(r.raw("bookingNo"));
        if (b == null || !b.s("specialOffer").equals("Yes")) return st("failed");
        boolean accept = r.raw("action").equalsIgnoreCase("Accept");
        b.with("offer_approval", accept ? "Accept" : "Decline");
        if (accept) b.with("approval", "Accept").with("checkin", b.s("o_checkin")).with("checkout", b.s("o_checkout"));
        else b.with("approval", "Decline").with("expired", "Yes");
        String id = r.raw("id").isEmpty() ? b.s("o_msgid") : r.raw("id");
        for (R m : messages) if (m.s("id").equals(id)) m.with("msg_status", accept ? "Accepted" : "Declined");
        return st("Success");
    }

    // ---------------------------------------------------------------- messages and reviews

    static R post(R b, R from, String text, String status) {
        R m = o("id", nextId(), "no", b.s("no"), "sender", from == null ? "" : from.s("id"), "msg", text, "msg_status", status, "date", today());
        m.list("read").add(m.s("sender"));
        messages.add(m);
        return m;
    }

    static boolean party(R b, R u) {
        R p = product(b.s("prd"));
        return u != null && (b.s("renter").equals(u.s("id")) || (p != null && p.s("owner").equals(u.s("id"))));
    }

    static R other(R b, R u) {
        R p = product(b.s("prd"));
        return b.s("renter").equals(u.s("id")) ? (p == null ? null : user(p.s("owner"))) : user(b.s("renter"));
    }

    static R chat(Req r) {
        R b = booking(r.v("bookingno"));
        R u = userByEmail(r.v("Email"));
        if (u == null) u = user(r.v("current_user_id"));
        if (b == null || !party(b, u) || r.v("h_msg").isEmpty()) return o("jsonReturn", st("failed"));
        post(b, u, r.v("h_msg"), "");
        return o("jsonReturn", st("Success"));
    }

    static R conversation(Req r) {
        R b = booking(r.raw("convId")), u = userByEmail(r.raw("email"));
        List<Object> l = new ArrayList<>();
        if (b != null && party(b, u)) for (R m : messages) if (m.s("no").equals(b.s("no"))) {
            R from = user(m.s("sender"));
            if (!m.list("read").contains(u.s("id"))) m.list("read").add(u.s("id"));
            l.add(o("username", name(from), "msg", m.s("msg"), "msg_status", m.s("msg_status"), "date", m.s("date"), "image", photo(from),
                    "convId", b.s("no"), "post_by", m.s("sender"), "email", from == null ? "" : from.s("email"), "current_user_id", u.s("id")));
        }
        return o("sender", l);
    }

    static R inbox(Req r) {
        R u = userByEmail(r.raw("email"));
        List<R> rows = new ArrayList<>();
        if (u != null) for (R b : bookings) if (party(b, u)) {
            R last = null;
            int unread = 0;
            for (R m : messages) if (m.s("no").equals(b.s("no"))) { last = m; if (!m.list("read").contains(u.s("id"))) unread++; }
            if (last == null) continue;
            R p = product(b.s("prd")), who = other(b, u);
            rows.add(o("username", name(who), "msg", last.s("msg"), "date", last.s("date"), "image", photo(who), "convId", b.s("no"), "Status", b.s("approval"),
                    "address", p == null ? "" : p.s("address"), "rental_id", b.s("prd"), "host_id", p == null ? "" : p.s("owner"),
                    "unread_count", String.valueOf(unread), "booking_status", b.s("booking_status")));
        }
        rows.sort((x, y) -> y.s("date").compareTo(x.s("date")));
        return o("sender", rows);
    }

    static R review(Req r) {
        R b = booking(r.raw("bookignNo"));
        if (b != null) for (R rv : reviews) if (rv.s("no").equals(b.s("no")) && rv.s("reviewer").equals(b.s("renter")))
            return o("reviewDetails", o("Added", "Yes", "review", rv.s("text"), "reviewRating", rv.s("rating")));
        return o("reviewDetails", o("Added", "No", "review", "", "reviewRating", "0"));
    }

    static R addReview(Req r) {
        R b = booking(r.v("bookingNo")), u = userByEmail(r.v("email"));
        if (b == null || u == null || !party(b, u)) return st("failed");
        for (R rv : reviews) if (rv.s("no").equals(b.s("no")) && rv.s("reviewer").equals(u.s("id"))) return st("Already reviewed");
        reviews.add(o("id", nextId(), "no", b.s("no"), "prd", b.s("prd"), "reviewer", u.s("id"), "rating", fmt(num(r.v("review_rating"))).replaceAll("0$", ""),
                "text", r.v("review"), "date", today()));
        return st("Success");
    }

    static R transactions(Req r) {
        R u = userByEmail(r.raw("email"));
        String code = code(r.raw("code"));
        List<Object> featured = new ArrayList<>(), done = new ArrayList<>();
        if (u != null) for (R t : transactions) {
            R b = booking(t.s("booking"));
            R p = b == null ? null : product(b.s("prd"));
            if (p == null || !p.s("owner").equals(u.s("id"))) continue;
            String cur = t.s("currency");
            double total = num(t.s("amount")), guestFee = num(amounts(b)[3]), hostFee = (total - guestFee) * num(conf("service_fee_percent")) / 100;
            if (t.s("payout").equals("Yes"))
                done.add(o("currency_code", symbol(code), "Amount", money(total - guestFee - hostFee, cur, code), "transaction_id", t.s("transaction_id"),
                        "transcation_method", t.s("method"), "dateAdded", t.s("date"), "image", image(p), "product_title", p.s("title")));
            else
                featured.add(o("firstname", name(user(b.s("renter"))), "product_title", p.s("title"), "currency_code", symbol(code), "totalAmt", money(total, cur, code),
                        "Bookingno", b.s("no"), "guest_fee", money(guestFee, cur, code), "host_fee", money(hostFee, cur, code),
                        "payable_amount", money(total - guestFee - hostFee, cur, code), "price", money(num(amounts(b)[1]), cur, code), "dateAdded", t.s("date"),
                        "image", image(p), "checkin", b.s("checkin"), "checkout", b.s("checkout"), "insurance_price", "0.00"));
        }
        return o("featured_transaction", featured, "completed_transaction_history", done);
    }

    // ---------------------------------------------------------------- wishlists

    static List<Object> wishRows(R u, String pid) {
        List<Object> l = new ArrayList<>();
        for (R w : wishlistsOf(u)) l.add(o("id", w.s("id"), "name", w.s("name"), "added", w.list("products").contains(pid) ? "1" : "0"));
        return l;
    }

    static R newWishlist(R u, String name) {
        R w = o("id", nextId(), "owner", u.s("id"), "name", name, "whocansee", "Everyone");
        w.list("products");
        wishlists.add(w);
        return w;
    }

    static R createWishlist(Req r) {
        R u = userByEmail(r.v("email"));
        if (u != null && !r.v("list_name").isEmpty()) newWishlist(u, r.v("list_name"));
        return o("wishlistDetails", wishRows(u, r.v("p_id")));
    }

    static void note(R u, String pid, String noteId, String text) {
        for (R n : notes) if ((!noteId.isEmpty() && n.s("id").equals(noteId)) || (n.s("user").equals(u.s("id")) && n.s("prd").equals(pid))) { n.with("text", text); return; }
        notes.add(o("id", nextId(), "user", u.s("id"), "prd", pid, "text", text));
    }

    static R addToWishlists(Req r) {
        R u = userByEmail(r.v("email"));
        R p = product(r.v("p_id"));
        List<String> ids = Server.csv(r.v("wishlist_id"));
        if (u == null || p == null || ids.isEmpty()) return st("failed");
        for (String id : ids) {
            R w = wishlist(id);
            if (w == null || !w.s("owner").equals(u.s("id"))) return st("failed");
            if (!w.list("products").contains(p.s("id"))) w.list("products").add(p.s("id"));
        }
        if (!r.v("notes").isEmpty()) note(u, p.s("id"), r.v("note_id"), r.v("notes"));
        return st("added successfully");
    }

    static R favourite(Req r) {
        R u = userByEmail(r.v("email_Id"));
        R p = product(r.v("product_Id"));
        if (u == null || p == null) return st("failed");
        if (r.v("fave").equals("1")) {
            R w = null;
            for (R x : wishlistsOf(u)) if (x.s("name").equals(r.v("title"))) w = x;
            if (w == null) w = newWishlist(u, r.v("title").isEmpty() ? "My wishlist" : r.v("title"));
            if (!w.list("products").contains(p.s("id"))) w.list("products").add(p.s("id"));
            return st("successfully wishlist added");
        }
        for (R w : wishlistsOf(u)) if (r.v("wishlist_id").isEmpty() || w.s("id").equals(r.v("wishlist_id"))) w.list("products").remove(p.s("id"));
        return st("successfully wishlist removed");
    }

    static R editWishlist(Req r) {
        R w = wishlist(r.v("wishlist_id"));
        if (w == null) return st("failed");
        if (!r.v("name").isEmpty()) w.with("name", r.v("name"));
        if (!r.v("whocansee").isEmpty()) w.with("whocansee", r.v("whocansee"));
        return st("Success");
    }

    static R deleteWishlist(Req r) {
        R w = wishlist(r.v("wishlist_id"));
        if (w == null) return st("failed");
        wishlists.remove(w);
        for (String pid : w.list("products")) if (!fav(user(w.s("owner")), product(pid) == null ? new R() : product(pid)))
            notes.removeIf(n -> n.s("user").equals(w.s("owner")) && n.s("prd").equals(pid));
        return st("Success");
    }

    static R removeProduct(Req r) {
        R w = wishlist(r.v("wishlist_id"));
        if (w == null || !w.list("products").remove(r.v("product_id"))) return st("failed");
        notes.removeIf(n -> n.s("user").equals(w.s("owner")) && n.s("prd").equals(r.v("product_id")));
        return st("Success");
    }

    static R userWishlists(Req r) {
        List<Object> l = new ArrayList<>();
        for (R w : wishlistsOf(userByEmail(r.v("email_id")))) {
            List<Object> imgs = new ArrayList<>();
            for (String pid : w.list("products")) { R p = product(pid); if (p != null) imgs.add(o("product_image", image(p))); }
            l.add(o("list_id", w.s("id"), "list_name", w.s("name"), "whocansee", w.s("whocansee"), "product_list_count", String.valueOf(imgs.size()), "product_image", imgs));
        }
        return o("list_details", l);
    }

    static R wishlistDetail(Req r) {
        R w = wishlist(r.v("list_id"));
        String code = code(r.v("code"));
        List<Object> l = new ArrayList<>();
        if (w != null) for (String pid : w.list("products")) {
            R p = product(pid);
            if (p == null) continue;
            R n = null;
            for (R x : notes) if (x.s("user").equals(w.s("owner")) && x.s("prd").equals(pid)) n = x;
            l.add(o("product_id", pid, "product_title", p.s("title"), "product_image", image(p), "user_image", photo(user(p.s("owner"))),
                    "currency_symbol", symbol(code), "price", money(num(p.s("price")), p.s("currency"), code), "city", p.s("city"), "state", p.s("state"),
                    "country", p.s("country"), "wish_comment", n == null ? "" : n.s("text"), "note_id", n == null ? "" : n.s("id")));
        }
        return o("product_details", l);
    }
}
