// Stand-in for the game's backend: the account-settings and password-recovery endpoints of the
// profile dialogs and the find-password pages (password check and change, set password, account
// name, email codes, bind and unbind, security settings, secret questions, reset password). It acts
// on the accounts of UserRoutes; the seeded player01 gets two secret questions and a bound email.
// Codes go out by "mail": the last code sent to each address is kept in state "mails" (address ->
// code), where a test reads it as a user reads their mail. Passwords arrive RSA-signed with the real
// server's public key, so, as in UserRoutes, only "came signed" is checked, never their value.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Install has to run after UserRoutes.install, since it reads the "accounts" entry of the
 * backend's state and loops over it, and LocalBackend's constructor keeps that order. Every route
 * closes over that map and over the maps made here, so this state lasts as long as one
 * LocalBackend. Codes for binding, unbinding and the email reset are six-digit strings from one
 * Random, kept under the lowercased address, and useCode accepts one only on an exact match. The
 * question route yields a UUID auth code only on a second right answer to a different question,
 * after a complete=0 call; the reset route accepts that code until a signed reset clears it.
 */
final class AccountRoutes {
    /** The codes the app shows a text for (HttpCodeUtils, FindInputUserIdVM, FindByQuestionVM). */
    static final int ACCOUNT_EXISTS = 101;
    static final int NO_SUCH_USER = 102;
    static final int WRONG_CODE = 107;
    static final int EMAIL_NOT_EXIST = 112;
    static final int EMAIL_BOUND_ELSEWHERE = 113;
    static final int EMAIL_ALREADY_BOUND = 114;
    static final int NO_EMAIL_BOUND = 115;
    static final int NO_QUESTIONS = 119;
    static final int NO_SECURITY_SET = 122;
    static final int NOT_SIGNED = 400;
    static final int PASSWORD_USED = 1031;

