/*
 * Pairs a method to call with its JSON parameters.
 */
package com.drarivan.dentistsurgery;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage
{
	// data types
	public JSONObject methodParams;
	public Method methodToCall;
}
