// Stand-in for the app's backends: the member system (/api/MMS/*, MemberApi of
// swl.com.requestframe.memberSystem): register, login (tourist, phone, e-mail, third party),
// SMS / e-mail codes, member info, password, binds, interests, coupons, exchange codes, avatar,
// country codes. Codes are kept, not sent: StandInServer.lastCode reads them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class MemberRoutes extends Routes {
    private static final String M = "/api/MMS/";
    private static final String[] BIND_NAMES = {"phone", "email", "Facebook", "WeChat", "Twitter"};
    private final List<String> usedExchangeCodes = new ArrayList<>();

    MemberRoutes(StandInServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route(M + "register", this::registerMember);
        server.route(M + "reset", this::reset);
        server.route(M + "terminal/authInfo", this::authInfo);
        server.route(M + "terminal/auth", call -> fail(call, "mms000004", "no such card"));
        server.route(M + "queryBind", call -> withMember(call, call.json(), m -> ok(call, binds(m))));
        server.route(M + "bind", this::bind);
        server.route(M + "unbind", this::unbind);
        server.route(M + "terminal/interest", this::interest);
        server.route(M + "checkCode", this::checkCode);
        server.route(M + "sendCode", this::sendCode);
        server.route(M + "terminal/coupon/add", this::addCoupon);
        server.route(M + "terminal/coupon/get", this::getCoupon);
        server.route(M + "terminal/login", this::login);
        server.route(M + "terminal/exchange", this::exchange);
        server.route(M + "terminal/icon", this::icon);
        // The country of the caller's address; a loopback caller gets the service's home country,
        // the first of the list.
        server.route(M + "terminal/countryCode", call -> ok(call, catalogue.list("countryCodes").get(0)));
    }

    private interface MemberAction {
        void run(Members.Member m) throws IOException;
    }

    /** Runs the action for the member the body names by memberId / uid / id, else answers mms000007. */
    private void withMember(StandInServer.Call call, JsonObject body, MemberAction action) throws IOException {
        Members.Member m = members.byUid(num(body, 0, "memberId", "uid", "memberUid", "id"));
        if (m == null) {
            m = members.byCredentials(body);
        }
        if (m == null) {
            fail(call, "mms000007", "member not found");
        } else {
            action.run(m);
        }
    }

    private static String account(JsonObject body) {
        return str(body, "account", "userName", "email", "phone", "phoneNumber");
    }

    private void registerMember(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        String type = str(body, "type", "registerType", "accountType", "loginType");
        String account = account(body);
        String password = str(body, "password", "pwd");
        if (empty(account) || empty(password)) {
            fail(call, "mms000002", "account and password are required");
            return;
        }
        if (members.byAccount(account) != null) {
            fail(call, "mms000010", "account already registered");
            return;
        }
        if ("phone".equals(type) && !members.checkCode(account, str(body, "accessToken", "checkCode", "code"))) {
            fail(call, "mms000011", "wrong verification code");
            return;
        }
        Members.Member m = members.create("phone".equals(type) ? "phone" : "email", account, password);
        if (str(body, "areaCode") != null) {
            m.areaCode = str(body, "areaCode");
        }
        if ("email".equals(m.loginType)) {
            // The address is confirmed through the link of the e-mail "sent" now.
            members.sendCode(account);
        }
        String exchangeCode = str(body, "exchangeCode");
        if (!empty(exchangeCode)) {
            redeem(m, exchangeCode);
        }
        ok(call, null);
    }

    private void login(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        String loginType = str(body, "loginType", "type");
        Members.Member m;
        if ("tourist".equals(loginType)) {
            m = members.tourist(str(body, "deviceId", "deviceId2", "deviceKey"));
        } else if ("thirdparty".equals(loginType)) {
            // The provider's own sign-in is not rebuilt: its account id stands as the member's.
            String id = str(body, "account", "userName", "openId", "accessToken");
            if (empty(id)) {
                fail(call, "mms000002", "account is required");
                return;
            }
            m = members.byAccount(id);
            if (m == null) {
                m = members.create("thirdparty", id, null);
                m.binds.put(String.valueOf(str(body, "platform", "macType", "channel")), id);
            }
        } else {
            String account = account(body);
            String password = str(body, "password", "pwd");
            m = members.byAccount(account);
            if (m == null) {
                fail(call, "mms000004", "account not registered");
                return;
            }
            boolean passwordOk = password != null && password.equals(m.password);
            boolean codeOk = "phone".equals(loginType) && members.checkCode(account, password);
            if (!passwordOk && !codeOk) {
                fail(call, "mms000005", "wrong password");
                return;
            }
        }
        ok(call, loginData(m));
    }

    JsonObject loginData(Members.Member m) {
        JsonObject d = memberData(m);
        d.addProperty("loginType", m.loginType);
        d.addProperty("isoCode", "BR");
        d.addProperty("userToken", m.userToken);
        d.addProperty("id", m.uid);
        d.addProperty("uid", m.uid);
        d.addProperty("inviteCode", m.inviteCode);
        d.addProperty("vipExpiredTime", m.vipExpires > 0 ? m.vipExpires : -1);
        d.addProperty("svipExpiredTime", m.svipExpires > 0 ? m.svipExpires : -1);
        d.addProperty("userCode", m.userCode);
        d.addProperty("pilotFlag", 0);
        d.addProperty("loginTime", System.currentTimeMillis() / 1000);
        JsonArray portals = new JsonArray();
        for (JsonElement p : catalogue.list("portals")) {
            portals.add(p.deepCopy());
        }
        d.add("portalCodeList", portals);
        d.addProperty("currencyCode", "BRL");
        return d;
    }

    private JsonObject memberData(Members.Member m) {
        JsonObject d = new JsonObject();
        d.addProperty("nickName", m.nickName);
        d.addProperty("email", m.email);
        d.addProperty("emailChecked", m.emailChecked && !m.email.isEmpty() ? "yes" : "no");
        d.addProperty("phone", m.phone);
        d.addProperty("phoneChecked", m.phone.isEmpty() ? "no" : "yes");
        d.addProperty("gender", m.gender);
        d.addProperty("birthday", m.birthday);
        d.addProperty("area", m.area);
        d.addProperty("signature", m.signature);
        d.addProperty("accoutType", m.accountType());
        d.addProperty("vipTime", m.vipDays());
        d.addProperty("svipTime", m.svipDays());
        d.addProperty("iconUrl", m.iconUrl);
        d.addProperty("mainAccount", m.tourist() ? "" : m.account);
        // No payment ever reaches this stand-in.
        d.addProperty("payFlag", "0");
        return d;
    }

    private void authInfo(StandInServer.Call call) throws IOException {
        if ("PUT".equals(call.exchange.getRequestMethod())) {
            updateAuthInfo(call);
            return;
        }
        JsonObject body = call.json();
        withMember(call, body, m -> {
            String token = str(body, "accessToken", "userToken", "token");
            if (token != null && !token.equals(m.userToken)) {
                fail(call, "mms000007", "token expired");
            } else {
                ok(call, memberData(m));
            }
        });
    }

    /** A password change (old and new) or a profile change (nick name, gender, birthday, area, avatar). */
    private void updateAuthInfo(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        withMember(call, body, m -> {
            String oldPassword = str(body, "oldPassword", "oldPwd", "password");
            String newPassword = str(body, "newPassword", "newPwd");
            if (newPassword != null) {
                if (!newPassword.isEmpty() && oldPassword != null && oldPassword.equals(m.password)) {
                    m.password = newPassword;
                    ok(call, null);
                } else {
                    fail(call, "mms000005", "wrong password");
                }
                return;
            }
            String nick = str(body, "nickName", "nick");
            String avatar = str(body, "avatar", "iconUrl");
            String province = str(body, "province", "provinceId");
            String city = str(body, "city", "cityId");
            String area = str(body, "area");
            synchronized (members) {
                if (nick != null) {
                    m.nickName = nick;
                }
                if (!empty(avatar)) {
                    m.iconUrl = avatar;
                }
                if (province != null || city != null) {
                    m.area = (province == null ? "" : province) + (city == null ? "" : " " + city);
                }
                if (area != null) {
                    m.area = area;
                }
                String signature = str(body, "signature", "signed");
                if (signature != null) {
                    m.signature = signature;
                }
                String gender = str(body, "gender", "sex");
                if (gender != null) {
                    m.gender = gender;
                }
                String birthday = str(body, "birthday");
                if (birthday != null) {
                    m.birthday = birthday;
                }
            }
            ok(call, null);
        });
    }

    private JsonArray binds(Members.Member m) {
        JsonArray list = new JsonArray();
        for (String name : BIND_NAMES) {
            String account = name.equals("phone") ? m.phone : name.equals("email") ? m.email : m.binds.get(name);
            JsonObject b = new JsonObject();
            b.addProperty("name", name);
            b.addProperty("isBind", account != null && !account.isEmpty() ? "yes" : "no");
            b.addProperty("account", account == null ? "" : account);
            list.add(b);
        }
        return list;
    }

    private void bind(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        withMember(call, body, m -> {
            String type = str(body, "type", "bindType");
            String account = str(body, "account");
            String oauthName = str(body, "oauthName");
            if (empty(account)) {
                fail(call, "mms000002", "account is required");
                return;
            }
            if ("phone".equals(type) && !members.checkCode(account, str(body, "checkCode", "code"))) {
                fail(call, "mms000011", "wrong verification code");
                return;
            }
            Members.Member other = members.byAccount(account);
            boolean force = "force".equals(str(body, "isForce"));
            if (other != null && other != m && !force) {
                fail(call, "mms000029", "account is bound to another member");
                return;
            }
            synchronized (members) {
                if (other != null && other != m) {
                    other.binds.values().remove(account);
                    if (account.equals(other.phone)) {
                        other.phone = "";
                    }
                    if (account.equals(other.email)) {
                        other.email = "";
                    }
                }
                if ("phone".equals(type)) {
                    m.phone = account;
                    if (str(body, "areaCode") != null) {
                        m.areaCode = str(body, "areaCode");
                    }
                } else if ("email".equals(type)) {
                    m.email = account;
                    m.emailChecked = false;
                    members.sendCode(account);
                } else {
                    m.binds.put(String.valueOf(oauthName), account);
                }
                String password = str(body, "password");
                if (!empty(password)) {
                    m.password = password;
                }
                if (m.tourist()) {
                    // A tourist who binds an account becomes a member with it.
                    m.loginType = "phone".equals(type) ? "phone" : "email".equals(type) ? "email" : "thirdparty";
                    m.account = account;
                }
                String nick = str(body, "nickName");
                if (!empty(nick)) {
                    m.nickName = nick;
                }
            }
            ok(call, null);
        });
    }

    private void unbind(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        withMember(call, body, m -> {
            String type = str(body, "type", "bindType");
            synchronized (members) {
                if ("phone".equals(type)) {
                    m.phone = "";
                } else if ("email".equals(type)) {
                    m.email = "";
                } else {
                    m.binds.remove(String.valueOf(str(body, "oauthName")));
                }
            }
            ok(call, binds(m));
        });
    }

    private void interest(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        withMember(call, body, m -> {
            if ("PUT".equals(call.exchange.getRequestMethod())) {
                JsonElement set = body.get("interests") != null ? body.get("interests") : body.get("interest");
                synchronized (members) {
                    m.interests.clear();
                    if (set != null && set.isJsonArray()) {
                        for (JsonElement e : set.getAsJsonArray()) {
                            m.interests.add(e.getAsString());
                        }
                    }
                }
                ok(call, null);
                return;
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : catalogue.list("interests")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("isSelected", m.interests.contains(i.get("dictKey").getAsString()) ? "1" : "0");
                list.add(i);
            }
            JsonObject data = new JsonObject();
            data.add("interest", list);
            ok(call, data);
        });
    }

    /** type "1" register (the account must be new), "2" bind, "3" reset (the account must exist). */
    private void sendCode(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        String account = account(body);
        String type = str(body, "type", "codeType");
        if (empty(account)) {
            fail(call, "mms000002", "account is required");
        } else if ("1".equals(type) && members.byAccount(account) != null) {
            fail(call, "mms000010", "account already registered");
        } else if ("3".equals(type) && members.byAccount(account) == null) {
            fail(call, "mms000004", "account not registered");
        } else {
            members.sendCode(account);
            ok(call, null);
        }
    }

    /** A right code for an e-mail address also confirms the address. */
    private void checkCode(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        String account = account(body);
        if (members.checkCode(account, str(body, "code", "checkCode"))) {
            Members.Member m = members.byAccount(account);
            if (m != null && account.equalsIgnoreCase(m.email)) {
                m.emailChecked = true;
            }
            ok(call, null);
        } else {
            fail(call, "mms000011", "wrong verification code");
        }
    }

    /** By e-mail: a reset mail is "sent" (its code kept). By phone: the code sets the new password. */
    private void reset(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        String type = str(body, "type", "resetType");
        String account = account(body);
        Members.Member m = members.byAccount(account);
        if (m == null) {
            fail(call, "mms000004", "account not registered");
        } else if ("email".equals(type)) {
            members.sendCode(account);
            ok(call, null);
        } else if (!members.checkCode(account, str(body, "checkCode", "code"))) {
            fail(call, "mms000011", "wrong verification code");
        } else if (empty(str(body, "password", "newPassword", "pwd"))) {
            fail(call, "mms000002", "password is required");
        } else {
            m.password = str(body, "password", "newPassword", "pwd");
            ok(call, null);
        }
    }

    private void addCoupon(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        withMember(call, body, m -> {
            String code = str(body, "code", "couponCode");
            JsonElement template = code == null ? null : catalogue.object("couponCodes").get(code);
            if (template == null) {
                fail(call, "mms000040", "no such coupon");
                return;
            }
            synchronized (members) {
                for (JsonObject c : m.coupons) {
                    if (code.equals(c.get("couponCode").getAsString())) {
                        fail(call, "mms000041", "coupon already added");
                        return;
                    }
                }
                JsonObject c = template.getAsJsonObject().deepCopy();
                c.addProperty("couponCode", code);
                c.addProperty("flag", "1");
                c.addProperty("status", "1");
                c.addProperty("couponStatus", "1");
                m.coupons.add(c);
                ok(call, c.deepCopy());
            }
        });
    }

    /**
     * The member's coupons (flag "1" usable). PortalRepository sends the coupon kind in channel
     * ("2" asks for the used or expired ones) and a package code in type, which keeps that
     * package's coupons; usableNum counts the usable ones among them.
     */
    private void getCoupon(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        withMember(call, body, m -> {
            boolean history = "2".equals(str(body, "channel"));
            String packageCode = str(body, "type");
            JsonArray list = new JsonArray();
            int usable = 0;
            for (JsonElement e : members.couponsJson(m)) {
                JsonObject c = e.getAsJsonObject();
                boolean open = "1".equals(c.get("flag").getAsString());
                if (empty(packageCode) || packageCode.equals(Catalogue.str(c, "packageCode", ""))) {
                    usable += open ? 1 : 0;
                    if (open != history) {
                        list.add(c);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("couponList", list);
            data.addProperty("usableNum", usable);
            data.addProperty("totalSize", list.size());
            ok(call, data);
        });
    }

    private void exchange(StandInServer.Call call) throws IOException {
        JsonObject body = call.json();
        withMember(call, body, m -> {
            JsonObject result = redeem(m, str(body, "code", "exchangeCode"));
            if (result == null) {
                fail(call, "mms000042", "exchange code not valid");
            } else {
                ok(call, result);
            }
        });
    }

    /** Adds the VIP or SVIP days an unused exchange code of the catalogue grants; null if none. */
    private JsonObject redeem(Members.Member m, String code) {
        JsonElement e = code == null ? null : catalogue.object("exchangeCodes").get(code);
        synchronized (usedExchangeCodes) {
            if (e == null || usedExchangeCodes.contains(code)) {
                return null;
            }
            usedExchangeCodes.add(code);
        }
        String type = e.getAsJsonObject().get("exchangeType").getAsString();
        long days = e.getAsJsonObject().get("days").getAsLong();
        long now = System.currentTimeMillis() / 1000;
        synchronized (members) {
            if ("svip".equals(type)) {
                m.svipExpires = Math.max(m.svipExpires, now) + days * 86400;
            } else {
                m.vipExpires = Math.max(m.vipExpires, now) + days * 86400;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("exchangeType", type);
        data.addProperty("exchangeTime", (int) days);
        return data;
    }

    /** Multipart: part "data" is the encrypted {memberId}, the other part the picture. */
    private void icon(StandInServer.Call call) throws IOException {
        String contentType = String.valueOf(call.exchange.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            fail(call, "mms000002", "multipart body expected");
            return;
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject data = null;
        byte[] picture = null;
        for (byte[] part : split(call.body, boundary)) {
            String head = new String(part, 0, Math.min(part.length, 512), StandardCharsets.ISO_8859_1);
            int end = head.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            byte[] content = java.util.Arrays.copyOfRange(part, end + 4, Math.max(end + 4, part.length - 2));
            if (head.contains("name=\"data\"")) {
                data = Wire.readJson(new String(content, StandardCharsets.UTF_8), Wire.DEFAULT_KEY);
            } else if (head.contains("filename=")) {
                picture = content;
            }
        }
        if (data == null || picture == null) {
            fail(call, "mms000002", "data and file are required");
            return;
        }
        final byte[] file = picture;
        withMember(call, data, m -> {
            synchronized (server.icons) {
                server.icons.put(m.uid, file);
            }
            m.iconUrl = server.baseUrl() + "/files/icon/" + m.uid + ".png";
            JsonObject reply = new JsonObject();
            reply.addProperty("iconUrl", m.iconUrl);
            ok(call, reply);
        });
    }

    private static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int start = -1;
        for (int i = 0; i + boundary.length <= body.length; i++) {
            boolean match = true;
            for (int j = 0; j < boundary.length && match; j++) {
                match = body[i + j] == boundary[j];
            }
            if (match) {
                if (start >= 0) {
                    parts.add(java.util.Arrays.copyOfRange(body, start, i));
                }
                start = i + boundary.length;
                i = start - 1;
            }
        }
        return parts;
    }
}
