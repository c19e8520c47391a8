/*
 * Stand-in for the GIS server's configuration service. It answers queries (CQL, which is XPath
 * over the configuration objects, with each link standing for the object it names), applies
 * update documents (items of action create, update or remove, each holding one object) and turns
 * every applied change into a CfgCreate, CfgUpdate or CfgRemove event for the subscribers of that
 * object type.
 */
package com.seldetia.gis.stubs;

import com.seldetia.gis.services.configuration.GCESoapPort;
import com.seldetia.gis.services.configuration.types.CSResult;
import com.seldetia.gis.services.configuration.types.CSSubscriptions;
import com.seldetia.gis.services.configuration.types.CSXmlData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.message.MessageElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigurationServiceImpl implements GCESoapPort {
    static final String SERVICE = "GIS_CONFIGSERVICE";

    public String register(String user, String password, String application) throws AxisFault {
        GisServer.current().session(SERVICE);
        // Only the pair default/password is accepted here, whereas the GIS server checks the
        // credentials against the users of its configuration.
        if (!"default".equals(user) || !"password".equals(password)) {
            return "Invalid user name or password for " + user;
        }
        return "default".equals(application) ? "" : "Unknown application " + application;
    }

    public String unregister() throws AxisFault {
        GisServer.current().session(SERVICE);
        return "";
    }

    public CSResult get(String selectStatement) throws AxisFault {
        return getex(selectStatement, false);
    }

    public CSResult getex(String selectStatement, boolean needHierarchy) throws AxisFault {
        GisServer server = GisServer.current();
        server.session(SERVICE);
        Document answer = GisServer.newDocument();
        Element nodes = answer.createElement("nodes");
        synchronized (server) {
            NodeList found;
            try {
                found = (NodeList) XPathFactory.newInstance().newXPath()
                        .evaluate(selectStatement, view(server).getDocumentElement(), XPathConstants.NODESET);
            } catch (XPathExpressionException e) {
                throw new AxisFault("Invalid query " + selectStatement);
            }
            for (int i = 0; i < found.getLength(); i++) {
                if (!(found.item(i) instanceof Element)) {
                    continue;
                }
                Element match = (Element) found.item(i);
                Element source = match.hasAttribute("DBID") ? server.find(null, match.getAttribute("DBID")) : match;
                if (source == null) {
                    continue;
                }
                Element object = (Element) nodes.appendChild(answer.importNode(source, true));
                if (needHierarchy) {
                    Element hierarchy = (Element) object.appendChild(answer.createElement("Hierarchy"));
                    for (Node parent = source.getParentNode(); parent instanceof Element; parent = parent.getParentNode()) {
                        if (parent.getNodeName().startsWith("Cfg")) {
                            hierarchy.appendChild(answer.importNode(parent, false));
                        }
                    }
                }
            }
        }
        return result(nodes);
    }

    /**
     * A copy of the configuration in which each link holds the attributes and children of the
     * object it names, so that a query can go through it.
     */
    private static Document view(GisServer server) {
        Document view = (Document) server.data.cloneNode(true);
        NodeList all = view.getElementsByTagName("*");
        List<Element> links = new ArrayList<Element>();
        for (int i = 0; i < all.getLength(); i++) {
            Element element = (Element) all.item(i);
            if (!element.getNodeName().startsWith("Cfg") && element.hasAttribute("DBID")) {
                links.add(element);
            }
        }
        for (Element link : links) {
            Element target = server.find(null, link.getAttribute("DBID"));
            if (target == null) {
                continue;
            }
            NamedNodeMap attributes = target.getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                link.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
            }
            for (Node child = target.getFirstChild(); child != null; child = child.getNextSibling()) {
                link.appendChild(view.importNode(child, true));
            }
        }
        return view;
    }

    public CSResult update(CSXmlData configXmlData) throws AxisFault {
        GisServer server = GisServer.current();
        server.session(SERVICE);
        Element document;
        try {
            document = configXmlData.get_any()[0].getAsDOM();
        } catch (Exception e) {
            throw AxisFault.makeFault(e);
        }
        Document answer = GisServer.newDocument();
        Element results = answer.createElement("updateResult");
        List<Element> applied = new ArrayList<Element>();
        synchronized (server) {
            for (Node item = document.getFirstChild(); item != null; item = item.getNextSibling()) {
                if (!(item instanceof Element)) {
                    continue;
                }
                Element itemResult = (Element) results.appendChild(answer.createElement("item"));
                itemResult.setAttribute("id", ((Element) item).getAttribute("id"));
                Element result = (Element) itemResult.appendChild(answer.createElement("result"));
                try {
                    applied.add(apply(server, (Element) item));
                    result.setAttribute("returnCode", "0");
                } catch (IllegalArgumentException e) {
                    result.setAttribute("returnCode", "2");
                    Element error = (Element) result.appendChild(answer.createElement("error"));
                    error.appendChild(answer.createElement("message")).setTextContent(e.getMessage());
                }
            }
            publish(server, applied);
        }
        return result(results);
    }

    /** Applies one item; returns its change, the event kind holding a copy of the object. */
    private static Element apply(GisServer server, Element item) {
        String action = item.getAttribute("action");
        Element object = GisServer.firstChildElement(item);
        if (object == null) {
            throw new IllegalArgumentException("The item holds no object");
        }
        Element target;
        String kind;
        if ("create".equals(action)) {
            target = (Element) server.data.getDocumentElement().appendChild(server.data.importNode(object, true));
            target.setAttribute("DBID", Integer.toString(server.nextDbid++));
            kind = "CfgCreate";
        } else {
            target = server.find(object.getNodeName(), object.getAttribute("DBID"));
            if (target == null) {
                throw new IllegalArgumentException(object.getNodeName() + " with DBID " + object.getAttribute("DBID") + " does not exist");
            }
            if ("update".equals(action)) {
                NamedNodeMap attributes = object.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    target.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
                }
                kind = "CfgUpdate";
            } else if ("remove".equals(action)) {
                target.getParentNode().removeChild(target);
                kind = "CfgRemove";
            } else {
                throw new IllegalArgumentException("Unknown action " + action);
            }
        }
        Element change = server.data.createElement(kind);
        change.appendChild(target.cloneNode(false));
        return change;
    }

    /** Logs the changes for refresh, queues them for getEvent and pushes them to the subscribeEx URLs. */
    private static void publish(GisServer server, List<Element> applied) {
        server.changes.addAll(applied);
        for (GisServer.Session session : server.sessions.values()) {
            Element notification = notification(applied, session.objectTypes);
            if (notification != null) {
                session.events.offer(notification);
            }
            for (Map.Entry<String, Set<String>> push : session.pushes.entrySet()) {
                notification = notification(applied, push.getValue());
                if (notification != null) {
                    Element nodes = notification.getOwnerDocument().createElement("nodes");
                    nodes.appendChild(notification);
                    server.push(push.getKey(), nodes);
                }
            }
        }
    }

    /** A notification of the changes to objects of those types, or null if there is none. */
    private static Element notification(List<Element> changes, Set<String> objectTypes) {
        Document document = GisServer.newDocument();
        Element notification = document.createElement("notification");
        for (Element change : changes) {
            if (objectTypes.contains(GisServer.firstChildElement(change).getNodeName())) {
                notification.appendChild(document.importNode(change, true));
            }
        }
        return notification.hasChildNodes() ? notification : null;
    }

    public CSResult refresh(String checkpoint) throws AxisFault {
        GisServer server = GisServer.current();
        GisServer.Session session = server.session(SERVICE);
        synchronized (server) {
            int now = server.changes.size(), from;
            try {
                from = checkpoint.isEmpty() ? now : Integer.parseInt(checkpoint);
            } catch (NumberFormatException e) {
                from = -1;
            }
            if (from < 0 || from > now) {
                throw new AxisFault("Invalid checkpoint " + checkpoint);
            }
            Element notification = notification(server.changes.subList(from, now), session.objectTypes);
            Element next = GisServer.newDocument().createElement("checkpoint");
            next.setTextContent(Integer.toString(now));
            return notification == null ? result(next) : result(notification, next);
        }
    }

    public String getVersion() throws AxisFault {
        GisServer.current().session(SERVICE);
        // A fixed string, whereas the GIS server reports its own version.
        return "GIS server stand-in 1.0";
    }

    /** The stand-in has nothing to reconfigure. */
    public void configure() throws AxisFault {
        GisServer.current().session(SERVICE);
    }

    public String subscribe(String boType, String query, String needHierarchy) throws AxisFault {
        GisServer.current().session(SERVICE).objectTypes.add(boType);
        return null;
    }

    public String subscribeEx(CSSubscriptions subscriptionData, String url, String header) throws AxisFault {
        GisServer.Session session = GisServer.current().session(SERVICE);
        NodeList subscriptions;
        try {
            subscriptions = subscriptionData.get_any()[0].getAsDOM().getElementsByTagName("subscription");
        } catch (Exception e) {
            throw AxisFault.makeFault(e);
        }
        session.pushes.putIfAbsent(url, ConcurrentHashMap.<String>newKeySet());
        Set<String> objectTypes = session.pushes.get(url);
        for (int i = 0; i < subscriptions.getLength(); i++) {
            String boType = ((Element) subscriptions.item(i)).getAttribute("boType");
            if (boType.isEmpty()) {
                return "A subscription has no boType";
            }
            objectTypes.add(boType);
        }
        return null;
    }

    public String unsubscribe() throws AxisFault {
        GisServer.Session session = GisServer.current().session(SERVICE);
        session.objectTypes.clear();
        session.pushes.clear();
        return "";
    }

    public CSResult getEvent() throws AxisFault {
        GisServer.Session session = GisServer.current().session(SERVICE);
        try {
            return result(session.events.take());
        } catch (InterruptedException e) {
            throw new AxisFault("getEvent was interrupted");
        }
    }

    private static CSResult result(Element... elements) {
        MessageElement[] any = new MessageElement[elements.length];
        for (int i = 0; i < elements.length; i++) {
            any[i] = new MessageElement(elements[i]);
        }
        CSResult result = new CSResult();
        result.set_any(any);
        return result;
    }
}
