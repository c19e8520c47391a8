package com.seldetia.gis.util;

import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Element;

/**
 * The service "notification" of deploy.wsdd, which NotificationModule serves: it prints each
 * notification that the GIS server pushes, a statistic value or a configuration
 * <nodes><notification>...</notification></nodes> document, as it arrives.
 */
public class NotificationService {
    public Element[] receive(Element[] bodies) {
        for (Element body : bodies) {
            System.out.println("Notification received: " + XMLUtils.ElementToString(body));
        }
        return new Element[0];
    }
}
