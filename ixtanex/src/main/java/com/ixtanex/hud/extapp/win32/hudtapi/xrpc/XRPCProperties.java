/*
 * Stores an XRPC message as string pairs. Call parameters use keys prefixed P:, and system fields
 * such as method, client identity, version and return value use keys prefixed S:. Typed setters
 * store decimal text. System numbers are read back with decode, which throws NumberFormatException
 * on bad text, while param numbers fall back to 0 when missing or malformed. getParams and
 * setParams move only the P: entries, so a reply can keep a request's system fields while
 * replacing its parameters.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class XRPCProperties
{
	private static final String PARAM_PREFIX = "P:";

	private static final String SYSTEM_PREFIX = "S:";

	private static final String CLIENT_VERSION_KEY = "version";

	private static final String CLIENT_ID_KEY = "id";

	private static final String CLIENT_TYPE_KEY = "clientType";

	private static final String RETURN_KEY = "RETURN_VALUE";
 
	private static final String METHOD_KEY = "method";

	/**
	 * Key-value map. Both key and values are strings. Keys can have prefix P: or S:
	 */
	private final Map<String, String> items = new HashMap<String, String>();

	public String getSystemString(String key)
	{
		return items.get(SYSTEM_PREFIX+key);
	}

	public String getParamString(String key)
	{
		return items.get(PARAM_PREFIX+key);
	}

	public void setSystemString(String key, String value)
	{
		items.put(SYSTEM_PREFIX+key, value);
	}

	public void setParamString(String key, String value)
	{
		items.put(PARAM_PREFIX+key, value);
	}

	/**
	 * Copied keys keep their P: prefix, because put stores keys as given.
	 */
	public XRPCProperties getParams()
	{
		XRPCProperties params = new XRPCProperties();
		Set<String> keys = items.keySet();
		for(Iterator<String> iter = keys.iterator(); iter.hasNext();) {
			String key = iter.next();
			if(key.startsWith(PARAM_PREFIX))
				params.put(key, items.get(key));
		}
		return params;
	}
	
	/**
	 * Returns null when no return value has been set.
	 */
	public Long getReturnValue() {
		return getSystemLong(RETURN_KEY);
	}

	public Integer getSystemInt(String key) throws NumberFormatException {
		String value = getSystemString(key);
		// decode accepts radix prefixes: 0x10 gives 16, #10 gives 16 and 010 gives 8.
		return value==null ? null : Integer.decode(value);
	}

	public Long getSystemLong(String key) throws NumberFormatException {
		String value = getSystemString(key);
		return value==null ? null : Long.decode(value);
	}

	public void setSystemLong(String key, long value) {
		setSystemString(key, Long.toString(value));
	}

	public void setReturnValue(long ret) {
		setSystemLong(RETURN_KEY, ret);
	}

	public void setParamLong(String key, long value) {
		setParamString( key, Long.toString(value) );
	}

	public void setSystemInt(String key, int value) {
		setSystemString(key, Integer.toString(value));
	}

	public String getClientType() {
		return getSystemString(CLIENT_TYPE_KEY);
	}
	
	public String getClientId() {
		return getSystemString(CLIENT_ID_KEY);
	}

	public String getClientVersion() {
		return getSystemString(CLIENT_VERSION_KEY);
	}

	public void setClientType(String clientType) {
		setSystemString( CLIENT_TYPE_KEY, clientType);
	}

	public void setClientId(String clientId)
	{
		setSystemString( CLIENT_ID_KEY, clientId );
	}

	public void setClientVersion(String clientVersion) {
		setSystemString( CLIENT_VERSION_KEY, clientVersion );
	}

	public void setMethod(String method)
	{
		setSystemString(METHOD_KEY, method);
	}

	public String getMethod()
	{
		return getSystemString(METHOD_KEY);
	}

	/**
	 * Removes both parameter and system entries.
	 */
	public void clear() {
		items.clear();
	}
	
	public int size() {
		return items.size();
	}

	/**
	 * Returns the map's live view, so changes made through it change this object.
	 */
	protected Set<Map.Entry<String, String>> entrySet() {
		return items.entrySet();
		
	}

	/**
	 * Existing parameters are removed first, so keys missing from result do not remain. Every key
	 * of result is expected to carry the P: prefix, as the keys from getParams do.
	 */
	public void setParams(XRPCProperties result)
	{
		for(Iterator<String> iter = items.keySet().iterator(); iter.hasNext();) {
			String key = iter.next();
			if(key.startsWith(PARAM_PREFIX))
				iter.remove();
		}

		// strip the two-character prefix of each incoming key
		for (Map.Entry<String, String> i : result.entrySet())
			setParamString(i.getKey().substring(PARAM_PREFIX.length()), i.getValue());
	}

	public void setParamInt(String key, int value) {
		setParamString(key, Integer.toString(value)); 
		
	}

	/**
	 * A missing key passes null to parseInt, which throws, so both a missing key and text such as
	 * abc give 0.
	 */
	public int getParamInt(String key) {
		try		{
			return Integer.parseInt( getParamString(key) );
		}
		catch(Exception e) {
			;
		}
		return 0;
	}

	public long getParamLong(String key) {
		try		{
			return Long.parseLong( getParamString(key) );
		}
		catch(Exception e) {
			;
		}
		return 0;
	}

	public void setParamBoolean(String name, boolean value) {
		setParamString(name, String.valueOf(value));
	}

	/**
	 * True only for the text true in any letter case; a missing key gives false.
	 */
	public boolean getParamBoolean(String key) {
		return Boolean.parseBoolean( getParamString(key) );
	}

	/**
	 * Stores the key without adding a prefix.
	 */
	protected void put(String key, String value) {
		items.put(key, value);
	}	
}
