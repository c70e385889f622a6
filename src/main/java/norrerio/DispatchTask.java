/*
 * When run, passes the ad request at index x to MediationController.dispatch with mode 6.
 */
package norrerio;

public final class DispatchTask implements Runnable
{
	public final int x;

	public DispatchTask(int mNum)
	{
		x = mNum;
	}

	@Override
	public final void run()
	{
		MediationController.dispatch((NewsItem) MediationController.adRequests.get(x), 6, x);
	}

}
