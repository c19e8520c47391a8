package com.seldetia.gis.services.configuration.types;

/**
 * The subscriptionData document that subscribeEx takes.
 */
public class CSSubscriptions extends XmlContent {
}
