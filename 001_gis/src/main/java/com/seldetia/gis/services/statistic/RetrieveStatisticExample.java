package com.seldetia.gis.services.statistic;

import com.seldetia.gis.services.session.ConnectSessionServiceExample;
import com.seldetia.gis.services.statistic.types.Metric;
import com.seldetia.gis.services.statistic.types.ObjectIdType;
import com.seldetia.gis.services.statistic.types.ObjectType;
import com.seldetia.gis.services.statistic.types.RetrieveStatisticResponse;
import com.seldetia.gis.services.statistic.types.Schedule;
import com.seldetia.gis.services.statistic.types.ScheduleMode;
import com.seldetia.gis.services.statistic.types.Statistic;
import com.seldetia.gis.services.statistic.types.StatisticType;
import com.seldetia.gis.services.statistic.types.StatisticValue;
import com.seldetia.gis.services.statistic.types.TimeInterval;
import com.seldetia.gis.services.statistic.types.TimeIntervalType;
import com.seldetia.gis.util.PropertiesLoader;

import java.net.URL;

/**
 * Builds a one-off request for an agent's TotalLoginTime and sends it twice, 32 s apart, printing
 * the first event value each time.
 */
public class RetrieveStatisticExample {
	public StatServiceService statService;
	public StatService statPort;
	
	/**
	 * host is "name:port". The session is opened first because its id is part of the StatService
	 * URL as the GISsessionId parameter.
	 */
	public void retrieve(String host) throws Exception{
		String [] services = {"GIS_STATSERVICE"};
		
		//ConnectSession
		ConnectSessionServiceExample sessService = new ConnectSessionServiceExample(services);
		sessService.execute(host);
		statService = new StatServiceServiceLocator();
		// sessService.sid is only available after execute(host) above, so the URL cannot be built
		// earlier.
		statPort = statService.getStatService(new URL("http://"+host+"/gis/services/StatService?GISsessionId="+sessService.sid));
		
		try {
			//Creating a statistic
			Statistic statistic = new Statistic();
			//User specified unique reference
			statistic.setStatisticId("statref1");
			//Object id and type of object being monitored
			ObjectIdType objId = new ObjectIdType();
			String agentId = PropertiesLoader.getOption("statistic.agentId");
			System.out.println("Statistic needed for "+agentId);
			objId.setId(agentId);
			objId.setTenantName(PropertiesLoader.getOption("statistic.tenant"));
			statistic.setObjectId(objId);
		
			//Defining the type of statistic to be monitored
			Metric metric = new Metric();
			StatisticType statisticType = new StatisticType();
			statisticType.setObjectType(new ObjectType[]{ObjectType.Agent});
			metric.setStatisticType(statisticType);
		
			System.out.println("Statistic of interest is agent's total login time");
			//See list of statistic type names from documentation for agent (AgentStatProfile.doc)
			metric.setTypeName("TotalLoginTime");
		
			//Interval for calculation of Statistic specified as a growing window
			TimeInterval interval = new TimeInterval();
			interval.setIntervalType(TimeIntervalType.GrowingWindow);
			metric.setInterval(interval);
		
			//Metric is as defined above
			statistic.setMetric(metric);
		
			//Schedule object is specified to allow generation of Statistic based on changes based
			Schedule schedule = new Schedule();
			schedule.setNotificationMode(ScheduleMode.ChangesBased);
			statistic.setSchedule(schedule);
		
			// The stat server name from properties is passed as the commonName argument of
			// retrieveStatistic.
			String statServerName = PropertiesLoader.getOption("statistic.statserver.name");
			//Send the constructed Statistic object to the retrieveStatistic() method
			RetrieveStatisticResponse response = statPort.retrieveStatistic(statistic, statServerName);
		
			System.out.println("Statistic retrieved:");
			StatisticValue sv = response.getStatisticValue();
			System.out.print("Initializing the statistic...");
			// Only the first event value is read; an empty event array throws
			// ArrayIndexOutOfBoundsException, and main prints only its message.
			System.out.println("value retrieved is = "+sv.getEventValues()[0].getLValue());
			// Waits 32000 ms (32 s) so the second request covers 32 s more of the growing window. An
			// interrupt ends the wait early and the second request still runs.
			try{Thread.sleep(32000);}catch(InterruptedException ie){}
		
			//Now send a request to retrieve the statistic
			response = statPort.retrieveStatistic(statistic, statServerName);
			sv = response.getStatisticValue();
			System.out.print("Retrieving statistic...");
			System.out.println("value retrieved is = "+sv.getEventValues()[0].getLValue());
		} finally {
			// The session is logged out after the second read, or after a failed one.
			sessService.port.logout(sessService.sid);
		}
	}
	
	/**
	 * Joins gis.host and gis.port as "host:port". Any exception is reduced to its message on
	 * stdout.
	 */
	public static void main(String[] args){
		String host = PropertiesLoader.getOption("gis.host");
		String port = PropertiesLoader.getOption("gis.port");
		try {
			new RetrieveStatisticExample().retrieve(host+":"+port);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
}
