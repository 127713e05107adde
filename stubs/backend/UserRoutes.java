// Stand-in for the game's backend: the account endpoints of the start and the login screen
// (auth token, login with a password or a third-party platform's token, tourist login, user
// details, log out, region list and lock, frozen check, login record, sensitive words). Accounts live in memory, seeded with
// one ("player01"); tokens are issued per login. The app RSA-signs passwords with a public key
// whose private half is the real server's, so this stand-in cannot read them: it checks that the
// account exists and that the password came signed (Base64 of whole 128-byte RSA blocks).
package backend;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

final class UserRoutes {
    /** The account codes the app shows a text for: 102 wrong account or password, 401 no login. */
    static final int WRONG_ACCOUNT_OR_PASSWORD = 102;
    static final int NOT_LOGGED_IN = 401;
    /** 107 wrong image code (vc/validate); 1002 no role yet: an account without a nickname (user details). */
    static final int WRONG_CODE = 107;
    static final int NO_ROLE = 1002;

    static final class Account {
        long userId;
        String account;
        String nickName;
        String accessToken = "";
        /** "bedwar-google:<id>" and the like for a third-party account. */
        String platformId;
        long registerTime = System.currentTimeMillis();
        long lastLoginTime;
        /** Security settings (AccountRoutes): bound email, a password set later, question -> answer. */
        String email = "";
        boolean hasPassword;
        /** The password the new-pkg modify call last set, which comes unsigned. */
        String typedPassword;
        Map<String, String> secretQuestions = new LinkedHashMap<>();
    }

    private UserRoutes() {
    }

    static void install(LocalBackend backend) {
        Map<Long, Account> accounts = new LinkedHashMap<>();
        AtomicLong nextId = new AtomicLong(100001);
        backend.state.put("accounts", accounts);
        backend.state.put("nextUserId", nextId);
        Account seed = new Account();
        seed.userId = nextId.getAndIncrement();
        seed.account = "player01";
        seed.nickName = "Player01";
        accounts.put(seed.userId, seed);

        backend.route("GET", "/user/api/v3/app/auth-token", r -> {
            return user(signedIn(accounts, r.header("bmg-user-id"), r.header("Access-Token")), false);
        });
        backend.route("POST", "/user/api/v3/app/login", r -> {
            JsonObject form = r.json().getAsJsonObject();
            String uid = text(form, "uid");
            String password = text(form, "password");
            String platform = text(form, "platform");
            if (platform.startsWith("bedwar-")) {
                // a third-party sign-in: uid is the platform's user id, password its token
                if (uid.isEmpty() || password.isEmpty()) {
                    throw new LocalBackend.ApiError(WRONG_ACCOUNT_OR_PASSWORD, "no platform token");
                }
                Account t = null;
                synchronized (accounts) {
                    for (Account each : accounts.values()) {
                        if ((platform + ":" + uid).equals(each.platformId)) t = each;
                    }
                    if (t == null) {
                        t = new Account();
                        t.userId = nextId.getAndIncrement();
                        t.platformId = platform + ":" + uid;
                        t.nickName = platform.substring("bedwar-".length()) + t.userId;
                        accounts.put(t.userId, t);
                    }
                }
                t.accessToken = UUID.randomUUID().toString();
                return user(t, false);
            }
            Account a = find(accounts, uid);
            if (a == null || !isSigned(password)) {
                throw new LocalBackend.ApiError(WRONG_ACCOUNT_OR_PASSWORD, "wrong account or password");
            }
            a.accessToken = UUID.randomUUID().toString();
            a.lastLoginTime = System.currentTimeMillis();
            return user(a, false);
        });
        backend.route("POST", "/user/api/v3/app/user/tourist/login", r -> {
            // the saved account its touristId names; no account is made
            Account a = accounts.get(LocalBackend.parseLong(r.query.get("touristId")));
            if (a == null) throw new LocalBackend.ApiError(WRONG_ACCOUNT_OR_PASSWORD, "no such account");
            a.accessToken = UUID.randomUUID().toString();
            a.lastLoginTime = System.currentTimeMillis();
            return user(a, false);
        });
        backend.route("GET", "/user/api/v2/user/details/info", r -> {
            Account a = accounts.get(LocalBackend.parseLong(r.header("userId")));
            if (a == null) throw new LocalBackend.ApiError(NOT_LOGGED_IN, "please log in");
            if (a.nickName == null) throw new LocalBackend.ApiError(NO_ROLE, "no role yet");
            return user(a, false);
        });
        java.util.List<String> regions = new java.util.ArrayList<>(java.util.Arrays.asList("US", "BR", "ID", "RU"));
        backend.state.put("regions", regions);
        Map<String, String> lockedRegions = new LinkedHashMap<>();
        backend.state.put("lockedRegions", lockedRegions);
        // names that pose as staff
        java.util.List<String> sensitiveWords = new java.util.ArrayList<>(java.util.Arrays.asList("admin", "moderator", "official"));
        backend.state.put("sensitiveWords", sensitiveWords);
        backend.route("GET", "/user/api/v1/region/recommend/list", r -> regions);
        backend.route("POST", "/user/api/v1/lock/region", r -> {
            // the region the user picked, keyed by the device that asked
            lockedRegions.put(String.valueOf(r.header("bmg-device-id")), r.header("msg"));
            return null;
        });
        backend.route("GET", "/user/api/v1/sensitive/word/region/list", r -> sensitiveWords);
        backend.route("GET", "/user/api/v1/vc/is-frozen", r -> {
            Map<String, Object> frozen = new LinkedHashMap<>();
            frozen.put("isFrozen", false);
            frozen.put("ttl", 0);
            return frozen;
        });
        // the image code: a new one drawn per request and remembered per uid until it is validated
        Map<Long, String> imageCodes = new java.util.concurrent.ConcurrentHashMap<>();
        backend.state.put("imageCodes", imageCodes);
        backend.route("GET", "/user/api/v1/vc/cimage", r -> {
            String code = String.format("%04d", new java.util.Random().nextInt(10000));
            imageCodes.put(LocalBackend.parseLong(r.query.get("uid")), code);
            return new LocalBackend.Raw(codeImage(code), "image/png");
        });
        backend.route("POST", "/user/api/v1/vc/validate", r -> {
            long uid = LocalBackend.parseLong(r.query.get("uid"));
            if (!imageCodes.getOrDefault(uid, "").equals(r.query.get("code"))) {
                throw new LocalBackend.ApiError(WRONG_CODE, "wrong verification code");
            }
            imageCodes.remove(uid);
            return null;
        });
        backend.route("GET", "/user/api/v1/user/login/change/record", r -> {
            Account a = accounts.get(LocalBackend.parseLong(r.header("userId")));
            if (a == null || a.lastLoginTime == 0) return null;
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("loginTime", String.valueOf(a.lastLoginTime));
            record.put("appType", "bedwars");
            return record;
        });
        backend.route("PUT", "/user/api/v1/user/login-out", r -> {
            Account a = accounts.get(LocalBackend.parseLong(r.header("userId")));
            if (a != null) a.accessToken = "";
            return null;
        });
    }

