/*
 * Asks the statistic service for its four kinds of profile and prints each one: the statistic
 * types with their object types, then the filters, the time profiles and the time ranges. A
 * session is opened first, and its id goes into the endpoint URL. All four requests run inside one
 * try block, so the finally block logs the session out even when a request fails partway.
 */
package com.seldetia.gis.services.statistic;

import com.seldetia.gis.services.session.ConnectSessionServiceExample;
import com.seldetia.gis.services.statistic.types.ObjectType;
import com.seldetia.gis.services.statistic.types.Parameter;
import com.seldetia.gis.services.statistic.types.RetrieveStatisticalProfileResponse;
import com.seldetia.gis.services.statistic.types.StatisticTypeInfoType;
import com.seldetia.gis.services.statistic.types.StatisticalProfileType;
import com.seldetia.gis.services.statistic.types.TimeProfile;
import com.seldetia.gis.util.PropertiesLoader;

public class RetrieveStatisticalProfileExample {
	public void execute(String host) throws Exception{
		//Connect session
		String [] services = { "GIS_STATSERVICE" };
		ConnectSessionServiceExample sessService = new ConnectSessionServiceExample(services);
		sessService.execute(host);
		StatServiceService statService = new StatServiceServiceLocator();
		// The no-argument getter binds the stub to the locator's default address. The endpoint
		// property set on the next line then points it at the given host, with the session id
		// added as a query parameter.
		StatService statPort = statService.getStatService();
		((StatServiceSoapBindingStub)statPort)._setProperty("javax.xml.rpc.service.endpoint.address","http://"+host+"/gis/services/StatService?GISsessionId="+sessService.sid);

		try {
			// The tenant id is an empty string in all four requests. Only the
			// StatisticalProfileType changes from one call to the next.
			RetrieveStatisticalProfileResponse response = statPort.retrieveStatisticalProfile("", StatisticalProfileType.statisticalProfile);
	
			System.out.println("retrieving statistic profiles.....");	
			StatisticTypeInfoType statTypeArr [] = response.getStatisticalProfileInfo().getStatisticInfos();

			for(int i=0; i<statTypeArr.length; i++){
				StatisticTypeInfoType st = statTypeArr[i];
				// Each statistic type prints as one line: its name, its type value in parentheses,
				// then each of its object types after ": ", followed by a "----" separator line.
				System.out.print(st.getTypeName()+
					"( "+st.getType().getValue()+") ->");

				for(int j=0; j<st.getObjectTypes().length; j++){
					ObjectType ot = st.getObjectTypes()[j];
					System.out.print(": "+ot.getValue());
				}
				System.out.println("\n----");
			}

			//Retrieving Filter Profiles

			response = statPort.retrieveStatisticalProfile("", StatisticalProfileType.filterProfile);
		
			System.out.println("retrieving filter profiles.....");
			Parameter [] params = response.getStatisticalProfileInfo().getFilters();
			// The filter, time profile and time range arrays are each checked for null. When one
			// is absent, only its heading is printed.
			if(params != null)
			{
				for(int i=0; i<params.length; i++){
					System.out.println("Key= "+params[i].getKey()+"  Value= "+params[i].getValue());
				}
			}

			//Retrieving Time Profiles

			response = statPort.retrieveStatisticalProfile("", StatisticalProfileType.timeProfile);
		
			System.out.println("retrieving time profiles.....");	
			TimeProfile timeProfiles [] = response.getStatisticalProfileInfo().getTimeProfiles();
			if(timeProfiles != null)
			{
				for(int i=0; i<timeProfiles.length; i++){
					System.out.print("Key = "+timeProfiles[i].getKey()+ "  Value = "+timeProfiles[i].getValue());
					System.out.println("  time interval = "+timeProfiles[i].getIntervalType().getValue());
				}
			}

			//Retrieving Time Range Profiles

			response = statPort.retrieveStatisticalProfile("", StatisticalProfileType.timeRangeProfile);
		
			System.out.println("retrieving time range profiles.....");	
			// Time ranges come back as Parameter key/value pairs, the same type as filters, so the
			// params variable is reused for them.
			params = response.getStatisticalProfileInfo().getTimeRanges();
			if(params != null)
			{
				for(int i=0; i<params.length; i++){
					System.out.println("Key = "+params[i].getKey()+ "  Value = "+params[i].getValue());
				}
			}
		} finally {
			System.out.println("logging out of session...");
			// Reached whether or not the requests above succeeded, so the session is always closed.
			sessService.port.logout(sessService.sid);
		}
	}
	
	public static void main(String[] args){
		String host = PropertiesLoader.getOption("gis.host");
		String port = PropertiesLoader.getOption("gis.port");

		try {
				// The host and port are joined as "host:port", which becomes the authority part of
				// the service URL.
				new RetrieveStatisticalProfileExample().execute(host+":"+port);
		} catch (Exception e) {
			System.out.println("error occured: "+e.getMessage());
		}
	}
}
