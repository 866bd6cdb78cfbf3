package pushnotification;

/**
 * Constant holder; any class using this interface shares these values.
 */
public interface AppConfig
{
	/** Application id at the push service */
	public static final String PARSE_APPLICATION_ID = "YOUR_PUSH_SENDER_ID";

	/** Tag used on log messages */
	public static final String TAG = "GCM TAG";

	/** GCM registration id */
	public static final String REG_ID = "regId";

	/** App version */
	public static final String APP_VERSION = "app_version";
}
