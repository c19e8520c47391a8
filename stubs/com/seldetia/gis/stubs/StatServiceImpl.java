/*
 * Stand-in for the GIS server's statistic service. It computes the statistic it knows,
 * TotalLoginTime over a growing window, as the seconds an agent of the configuration has been
 * logged in (they log in when the stand-in starts), and pushes the value of a subscription with a
 * URL whenever it has changed.
 */
package com.seldetia.gis.stubs;

import com.seldetia.gis.services.statistic.StatService;
import com.seldetia.gis.services.statistic.types.*;

import java.util.concurrent.TimeUnit;

import org.apache.axis.AxisFault;
import org.w3c.dom.Element;

public class StatServiceImpl implements StatService {
    static final String SERVICE = "GIS_STATSERVICE";

    public void subscribeStatistic(Statistic statistic, String commonName, UnsolicitedNotification notificationConfig) throws AxisFault {
        GisServer server = GisServer.current();
        GisServer.Session session = server.session(SERVICE);
        value(server, statistic);
        String id = statistic.getStatisticId();
        unsubscribe(session, id);
        session.statistics.put(id, statistic);
        String url = notificationConfig == null ? null : notificationConfig.getUrl();
        if (url != null && !url.isEmpty()) {
            // No lambda here: Axis reads this class's bytecode, which must hold no invokedynamic.
            session.statisticPushes.put(id, server.pusher.scheduleWithFixedDelay(new Runnable() {
                long last = -1;

                public void run() {
                    try {
                        long value = value(server, statistic);
                        if (value != last) {
                            last = value;
                            server.push(url, valueElement(id, value));
                        }
                    } catch (AxisFault fault) {
                        throw new IllegalStateException(fault);
                    }
                }
            }, 0, 2, TimeUnit.SECONDS));
        }
    }

    public void unsubscribeStatistic(String statisticId) throws AxisFault {
        if (!unsubscribe(GisServer.current().session(SERVICE), statisticId)) {
            throw new AxisFault("No subscription to statistic " + statisticId);
        }
    }

    private static boolean unsubscribe(GisServer.Session session, String statisticId) {
        java.util.concurrent.ScheduledFuture<?> push = session.statisticPushes.remove(statisticId);
        if (push != null) {
            push.cancel(false);
        }
        return session.statistics.remove(statisticId) != null;
    }

    public RetrieveSubscribedStatisticsResponse retrieveSubscribedStatistics(StatisticSubscriptions subscriptions, Notification notification) throws AxisFault {
        GisServer server = GisServer.current();
        GisServer.Session session = server.session(SERVICE);
        StatisticSubscription[] asked = subscriptions.getStatisticSubscription();
        StatisticValue[] values = new StatisticValue[asked.length];
        for (int i = 0; i < asked.length; i++) {
            Statistic statistic = session.statistics.get(asked[i].getStatisticId());
            if (statistic == null) {
                throw new AxisFault("No subscription to statistic " + asked[i].getStatisticId());
            }
            values[i] = statisticValue(value(server, statistic));
        }
        RetrieveSubscribedStatisticsResponse response = new RetrieveSubscribedStatisticsResponse();
        response.setStatisticValues(values);
        return response;
    }

    public RetrieveStatisticResponse retrieveStatistic(Statistic statistic, String commonName) throws AxisFault {
        GisServer server = GisServer.current();
        server.session(SERVICE);
        RetrieveStatisticResponse response = new RetrieveStatisticResponse();
        response.setStatisticValue(statisticValue(value(server, statistic)));
        return response;
    }

    public RetrieveStatisticalProfileResponse retrieveStatisticalProfile(String tenantId, StatisticalProfileType statProfileType) throws AxisFault {
        GisServer.current().session(SERVICE);
        StatisticalProfileInfo info = new StatisticalProfileInfo();
        // The tenantId is ignored and each profile type gets a fixed answer, whereas the GIS
        // server reports the profiles configured for that tenant.
        switch (statProfileType) {
        case statisticalProfile:
            StatisticTypeInfoType totalLoginTime = new StatisticTypeInfoType();
            totalLoginTime.setTypeName("TotalLoginTime");
            totalLoginTime.setType(StatisticCategory.TotalTime);
            totalLoginTime.setObjectTypes(new ObjectType[] { ObjectType.Agent });
            info.setStatisticInfos(new StatisticTypeInfoType[] { totalLoginTime });
            break;
        case filterProfile:
            info.setFilters(new Parameter[0]);
            break;
        case timeProfile:
            TimeProfile sinceLogin = new TimeProfile();
            sinceLogin.setKey("Default");
            sinceLogin.setValue("since login");
            sinceLogin.setIntervalType(TimeIntervalType.GrowingWindow);
            info.setTimeProfiles(new TimeProfile[] { sinceLogin });
            break;
        case timeRangeProfile:
            info.setTimeRanges(new Parameter[0]);
            break;
        }
        RetrieveStatisticalProfileResponse response = new RetrieveStatisticalProfileResponse();
        response.setStatisticalProfileInfo(info);
        return response;
    }

    /** The statistic's current value; a statistic or an agent the stand-in does not know is a fault. */
    static long value(GisServer server, Statistic statistic) throws AxisFault {
        Metric metric = statistic.getMetric();
        if (metric == null || !"TotalLoginTime".equals(metric.getTypeName()) || metric.getInterval() == null
                || metric.getInterval().getIntervalType() != TimeIntervalType.GrowingWindow) {
            throw new AxisFault("Unknown statistic type " + (metric == null ? null : metric.getTypeName()));
        }
        String agent = statistic.getObjectId() == null ? null : statistic.getObjectId().getId();
        if (!server.isAgent(agent)) {
            throw new AxisFault("Unknown agent " + agent);
        }
        return (System.currentTimeMillis() - server.startMillis) / 1000;
    }

    private static StatisticValue statisticValue(long value) {
        EventValue eventValue = new EventValue();
        eventValue.setLValue(value);
        StatisticValue statisticValue = new StatisticValue();
        statisticValue.setEventValues(new EventValue[] { eventValue });
        return statisticValue;
    }

    private static Element valueElement(String statisticId, long value) {
        Element element = GisServer.newDocument().createElement("statisticValue");
        element.setAttribute("statisticId", statisticId);
        element.setAttribute("LValue", Long.toString(value));
        return element;
    }
}
