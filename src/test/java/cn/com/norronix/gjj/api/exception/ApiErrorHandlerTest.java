/*
 * A local HttpServer, started once for the class, answers every path with the status code and body
 * held in two static fields. Each test sets those fields first. load() then builds a copy of the
 * app's Retrofit aimed at a chosen base URL and runs one feedback load through the transformer.
 * Only onNext is subscribed and load waits for an item, so failures must arrive as an emitted
 * EPResponse carrying the handler's message.
 */
package cn.com.norronix.gjj.api.exception;

import cn.com.norronix.AppTest;
import cn.com.norronix.gjj.api.APIRetrofit;
import cn.com.norronix.gjj.api.FeedBackApi;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.FeedBack;
import cn.com.norronix.gjj.model.User;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Errors of API calls as the app meets them: through LoadingTransformer into ApiErrorHandler. The
 * calls use APIRetrofit's client, Gson and call adapter against a server that answers as told.
 */
public class ApiErrorHandlerTest extends AppTest {

    private static HttpServer answering;
    /**
     * The handler runs on the server's own thread, so volatile makes the test thread's writes
     * visible there.
     */
    private static volatile int code;
    private static volatile String answer;

    @BeforeClass
    public static void startAnswering() throws IOException {
        // Port 0 lets the system choose a free port, which serverUrl() reads back.
        answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answering.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer to send no body; 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        answering.start();
    }

    @AfterClass
    public static void stopAnswering() {
        answering.stop(0);
    }

    private static EPResponse<List<FeedBack>> load(String baseUrl) {
        // newBuilder() keeps the app's client, converters and call adapter and swaps only the base
        // URL.
        FeedBackApi.Api api = APIRetrofit.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(FeedBackApi.Api.class);
        List<EPResponse<List<FeedBack>>> results = new ArrayList<>();
        api.load("t1").compose(new LoadingTransformer<>(null)).subscribe(results::add);
        // The answer arrives asynchronously, so the first result is read only once one has been
        // added.
        waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    private static String serverUrl() {
        return "http://127.0.0.1:" + answering.getAddress().getPort() + "/";
    }

    @Test
    public void aSessionExpiredStatusEndsTheLogin() {
        User user = new User();
        user.token = "t1";
        // A saved user with a token gives the session-expired handling a login to end.
        user.save(RuntimeEnvironment.getApplication());
        code = 200;
        // Status 0001026 inside an HTTP 200 is the session-expired case this test drives.
        answer = "{\"status\":\"0001026\",\"msg\":\"登录已失效\"}";

        EPResponse<List<FeedBack>> response = load(serverUrl());

        // The server's msg is replaced by the handler's own text, the token is cleared and a toast
        // shows that text.
        assertEquals("会话过期", response.msg);
        assertNull(User.get().token);
        assertEquals("会话过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void http404AndNetworkFailuresGiveTheirMessages() throws Exception {
        code = 404;
        // An empty answer makes the handler send headers with no body.
        answer = "";
        EPResponse<List<FeedBack>> notFound = load(serverUrl());
        // A 404 must count as neither success nor a network error.
        assertFalse(notFound.isSuccess() || notFound.isNetError());
        assertEquals("接口暂未开放", notFound.msg);

        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port nothing listens on, so the
        // call below is refused and counts as a network error.
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        EPResponse<List<FeedBack>> offline = load("http://127.0.0.1:" + closedPort + "/");
        assertTrue(offline.isNetError());
        assertEquals("网络未连接或不可用，请检查后重试", offline.msg);
    }
}
