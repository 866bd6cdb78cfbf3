/*
 * Gates app start-up on a network connection, five runtime permissions and a server check of site
 * availability before opening Fregment_Homepage. onCreate and the OK button of the Alert dialog
 * run the same sequence: a connectivity test, then on Android M or later a check of five
 * permissions, then Async_Ste_Availability. The task fetches a JSON reply on a worker thread and
 * stores its "msg" value in the activity field msg. onPostExecute then reads that value on the
 * main thread and either clears the cache and moves on, or shows an error dialog or screen. A
 * denied permission request closes the activity.
 */
package com.ralsafen.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import java.io.File;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SplashPage extends Activity {
    /**
     * Milliseconds the Alert retry waits before it re-runs the checks; within this class it is
     * read only by that retry.
     */
    private static int SPLASH_TIME_OUT = 2000;
    /**
     * HTTP state shared with Async_Ste_Availability: doInBackground fills these fields on a worker
     * thread, and its finally block shuts down the connection manager of httpclient.
     */
    private HttpResponse response;
    /**
     * Text of the "msg" key from the last successful reply; it is written in doInBackground and
     * compared in onPostExecute, which runs after it on the main thread.
     */
    String msg;
    private HttpClient httpclient;
    private HttpGet httppost;
    ConnectionDetector cd;
    Common_Loader custom_common_loader;

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    final int PERMISSION_REQUEST_CODE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashpage);
        cd = new ConnectionDetector(SplashPage.this);
        custom_common_loader = new Common_Loader(SplashPage.this);
        // Without a connection, neither the permissions nor the server are checked; the user only
        // gets the retry dialog.
        if (cd.isConnectingToInternet()) {
            // Below Android M, permissions are granted at install time, so the runtime check is
            // skipped and the server check starts right away.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If any one of the five permissions is missing, all five are requested together,
                // and the server check waits for onRequestPermissionsResult.
                if (!checkAccessFineLocationPermission() || !checkAccessCoarseLocationPermission() || !checkWriteExternalStoragePermission() || !checkCamera()||!check_get_account()) {
                    requestPermission();
                } else {
                    Async_Ste_Availability site = new Async_Ste_Availability();
                    site.execute();
                }
            } else {
                Async_Ste_Availability site = new Async_Ste_Availability();
                site.execute();
            }
        } else {
            Alert("Internet not Available", "Please check your intenert connection.");

        }
    }

    /**
     * Each of these five helpers returns true only when ContextCompat.checkSelfPermission reports
     * PERMISSION_GRANTED; they differ only in the permission they test.
     */
    private boolean checkAccessFineLocationPermission() {
        int result = ContextCompat.checkSelfPermission(SplashPage.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkAccessCoarseLocationPermission() {
        int result = ContextCompat.checkSelfPermission(SplashPage.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkWriteExternalStoragePermission() {
        int result = ContextCompat.checkSelfPermission(SplashPage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkCamera() {
        int result = ContextCompat.checkSelfPermission(SplashPage.this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean check_get_account() {
        int result = ContextCompat.checkSelfPermission(SplashPage.this, Manifest.permission.GET_ACCOUNTS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The order of this array fixes the order of grantResults in onRequestPermissionsResult, where
     * only index 0, fine location, is tested.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(SplashPage.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.GET_ACCOUNTS}, PERMISSION_REQUEST_CODE);

    }

    /**
     * finish() removes the splash from the back stack so Back cannot return to it, and
     * overridePendingTransition has to follow startActivity and finish to replace the default
     * transition animation.
     */
    public void intent() {
        Intent i = new Intent(SplashPage.this, Fregment_Homepage.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first entry, the fine location result, decides the outcome; an empty
                // array or a denial closes the splash via finish().
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (cd.isConnectingToInternet()) {
                        Async_Ste_Availability site = new Async_Ste_Availability();
                        site.execute();

                    } else {
                        Alert("Internet not Available", "Please check yout intenert connection.");

                    }
                } else {
                    finish();


                }
        }
    }

    /**
     * OK re-runs the onCreate sequence after SPLASH_TIME_OUT. The dialog is dismissed before the
     * server check starts or a fresh Alert opens, but it stays open when permissions are requested
     * again.
     */
    private void Alert(String title, String alert) {
        final PkDialog mDialog = new PkDialog(SplashPage.this);
        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);
        mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // retry the connectivity and permission checks after a short delay
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (cd.isConnectingToInternet()) {

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!checkAccessFineLocationPermission() || !checkAccessCoarseLocationPermission() || !checkWriteExternalStoragePermission() || !checkCamera() || !check_get_account()) {
                                    requestPermission();
                                } else {
                                    mDialog.dismiss();
                                    Async_Ste_Availability site = new Async_Ste_Availability();
                                    site.execute();
                                }
                            } else {
                                mDialog.dismiss();
                                Async_Ste_Availability site = new Async_Ste_Availability();
                                site.execute();
                            }
                        } else {
                            mDialog.dismiss();
                            Alert("Internet not Available", "Please check yout intenert connection.");
                        }

                    }
                }, SPLASH_TIME_OUT);
            }
        });
        mDialog.show();
    }

    /**
     * Shown when the reply's msg is not "Site available"; OK opens Site_not_available_page without
     * finishing the splash, so the splash stays beneath it.
     */
    private void Alert1(String title, String alert) {
        try {
            final PkDialog mDialog = new PkDialog(SplashPage.this);
            mDialog.setDialogTitle(title);
            mDialog.setDialogMessage(alert);
            mDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent site = new Intent(SplashPage.this, Site_not_available_page.class);
                    startActivity(site);
                }
            });
            mDialog.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Runs one GET against the availability endpoint. doInBackground returns true only for HTTP
     * 200 with a parsable body holding a "msg" string; every other path leaves status false.
     */
    class Async_Ste_Availability extends android.os.AsyncTask<Void, Void, Boolean> {
        int status1;
        boolean status = false;
        boolean status_empty = false;
        String url = "http://rentals-app.example/json/check_site_availability";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                Log.e("Discover_Url- kiro-->", "" + url);

                httppost = new HttpGet(url);

                // A new client is built on every run, and the finally block below shuts down its
                // connection manager whether the request succeeds or throws.
                httpclient = new DefaultHttpClient();
                response = httpclient.execute(httppost);
                status1 = response.getStatusLine().getStatusCode();
                Log.e("Status-------->", "" + status1);

                if (status1 == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // Keeps only the text from the first '{' through the last '}', dropping
                    // anything around the JSON object; for a body notice{"msg":"x"}trail the
                    // parser gets {"msg":"x"}. A body with no '{' makes substring throw, and the
                    // catch leaves status false.
                    JSONObject jsono = new JSONObject(data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1));
                    msg = jsono.getString("msg");


                    Log.e("Json_Array_Discover-------->", "" + msg);

                    status = true;

                } else {
                    status = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Exception-------->", "" + e);
            } finally {
                // The null test covers an exception thrown before any client was assigned.
                if (httpclient != null) {
                    httpclient.getConnectionManager().shutdown();
                }
            }

            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {


            // true means HTTP 200 and msg was set; any other outcome constructs Site_not_avaliable
            // with a server-error title and message.
            if (result) {

                status = true;

                // The match is exact and case-sensitive; any other message shows Alert1 instead of
                // moving on.
                if (msg.equals("Site available")) {
                    deleteCache(SplashPage.this);
                    intent();

                } else {
                    try {
                        Alert1("Oops!", "Site is not available");
                    } catch (Exception ex) {

                    }
                }
            } else {
                try {
                    new Site_not_avaliable(SplashPage.this, "Server Error", "We're sorry! The server encoutered an internal error and was unable to complete your request. Please try again later.");


                } catch (Exception ex) {

                }
            }

            super.onPostExecute(result);

        }
    }


    /**
     * Clears the app's cache directory and swallows any exception so start-up continues.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory: for cache/a/b.txt it
     * removes b.txt, then a, then cache itself. It stops at the first child that fails and returns
     * false, leaving the remaining entries in place. A null path, or one that is neither a file
     * nor a directory, returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
