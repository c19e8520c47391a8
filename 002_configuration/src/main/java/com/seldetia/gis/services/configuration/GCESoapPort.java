/*
 * Declares the remote operations of the configuration service that the stubs from GCELocator
 * carry. A client registers first, reads with get or getex, and writes with update. It follows
 * changes either by subscribe followed by getEvent or refresh, or by subscribeEx for pushed
 * notifications; unsubscribe and unregister undo the earlier steps. Transport failures surface as
 * RemoteException, while service-level failures come back in the return value. register,
 * unregister and unsubscribe report success as an empty string, and subscribe and subscribeEx
 * report it as null. Query and update data travel as CSResult and CSXmlData wrappers whose XML the
 * examples read through get_any.
 */
package com.seldetia.gis.services.configuration;

import com.seldetia.gis.services.configuration.types.CSResult;
import com.seldetia.gis.services.configuration.types.CSSubscriptions;
import com.seldetia.gis.services.configuration.types.CSXmlData;

import java.rmi.RemoteException;

/**
 * Extending java.rmi.Remote lets GCELocator hand back stubs through the JAX-RPC getPort methods;
 * GCELocator.getPort(Class) accepts only this interface or a subtype of it.
 */
public interface GCESoapPort extends java.rmi.Remote {
	
	/**
	 * Register on Configuration Service.
	 * Register a specific user connection to the Configuration Service.
	 * If multiple GIS sessions are open for a given user only one instance
	 * will be open on Configuration Service side.
	 * 
	 * @param user
	 *            Genesys User Name.
	 * @param password
	 *            Genesys user password.
	 * @param application
	 *            Genesys Application corresponding to the Genesys user.
	 * @return
	 *            An empty string if no error occurred, otherwhise an error message.
	 * @throws java.rmi.RemoteException
	 *            If communication error with the GIS server.
	 */	
	public java.lang.String register(java.lang.String user, java.lang.String password, java.lang.String application)throws java.rmi.RemoteException;
	
	/**
	 * Release the current Configuration Service connection.
	 * @return
	 *            An empty string if no error occurred, otherwhise an error message.
	 * @throws java.rmi.RemoteException
	 *            If communication error with the GIS server.
	 */
    public java.lang.String unregister()throws java.rmi.RemoteException;
  
    /**
     * Retrieve configuration objects from Configuration Service.
     * @param selectStatement
     *              CQL, similar to XPath, query used to get data (query = string)
     * @return
     *              A set of configuration objects in XML format and4 children.
     * @throws java.rmi.RemoteException
     *              If communication error with the GIS server.
     */
    public CSResult get(java.lang.String selectStatement)throws java.rmi.RemoteException;    
    
    /**
     * Update configuration objects.
     * 
     * @param configXmlData
     *         Configuration objects to add/update/delete in XML format.
     * @return
     *         The result of the update operation in XML format.
     * @throws java.rmi.RemoteException
     *              If communication error with the GIS server.
     */
    public CSResult update(CSXmlData configXmlData)throws java.rmi.RemoteException;  
    
    /**
     * Retrieve configuration objects from Configuration Service.
     * 
     * @param selectStatement
     *            CQL, similar to XPath, query used to get data (query = string)
     * @param needHierarchy
     *            if true the result will contain the object hierarchy up to the
     *            root (useful if you want to add an object under a results you
     *            will get). Note that when needHierarchy is true, the result is
     *            not fully compliant with XML format.
     * @return
     *             A set of configuration objects in XML format and4 children.
     * @throws java.rmi.RemoteException
     *             If communication error with the GIS server.
     */
    public CSResult getex(java.lang.String selectStatement, boolean needHierarchy)throws java.rmi.RemoteException;
    
