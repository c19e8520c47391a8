package com.seldetia.gis.services.configuration.types;

import org.apache.axis.message.MessageElement;

/**
 * XML content of the configuration service, carried as the elements of get_any.
 */
public abstract class XmlContent implements java.io.Serializable, org.apache.axis.encoding.AnyContentType {
    private MessageElement[] _any;

    /** The type's description, through which Axis's bean serializers carry the _any elements. */
    private static org.apache.axis.description.TypeDesc typeDesc = new org.apache.axis.description.TypeDesc(XmlContent.class, true);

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