    private AccountRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void install(LocalBackend backend) {
        Map<Long, UserRoutes.Account> accounts = (Map<Long, UserRoutes.Account>) backend.state.get("accounts");
        Map<String, String> mails = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
        backend.state.put("mails", mails);
        // userId -> id of the question answered right first; userId -> code for the reset
        Map<Long, Integer> firstAnswered = new LinkedHashMap<>();
        Map<Long, String> authCodes = new LinkedHashMap<>();
        List<Map<String, String>> safeCtrlReports = new ArrayList<>();
        backend.state.put("safeCtrlReports", safeCtrlReports);
        Random random = new Random();
        for (UserRoutes.Account a : accounts.values()) {
            if ("player01".equals(a.account)) {
                a.email = "player01@mail.test";
                a.secretQuestions.put("Your first pet's name?", "Rex");
                a.secretQuestions.put("Your home town?", "Lisbon");
            }
        }

        backend.route("POST", "/user/api/v1/user/password/check", r -> {
            me(r, accounts);
            return UserRoutes.isSigned(r.query.getOrDefault("password", ""));
        });
        backend.route("POST", "/user/api/v2/user/password/modify", r -> {
            UserRoutes.Account a = me(r, accounts);
            JsonObject form = r.json().getAsJsonObject();
            signed(UserRoutes.text(form, "oldPassword"), UserRoutes.text(form, "newPassword"), UserRoutes.text(form, "confirmPassword"));
            a.hasPassword = true;
            return null;
        });
        backend.route("POST", "/user/api/v2/app/set-password", r -> {
            UserRoutes.Account a = me(r, accounts);
            JsonObject form = r.json().getAsJsonObject();
            if (form.has("userId") && form.get("userId").getAsLong() != a.userId) {
                throw new LocalBackend.ApiError(UserRoutes.NOT_LOGGED_IN, "not your account");
            }
            signed(UserRoutes.text(form, "password"), UserRoutes.text(form, "confirmPassword"));
            a.hasPassword = true;
            return null;
        });
        backend.route("POST", "/user/api/v1/new/pkg/modify/pwd", r -> {
            // this call sends the password as typed, unsigned
            UserRoutes.Account a = me(r, accounts);
            String password = r.query.getOrDefault("password", "");
            if (password.isEmpty() || !password.equals(r.query.get("retryPassword"))) {
                throw new LocalBackend.ApiError(NOT_SIGNED, "passwords differ");
            }
            // the password this call set last may not be set again
            if (password.equals(a.typedPassword)) throw new LocalBackend.ApiError(PASSWORD_USED, "password used before");
            a.typedPassword = password;
            a.hasPassword = true;
            return null;
        });
        backend.route("POST", "/user/api/v1/user/account/modify", r -> {
            UserRoutes.Account a = me(r, accounts);
            String account = r.query.getOrDefault("account", "");
            UserRoutes.Account other = UserRoutes.find(accounts, account);
            if (account.isEmpty() || (other != null && other != a)) {
                throw new LocalBackend.ApiError(ACCOUNT_EXISTS, "account exists");
            }
            a.account = account;
            return null;
        });
        // the code for binding an address
        backend.route("POST", "/user/api/v1/emails/*", r -> {
            me(r, accounts);
            String email = lastSegment(r);
            for (UserRoutes.Account each : accounts.values()) {
                if (each.email.equalsIgnoreCase(email)) throw new LocalBackend.ApiError(EMAIL_BOUND_ELSEWHERE, "email bound");
            }
            mails.put(email.toLowerCase(), code(random));
            return null;
        });
        // the code for unbinding the address bound now
        backend.route("POST", "/user/api/v1/emails/verify/*", r -> {
            UserRoutes.Account a = me(r, accounts);
            String email = lastSegment(r);
            if (a.email.isEmpty()) throw new LocalBackend.ApiError(NO_EMAIL_BOUND, "no email bound");
            if (!a.email.equalsIgnoreCase(email)) throw new LocalBackend.ApiError(EMAIL_NOT_EXIST, "not your email");
            mails.put(email.toLowerCase(), code(random));
            return null;
        });
        backend.route("POST", "/user/api/v1/users/bind/email", r -> {
            UserRoutes.Account a = me(r, accounts);
            JsonObject form = r.json().getAsJsonObject();
            String email = UserRoutes.text(form, "email");
            if (!a.email.isEmpty()) throw new LocalBackend.ApiError(EMAIL_ALREADY_BOUND, "email already bound");
            useCode(mails, email, UserRoutes.text(form, "verifyCode"));
            a.email = email;
            return null;
        });
        backend.route("DELETE", "/user/api/v2/users/*/emails", r -> {
            UserRoutes.Account a = me(r, accounts);
            String email = r.query.getOrDefault("email", "");
            if (!r.path.equals("/user/api/v2/users/" + a.userId + "/emails")) {
                throw new LocalBackend.ApiError(UserRoutes.NOT_LOGGED_IN, "not your account");
            }
            if (a.email.isEmpty() || !a.email.equalsIgnoreCase(email)) throw new LocalBackend.ApiError(NO_EMAIL_BOUND, "no such email bound");
            useCode(mails, email, r.query.getOrDefault("verifyCode", ""));
            a.email = "";
            return null;
        });

        // find password: the typed user id or account, its masked email, its questions
        backend.route("GET", "/user/api/v2/users/verify/user/security/settings", r -> {
            UserRoutes.Account a = UserRoutes.find(accounts, r.query.getOrDefault("userId", ""));
            if (a == null) throw new LocalBackend.ApiError(NO_SUCH_USER, "no such user");
            if (a.email.isEmpty() && a.secretQuestions.isEmpty()) throw new LocalBackend.ApiError(NO_SECURITY_SET, "no security settings");
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("userId", a.userId);
            settings.put("bindEmail", !a.email.isEmpty());
            settings.put("email", mask(a.email));
            List<Map<String, Object>> questions = new ArrayList<>();
            for (String question : a.secretQuestions.keySet()) {
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("id", questions.size() + 1);
                q.put("question", question);
                questions.add(q);
            }
            settings.put("secretQuestionList", questions);
            return settings;
        });
        backend.route("GET", "/user/api/v1/users/security/bind/email", r -> {
            UserRoutes.Account a = accounts.get(LocalBackend.parseLong(r.query.get("userId")));
            return a == null ? null : mask(a.email);
        });
        // the full address must be the bound one; a reset code is mailed to it
        backend.route("POST", "/user/api/v1/users/security/verify/email/reset", r -> {
            UserRoutes.Account a = accounts.get(LocalBackend.parseLong(r.query.get("userId")));
            if (a == null) throw new LocalBackend.ApiError(NO_SUCH_USER, "no such user");
            if (a.email.isEmpty()) throw new LocalBackend.ApiError(NO_EMAIL_BOUND, "no email bound");
            String email = r.query.getOrDefault("email", "");
            if (!a.email.equalsIgnoreCase(email)) throw new LocalBackend.ApiError(EMAIL_NOT_EXIST, "not the bound email");
            mails.put(email.toLowerCase(), code(random));
            return null;
        });
        // complete 0: the first question; 1: the second, which gives the reset code
        backend.route("POST", "/user/api/v1/users/secret/question", r -> {
            long userId = LocalBackend.parseLong(r.query.get("userId"));
            UserRoutes.Account a = accounts.get(userId);
            if (a == null) throw new LocalBackend.ApiError(NO_SUCH_USER, "no such user");
            if (a.secretQuestions.isEmpty()) throw new LocalBackend.ApiError(NO_QUESTIONS, "no questions");
            JsonObject q = r.json().getAsJsonObject();
            int id = q.has("id") ? q.get("id").getAsInt() : 0;
            List<String> answers = new ArrayList<>(a.secretQuestions.values());
            boolean right = id >= 1 && id <= answers.size() && answers.get(id - 1).equalsIgnoreCase(UserRoutes.text(q, "answer").trim());
            Map<String, Object> verify = new LinkedHashMap<>();
            String authCode = "";
            if (right && "0".equals(r.query.get("complete"))) {
                firstAnswered.put(userId, id);
            } else if (right) {
                Integer first = firstAnswered.remove(userId);
                right = first != null && first != id;
                if (right) {
                    authCode = UUID.randomUUID().toString();
                    authCodes.put(userId, authCode);
                }
            }
            verify.put("isRight", right);
            verify.put("authCode", authCode);
            return verify;
        });
        backend.route("POST", "/user/api/v1/users/question/reset/password", r -> {
            long userId = LocalBackend.parseLong(r.query.get("userId"));
            UserRoutes.Account a = accounts.get(userId);
            String authCode = r.query.getOrDefault("authCode", "");
            if (a == null || authCode.isEmpty() || !authCode.equals(authCodes.get(userId))) {
                throw new LocalBackend.ApiError(WRONG_CODE, "wrong auth code");
            }
            signed(r.query.getOrDefault("newPwd", ""));
            authCodes.remove(userId);
            a.hasPassword = true;
            return null;
        });
        backend.route("POST", "/process/api/v1/user/deviceId/report", r -> {
            JsonObject report = r.json().getAsJsonObject();
            Map<String, String> kept = new LinkedHashMap<>();
            kept.put("deviceId", UserRoutes.text(report, "deviceId"));
            kept.put("email", UserRoutes.text(report, "email"));
            safeCtrlReports.add(kept);
            return null;
        });
    }

    /** The account the request's userId and Access-Token headers belong to. */
    private static UserRoutes.Account me(LocalBackend.Request r, Map<Long, UserRoutes.Account> accounts) {
        return UserRoutes.signedIn(accounts, r.header("userId"), r.header("Access-Token"));
    }

    private static void signed(String... passwords) {
        for (String password : passwords) {
            if (!UserRoutes.isSigned(password)) throw new LocalBackend.ApiError(NOT_SIGNED, "password not signed");
        }
    }

    /** The code mailed to email must be the one given; it is used up. */
    private static void useCode(Map<String, String> mails, String email, String code) {
        String sent = mails.get(email.toLowerCase());
        if (sent == null || !sent.equals(code)) throw new LocalBackend.ApiError(WRONG_CODE, "wrong code");
        mails.remove(email.toLowerCase());
    }

    private static String code(Random random) {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static String mask(String email) {
        int at = email.indexOf('@');
        return at < 1 ? email : email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }

    private static String lastSegment(LocalBackend.Request r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }
}
