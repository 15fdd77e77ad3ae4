// Stand-in for the app's server (test build only): verification codes, login by code, password or a
// third-party account, registration, password reset, the identity verification status, the nickname and a
// user's profile.
package com.ralrero.server;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserApi {
    /** A code is good for ten minutes and for one login. */
    static final long CODE_TTL = 600;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(Backend b) {
        b.route("/api/v1/6761a0c2e4b11", UserApi::sendCode);
        b.route("/api/v1/6761a0c2e4b2a", UserApi::codeLogin);
        b.route("/api/v1/6761a0c2e4b3c", UserApi::passwordLogin);
        b.route("/api/v1/6761a0c2e4b4e", UserApi::thirdLogin);
        b.route("/api/v1/6761a0c2e4b57", UserApi::register);
        b.route("/api/v1/6761a0c2e4b6d", UserApi::resetPassword);
        b.route("/api/v1/6761a0c2e4c03", UserApi::authStatus);
        b.route("/api/v1/6761a0c2e4b82", UserApi::saveNickname);
        b.route("/api/v1/6761a0c2e4b93", UserApi::profile);
    }

    /** Issues a new code for the phone (the phone's earlier code is dropped); data = {code}. */
    static Object sendCode(Call c) {
        String mobile = mobile(c);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.db.delete("sms_codes", r -> Db.eq(r.get("mobile"), mobile));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("mobile", mobile);
        row.put("type", c.intParam("type", 0));
        row.put("code", code);
        row.put("time", Db.now());
        c.db.insert("sms_codes", row);
        c.msg = "验证码已发送";
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        return out;
    }

    /** Logs in by code; an unknown phone is registered. openid/unionid bind that account to the phone. */
    static Object codeLogin(Call c) {
        String mobile = mobile(c);
        checkCode(c, mobile);
        Map<String, Object> user = c.db.find("users", "mobile", mobile);
        if (user == null) user = newUser(c.db, mobile, "");
        String openid = c.param("openid", ""), unionid = c.param("unionid", "");
        if (!openid.isEmpty() || !unionid.isEmpty()) {
            Map<String, Object> bound = third(c.db, openid, unionid);
            if (bound != null && !Db.eq(bound.get("user_id"), user.get("id"))) throw new ApiError("该账号已绑定其他手机号");
            if (bound == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", user.get("id"));
                row.put("openid", openid);
                row.put("unionid", unionid);
                c.db.insert("third_accounts", row);
            }
        }
        c.msg = "登录成功";
        return login(user);
    }

    static Object passwordLogin(Call c) {
        Map<String, Object> user = c.db.find("users", "mobile", mobile(c));
        if (user == null) throw new ApiError("该手机号未注册");
        String password = c.param("password", "");
        if (password.isEmpty() || !password.equals(user.get("password"))) throw new ApiError("密码错误");
        c.msg = "登录成功";
        return login(user);
    }

    /** type "1" finds the account by unionid, "2" by openid; an account bound to no phone gives -999. */
    static Object thirdLogin(Call c) {
        String type = c.param("type", "");
        String openid = "2".equals(type) ? c.param("openid", "") : "";
        String unionid = "1".equals(type) ? c.param("unionid", "") : "";
        if (openid.isEmpty() && unionid.isEmpty()) throw new ApiError("授权信息缺失");
        Map<String, Object> bound = third(c.db, openid, unionid);
        Map<String, Object> user = bound == null ? null : c.db.find("users", "id", bound.get("user_id"));
        if (user == null) throw new ApiError(-999, "请先绑定手机号");
        c.msg = "登录成功";
        return login(user);
    }

    static Object register(Call c) {
        String mobile = mobile(c);
        if (c.db.find("users", "mobile", mobile) != null) throw new ApiError("该手机号已注册");
        String password = password(c);
        checkCode(c, mobile);
        c.msg = "注册成功";
        return login(newUser(c.db, mobile, password));
    }

    static Object resetPassword(Call c) {
        String mobile = mobile(c);
        Map<String, Object> user = c.db.find("users", "mobile", mobile);
        if (user == null) throw new ApiError("该手机号未注册");
        String password = password(c);
        checkCode(c, mobile);
        user.put("password", password);
        c.msg = "密码已重置";
        return login(user);
    }

    /** The caller's identity verification (status 0 when never applied); null when nobody is logged in. */
    static Object authStatus(Call c) {
        Map<String, Object> user = c.userOrNull();
        if (user == null) return null;
        Map<String, Object> auth = c.db.find("user_auth", "user_id", user.get("id"));
        if (auth != null) return auth;
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("status", 0);
        return none;
    }

    /** Changes the caller's nickname; data = the nickname and avatar. */
    static Object saveNickname(Call c) {
        Map<String, Object> user = c.user();
        String nickname = c.param("user_nickname", "").trim();
        if (nickname.isEmpty()) throw new ApiError("请输入昵称");
        user.put("user_nickname", nickname);
        c.msg = "保存成功";
        return Db.pick(user, "user_nickname", "head_img");
    }

    /** A user's profile by user_id: nickname and avatar. */
    static Object profile(Call c) {
        return Db.pick(c.db.get("users", c.required("user_id"), "用户不存在"), "user_id", "user_nickname", "head_img");
    }

    private static String mobile(Call c) {
        String mobile = c.param("mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        return mobile;
    }

    private static String password(Call c) {
        String password = c.param("password", "");
        if (!password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}")) throw new ApiError("请输入密码(6~12位字母+数字)");
        return password;
    }

    /** The phone's latest code must match and be fresh; it is used up by a match. */
    private static void checkCode(Call c, String mobile) {
        String code = c.param("code", "").trim();
        if (code.isEmpty()) throw new ApiError("请输入验证码");
        Map<String, Object> sent = c.db.find("sms_codes", "mobile", mobile);
        if (sent == null || !code.equals(sent.get("code"))) throw new ApiError("验证码错误");
        if (Db.now() - Db.toInt(sent.get("time")) > CODE_TTL) throw new ApiError("验证码已过期");
        c.db.table("sms_codes").remove(sent);
    }

    private static Map<String, Object> third(Db db, String openid, String unionid) {
        List<Map<String, Object>> rows = db.filter("third_accounts", r ->
                (!unionid.isEmpty() && Db.eq(r.get("unionid"), unionid)) || (!openid.isEmpty() && Db.eq(r.get("openid"), openid)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Map<String, Object> newUser(Db db, String mobile, String password) {
        int id = db.nextId("users");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", id);
        u.put("user_id", String.valueOf(id));
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("pay_pass", "");
        u.put("user_nickname", "用户" + mobile.substring(7));
        u.put("head_img", "{BASE}/img/user" + id + ".png");
        u.put("user_token", "");
        u.put("is_bind", 0);
        u.put("is_store", 0);
        u.put("store_id", "");
        u.put("store_logo", "");
        u.put("user_type", "0");
        u.put("user_money", "0.00");
        u.put("invite_uid", 0);
        u.put("create_time", Db.dateTime());
        return db.insert("users", u);
    }

    /** Gives the user a fresh token (the old one stops working) and answers the stored user. */
    private static Map<String, Object> login(Map<String, Object> user) {
        user.put("user_token", "token-" + UUID.randomUUID());
        return Db.pick(user, "id", "user_id", "user_token", "user_nickname", "head_img", "is_bind", "is_store",
                "store_id", "store_logo", "user_type");
    }
}