    /**
     * Compute the difference between client configurations cache and current configuration infrastructure. 
     * To get data persistently the first checkPoint invocation should have an empty string in parameter. 
     * Each successive invocation of checkPoint with the previous result as parameter then applying update can ensure data persistency.  
     * This method needs to register a subscription before being called.
     * 
     * Result format:
     *            One Node with getChildren and some children.
     *            The last child is a CheckPoint, must be present.
     *            The remaining children are notification as described in subscribe method.
     *
     * Note: It is advised to temporarily switch the axis system property 
     *       sendMultiRefs to false when using this method (otherwise processing tag is unefficient)         
     *       Use axisEngine.setOption("sendMultiRefs", new Boolean(false)); 
     *       When toggling back to the previous value of the axis system property
     *
     * @param checkpoint
     *          CheckPoint marker used to restart after  exception safely.
     * @return
     *          One Node with children. The last child is a checkpoint.
     * @throws java.rmi.RemoteException
     *              If communication error with the GIS server.
     */
    public CSResult refresh(java.lang.String checkpoint)throws java.rmi.RemoteException; 
    
    /**
     * Get the Configuration Service version.
     * 
     * @return
     *          The version string.
     * @throws java.rmi.RemoteException
     *              If communication error with the GIS server.
     */    
    public java.lang.String getVersion()throws java.rmi.RemoteException;
    
    /**
     * Method to reconfigurate configuration server.
     * 
     * @throws java.rmi.RemoteException
     *              If communication error with the GIS server.
     */    
    public void configure() throws java.rmi.RemoteException;
    
   /**
    * Subscribe to a configuration object modifications.
    *
    * Use Nodes :
    * <nodes>
    *   <subscriptionData>
    *     <subscription boType="number" query="string" needHierarchy="boolean">
    *       <customField name="value" />
    *     </subscription>
    *   </subscriptionData>
    * </nodes>
    * 
    * Answer notifications returned with the following format:
    * <nodes maxUpdate="number">
    *   <notification error="boolean">
    *     <Create>
    *       <configNodes isUpdate="" isRemove='-1' ObjectType="" DBID="" name="">
    *          <Hierarchy>
    *            <ObjectType DBID..name../>
    *          </Hierarchy>
    *          <Filled ConfNode "isUpdate="" isRemove='-1'" objectType="" /> OR
    *          <Filled ConfNode "isUpdate="" isRemove='-5'" objectType="" /> OR
    *          <Filled NOT ConfNode />
    *        </configNodes>
    *      </Create>OR
    *     <Update>
    *       <configNodes isUpdate="" isRemove='-2' ObjectType="" DBID="" name="">
    *          <Hierarchy>
    *            <ObjectType DBID..name../>
    *          </Hierarchy>
    *          <Filled ConfNode "isUpdate="" isRemove='-2'" objectType="" /> OR
    *          <Filled NOT ConfNode />
    *        </configNodes>
    *      </Update>OR
    *     <Remove>           
    *       <configNodes isUpdate="" isRemove='-3' ObjectType="" DBID="" name="">
    *          <Hierarchy>
    *            <ObjectType DBID..name../>
    *          </Hierarchy>
    *          <Filled ConfNode "isUpdate="" isRemove='-3'" objectType="" /> OR
    *          <Filled NOT ConfNode />
    *        </configNodes>
    *      </Remove>
    *    </notification>
    * </nodes>
    * 
    * Note:for create and update, isUpdate has -1  or -2 respectively to indicate
    *      item updated.
    *       for remove and delete isRemove has -3 or -4 respectively to indicate item removed. 
    *
    * @param boType
    *            Add notification on boType object. If filter is "" return every
    *            boType configuration object events.
    *            Note1: if boType is in (2,3,23,25,26,62,64,69,70,71,74 or 75) and filter is "" the method
    *            will return only objects and their direct relation (if the direct relation
    *            is not in the previous list). For example on a Group (23), if you
    *            make an add/delete/update on an Agent only a notification about the
    *            Group (23) item will be generated.To avoid this you need to set query=""
    *            (touch every configuration object) or add the Agent in the specific list
    *            (for example "CfgGroup,CfgPerson") The returned notification data will
    *            always contain an update or a delete in CfgGroup object not in the specific
    *            list item itself.
    * @param query
    *            The query to the object you want to follow.
    * @param needHierarchy
    *            Add the parent hierarchy of the returned object. Note that sending a
    *            notification without the hierarchy is not compatible with XML format
    *            if more than one event is returned. You cannot add a parent hierarchy
    *            directly to the result of getEvent.
    * @return
    *       Null if subscription is successful, an error message otherwise.
    * @throws java.rmi.RemoteException
    *              If communication error with the GIS server.
    */    
    public java.lang.String subscribe(java.lang.String boType, java.lang.String query, java.lang.String needHierarchy)throws java.rmi.RemoteException;
   
