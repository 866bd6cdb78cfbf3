// Stand-in for Google Play services (com.google.android.gms.common.api.Status): the result of a call
// that only reports that it was done.
package com.google.android.gms.common.api;

public final class Status {
}
