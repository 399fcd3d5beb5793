package cn.com.norronix.gjj.api;

import cn.com.norronix.gjj.constants.AppConstants;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.FeedBack;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class APIRetrofitTest {

    private static HttpServer server;
    /** Envelope to answer per request path; what the last request carried. */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final Map<String, String> seen = new ConcurrentHashMap<>();

    @BeforeClass
    public static void startServer() throws IOException {
        // The endpoint setting is read once, where AppConstants is first loaded.
        if (System.getProperty(AppConstants.ENDPOINT_PROPERTY) == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty(AppConstants.ENDPOINT_PROPERTY, "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
        int port = URI.create(System.getProperty(AppConstants.ENDPOINT_PROPERTY)).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            seen.put("uri", exchange.getRequestURI().toString());
            seen.put("source", String.valueOf(exchange.getRequestHeaders().getFirst("source")));
            byte[] body = answers.get(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aCallReturnsTheEnvelopesBody() {
        answers.put("/teruser/reply-list", "{\"status\":0,\"msg\":\"\",\"result\":[{\"messageNo\":\"M1\",\"messageTitle\":\"公积金提取\"}]}");

        EPResponse<List<FeedBack>> response = FeedBackApi.request().load("t1").blockingFirst();

        assertTrue(response.isSuccess());
        assertEquals("M1", response.body.get(0).messageNo);
        assertEquals("公积金提取", response.body.get(0).messageTitle);
        assertEquals("/teruser/reply-list?token=t1", seen.get("uri"));
        assertEquals("Android", seen.get("source"));

        // A plain result comes back as msg: the new message number that the app shows.
        answers.put("/common/send-message", "{\"status\":\"0000000\",\"msg\":\"操作成功\",\"result\":\"M2\"}");
        EPResponse<JsonElement> added = FeedBackApi.request()
                .add("u1", "张三", "110101199001011234", "13800000000", "1", "提取", "11", "咨询", "标题", "内容").blockingFirst();
        assertEquals("M2", added.msg);
        assertTrue(added.hasValue);
    }
}
