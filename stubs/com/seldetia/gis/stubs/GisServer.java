/*
 * Stand-in for the GIS server, which cannot be had here. An HTTP listener on gis.host/gis.port
 * hands each request for /gis/services/<name> to an Axis engine that serves the session,
 * statistic and configuration services of gis-server.wsdd, with the GISsessionId of the address
 * as a property of the call. It holds the GIS sessions, the configuration objects (loaded from
 * config-data.xml at start) and the pushes to the clients' notification receivers.
 */
package com.seldetia.gis.stubs;

import com.seldetia.gis.services.statistic.types.Statistic;
import com.seldetia.gis.util.PropertiesLoader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.server.AxisServer;
import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GisServer {
    static final String SESSION_ID = "GISsessionId";

    /** One GIS session: its open services and what its clients subscribed to. */
    static class Session {
        final Set<String> services = ConcurrentHashMap.newKeySet();
        final Map<String, Statistic> statistics = new ConcurrentHashMap<String, Statistic>();
        final Map<String, ScheduledFuture<?>> statisticPushes = new ConcurrentHashMap<String, ScheduledFuture<?>>();
        /** Object types followed by subscribe, whose notifications getEvent takes from events. */
        final Set<String> objectTypes = ConcurrentHashMap.newKeySet();
        final BlockingQueue<Element> events = new LinkedBlockingQueue<Element>();
        /** The URLs given to subscribeEx, with the object types pushed to each. */
        final Map<String, Set<String>> pushes = new ConcurrentHashMap<String, Set<String>>();

        void close() {
            statisticPushes.values().forEach(push -> push.cancel(false));
        }
    }

    final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
    final long startMillis = System.currentTimeMillis();
    final Document data;
    int nextDbid;
    /** Every applied configuration change, in order; a checkpoint is the count seen. */
    final List<Element> changes = new ArrayList<Element>();
    final ScheduledExecutorService pusher = Executors.newScheduledThreadPool(1, task -> {
        Thread thread = new Thread(task, "gis-stand-in-push");
        thread.setDaemon(true);
        return thread;
    });
    private final AxisServer engine;
    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public GisServer(String host, int port) throws Exception {
        data = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(GisServer.class.getResourceAsStream("/config-data.xml"));
        NodeList blanks = (NodeList) XPathFactory.newInstance().newXPath()
                .evaluate("//text()[normalize-space()='']", data, XPathConstants.NODESET);
        for (int i = 0; i < blanks.getLength(); i++) {
            blanks.item(i).getParentNode().removeChild(blanks.item(i));
        }
        NodeList all = data.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            String dbid = ((Element) all.item(i)).getAttribute("DBID");
            nextDbid = Math.max(nextDbid, dbid.isEmpty() ? 0 : Integer.parseInt(dbid) + 1);
        }
        engine = new AxisServer(new FileProvider(GisServer.class.getResourceAsStream("/gis-server.wsdd")));
        engine.setOption(GisServer.class.getName(), this);
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/gis/services/", this::handle);
        http.setExecutor(workers);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
        pusher.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        MessageContext context = new MessageContext(engine);
        String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery();
        if (query != null && query.startsWith(SESSION_ID + "=")) {
            context.setProperty(SESSION_ID, query.substring(SESSION_ID.length() + 1));
        }
        context.setRequestMessage(new Message(exchange.getRequestBody(), false,
                exchange.getRequestHeaders().getFirst("Content-Type"), null));
        Message response;
        int status = 200;
        try {
            context.setTargetService(path.substring(path.lastIndexOf('/') + 1));
            engine.invoke(context);
            response = context.getResponseMessage();
        } catch (AxisFault fault) {
            response = new Message(fault);
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", response.getContentType(context.getSOAPConstants()));
        exchange.sendResponseHeaders(status, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            response.writeTo(out);
        } catch (SOAPException e) {
            throw new IOException(e);
        }
    }

    /** The server of the call being served. */
    static GisServer current() {
        return (GisServer) MessageContext.getCurrentContext().getAxisEngine().getOption(GisServer.class.getName());
    }

    /**
     * The session that the call's GISsessionId names; it must hold the service, unless that is
     * null.
     */
    Session session(String service) throws AxisFault {
        Object id = MessageContext.getCurrentContext().getProperty(SESSION_ID);
        Session session = id == null ? null : sessions.get(id);
        if (session == null) {
            throw new AxisFault("Unknown or closed GIS session: " + id);
        }
        if (service != null && !session.services.contains(service)) {
            throw new AxisFault(service + " is not open in GIS session " + id);
        }
        return session;
    }

    /** Posts the element to the URL as the body of a SOAP message, in the background. */
    void push(String url, Element body) {
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + XMLUtils.ElementToString(body) + "</soapenv:Body></soapenv:Envelope>";
        pusher.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                connection.setRequestProperty("SOAPAction", "\"\"");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(envelope.getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() != 200) {
                    System.err.println("Push to " + url + " answered " + connection.getResponseCode());
                }
            } catch (IOException e) {
                System.err.println("Push to " + url + " failed: " + e);
            }
        });
    }

    /** Whether the configuration holds an agent of that name; the stand-in's agents log in at its start. */
    synchronized boolean isAgent(String name) {
        NodeList agents = data.getElementsByTagName("CfgAgent");
        for (int i = 0; i < agents.getLength(); i++) {
            if (((Element) agents.item(i)).getAttribute("name").equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The configuration object of that type (any, if null) and DBID, or null. */
    Element find(String type, String dbid) {
        NodeList all = data.getElementsByTagName(type == null ? "*" : type);
        for (int i = 0; i < all.getLength(); i++) {
            Element element = (Element) all.item(i);
            if (element.getNodeName().startsWith("Cfg") && element.getAttribute("DBID").equals(dbid)) {
                return element;
            }
        }
        return null;
    }

    static Document newDocument() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Element firstChildElement(Node node) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                return (Element) child;
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        String host = PropertiesLoader.getOption("gis.host"), port = PropertiesLoader.getOption("gis.port");
        new GisServer(host, Integer.parseInt(port)).start();
        System.out.println("GIS server stand-in serving http://" + host + ":" + port + "/gis/services/");
    }
}
