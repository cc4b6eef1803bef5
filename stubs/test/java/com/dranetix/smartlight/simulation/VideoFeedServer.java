/*
 * Serves a fixed-shape Atom feed from a local JDK HTTP server, answering every request method on
 * that one path.
 */
package com.dranetix.smartlight.simulation;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video channel's feed, for the tests and the start: an HTTP server on a free
 * port of this machine serving, at /feeds/videos.xml, an Atom feed of the videos given to it.
 */
public class VideoFeedServer {

    private final HttpServer server;
    private final List<String[]> videos = new ArrayList<>();

    public VideoFeedServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feeds/videos.xml", exchange -> {
            StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n");
            synchronized (this) {
                for (String[] video : videos) {
                    // Entries carry only a title, link and thumbnail, without the id and updated
                    // elements that Atom requires.
                    feed.append("<entry><title>").append(escape(video[1])).append("</title>")
                            .append("<link rel=\"alternate\" href=\"").append(getBaseUrl()).append("watch?v=").append(video[0]).append("\"/>")
                            .append("<media:group><media:thumbnail url=\"").append(getBaseUrl()).append("thumbnails/")
                            .append(video[0]).append(".jpg\" width=\"480\" height=\"360\"/></media:group></entry>\n");
                }
            }
            feed.append("</feed>\n");
            byte[] body = feed.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/atom+xml");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(body);
            }
        });
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String getFeedUrl() {
        return getBaseUrl() + "feeds/videos.xml";
    }

    public synchronized void addVideo(String videoId, String title) {
        videos.add(new String[]{videoId, title});
    }

    public void stop() {
        server.stop(0);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
