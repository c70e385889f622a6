/*
 * Handles the HTTP result of one regular ad request for a given fetchMode. Every non-null payload
 * is appended to payloads. A JSON object, or an array wrapped in an object, goes to
 * processResponse. A scalar or unparsable payload, or an HTTP failure, adds a failure record with
 * b "-1" and rb -1 to failedResults. Whether that failure triggers runFallback or a
 * processResponse call with null then depends on fetchMode and on how failedResults and
 * passiveResults sizes compare with adRequests.
 */
package norrerio;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class PayloadCallback extends AdRequestCallback
{
	public final NewsItem request;
	public final long startTime;
	public final int fetchMode;

	public PayloadCallback(NewsItem request, long millis, int typeAttr, int fetchMode)
	{
		this.request = request;
		this.startTime = millis;
		this.fetchMode = fetchMode;
	}
	
	@Override
	public final void onPayloadReceived(String resultData)
	{
		super.onPayloadReceived(resultData);

		if(resultData != null)
		{
			try
			{
				// Stored before parsing, so malformed payloads are kept too.
				MediationController.payloads.add(resultData);

				Object nextObject = new JSONTokener(resultData).nextValue();

				if(nextObject != null)
				{
					if(nextObject instanceof JSONObject)
					{
						JSONObject json = new JSONObject(resultData);
						request.responseTime = System.currentTimeMillis() - startTime;
						MediationController.processResponse(request, json, fetchMode);
					}
					else if(nextObject instanceof JSONArray)
					{
						JSONArray json = new JSONArray(resultData);

						JSONObject result = new JSONObject();
						result.put("", json);

						request.responseTime = System.currentTimeMillis() - startTime;
						MediationController.processResponse(request, result, fetchMode);
					}
					else
					{
						// Payload is neither an object nor an array: record it as a failed result
						JSONObject json = new JSONObject();
						json.put("b", "-1");
						json.put("a", request.adNetwork);
						json.put("t", System.currentTimeMillis() - startTime);
						json.put("rb", -1);
						json.put("ln", "");

						MediationController.failedResults.add(json);
						// Only fetchMode 4 falls back on each single bad payload.
						if (fetchMode == 4)
						{
							MediationController.runFallback(MediationController.positionOf(request), request);
						}
					}
				}
			}
			catch( JSONException e)
			{
				try
				{
					JSONObject json = new JSONObject();
					json.put("b", "-1");
					json.put("a", request.adNetwork);
					json.put("t", System.currentTimeMillis() - startTime);
					json.put("rb", -1);
					json.put("ln", "");

					MediationController.failedResults.add(json);
					if (fetchMode == 4)
					{
						MediationController.runFallback(MediationController.positionOf(request), request);
					}

					// True once every request has failed; with 3 requests, the third failure makes
					// both sides 2.
					if (MediationController.failedResults.size() - 1 == MediationController.adRequests.size() - 1)
					{
						// If passive results exist, those can still serve, so only a log line is
						// written instead of falling back.
						if (!MediationController.passiveResults.isEmpty())
						{
							Log.v("Fallback", "Data");
						}
						else
						{
							MediationController.runFallback(MediationController.positionOf(request), request);
						}
					}
				}
				catch( Exception e1)
				{
					// Errors while building or storing the failure record are only logged.
					logError(LineParams.context, e1.toString(), "NorreRio", "processPayload");
				}
			}
		}
	}
	
	@Override
	public final void onFailure(int statusCode, String url, Throwable e)
	{
		super.onFailure(statusCode, url, e);

		try
		{
			JSONObject json = new JSONObject();
			json.put("b", "-1");
			json.put("a", request.adNetwork);
			json.put("rb", -1);
			// By operator grouping, a nonzero readTimeout alone gives t -2. A status of -1 with a
			// nonzero connectTimeout also gives -2. Status 500 with both timeouts 0 gives -1.
			if ((statusCode == -1 && request.connectTimeout != 0) || request.readTimeout != 0)
			{
				json.put("t", -2);
			}
			else
			{
				json.put("t", -1);
			}
			json.put("ln","");

			MediationController.failedResults.add(json);
			// Falls back only when every request has failed and no passive result arrived.
			if (MediationController.failedResults.size() == MediationController.adRequests.size() &&
							MediationController.passiveResults.isEmpty())
			{
				MediationController.runFallback(MediationController.positionOf(request), request);
			}

			if (fetchMode == 6)
			{
				// With 4 requests, 3 passive results and this first failure, processResponse runs
				// with a null JSON.
				if ((MediationController.passiveResults.size() == MediationController.adRequests.size() - 1
						&& MediationController.failedResults.size() == 1))
				{
					MediationController.processResponse(request, null, fetchMode);
				}
				else if ((MediationController.failedResults.size() == MediationController.adRequests.size() - 1
						&& MediationController.passiveResults.size() == 1))
				{
					MediationController.processResponse(request, null, fetchMode);
				}
			}

			if(fetchMode == 4)
			{
				// fetchMode 4 falls back on every failure, even if the check above already ran the
				// fallback.
				MediationController.runFallback(MediationController.positionOf(request), request);
			}
		}
		catch(Exception e1)
		{
			logError(LineParams.context, e1.toString(), "NorreRio", "processPayload -failure");
		}
	}
}
