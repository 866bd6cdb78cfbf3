// Stand-in for the Facebook sign-in service (the old Facebook Android SDK's FacebookError, package facebook).
package facebook;

public class FacebookError extends RuntimeException {
}
