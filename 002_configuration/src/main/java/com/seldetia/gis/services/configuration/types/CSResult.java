package com.seldetia.gis.services.configuration.types;

/**
 * The XML answer of the configuration service (get, getex, update, refresh, getEvent).
 */
public class CSResult extends XmlContent {
}
