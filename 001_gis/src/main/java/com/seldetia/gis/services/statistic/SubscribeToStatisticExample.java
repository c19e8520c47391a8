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
import com.seldetia.gis.util.PropertiesLoader;

import java.net.URL;

/**
 * Subscribes a polling client to an agent's TotalLoginTime. statPort is public so
 * RetrieveSubscribedStatisticExample can reuse the same session.
 */
public class SubscribeToStatisticExample {
	public StatServiceService statService;
	public StatService statPort;
	
	/**
	 * host is "name:port". The session must be opened first because its sid is part of the
	 * endpoint URL.
	 */
	public void subscribe(String host) throws Exception{
		String [] services = {"GIS_STATSERVICE"};
		
		ConnectSessionServiceExample sessService = new ConnectSessionServiceExample(services);
		sessService.execute(host);
		statService = new StatServiceServiceLocator();
		statPort = statService.getStatService(new URL("http://"+host+"/gis/services/StatService?GISsessionId="+sessService.sid));
		// The statistic id "statref1" is also used by unsubscribe() and by
		// RetrieveSubscribedStatisticExample, so all three must agree.
		Statistic statistic = new Statistic();

		//unique refid provided by the client to match with response
		statistic.setStatisticId("statref1");
		ObjectIdType objId = new ObjectIdType();
		
		//Agent id for which statistic is to be generated
		String agentId = PropertiesLoader.getOption("statistic.agentId");
		System.out.println("Statistic needed for "+agentId);
		objId.setId(agentId);
		objId.setTenantName(PropertiesLoader.getOption("statistic.tenant"));
		statistic.setObjectId(objId);
		
		Metric metric = new Metric();
		StatisticType statisticType = new StatisticType();
		statisticType.setObjectType(new ObjectType[]{ObjectType.Agent});
		metric.setStatisticType(statisticType);
		
		System.out.println("Statistic interested is agent's total login time");

		//See list of statistic type names from documentation for agent (AgentStatProfile.doc)
		metric.setTypeName("TotalLoginTime");
		
		TimeInterval interval = new TimeInterval();
		interval.setIntervalType(TimeIntervalType.GrowingWindow);
		metric.setInterval(interval);
		
		statistic.setMetric(metric);
		
		Schedule schedule = new Schedule();
		
		//Information will be sent on changes based
		schedule.setNotificationMode(ScheduleMode.ChangesBased);
		statistic.setSchedule(schedule);
		
		// The stat server name is passed as the commonName argument. An UnsolicitedNotification
		// with no URL set is what marks this as a polling subscription.
		String statServerName = PropertiesLoader.getOption("statistic.statserver.name");
		
		//As subscription is from polling client, so the same constructor can be used
		statPort.subscribeStatistic(statistic, statServerName, new UnsolicitedNotification());
		System.out.println("Successfully subscribed to statistic.");
	}
	
	/**
	 * Uses the statPort set by subscribe(). If subscribe() has not run, statPort is null and this
	 * throws NullPointerException.
	 */
	public void unsubscribe() throws Exception{
		statPort.unsubscribeStatistic("statref1");
		System.out.println("Unsubscribed to statistics.");
	}
	
	/**
	 * Subscribes and then unsubscribes at once. Errors are reduced to their message on stdout.
	 */
	public static void main(String[] args){
		String host = PropertiesLoader.getOption("gis.host");
		String port = PropertiesLoader.getOption("gis.port");
		try {
			//Note that client in this case should always be up to receive notifications.
			//Otherwise the notifications from the server would be sacrificed and lost
			SubscribeToStatisticExample ss = new SubscribeToStatisticExample();
			ss.subscribe(host+":"+port);
			ss.unsubscribe();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
}
