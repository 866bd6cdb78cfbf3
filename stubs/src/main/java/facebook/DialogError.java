// Stand-in for the Facebook sign-in service (the old Facebook Android SDK's DialogError, package facebook).
package facebook;

public class DialogError extends Throwable {
}
