/*
 * Reports whether the device has an active network that is both available and connected, reaching
 * ConnectivityManager through the Context given at construction.
 */
package pushnotification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class Network_Connection_Check
{

	Context context;
	public Network_Connection_Check(Context context)
	{
		this.context = context;	
	}

	
public Boolean isConnectingToInternet()
        {
Boolean isConnected = false;
			try
			{
			 ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			 NetworkInfo info = connectivity.getActiveNetworkInfo();
			 // A null active network means there is no connection, so the result stays false.
			 if(info!=null)
			 {
				 
				 if(info.isAvailable() && info.isConnected())
				 {
					 isConnected = true;
				 }
			 }
		
			}
			catch(Exception e)
			{
				// After any exception the result is still false, because true is set only as the
				// last step of the try block.
				e.printStackTrace();
				Log.d("isConnected: ",""+isConnected);
			}
			
			return isConnected;
		}
       }
