package com.seldetia.gis.services.configuration.types;

/**
 * The XML document that update applies.
 */
public class CSXmlData extends XmlContent {
}
