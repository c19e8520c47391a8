/*
 * Bean wrapper whose only property is a StatisticValue; retrieveStatistic casts the call's result
 * to this type, which StatServiceSoapBindingStub registers.
 */
package com.seldetia.gis.services.statistic.types;

/**
 * Answer of retrieveStatistic.
 */
public class RetrieveStatisticResponse implements java.io.Serializable {
    private StatisticValue statisticValue;

    public StatisticValue getStatisticValue() {
        return statisticValue;
    }

    public void setStatisticValue(StatisticValue statisticValue) {
        this.statisticValue = statisticValue;
    }
}
