package com.seldetia.gis.services.statistic;

import com.seldetia.gis.services.statistic.types.Notification;
import com.seldetia.gis.services.statistic.types.NotificationMode;
import com.seldetia.gis.services.statistic.types.RetrieveSubscribedStatisticsResponse;
import com.seldetia.gis.services.statistic.types.StatisticSubscription;
import com.seldetia.gis.services.statistic.types.StatisticSubscriptions;
import com.seldetia.gis.util.PropertiesLoader;

import java.math.BigInteger;

/**
 * Subscribes through SubscribeToStatisticExample, then polls once for that subscription's value.
 */
public class RetrieveSubscribedStatisticExample {
	public void execute(String host) throws Exception{
		
		SubscribeToStatisticExample example = new SubscribeToStatisticExample();
		// Its statPort is reused below, so the poll runs on the session that made the
		// subscription.
		example.subscribe(host);
		//Construct a StatisticSubscription Object to obtain the statistic values
		StatisticSubscriptions subs = new StatisticSubscriptions();
		//Define the subscription by setting the scope and statistic id
		StatisticSubscription[] subscription = new StatisticSubscription[]{new StatisticSubscription()};
		//Statistic subscription having scope all
		subscription[0].setScope("all");
		//Statistic ID that was specified while subscription for statistic
		subscription[0].setStatisticId("statref1");
		
		// The statistic id set here must equal the id used in subscribe(); both are "statref1".
		subs.setStatisticSubscription(subscription);
		
	   //Construct a notification object and set the mode and notification timeout
		Notification notification = new Notification();
		notification.setMode(NotificationMode.Polling);
		//specific timeout for the notification
		notification.setTimeout(new BigInteger("10"));

		// The timeout of 10 is passed as a BigInteger, the type Notification takes.
		RetrieveSubscribedStatisticsResponse response = example.statPort.retrieveSubscribedStatistics(subs,notification);
		
		//values will be retrieved with the specified timeout provided in the notification object
		//Display the statistic values
		System.out.println("Retrieved statistic value = "+response.getStatisticValues()[0].getEventValues()[0].getLValue());
	}
	
	public static void main(String[] args){
		String host = PropertiesLoader.getOption("gis.host");
		String port = PropertiesLoader.getOption("gis.port");
		
		try {
			new RetrieveSubscribedStatisticExample().execute(host+":"+port);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
}
