// Stand-in for the game's backend: the register endpoints (account name check, account creation
// by renew, random nickname, nickname check, the nickname's valid characters, role register). They
// share UserRoutes' accounts ("accounts" in the backend's state): renew creates an account with no
// role, register gives it its nickname, after which it logs in like any other. The password comes
// RSA-signed (see UserRoutes), so only that it came signed is checked.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class RegisterRoutes {
    /** The codes the app shows a text for: 101 account exists, 1003 nickname taken, 7020 bad characters. */
    static final int ACCOUNT_EXISTS = 101;
    static final int NICKNAME_TAKEN = 1003;
    static final int NICKNAME_BAD_CHARS = 7020;

    private static final String[] FIRST = {"Swift", "Brave", "Lucky", "Silent", "Bold", "Clever"};
    private static final String[] SECOND = {"Fox", "Wolf", "Hawk", "Bear", "Tiger", "Otter"};

    private RegisterRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(LocalBackend backend) {
        Map<Long, UserRoutes.Account> accounts = (Map<Long, UserRoutes.Account>) backend.state.get("accounts");
        AtomicLong nextId = (AtomicLong) backend.state.get("nextUserId");
        // the character classes a nickname may use, joined by the app into one regex class
        List<String> validChars = new ArrayList<>(Arrays.asList("a-z", "A-Z", "0-9", "_"));
        backend.state.put("nicknameValidChars", validChars);
        // what each register call sent (nickname, sex, picture), by user id
        Map<Long, JsonObject> roles = new ConcurrentHashMap<>();
        backend.state.put("roles", roles);
        Random random = new Random();

        backend.route("POST", "/user/api/v1/account/invalid/check", r ->
                holder(accounts, r.query.get("account")) == null);
        backend.route("POST", "/user/api/v3/app/renew", r -> {
            JsonObject form = r.json().getAsJsonObject();
            String account = r.query.getOrDefault("account", "");
            String password = UserRoutes.text(form, "password");
            if (account.isEmpty() || !UserRoutes.isSigned(password)) {
                throw new LocalBackend.ApiError(UserRoutes.WRONG_ACCOUNT_OR_PASSWORD, "no account or password");
            }
            UserRoutes.Account a = new UserRoutes.Account();
            synchronized (accounts) {
                if (holder(accounts, account) != null) throw new LocalBackend.ApiError(ACCOUNT_EXISTS, "account exists");
                a.userId = nextId.getAndIncrement();
                a.account = account;
                a.accessToken = UUID.randomUUID().toString();
                accounts.put(a.userId, a);
            }
            return UserRoutes.user(a, true);
        });
        backend.route("GET", "/user/api/v1/user/random/nickname", r -> {
            String name;
            do {
                name = FIRST[random.nextInt(FIRST.length)] + SECOND[random.nextInt(SECOND.length)] + (10 + random.nextInt(90));
            } while (nicknameHolder(accounts, name) != null);
            return name;
        });
        backend.route("GET", "/config/files/nickname-valid-char", r -> validChars);
        backend.route("POST", "/user/api/v1/user/nickname/exist", r -> {
            checkNickname(accounts, validChars, r.query.getOrDefault("nickName", ""), 0);
            return null;
        });
        backend.route("POST", "/user/api/v1/user/register", r -> {
            UserRoutes.Account a = accounts.get(LocalBackend.parseLong(r.header("userId")));
            if (a == null) throw new LocalBackend.ApiError(UserRoutes.NOT_LOGGED_IN, "please log in");
            JsonObject info = r.json().getAsJsonObject();
            String nickName = info.has("nickName") ? info.get("nickName").getAsString() : "";
            synchronized (accounts) {
                checkNickname(accounts, validChars, nickName, a.userId);
                a.nickName = nickName;
            }
            roles.put(a.userId, info);
            return UserRoutes.user(a, true);
        });
    }

    private static void checkNickname(Map<Long, UserRoutes.Account> accounts, List<String> validChars, String name, long self) {
        if (!name.matches("[" + String.join("", validChars) + "]+")) {
            throw new LocalBackend.ApiError(NICKNAME_BAD_CHARS, "nickname has characters not allowed");
        }
        UserRoutes.Account holder = nicknameHolder(accounts, name);
        if (holder != null && holder.userId != self) throw new LocalBackend.ApiError(NICKNAME_TAKEN, "nickname taken");
    }

    private static UserRoutes.Account holder(Map<Long, UserRoutes.Account> accounts, String account) {
        synchronized (accounts) {
            for (UserRoutes.Account each : accounts.values()) {
                if (each.account != null && each.account.equalsIgnoreCase(account)) return each;
            }
        }
        return null;
    }

    private static UserRoutes.Account nicknameHolder(Map<Long, UserRoutes.Account> accounts, String name) {
        synchronized (accounts) {
            for (UserRoutes.Account each : accounts.values()) {
                if (each.nickName != null && each.nickName.equalsIgnoreCase(name)) return each;
            }
        }
        return null;
    }
}
