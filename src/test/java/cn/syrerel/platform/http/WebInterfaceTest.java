/*
 * Starts a local HTTP server before each test that records the method, query, Content-Type and
 * body of the last request and answers with the reply text after a delay. Each test builds a
 * DataHandler, sends it through WebInterface with send, and checks what the server saw and the
 * result code the listener got. Because the listener is posted to the main looper, send keeps
 * idling that looper until a result arrives.
 */
package cn.syrerel.platform.http;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.syrerel.platform.Constants;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The requests that DataHandler and WebInterface make, and the result codes of their replies. */
@RunWith(RobolectricTestRunner.class)
public class WebInterfaceTest {
	private HttpServer server;
	private String url;
	/**
	 * Volatile because the server thread writes them and the test thread reads them, or, for reply
	 * and delay, the other way round.
	 */
	private volatile String method, query, contentType, body;
	private volatile String reply = "{\"result\":\"success\",\"msg\":\"ok\",\"data\":{}}";
	private volatile long delay;
	private int resultCode;
	private JSONObject result;

	@Before
	public void listen() throws Exception {
		// Port 0 lets the system choose a free port; url is then built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			query = exchange.getRequestURI().getRawQuery();
			contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				// An interrupted sleep returns without sending any answer.
				return;
			}
			byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/service/x";
	}

	@After
	public void stop() {
		server.stop(0);
		// readTimeout is static and shared, so it is set back here after
		// theReplyGivesTheResultCode shortens it.
		WebInterface.readTimeout = 15000;
	}

	private void send(DataHandler handler) throws Exception {
		// The wait loop treats 0 as no reply yet; it polls 500 times at 10 ms, about 5 s, idling
		// the main looper each time so the posted callback can run.
		resultCode = 0;
		WebInterface.getInstance().excuteHttpRequest(url, handler, (code, json) -> {
			resultCode = code;
			result = json;
		});
		for (int i = 0; i < 500 && resultCode == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void getPutsTheParametersInTheQueryAndLeavesNullsOut() throws Exception {
		DataHandler handler = new DataHandler(1, "GET");
		handler.setRequestParam("b", "x y");
		handler.setRequestParam("a", "1");
		handler.setRequestParam("imei", null);
		send(handler);
		assertEquals("GET", method);
		// The TreeMap puts "a" before "b", form encoding turns the space into "+", and the null
		// imei value was never stored.
		assertEquals("a=1&b=x+y", query);
		assertEquals("", body);
	}

	@Test
	public void postSendsASignedForm() throws Exception {
		DataHandler handler = new DataHandler(1, "POST", "key9");
		handler.setRequestType(1);
		handler.setRequestParam("username", "王&x");
		handler.setRequestParam("password", "p=1");
		send(handler);
		assertEquals("POST", method);
		// A form POST sends its parameters in the body, so there is no query.
		assertNull(query);
		assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
		// The sign is the MD5 of the unencoded, name-sorted pairs followed directly by the app
		// key, "password=p=1&username=王&x" plus "key9"; in the body "=" becomes %3D, 王 becomes
		// %E7%8E%8B and "&" becomes %26, and sign comes last.
		String sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
				.digest("password=p=1&username=王&xkey9".getBytes(StandardCharsets.UTF_8))));
		assertEquals("password=p%3D1&username=%E7%8E%8B%26x&sign=" + sign, body);
	}

	@Test
	public void postWithABodyOfItsOwnSendsTheParametersInTheQuery() throws Exception {
		DataHandler handler = new DataHandler(1, "POST");
		handler.setRequestParam("userid", "7");
		handler.setRequestBody("PNG".getBytes(StandardCharsets.UTF_8));
		send(handler);
		// With a body of its own, the POST sends its parameters in the query and the bytes
		// unchanged as the body.
		assertEquals("userid=7", query);
		assertEquals("PNG", body);
	}

	@Test
	public void theReplyGivesTheResultCode() throws Exception {
		send(new DataHandler(1));
		assertEquals(Constants.SUCCESS, resultCode);
		assertEquals("ok", result.getString("msg"));

		reply = "{\"result\":\"failure\",\"msg\":\"wrong password\"}";
		send(new DataHandler(1));
		assertEquals(Constants.FAILURE, resultCode);
		assertEquals("wrong password", result.getString("msg"));

		// A reply that is not JSON fails parsing in WebInterface, giving ERROR and a null reply.
		reply = "<html>not json</html>";
		send(new DataHandler(1));
		assertEquals(Constants.ERROR, resultCode);
		assertNull(result);

		// A 200 ms read timeout against a 1000 ms server delay produces a SocketTimeoutException,
		// so the result is TIMEOUT.
		WebInterface.readTimeout = 200;
		delay = 1000;
		send(new DataHandler(1));
		assertEquals(Constants.TIMEOUT, resultCode);
	}

	@Test
	public void theSettingPointsTheCodedAddressAtItsHost() {
		assertEquals("127.0.0.1", System.getProperty("platform.host"));
		assertEquals("http://127.0.0.1:8000/avatar/ab", WebInterface.serverUrl("http://203.0.113.10:8000/avatar/ab"));
		assertEquals(url, WebInterface.serverUrl(url));
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}
}
