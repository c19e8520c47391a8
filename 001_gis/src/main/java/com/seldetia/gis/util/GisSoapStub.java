/*
 * Shared call path of the GIS client stubs: a subclass constructor gives its namespace and
 * registers its beans and enumerations as ready-made factory entries, and each invoke builds a new
 * Axis Call, copies onto it the settings cached on the Axis Stub, sets SOAP 1.1 encoding,
 * registers every entry and sends the operation. Settings are read again at each call, so one
 * changed after construction, such as the endpoint property ConnectSessionServiceExample sets
 * after login, applies to the next call.
 */
package com.seldetia.gis.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BaseDeserializerFactory;
import org.apache.axis.encoding.ser.BaseSerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;

/**
 * Common part of the Axis client stubs of the GIS services: each operation is an rpc/encoded call
 * in the service's namespace, made with the stub's cached settings (endpoint, session, timeout,
 * properties) and the type mappings the stub registers.
 */
public abstract class GisSoapStub extends org.apache.axis.client.Stub {
    private final String namespace;
    /**
     * Entries hold class, QName, serializer factory and deserializer factory at indexes 0 to 3,
     * the order invoke casts them back in.
     */
    private final List<Object[]> typeMappings = new ArrayList<Object[]>();

    protected GisSoapStub(java.net.URL endpointURL, javax.xml.rpc.Service service, String namespace) {
        // Without a given Service a new Axis Service is made, so a stub can be built from a URL
        // alone, as ConnectSessionServiceExample does.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
        this.namespace = namespace;
    }

    protected void addBean(Class<?> type) {
        addTypeMapping(type, BeanSerializerFactory.class, BeanDeserializerFactory.class);
    }

    protected void addEnum(Class<?> type) {
        addTypeMapping(type, EnumSerializerFactory.class, EnumDeserializerFactory.class);
    }

    private void addTypeMapping(Class<?> type, Class<?> serializer, Class<?> deserializer) {
        // The XML type is the class's simple name in the stub's namespace, e.g. Statistic becomes
        // {namespace}Statistic, so two classes sharing a simple name would share one QName.
        QName qName = new QName(namespace, type.getSimpleName());
        typeMappings.add(new Object[] { type, qName, BaseSerializerFactory.createFactory(serializer, type, qName),
                BaseDeserializerFactory.createFactory(deserializer, type, qName) });
    }

    /**
     * Calls the operation with the given arguments and returns its result, null for a void one. A
     * fault of the server is thrown as the AxisFault it comes as.
     */
    protected Object invoke(String operation, Object... args) throws java.rmi.RemoteException {
        Call call;
        try {
            call = super._createCall();
        } catch (javax.xml.rpc.ServiceException e) {
            // AxisFault extends RemoteException, so callers need only catch RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
        if (super.maintainSessionSet) {
            call.setMaintainSession(super.maintainSession);
        }
        if (super.cachedUsername != null) {
            call.setUsername(super.cachedUsername);
        }
        if (super.cachedPassword != null) {
            call.setPassword(super.cachedPassword);
        }
        if (super.cachedEndpoint != null) {
            call.setTargetEndpointAddress(super.cachedEndpoint);
        }
        if (super.cachedTimeout != null) {
            call.setTimeout(super.cachedTimeout);
        }
        if (super.cachedPortName != null) {
            call.setPortName(super.cachedPortName);
        }
        Enumeration<?> keys = super.cachedProperties.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            call.setProperty(key, super.cachedProperties.get(key));
        }
        // Set before the mappings below so that they are registered for the SOAP encoding style.
        call.setEncodingStyle(org.apache.axis.Constants.URI_SOAP11_ENC);
        // The false flag keeps a mapping already in the registry rather than replacing it.
        for (Object[] mapping : typeMappings) {
            call.registerTypeMapping((Class<?>) mapping[0], (QName) mapping[1],
                    (BaseSerializerFactory) mapping[2], (BaseDeserializerFactory) mapping[3], false);
        }
        call.setOperationName(new QName(namespace, operation));
        setRequestHeaders(call);
        setAttachments(call);
        // A server fault is thrown from here, so extractAttachments then does not run.
        Object result = call.invoke(args);
        extractAttachments(call);
        return result;
    }
}
