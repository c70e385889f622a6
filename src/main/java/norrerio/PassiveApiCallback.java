/*
 * Handles the HTTP result of one passive ad request. A non-null payload is first recorded in
 * passiveResults as its bid, reserve bid, network and elapsed time. It is then handed to
 * processPassiveResponse as a JSONObject, with a top-level array wrapped in an object. A scalar
 * payload, any exception or an HTTP failure runs runFallback for the request's position. A null
 * payload is ignored after the superclass handler runs.
 */
package norrerio;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class PassiveApiCallback extends AdRequestCallback
{
	public final NewsItem request;
	public final long startTime;

	public PassiveApiCallback(NewsItem request, long millis)
	{
		this.request = request;
		this.startTime = millis;
	}
	
	@Override
	public final void onPayloadReceived(String resultData)
	{
		super.onPayloadReceived(resultData);

		if(resultData != null)
		{
			try
			{
				// Reads only the first JSON value to learn its type; malformed text throws
				// JSONException, which the catch turns into a fallback.
				Object nextObject = new JSONTokener(resultData).nextValue();

				JSONObject job = new JSONObject();
				// parseDouble throws on a null or non-numeric bid, so no passiveResults entry is
				// added and the catch runs the fallback.
				job.put("b", Double.parseDouble(request.bid));
				job.put("rb", Double.parseDouble(request.reserveBid));
				job.put("a", request.adNetwork);
				job.put("t", System.currentTimeMillis() - this.startTime);
				// Recorded before the type check, so a scalar payload that falls back still counts
				// as a passive result.
				MediationController.passiveResults.add(job);

				if (nextObject instanceof JSONObject)
				{
					JSONObject json = new JSONObject(resultData);
					request.responseTime = System.currentTimeMillis() - startTime;
					MediationController.processPassiveResponse(request, json);
				}
				else if (nextObject instanceof JSONArray)
				{
					JSONArray json = new JSONArray(resultData);

					JSONObject result = new JSONObject();
					// Wrapping the array gives processPassiveResponse a JSONObject in both
					// branches.
					result.put("", json);

					request.responseTime = System.currentTimeMillis() - startTime;
					MediationController.processPassiveResponse(request, result);
				}
				else
				{
					// Reached when nextValue yields a string, number, boolean or JSONObject.NULL.
					MediationController.runFallback(MediationController.positionOf(request), request);
				}
			}
			catch(Exception e)
			{
				logError(LineParams.context, e.toString(), "NorreRio", "fetchPassiveAPI");
				MediationController.runFallback(MediationController.positionOf(request), request);
			}
		}
	}
	
	@Override
	public final void onFailure(int statusCode, String url, Throwable e)
	{
		super.onFailure(statusCode, url, e);
		MediationController.runFallback(MediationController.positionOf(request), request);
	}
}
