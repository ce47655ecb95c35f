/*
 * Plain stand-in for the sign-in service (http://gov-portal.example/) and the account service
 * (https://www.govservice.example/): checks the seeded accounts, answers the member record encrypted the
 * way the app's CryptoUtils reads it, makes the mobile codes that it then checks (the phone is the
 * device: lastCode() hands the code to a test or the start), and removes an account on write-off.
 */
package portalstub;

import com.eldero.android.product.utils.CryptoUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AccountServer {
    static final String SIGN_IN_HOST = "gov-portal.example";
    static final String SERVICE_HOST = "www.govservice.example";
    /** The keys that the app's login request and login callback use. */
    private static final String PASSWORD_KEY = "CHANGE_ME_16BYTE";
    private static final String ANSWER_KEY = "AES_KEY_PLACEHLD";

    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonArray accounts;

    AccountServer() {
    }

    boolean serves(String host) {
        return SIGN_IN_HOST.equals(host) || SERVICE_HOST.equals(host);
    }

    /** The code last sent to a mobile number. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    synchronized Response handle(Request r) throws Exception {
        if (accounts == null) {
            accounts = StubServers.start().portal.data().getAsJsonArray("accounts");
        }
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        switch (name) {
            case "jisloginsecuritys.do":
                return login(r.get("loginname"), r.get("password"), "1");
            case "getCorporateUser.do":
                return login(r.get("longname"), r.get("password"), "2");
            case "sendMobileCode.do": {
                if (account("mobile", r.get("mobile")) == null) {
                    return retcode("100001", "手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(r.get("mobile"), code);
                return retcode("000000", "验证码已发送");
            }
            case "checkMobileCode.do": {
                String code = codes.get(r.get("mobile"));
                boolean ok = code != null && code.equals(r.get("randcode"));
                return ok ? retcode("000000", "") : retcode("100002", "验证码错误");
            }
            case "writeoffbytoken.do": {
                JsonObject account = account("token", r.get("token"));
                if (account == null) {
                    return retcode("100003", "账号不存在");
                }
                accounts.remove(account);
                return retcode("000000", "账号已注销");
            }
            default:
                return Response.notFound();
        }
    }

    private Response login(String loginName, String encryptedPassword, String userType) throws Exception {
        JsonObject account = account("loginname", loginName);
        JsonObject answer = new JsonObject();
        boolean ok = account != null && userType.equals(account.get("usertype").getAsString())
                && account.get("password").getAsString().equals(decrypt(encryptedPassword));
        answer.addProperty("result", String.valueOf(ok));
        answer.addProperty("message", ok ? "" : "用户名或密码错误");
        if (ok) {
            answer.add("member", account.get("member"));
        }
        return Response.text(CryptoUtils.encrypt(answer.toString(), ANSWER_KEY));
    }

    private static String decrypt(String encrypted) {
        try {
            return CryptoUtils.decrypt(encrypted, PASSWORD_KEY);
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject account(String key, String value) {
        for (JsonElement e : accounts) {
            JsonObject account = e.getAsJsonObject();
            JsonObject member = account.getAsJsonObject("member");
            JsonElement v = account.has(key) ? account.get(key) : member.get(key);
            if (v != null && v.getAsString().equals(value)) {
                return account;
            }
        }
        return null;
    }

    private static Response retcode(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", code);
        o.addProperty("msg", msg);
        return Response.json(o);
    }
}
