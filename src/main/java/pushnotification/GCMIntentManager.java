/*
 * Wraps an Android Context that the constructor stores and nothing reassigns.
 */
package pushnotification;

import android.content.Context;

public class GCMIntentManager
{
	private Context mContext;

	public GCMIntentManager(Context context)
	{
		this.mContext = context;
	}

	// Currently does nothing
	public void sendNotification()
	{
	}
}
