// Stand-in for the app's backends: the member state the member system and the portals keep
// (members and tourists, passwords, tokens, VIP time, codes "sent" by SMS or e-mail, bookmarks,
// coupons, interests, binds), held in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Members {

    static final class Member {
        int uid;
        String loginType;          // tourist, phone, email, thirdparty
        String account;            // phone number, e-mail address or third-party id
        String areaCode = "";
        String password;           // as the client sends it (md5)
        String deviceId;
        String userCode;
        String userToken;
        String nickName;
        String iconUrl = "";
        String gender = "";
        String birthday = "";
        String area = "";
        String signature = "";
        String email = "";
        String phone = "";
        boolean emailChecked;      // set once the code mailed to the address comes back
        String inviteCode;
        long vipExpires;           // epoch seconds, 0 = never VIP
        long svipExpires;
        final Set<String> interests = new LinkedHashSet<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final Map<String, JsonObject> bookmarks = new LinkedHashMap<>();
        final Map<String, String> binds = new LinkedHashMap<>();   // thirdparty name -> account
        final Set<String> likes = new LinkedHashSet<>();

        boolean tourist() {
            return "tourist".equals(loginType);
        }

        int vipDays() {
            return daysLeft(vipExpires);
        }

        int svipDays() {
            return daysLeft(svipExpires);
        }

        boolean isVip() {
            return vipDays() > 0 || isSvip();
        }

        boolean isSvip() {
            return svipDays() > 0;
        }

        /** 2 normal member, 3 VIP, 4 SVIP (1 tourist), as VipCenterPresenter reads accountType. */
        int accountType() {
            return tourist() ? 1 : isSvip() ? 4 : isVip() ? 3 : 2;
        }

        private static int daysLeft(long expires) {
            long left = expires - System.currentTimeMillis() / 1000;
            return left <= 0 ? 0 : (int) ((left + 86399) / 86400);
        }
    }

    private final Map<Integer, Member> byUid = new LinkedHashMap<>();
    private final Map<String, String> sentCodes = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextUid = 10001;

    synchronized Member tourist(String deviceId) {
        for (Member m : byUid.values()) {
            if (m.tourist() && deviceId != null && deviceId.equals(m.deviceId)) {
                return m;
            }
        }
        Member m = create("tourist", deviceId == null ? UUID.randomUUID().toString() : deviceId, null);
        m.deviceId = deviceId;
        return m;
    }

    synchronized Member create(String loginType, String account, String password) {
        Member m = new Member();
        m.uid = nextUid++;
        m.loginType = loginType;
        m.account = account;
        m.password = password;
        m.userCode = "u" + m.uid;
        m.nickName = "tourist".equals(loginType) ? "Guest" + m.uid : account;
        m.inviteCode = Integer.toString(m.uid, 36).toUpperCase();
        if ("email".equals(loginType)) {
            m.email = account;
        } else if ("phone".equals(loginType)) {
            m.phone = account;
        }
        newToken(m);
        byUid.put(m.uid, m);
        return m;
    }

    synchronized void newToken(Member m) {
        m.userToken = UUID.randomUUID().toString().replace("-", "");
    }

    synchronized Member byUid(int uid) {
        return byUid.get(uid);
    }

    /** The member with this phone (with or without its area code) / e-mail / third-party account, tourists aside. */
    synchronized Member byAccount(String account) {
        if (account == null) {
            return null;
        }
        for (Member m : byUid.values()) {
            if (!m.tourist() && (account.equalsIgnoreCase(m.account) || account.equalsIgnoreCase(m.email)
                    || account.equals(m.phone) || account.equals(m.areaCode + m.phone) || m.binds.containsValue(account))) {
                return m;
            }
        }
        return null;
    }

    /** The member whose token or user code is any string value of the request body. */
    synchronized Member byCredentials(JsonObject body) {
        if (body == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) {
                continue;
            }
            String value = e.getValue().getAsString();
            for (Member m : byUid.values()) {
                if (value.equals(m.userToken)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** "Sends" a fresh six-digit code to a phone number or an e-mail address: it is kept here. */
    synchronized String sendCode(String account) {
        String code = String.format("%04d", random.nextInt(10000));
        sentCodes.put(account, code);
        return code;
    }

    synchronized String lastCode(String account) {
        return sentCodes.get(account);
    }

    /** True when the code is the last one sent to the account; a used code stays valid until a new one is sent. */
    synchronized boolean checkCode(String account, String code) {
        return code != null && account != null && code.equals(sentCodes.get(account));
    }

    synchronized JsonArray couponsJson(Member m) {
        JsonArray list = new JsonArray();
        for (JsonObject c : m.coupons) {
            list.add(c.deepCopy());
        }
        return list;
    }
}
