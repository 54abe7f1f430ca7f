package com.drarivan.dentistsurgery;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage
{
	//data tyoes
	public JSONObject methodParams;
	public java.lang.reflect.Method methodToCall;
}
