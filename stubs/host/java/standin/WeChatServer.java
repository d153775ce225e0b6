// Stand-in for the WeChat API server (/sns/oauth2/access_token, /sns/oauth2/refresh_token,
// /sns/userinfo, and the users' head images) and for the app's parameter server, on a local port.
// start() points HttpUtil's setting "httputil.host" at it; its answers are computed from each
// request: a code that it issued gives a token once, a refresh token a new token, a token and its
// openid the user; anything else gets an errcode answer.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONObject;

public final class WeChatServer {
    private final HttpServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();

    private WeChatServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static WeChatServer start() throws IOException {
        WeChatServer wechat = new WeChatServer();
        System.setProperty("httputil.host", wechat.url());
        return wechat;
    }

    public void stop() {
        System.clearProperty("httputil.host");
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What the WeChat app gets from the server for the user who agrees to log in to the app. */
    public String issueCode(String appid) {
        String code = "code-" + UUID.randomUUID();
        codes.put(code, openid(appid));
        return code;
    }

    private static String openid(String appid) {
        return "o" + Integer.toHexString(appid.hashCode());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] body;
        if (path.equals("/sns/oauth2/access_token")) {
            body = token(codes.remove(query.getOrDefault("code", "")), null, 40029, "invalid code");
        } else if (path.equals("/sns/oauth2/refresh_token")) {
            String refreshToken = query.getOrDefault("refresh_token", "");
            body = token(refreshTokens.get(refreshToken), refreshToken, 40030, "invalid refresh_token");
        } else if (path.equals("/sns/userinfo")) {
            body = userInfo(query.get("openid"), accessTokens.get(query.getOrDefault("access_token", "")));
        } else if (path.startsWith("/headimg/")) {
            body = headImage(path);
        } else {
            body = param(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] token(String openid, String refreshToken, int errcode, String errmsg) {
        if (openid == null) {
            return error(errcode, errmsg);
        }
        String accessToken = "token-" + UUID.randomUUID();
        accessTokens.put(accessToken, openid);
        if (refreshToken == null) {
            refreshToken = "refresh-" + UUID.randomUUID();
            refreshTokens.put(refreshToken, openid);
        }
        // Tokens here never expire although expires_in says 7200, whereas the WeChat API refuses
        // an access token after that many seconds.
        return json(new JSONObject(Map.of("access_token", accessToken, "expires_in", 7200,
                "refresh_token", refreshToken, "openid", openid, "scope", "snsapi_userinfo",
                "unionid", "u" + openid)));
    }

    private byte[] userInfo(String openid, String tokenOpenid) {
        if (openid == null || !openid.equals(tokenOpenid)) {
            return error(40001, "invalid credential, access_token is invalid");
        }
        // Every user gets the same sex, province, city and country here, whereas the WeChat API
        // returns each user's own profile.
        Map<String, Object> user = new HashMap<>(Map.of("openid", openid, "nickname", "user " + openid,
                "sex", 1, "province", "Guangdong", "city", "Shenzhen", "country", "CN"));
        user.put("headimgurl", url() + "/headimg/" + openid + ".png");
        user.put("unionid", "u" + openid);
        return json(new JSONObject(user));
    }

    private static byte[] headImage(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0x7f7f7f).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The parameter server: the WeChat settings of the app whose package is posted. */
    private static byte[] param(Map<String, String> post) {
        String packageName = post.getOrDefault("package", "");
        if (packageName.isEmpty()) {
            return "<xml><resultCode>1</resultCode></xml>".getBytes(StandardCharsets.UTF_8);
        }
        String id = Integer.toHexString(packageName.hashCode());
        return ("<xml><resultCode>0</resultCode><appid>wx" + id + "</appid><mchid>mch" + id
                + "</mchid><apikey>key" + id + "</apikey><appsecret>secret" + id
                + "</appsecret><notifyurl>https://pay.example.com/notify</notifyurl></xml>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(int errcode, String errmsg) {
        return json(new JSONObject(Map.of("errcode", errcode, "errmsg", errmsg)));
    }

    private static byte[] json(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String data) {
        Map<String, String> map = new HashMap<>();
        if (data != null) {
            for (String pair : data.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