    /** The account of userId whose login gave accessToken; NOT_LOGGED_IN for any other. */
    static Account signedIn(Map<Long, Account> accounts, String userId, String accessToken) {
        Account a = accounts.get(LocalBackend.parseLong(userId));
        if (a == null || a.accessToken.isEmpty() || !a.accessToken.equals(accessToken)) {
            throw new LocalBackend.ApiError(NOT_LOGGED_IN, "please log in");
        }
        return a;
    }

    /** The account named by an account name or a user id. */
    static Account find(Map<Long, Account> accounts, String uid) {
        synchronized (accounts) {
            for (Account each : accounts.values()) {
                if (uid.equals(each.account) || uid.equals(String.valueOf(each.userId))) return each;
            }
        }
        return null;
    }

    /** The User/AuthTokenResponse fields the app reads. */
    static Map<String, Object> user(Account a, boolean isNew) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", a.userId);
        u.put("accessToken", a.accessToken);
        u.put("account", a.account);
        u.put("nickName", a.nickName);
        u.put("hasPassword", a.account != null || a.hasPassword);
        u.put("email", a.email);
        u.put("needSetPwdFlag", false);
        u.put("isNewUser", isNew ? 1 : 0);
        u.put("registerTime", a.registerTime);
        u.put("deviceRegisterTime", a.registerTime);
        u.put("region", "US");
        u.put("country", "US");
        return u;
    }

    /** A PNG of the code's digits drawn from a 3x5 pixel font, 6 pixels a dot. */
    static byte[] codeImage(String code) throws java.io.IOException {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int dot = 6;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage((code.length() * 4 + 1) * dot, 7 * dot,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int cx = x / dot - 1, cy = y / dot - 1, digit = cx / 4, col = cx % 4;
                boolean ink = cx >= 0 && digit < code.length() && col < 3 && cy >= 0 && cy < 5
                        && font[code.charAt(digit) - '0'].charAt(cy * 3 + col) == '1';
                image.setRGB(x, y, ink ? 0x203040 : 0xE8EEF4);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** A string field of a JSON form; "" when missing or null. */
    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Base64 of one or more 128-byte blocks: what a 1024-bit RSA key gives. */
    static boolean isSigned(String password) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(password);
            return bytes.length > 0 && bytes.length % 128 == 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
