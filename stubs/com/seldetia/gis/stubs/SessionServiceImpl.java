/*
 * Stand-in for the GIS server's session service, a plain sign-in: it logs in the one user it
 * holds and opens the services it knows.
 */
package com.seldetia.gis.stubs;

import com.seldetia.gis.services.session.SessionService;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.apache.axis.AxisFault;

public class SessionServiceImpl implements SessionService {
    static final List<String> SERVICES = Arrays.asList("GIS_STATSERVICE", "GIS_CONFIGSERVICE");

    public String login(String principal, String credentials, String[] services) throws AxisFault {
        if (!"default".equals(principal) || !"password".equals(credentials)) {
            throw new AxisFault("Login refused for " + principal);
        }
        GisServer.Session session = new GisServer.Session();
        for (String service : services) {
            if (!SERVICES.contains(service)) {
                throw new AxisFault("Unknown service " + service);
            }
            session.services.add(service);
        }
        String sid = UUID.randomUUID().toString();
        GisServer.current().sessions.put(sid, session);
        return sid;
    }

    public void releaseServices(String[] services) throws AxisFault {
        GisServer.current().session(null).services.removeAll(Arrays.asList(services));
    }

    public void logout(String sessionId) throws AxisFault {
        GisServer.Session session = GisServer.current().sessions.remove(sessionId);
        if (session == null) {
            throw new AxisFault("Unknown or closed GIS session: " + sessionId);
        }
        session.close();
    }
}
