/*
 * Subscribes to an agent's total login time in push mode. It opens a session and builds the same
 * Statistic as the polling examples, but gives the server a callback URL, so values arrive at a
 * local notification endpoint instead of being fetched. NotificationModule is started before
 * subscribeStatistic so that the endpoint is up before the subscription is made. execute returns
 * right after subscribing and keeps the session and stub in fields.
 */
package com.seldetia.gis.services.statistic;

import com.seldetia.gis.services.session.ConnectSessionServiceExample;
import com.seldetia.gis.services.statistic.types.Metric;
import com.seldetia.gis.services.statistic.types.ObjectIdType;
import com.seldetia.gis.services.statistic.types.ObjectType;
import com.seldetia.gis.services.statistic.types.Schedule;
import com.seldetia.gis.services.statistic.types.ScheduleMode;
import com.seldetia.gis.services.statistic.types.Statistic;
import com.seldetia.gis.services.statistic.types.StatisticType;
import com.seldetia.gis.services.statistic.types.TimeInterval;
import com.seldetia.gis.services.statistic.types.TimeIntervalType;
import com.seldetia.gis.services.statistic.types.UnsolicitedNotification;
import com.seldetia.gis.util.NotificationModule;
import com.seldetia.gis.util.PropertiesLoader;

import java.net.URL;

public class UnsolicitedNotificationExample {
	//Port on which the client should end at.
	StatService statPort; 
	/**
	 * This holds the session whose id is placed in the stub's endpoint URL.
	 */
	ConnectSessionServiceExample cs;

	public void execute(String host) throws Exception{
		String [] services = {"GIS_STATSERVICE"};
		
		//Connect session
		cs = new ConnectSessionServiceExample(services);
		cs.execute(host);

		StatServiceService statService = new StatServiceServiceLocator();
		// The session id travels as the GISsessionId query parameter on every request the stub
		// sends.
		statPort = statService.getStatService(new URL("http://"+host+"/gis/services/StatService?GISsessionId="+cs.sid));
		//Same as in polling example

		Statistic statistic = new Statistic();
		// This is the same "statref1" id the polling and subscription examples use.
		statistic.setStatisticId("statref1");
		ObjectIdType objId = new ObjectIdType();
		String agentId = PropertiesLoader.getOption("statistic.agentId");

		System.out.println("Statistic needed for "+agentId);
		objId.setId(agentId);
		objId.setTenantName(PropertiesLoader.getOption("statistic.tenant"));
		statistic.setObjectId(objId);
		
		Metric metric = new Metric();
		StatisticType statisticType = new StatisticType();
		statisticType.setObjectType(new ObjectType[]{ObjectType.Agent});
		metric.setStatisticType(statisticType);

		System.out.println("Statistic of interest is the agent's total login time");
		metric.setTypeName("TotalLoginTime");

		TimeInterval interval = new TimeInterval();
		interval.setIntervalType(TimeIntervalType.GrowingWindow);
		metric.setInterval(interval);

		statistic.setMetric(metric);
		
		//Here information should be sent back on changes based
		Schedule schedule = new Schedule();
		// Changes-based scheduling, together with the callback URL below, means the server sends a
		// notification when the value changes.
		schedule.setNotificationMode(ScheduleMode.ChangesBased);
		statistic.setSchedule(schedule);
		String notificationHost = PropertiesLoader.getOption("client.notification.host");
		String port = PropertiesLoader.getOption("client.notification.port");
		UnsolicitedNotification notification = new UnsolicitedNotification();

		//Client can be on same or different machine so a complete URL is required
		notification.setUrl("http://"+notificationHost+":"+port+"/axis/services/notification");

		String statServerName = PropertiesLoader.getOption("statistic.statserver.name");
		// The local notification receiver starts before the subscription is sent.
		NotificationModule.getInstance().start();
		statPort.subscribeStatistic(statistic,statServerName,notification);
		System.out.println("Waiting for statistic from GIS server...\n");
	}

	public static void main(String[] args){
		String host = PropertiesLoader.getOption("gis.host");
		String port = PropertiesLoader.getOption("gis.port");
		try {
			//Note that client in this case should always be up to receive notifications.
			//Otherwise the notifications from the server would be sacrificed and lost
			new UnsolicitedNotificationExample().execute(host+":"+port);
		} catch (Exception e) {
			// Any failure, including one while connecting the session, is reduced to its message
			// and printed.
			System.out.println(e.getMessage());
		}
	}
}
