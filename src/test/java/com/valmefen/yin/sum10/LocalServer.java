/*
 * Wraps one MockWebServer as a JUnit rule. Tests register a body per full URL with answer().
 * before() installs a dispatcher that looks each request up, starts the server and routes the
 * app's HTTP traffic to its port through TestSupport.proxyTo. after() clears the proxy and shuts
 * the server down.
 */
package com.valmefen.yin.sum10;

import org.junit.rules.ExternalResource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A MockWebServer playing every http:// host for a test: the body set for a full URL, else 404. */
public class LocalServer extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    /**
     * A concurrent map is used because the dispatcher runs on the server's threads while the test
     * thread calls answer().
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    public void answer(String url, String body) {
        bodies.put(url, body);
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A request line reads "METHOD target VERSION". Through a proxy, the target is the
                // absolute URL, which is why keys are full URLs; a URL with no registered body
                // gets a 404.
                String body = bodies.get(request.getRequestLine().split(" ")[1]);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // The proxy is set only after start(), because getPort needs the bound port.
        TestSupport.proxyTo(server.getPort());
    }

    @Override
    protected void after() {
        TestSupport.noProxy();
        // A failed shutdown is ignored, so after() does not throw over cleanup.
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
    }
}
