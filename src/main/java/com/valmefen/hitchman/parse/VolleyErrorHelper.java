/*
 * Turns a Volley failure into a user-facing string from the app's resources. getMessage sorts
 * errors into three groups: timeout, server-side (ServerError or AuthFailureError) and network
 * problems. Server-side errors go to handleServerError for a status-specific text, and anything
 * else falls back to the generic message. getErrorType instead picks one label per concrete error
 * class. Both take Object, so any callback value can be passed, and anything unmatched gets the
 * generic error text.
 */
package com.valmefen.hitchman.parse;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.valmefen.hitchman.R;

import org.json.JSONObject;

/**
 * Class to handle Volley request and error 
 */
public class VolleyErrorHelper {

	/**
	 * Private constructor, so the class is used only through its static methods.
	 */
	private VolleyErrorHelper() {
	}

	/**
	 * Timeout is tested first. A value matching none of the three groups, null included, gets the
	 * generic text.
	 */
	public static String getMessage(Object error, Context context) {
		if (error instanceof TimeoutError) {
			return context.getResources().getString(
					R.string.request_timeout);
		} else if (isServerProblem(error)) {
			return handleServerError(error, context);
		} else if (isNetworkProblem(error)) {
			return context.getResources().getString(R.string.no_internet);
		}
		return context.getResources().getString(R.string.generic_error);
	}

	public static String getErrorType(Object error, Context context) {
		if (error instanceof TimeoutError) {
			return context.getResources().getString(
					R.string.generic_server_timeout);
		} else if (error instanceof ServerError) {
			return context.getResources().getString(R.string.generic_server_down);
		} else if (error instanceof AuthFailureError) {
			return context.getResources().getString(R.string.auth_failed);
		} else if (error instanceof NetworkError) {
			return context.getResources().getString(R.string.no_internet);
		} else if (error instanceof NoConnectionError) {
			return context.getResources().getString(
					R.string.no_network_connection);
		} else if (error instanceof ParseError) {
			return context.getResources().getString(R.string.parsing_failed);
		}
		return context.getResources()
				.getString(R.string.generic_error);
	}

	private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError)
				|| (error instanceof NoConnectionError);
	}

	public static boolean isServerProblem(Object error) {
		return (error instanceof ServerError)
				|| (error instanceof AuthFailureError);
	}

	/**
	 * Only reached after isServerProblem, so the cast to VolleyError holds. For 401, 404 and 422
	 * the body is read as JSON and its non-null "error" field is returned. If the body is not JSON
	 * or lacks that field, the Volley message is returned. Any other status gives the error-code
	 * text, the number, a blank line and the generic error; 500, for example, becomes that text
	 * followed by "500".
	 */
	private static String handleServerError(Object error, Context context) {
		VolleyError err = (VolleyError) error;
		NetworkResponse response = err.networkResponse;
		if (response != null) {
			switch (response.statusCode) {
			case 401:
			case 404:
			case 422:
				try {
					JSONObject jsonobject = new JSONObject(new String(
							response.data));
					if (jsonobject.has("error")
							&& !jsonobject.isNull("error")) {
						return jsonobject.getString("error");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				return err.getMessage();
			default:
				return context.getResources().getString(R.string.text_error_code)
						+ response.statusCode
						+ "\n\n"
						+ context.getResources().getString(
								R.string.generic_error);
			}
		}
		return context.getResources().getString(R.string.generic_error);
	}
}