    /**
     * Subscribe to a configuration object modifications using push.
     * Events received by push (ie unsolicited notification) will be post to the url by using
     * a http post method with data in xml format. The xml document will follow the same format
     * <nodes><notiffication><</nodes>
     * as the result of subscribe and getEvent with on parsing health check performed.
     * you can put anything in nodes tag as header.
     * @param subscriptionData,
     *              an xml document that contain a list of subscription data in the following form: 
     * <subscriptionData>
     *    <subscription boType= query= needHierarchy=>
     *        <UserData prop1=""/> 
     *     </subscription>
     * </subscriptionData>
     * @param url
     *              URL for push. The communication with the server will use HTTP POST 
     *              with content type set to "text/xml".
     * @param header
     *              Text data that will be added with the http request. Ex: REST interface signature.
     * @return
     *              Null if subscription is successful, an error message otherwise.
     * @throws java.rmi.RemoteException
     *              If communication error with the GIS server.
     */
    public String subscribeEx(CSSubscriptions subscriptionData, String url, String header) throws RemoteException;
    
    /**
     * Unsubscribe to all modification on configuration object
     * store in Configuration Service.
     * 
     * @return
     *         Empty String if unsubscritpion is successful, an error msg otherwise. 
     * @throws java.rmi.RemoteException
     *            If communication error with the GIS server. 
     */
    public java.lang.String unsubscribe()throws java.rmi.RemoteException;

    /**
     * Get the next configuration event like stipulated in subscribe.
     * This method is blocking, if you want to leave from here, call unsubscribe method in a another thread.
     * In this case this method will return information about it (ex: enable=false, etc...)
     * 
     *  Returned data is in the following form:
     *  <nodes>
     *   <notification error="boolean">
     *     <Create>
     *       <configNode version="string" boType="int" delta="boolean" DBID="int" name="String">
     *         <Hierarchy>
     *           <boType DBID="" name/>
     *         </Hierarchy>-AND
     *         <Filled ConfNode version="String" delta="bool" boType="i nt" DBID="int" name="">
     *           <value/>....
     *         </Filled>
     *       </configNodes>
     *     </Create>
     *     ...
     *     <Update>
     *       <configNode version="string" boType="int" delta="boolean" DBID="int" name="String">
     *         <Hierarchy>
     *           <boType DBID="" name/>
     *         </Hierarchy>-AND
     *         <Filled ConfNode version="String" delta="bool" boType="i nt" DBID="int" name="">
     *           <value/>....
     *         </Filled>
     *       </configNodes>
     *     </Update>
     *     ...
     *     <Remove>
     *       </configNodes>...<Filled ConfNode .../>          
     *     </Remove>
     *   </notification>
     *   </nodes>
     *   
     *   Note: for notification with isRemove flag set to -5 the boType name corresponding to the object
     *         is not available in the response      
     @return
     *  The next configuration event.
     * @throws java.rmi.RemoteException
     *            If communication error with the GIS server.
     */
    public CSResult getEvent() throws java.rmi.RemoteException;

}
