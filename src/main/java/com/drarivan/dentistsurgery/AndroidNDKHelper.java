package com.drarivan.dentistsurgery;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** The bridge to the native game: a message is a JSON text naming a method of the receiver and its parameters. */
public class AndroidNDKHelper {
	private static final String CALLING_METHOD_NAME = "calling_method_name";
	private static final String CALLING_METHOD_PARAMS = "calling_method_params";

	private static Object callHandler;
	private static Handler NDKHelperHandler;

	/** Implemented by the native game. */
	private static native void CPPNativeCallHandler(String json);

	/**
	 * Call before RecieveCppMessage, which otherwise fails on the null receiver. The handler uses
	 * the main looper, so called methods run on the UI thread.
	 */
	public static void SetNDKReciever(Object reciever) {
		callHandler = reciever;
		NDKHelperHandler = new Handler(Looper.getMainLooper(), msg -> {
			NDKMessage message = (NDKMessage) msg.obj;
			try {
				message.methodToCall.invoke(callHandler, message.methodParams);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			return true;
		});
	}

	/** Called by the native game: runs the named method of the receiver on the UI thread. */
	public static void RecieveCppMessage(String json) {
		try {
			JSONObject message = new JSONObject(json);
			NDKMessage ndkMessage = new NDKMessage();
			// Only a public method taking exactly one JSONObject is found; any other name drops
			// the message.
			ndkMessage.methodToCall = callHandler.getClass().getMethod(message.getString(CALLING_METHOD_NAME), JSONObject.class);
			// With no params key, the method is passed null.
			ndkMessage.methodParams = message.optJSONObject(CALLING_METHOD_PARAMS);
			NDKHelperHandler.sendMessage(NDKHelperHandler.obtainMessage(0, ndkMessage));
		} catch (JSONException | NoSuchMethodException e) {
			Log.e("AndroidNDKHelper", "Message dropped: " + json, e);
		}
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		JSONObject message = new JSONObject();
		try {
			message.put(CALLING_METHOD_NAME, methodName);
			// A null params removes the key, so the game gets {"calling_method_name":"x"} alone.
			message.put(CALLING_METHOD_PARAMS, params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CPPNativeCallHandler(message.toString());
	}
}
