package com.bridebex.sts.ws.helper;

/**
 * Used to get response or error response from a webservice
 * Also contains error messages for errors occurred
 */
public interface WebserviceResponse {
    /**
	 * @param WS_ENDPOINT
	 * @param response
	 * JSON Response from server after request is done
	 */
	void onResponse(String WS_ENDPOINT, Object response);
	
	/**
	 * @param WS_ENDPOINT
	 * @param error
	 * Error received from native volley
	 * @param errorString
	 * Error handled by ourself
	 */
	void onErrorResponse(String WS_ENDPOINT, Exception error, String errorString);
	
}
