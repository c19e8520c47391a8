package com.seldetia.gis.services.statistic.types;

/**
 * Answer of retrieveSubscribedStatistics, one value per subscription asked for.
 */
public class RetrieveSubscribedStatisticsResponse implements java.io.Serializable {
    private StatisticValue[] statisticValues;

    public StatisticValue[] getStatisticValues() {
        return statisticValues;
    }

    public void setStatisticValues(StatisticValue[] statisticValues) {
        this.statisticValues = statisticValues;
    }
}
