// Stand-in for the game's platform server (a game's server, not rebuilt here): accounts, guest and WeChat
// login, online config, SMS codes, pay orders and avatars, answered on 127.0.0.1 ports 8008 and 8000 as the
// client's HttpRequestAgent and Platform ask. Its data is platform.properties beside it; users, sessions,
// codes, orders and avatars are kept in memory. It prints each request it answers.
package platformserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlatformServer {
	public static final String HOST = "127.0.0.1";
	private static PlatformServer running;

	private final Properties data = new Properties();
	private final AtomicInteger nextUserId = new AtomicInteger(10000);
	private final AtomicInteger nextOrderId = new AtomicInteger(1);
	private final SecureRandom random = new SecureRandom();
	private final Map<String, User> accounts = new HashMap<String, User>();
	private final Map<String, User> guests = new HashMap<String, User>();
	private final Map<String, User> wechatUsers = new HashMap<String, User>();
	private final Map<String, User> sessions = new HashMap<String, User>();
	/** The last SMS code made for each phone. */
	public final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Map<String, byte[]> avatars = new HashMap<String, byte[]>();

	private static final class User {
		final int id;
		final String name;
		final String nickname;
		final String password;

		User(int id, String name, String nickname, String password) {
			this.id = id;
			this.name = name;
			this.nickname = nickname;
			this.password = password;
		}
	}

	/** Failure answers, with the message the client is given. */
	private static final class Refused extends Exception {
		Refused(String message) {
			super(message);
		}
	}

	private interface Answer {
		JSONObject answer(Map<String, String> params) throws Refused, JSONException;
	}

	/** Starts the server once; later calls give the running one. */
	public static synchronized PlatformServer start() throws IOException {
		if (running == null) {
			PlatformServer server = new PlatformServer();
			server.listen();
			running = server;
		}
		return running;
	}

	private PlatformServer() throws IOException {
		InputStream in = PlatformServer.class.getResourceAsStream("platform.properties");
		try {
			data.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
		for (String key : data.stringPropertyNames()) {
			if (key.startsWith("account.")) {
				String name = key.substring("account.".length());
				accounts.put(name, new User(nextUserId.getAndIncrement(), name, name, data.getProperty(key)));
			}
		}
	}

	private void listen() throws IOException {
		HttpServer service = HttpServer.create(new InetSocketAddress(HOST, 8008), 0);
		service.createContext("/service/account/loginmerge", json(true, new Answer() {
			public JSONObject answer(Map<String, String> p) throws Refused, JSONException {
				User user = accounts.get(p.get("username"));
				if (user == null)
					throw new Refused("unknown account");
				if (!user.password.equals(p.get("password")))
					throw new Refused("wrong password");
				return login(user);
			}
		}));
		service.createContext("/service/account/guestlogin", json(true, new Answer() {
			public JSONObject answer(Map<String, String> p) throws JSONException {
				User guest;
				synchronized (guests) {
					guest = guests.get(p.get("password"));
					if (guest == null) {
						int id = nextUserId.getAndIncrement();
						guest = new User(id, "guest" + id, "Guest " + id, UUID.randomUUID().toString());
						guests.put(guest.password, guest);
					}
				}
				return login(guest).put("password", guest.password);
			}
		}));
		service.createContext("/service/wechat/unionlogin", json(true, new Answer() {
			public JSONObject answer(Map<String, String> p) throws Refused, JSONException {
				String code = required(p, "code");
				User user;
				synchronized (wechatUsers) {
					user = wechatUsers.get(code);
					if (user == null) {
						int id = nextUserId.getAndIncrement();
						user = new User(id, "wx" + id, "WeChat " + id, null);
						wechatUsers.put(code, user);
					}
				}
				return login(user);
			}
		}));
		service.createContext("/service/sync/onlineconfig", json(false, new Answer() {
			public JSONObject answer(Map<String, String> p) throws Refused, JSONException {
				if (!data.getProperty("app.id").equals(p.get("appid")))
					throw new Refused("unknown app");
				JSONObject config = new JSONObject();
				for (String key : data.stringPropertyNames())
					if (key.startsWith("config."))
						config.put(key.substring("config.".length()), data.getProperty(key));
				return config;
			}
		}));
		service.createContext("/service/account/phoneregsms", json(false, new Answer() {
			public JSONObject answer(Map<String, String> p) throws Refused {
				String phone = required(p, "phone");
				String code = String.format("%06d", random.nextInt(1000000));
				synchronized (smsCodes) {
					smsCodes.put(phone, code);
				}
				System.out.println("[platform server] SMS code for " + phone + ": " + code);
				return new JSONObject();
			}
		}));
		service.createContext("/mobilepay/laoyue/submit", json(false, order("laoyue")));
		service.createContext("/mobilepay/alipayapp/submit", json(false, order("alipay")));
		service.start();

		HttpServer images = HttpServer.create(new InetSocketAddress(HOST, 8000), 0);
		images.createContext("/set_avatar.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				final byte[] picture = read(exchange.getRequestBody());
				json(false, new Answer() {
					public JSONObject answer(Map<String, String> p) throws Refused, JSONException {
						if (session(p.get("sessionid")).id != Integer.parseInt(p.get("userid")))
							throw new Refused("not this session's user");
						String md5 = md5(picture);
						synchronized (avatars) {
							avatars.put(md5, picture);
						}
						return new JSONObject().put("md5", md5);
					}
				}).handle(exchange);
			}
		});
		images.createContext("/avatar/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] picture;
				synchronized (avatars) {
					picture = avatars.get(exchange.getRequestURI().getPath().substring("/avatar/".length()));
				}
				System.out.println("[platform server] GET " + exchange.getRequestURI() + " -> " + (picture == null ? 404 : 200));
				send(exchange, picture == null ? 404 : 200, picture == null ? new byte[0] : picture);
			}
		});
		images.start();
	}

	/** A new order for a known package and a live session; its id starts with the pay channel. */
	private Answer order(final String channel) {
		return new Answer() {
			public JSONObject answer(Map<String, String> p) throws Refused, JSONException {
				session(p.get("sessionid"));
				String pack = data.getProperty("package." + p.get("packageid"));
				if (pack == null)
					throw new Refused("unknown package");
				String[] priceAndDesc = pack.split(",", 2);
				return new JSONObject().put("OrderID", channel + System.currentTimeMillis() + nextOrderId.getAndIncrement())
						.put("PackageDesc", priceAndDesc[1]).put("Price", priceAndDesc[0]);
			}
		};
	}

	private JSONObject login(User user) throws JSONException {
		String session = UUID.randomUUID().toString().replace("-", "");
		synchronized (sessions) {
			sessions.put(session, user);
		}
		return new JSONObject().put("userid", user.id).put("username", user.name).put("nickname", user.nickname)
				.put("sessionid", session);
	}

	private User session(String session) throws Refused {
		synchronized (sessions) {
			User user = sessions.get(session);
			if (user == null)
				throw new Refused("unknown session");
			return user;
		}
	}

	private static String required(Map<String, String> params, String name) throws Refused {
		String value = params.get(name);
		if (value == null || value.isEmpty())
			throw new Refused("empty " + name);
		return value;
	}

	/**
	 * Answers from the query and the form body; a request that carries a sign, and every one that must
	 * (signed), is refused unless the sign matches the app's key.
	 */
	private HttpHandler json(final boolean signed, final Answer answer) {
		return new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> params = new TreeMap<String, String>();
				parse(exchange.getRequestURI().getRawQuery(), params);
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				if (type != null && type.startsWith("application/x-www-form-urlencoded"))
					parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
				JSONObject reply = new JSONObject();
				try {
					try {
						if ((signed || params.containsKey("sign")) && !signOk(params))
							throw new Refused("bad sign");
						reply.put("result", "success").put("msg", "ok").put("data", answer.answer(params));
					} catch (Refused e) {
						reply.put("result", "failure").put("msg", e.getMessage()).put("data", new JSONObject());
					}
				} catch (JSONException e) {
					throw new IOException(e);
				}
				System.out.println("[platform server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
						+ " " + params + " -> " + reply);
				send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
			}
		};
	}

	private boolean signOk(Map<String, String> params) {
		StringBuilder plain = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (param.getKey().equals("sign"))
				continue;
			if (plain.length() > 0)
				plain.append('&');
			plain.append(param.getKey()).append('=').append(param.getValue());
		}
		plain.append(data.getProperty("app.key"));
		return md5(plain.toString().getBytes(StandardCharsets.UTF_8)).equals(params.get("sign"));
	}

	private static void parse(String encoded, Map<String, String> params) {
		if (encoded == null || encoded.isEmpty())
			return;
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String md5(byte[] bytes) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
