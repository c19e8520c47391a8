package com.seldetia.gis.services.configuration.types;

import org.apache.axis.message.MessageElement;

/**
 * The XML answer of the configuration service (get, getex, update, refresh, getEvent). Its XML travels as the
 * elements of get_any.
 */
public class CSResult implements java.io.Serializable, org.apache.axis.encoding.AnyContentType {
    private MessageElement[] _any;

    /** The type's description, through which Axis's bean serializers carry the _any elements. */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(CSResult.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://seldetia.com/cs/wsdl/", "CSResult"));
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public MessageElement[] get_any() {
        return _any;
    }

    public void set_any(MessageElement[] _any) {
        this._any = _any;
    }
}
