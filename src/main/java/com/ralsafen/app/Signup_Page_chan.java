/*
 * Runs the sign-up screen, which has three entry paths. The first is a name, email and password
 * form that is checked, then registered for GCM, then sent. The other two are Google and Facebook
 * sign-in, whose profile data is sent to the same endpoint under a different login_type. All three
 * paths write the shared string fields str_fname, str_lname, str_edemail, str_fb_user_id,
 * image_google and GCM_Id, and get_signup_gmail_facebook reads those fields when it builds the
 * request. A recognised success reply stores a session in the "Renters" preferences and shows a
 * success dialog. The OK button of that dialog then routes onward based on the Login_Callling
 * extra.
 */
package com.ralsafen.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.library.ApiClient;
import com.library.ApiInterface;

import facebook.AsyncFacebookRunner;
import facebook.DialogError;
import facebook.Facebook;
import facebook.FacebookError;
import facebook.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import pushnotification.GCMInitializer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Signup_Page_chan extends ActionBarActivity implements GoogleApiClient.OnConnectionFailedListener {
    TextView country_code;
    EditText ed_email, ed_pass, ed_conpass, ed_phone;
    /**
     * Strings that one sign-in path fills and that get_signup_gmail_facebook reads later.
     * Whichever path ran last decides what is sent.
     */
    String str_responce_email = "", str_name = "", str_userimage = "", str_userid = "";
    String Email = "";
    RelativeLayout signup_button, rel_signin;
    private static final String TAG = "LaunchActivity";
    private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
    GoogleSignInOptions gso;
    RelativeLayout rel_facebook, rel_google;
    private GoogleApiClient mGoogleApiClient;

    private static final int RC_SIGN_IN = 9001;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    GoogleSignInResult result;
    ImageView img_back;
    EditText fname, lname;
    String image_google = "";
    /**
     * GCM_Id holds the latest registration id delivered by any GCMInitializer callback and is sent
     * as u_key. The other fields hold form input captured when a button is clicked.
     */
    String str_fname = "", str_lname = "", GCM_Id = "", str_edpass = "", str_edconpass = "", str_edphone = "", str_edemail = "";

    private Facebook fb = new Facebook(APP_ID);
    private GoogleCloudMessaging gcm = null;
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private String regid = null;
    public static final String EXTRA_MESSAGE = "message";
    private Context context = null;
    String str_get_last_name = "";
    String str_get_first_name = "";
    private SharedPreferences mpref;


    String str_email = "";
    String str_fb_user_id = "";
    AsyncFacebookRunner mAsyncRunner1;
    /**
     * Both values come from the launching intent's extras. str_login_calling later decides in
     * Alert_sucess where the app goes after a successful signup.
     */
    String str_intent_howitwork = "", str_login_calling = "";
    /**
     * Filled from the server's JSON reply and written into the "Renters" preferences.
     * Response_LastName is never assigned in this class.
     */
    String Response_Email, Response_FirstName, Response_Key, Response_Image, Response_LastName;
    TextView txt_v_signin;
    private SharedPreferences.Editor editor1;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.signup_page_chan);

        // getString returns null for a key that is absent, so either string can be null even when
        // the extras bundle exists.
        Bundle intent_info = getIntent().getExtras();
        if (intent_info != null) {
            str_intent_howitwork = intent_info.getString("INTENT_FROM_HOWITWORK");
            str_login_calling = intent_info.getString("Login_Callling");
        }

        mAsyncRunner1 = new AsyncFacebookRunner(fb);

        // The sign-in options and the client come from the application object. onStart and onStop
        // connect and disconnect this client.
        gso = ((MyApplication) this.getApplication()).getGoogleSignInOptions();
        mGoogleApiClient = ((MyApplication) this.getApplication()).getGoogleApiClient(this, this);
        // init binds every view used below, so it must run before any listener is attached, or the
        // setOnClickListener calls would hit null fields.
        init();

        // Opens the sign-in screen and passes Login_Callling through, so the same post-login
        // routing still applies there.
        txt_v_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_detail = new Intent(Signup_Page_chan.this, SignUp_SignIn.class);
                intent_detail.putExtra("Login_Callling", str_login_calling);
                startActivity(intent_detail);
            }
        });

        rel_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the stored Facebook token first means loginToFacebook finds nothing in
                // "CASPreferences" and relies only on the in-memory session state of fb.
                logoutFromFacebook();
                loginToFacebook();

            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        rel_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-out is asynchronous, and the sign-in intent is started right away
                // without waiting for it. The result comes back through onActivityResult with
                // RC_SIGN_IN.
                signOut();

                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);

            }
        });
        // signup_button and rel_signin are both bound to R.id.rel_signin in init. The listener set
        // on rel_signin further down replaces this one on the same view, and the two handlers are
        // identical.
        signup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_fname = fname.getText().toString();
                str_lname = lname.getText().toString();
                str_edemail = ed_email.getText().toString();
                str_edpass = ed_pass.getText().toString();
                str_edconpass = ed_conpass.getText().toString();

                System.out.println("=========fn==========>" + str_fname);
                System.out.println("=========ln==========>" + str_lname);
                System.out.println("==========email=========>" + str_edemail);


                // Checks run in this order: connectivity, then that all five fields are non-empty,
                // then email format, then password rule, then that the password matches the
                // confirmation. The first failing check shows its alert and stops. The phone field
                // is not read.
                if (isConnectingToInternet()) {
                    if (str_fname.length() > 0 && str_lname.length() > 0 && str_edemail.length() > 0
                            && str_edpass.length() > 0 && str_edconpass.length() > 0) {


                        if (str_edemail.toString().matches(
                                "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {

                            // isValidPassword itself requires at least eight characters, so this
                            // OR passes every password of eight or more characters and rejects
                            // every shorter one.
                            if ((str_edpass.length() > 7) || (isValidPassword(str_edpass))) {
                                if (str_edpass.equals(str_edconpass)) {


                                    // The form signup waits for a fresh GCM registration so that
                                    // u_key carries its id. If registration fails, onError shows
                                    // an alert and no request is sent.
                                    GCMInitializer gcmInitializer = new GCMInitializer(Signup_Page_chan.this, new GCMInitializer.CallBack() {
                                        @Override
                                        public void onRegisterComplete(String registrationId) {
                                            GCM_Id = registrationId;
                                            System.out.println("GCM_Id---------" + GCM_Id);
                                            if (isConnectingToInternet()) {
                                                get_signup_gmail_facebook("normal");

                                            } else {
                                                Alert(getResources().getString(R.string.alert), getResources().getString(R.string.check_internet_connection));
                                            }

                                        }

                                        @Override
                                        public void onError(String errorMessage) {
                                            Alert(getResources().getString(R.string.alert), "Server error try again later");
                                        }
                                    });
                                    gcmInitializer.init();


                                } else {
                                    Alert(getResources().getString(R.string.alert), getResources().getString(R.string.Password_Mismatch));

                                }


                            } else {
                                Alert(getResources().getString(R.string.alert), getResources().getString(R.string.password2));
                            }
                        } else {
                            Alert(getResources().getString(R.string.alert), getResources().getString(R.string.enter_email_correct));
                        }
                    } else {
                        Alert(getResources().getString(R.string.alert), "Please fill all fields");
                    }

                } else {
                    Alert(getResources().getString(R.string.alert), getResources().getString(R.string.check_internet_connection));
                }

            }


        });


        // This is the listener that actually stays on the shared view, because both fields point
        // at the same view. A click runs the same validation and the same GCM-then-signup sequence
        // as above.
        rel_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_fname = fname.getText().toString();
                str_lname = lname.getText().toString();
                str_edemail = ed_email.getText().toString();
                str_edpass = ed_pass.getText().toString();
                str_edconpass = ed_conpass.getText().toString();

                System.out.println("=========fn==========>" + str_fname);
                System.out.println("=========ln==========>" + str_lname);
                System.out.println("==========email=========>" + str_edemail);


                if (isConnectingToInternet()) {
                    if (str_fname.length() > 0 && str_lname.length() > 0 && str_edemail.length() > 0
                            && str_edpass.length() > 0 && str_edconpass.length() > 0) {


                        if (str_edemail.toString().matches(
                                "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {

                            if ((str_edpass.length() > 7) || (isValidPassword(str_edpass))) {
                                if (str_edpass.equals(str_edconpass)) {

                                    // The request is sent only from onRegisterComplete, after
                                    // GCM_Id has been updated, and connectivity is checked again
                                    // at that moment.
                                    GCMInitializer gcmInitializer = new GCMInitializer(Signup_Page_chan.this, new GCMInitializer.CallBack() {
                                        @Override
                                        public void onRegisterComplete(String registrationId) {
                                            GCM_Id = registrationId;
                                            System.out.println("GCM_Id---------" + GCM_Id);
                                            if (isConnectingToInternet()) {
                                                get_signup_gmail_facebook("normal");


                                            } else {
                                                Alert(getResources().getString(R.string.alert), getResources().getString(R.string.check_internet_connection));
                                            }

                                        }

                                        @Override
                                        public void onError(String errorMessage) {
                                            Alert(getResources().getString(R.string.alert), "Server error try again later");
                                        }
                                    });
                                    gcmInitializer.init();


                                } else {
                                    Alert(getResources().getString(R.string.alert), getResources().getString(R.string.Password_Mismatch));

                                }


                            } else {
                                Alert(getResources().getString(R.string.alert), getResources().getString(R.string.password2));
                            }
                        } else {
                            Alert(getResources().getString(R.string.alert), getResources().getString(R.string.enter_email_correct));
                        }
                    } else {
                        Alert(getResources().getString(R.string.alert), "Please fill all fields");
                    }

                } else {
                    Alert(getResources().getString(R.string.alert), getResources().getString(R.string.check_internet_connection));
                }

            }


        });


    }

    /**
     * Binds the views and starts one early GCM registration. Its only effect is to set GCM_Id when
     * registration completes, and errors from it are ignored.
     */
    public void init() {
        // The same id is used for rel_signin below, so both fields reference one view.
        signup_button = (RelativeLayout) findViewById(R.id.rel_signin);
        fname = (EditText) findViewById(R.id.fname);
        lname = (EditText) findViewById(R.id.lname);
        ed_email = (EditText) findViewById(R.id.ed_email);
        ed_pass = (EditText) findViewById(R.id.ed_pass);
        ed_conpass = (EditText) findViewById(R.id.ed_conpass);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        img_back = (ImageView) findViewById(R.id.img_back);
        rel_signin = (RelativeLayout) findViewById(R.id.rel_signin);
        txt_v_signin = (TextView) findViewById(R.id.txt_already_signin);
        rel_facebook = (RelativeLayout) findViewById(R.id.rel_facebook);
        rel_google = (RelativeLayout) findViewById(R.id.rel_google);
        // This early registration means GCM_Id may already hold an id before the user acts. The
        // social sign-in paths do not register again, so they send whatever GCM_Id holds at that
        // time, which may still be "".
        GCMInitializer gcmInitializer = new GCMInitializer(this, new GCMInitializer.CallBack() {
            @Override
            public void onRegisterComplete(String registrationId) {
                GCM_Id = registrationId;
                System.out.println("GCM_Id---------" + GCM_Id);

            }

            @Override
            public void onError(String errorMessage) {
            }
        });
        gcmInitializer.init();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google request code is turned into a GoogleSignInResult.
        if (requestCode == RC_SIGN_IN) {

            result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

        // Every result that comes back with RESULT_OK is passed to the Facebook object, whatever
        // its request code, including the Google one.
        if (resultCode == RESULT_OK) {
            fb.authorizeCallback(requestCode, resultCode, data);
        }


    }


    /**
     * A successful result copies the account id, display name and email into the shared fields,
     * picks up the photo URL if one exists, and decides the first name. A failed result or an
     * empty display name shows an Alert1 dialog and sends nothing.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();
            str_fb_user_id = acct.getId();
            str_fname = acct.getDisplayName();
            str_edemail = acct.getEmail();
            System.out.println("------User Account------>" + acct);


            if (!acct.equals("null") && !acct.equals("") && acct != null) {
                System.out.println("------userAccount------->" + acct.getDisplayName());


                // image_google keeps its previous value, initially "", when the account has no
                // photo.
                if (acct.getPhotoUrl() == null || acct.getPhotoUrl().equals("")) {

                } else {
                    image_google = acct.getPhotoUrl().toString();
                    System.out.println("------gmail profile image url-------->" + image_google);
                }
                // The last name is always sent empty for Google sign-ins.
                if (acct.getDisplayName() != null && !acct.getDisplayName().equals(null) && !acct.getDisplayName().equals("") && !acct.getDisplayName().isEmpty()) {

                    str_fname = acct.getDisplayName();

                    System.out.println("------str_fname--->" + str_fname);
                    if (str_fname == null || str_fname.equals("")) {
                        Alert1("Oops!!", "Server time out try again later");

                    } else {

                        System.out.println("str_getfirst_name=================" + str_fname);

                        // If the email contains the display name, the first name becomes the part
                        // of the email before the @. For example, a display name "ab" with the
                        // local part "ab.cd" sends "ab.cd". Otherwise the display name is sent
                        // unchanged.
                        if (str_edemail.contains(str_fname)) {
                            String[] spl_nem = str_edemail.split("@");
                            str_fname = spl_nem[0];
                            System.out.println("str_getfirst_name========1=========" + str_fname);
                            str_lname = "";

                            System.out.println("-----User Id--1-->" + str_fb_user_id);
                            get_signup_gmail_facebook("google");
                            System.out.println("----User Name--1-->" + str_fname);


                        } else {
                            str_fname = acct.getDisplayName();
                            System.out.println("------gmail profile image url---1----->" + str_fname);
                            str_lname = "";
                            System.out.println("-----User Id---->" + str_fb_user_id);

                            System.out.println("----User Name----->" + str_fname);
                            System.out.println("-----User Email---->" + str_email);
                            get_signup_gmail_facebook("google");


                        }


                    }

                } else {
                    Alert1("Oops!!", "Server time out try again later");
                    System.out.println("---------failed-----------");


                }


            } else {
                Alert1("Oops!!", "Data is not available");


            }


        } else {
            Alert1("Oops!!", "Server time out try again later");

        }
    }


    /**
     * Sends the shared fields as a form map to get_signup and handles the reply asynchronously.
     * type_ is "normal" for the form, "google" or "facebook" for the social paths, and the same
     * value is sent as login_type.
     */
    private void get_signup_gmail_facebook(final String type_) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        // For social sign-ins, u_psd carries whatever is currently in str_edpass. For the form,
        // facebookId carries whatever an earlier social sign-in left in str_fb_user_id.
        HashMap<String, String> map = new HashMap<>();

        map.put("u_fn", str_fname);
        map.put("u_ln", str_lname);
        map.put("facebookId", str_fb_user_id);
        map.put("u_email", str_edemail);
        map.put("u_psd", str_edpass);
        map.put("googleImage", image_google);
        map.put("u_key", GCM_Id);
        map.put("login_type", type_);
        map.put("device_type", "android");
        Call<ResponseBody> call = apiService.get_signup(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response == null || response.body() == null) {

                            System.out.println("-----not response--->");
                        } else {
                            // The body is read once into a string and parsed as JSON. A reply that
                            // is not JSON throws, and the catch below only prints the exception.
                            String str_responce = response.body().string();
                            JSONObject jso = new JSONObject(str_responce);
                            String str_message = jso.getString("message");
                            // The server message is compared as an exact literal against four
                            // known messages. Any other text falls through and is only printed,
                            // with no dialog shown.
                            if (str_message.equals("You are Registered successfully")) {
                                Response_Email = jso.getString("email");
                                Response_FirstName = jso.getString("firstname");
                                Response_Key = jso.getString("key");
                                Response_Image = jso.getString("image");
                                // The session is stored under "sess", with names, email, key and
                                // photo in the "Renters" preferences. commit writes synchronously
                                // before the success dialog is shown.
                                SharedPreferences prefs_insert = getSharedPreferences("Renters", MODE_PRIVATE);
                                SharedPreferences.Editor editor_insert = prefs_insert.edit();
                                editor_insert.putString("sess", "session");
                                editor_insert.putString("UserName_f", Response_FirstName);
                                editor_insert.putString("UserName_l", Response_LastName);
                                editor_insert.putString("UserEmail", Response_Email);
                                editor_insert.putString("Key", Response_Key);
                                editor_insert.putString("Photos", Response_Image);
                                editor_insert.commit();


                                Alert_sucess(getResources().getString(R.string.alert1), str_message);

                            } else if (str_message.equals("Successfully registered")) {

                                Response_Email = jso.getString("email");
                                Response_FirstName = jso.getString("firstname");
                                Response_Key = jso.getString("key");
                                // For "normal" signups the image key is not read, so
                                // Response_Image keeps whatever value it already had, null by
                                // default, and that value is stored.
                                if (!type_.equals("normal")) {
                                    Response_Image = jso.getString("image");
                                }
                                SharedPreferences prefs_insert = getSharedPreferences("Renters", MODE_PRIVATE);
                                SharedPreferences.Editor editor_insert = prefs_insert.edit();
                                editor_insert.putString("sess", "session");
                                editor_insert.putString("UserName_f", Response_FirstName);
                                editor_insert.putString("UserName_l", Response_LastName);
                                editor_insert.putString("UserEmail", Response_Email);
                                editor_insert.putString("Key", Response_Key);
                                editor_insert.putString("Photos", Response_Image);
                                editor_insert.commit();


                                Alert_sucess(getResources().getString(R.string.alert1), str_message);


                            } else if (str_message.equals("Email id already exists")) {

                                // This is the only recognised failure message. It shows a
                                // dismiss-only alert and leaves the user on the form.
                                Alert(getResources().getString(R.string.alert), str_message);


                            } else if (str_message.equals("You are Logged In successfully")) {
                                Response_Email = jso.getString("email");
                                Response_FirstName = jso.getString("firstname");
                                Response_Key = jso.getString("key");
                                Response_Image = jso.getString("image");
                                SharedPreferences prefs_insert = getSharedPreferences("Renters", MODE_PRIVATE);
                                SharedPreferences.Editor editor_insert = prefs_insert.edit();
                                editor_insert.putString("sess", "session");
                                editor_insert.putString("UserName_f", Response_FirstName);
                                editor_insert.putString("UserName_l", Response_LastName);
                                editor_insert.putString("UserEmail", Response_Email);
                                editor_insert.putString("Key", Response_Key);
                                editor_insert.putString("Photos", Response_Image);

                                editor_insert.commit();

                                Alert_sucess(getResources().getString(R.string.alert1), str_message);

                            }


                            System.out.println("-----message--->" + str_message);

                        }
                    } else {
                        // A non-2xx HTTP status is only logged and shows no dialog, unlike a
                        // network failure, which reaches onFailure.
                        Log.i("onEmptyResponse", "Returned empty response");
                    }


                } catch (Exception e) {
                    // A missing JSON key such as "email" or "image" lands here. The exception is
                    // printed, and nothing is shown to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("failed");
                // Reached on a transport-level failure, for example no connection or a timeout.
                Alert(getResources().getString(R.string.alert), "Server error try again later");

            }
        });


    }


    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Called for the Google client created with this activity as its failure listener. It only
        // shows a generic alert.
        Log.d(TAG, "onConnectionFailed:" + result);
        Alert(getResources().getString(R.string.alert), "Server error try again later");


    }

    @Override
    protected void onStart() {

        // The client is connected before super.onStart and disconnected in onStop, so it is only
        // connected while the activity is visible.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the Facebook object a chance to refresh its token each time the screen resumes,
        // with no listener for the outcome.
        fb.extendAccessTokenIfNeeded(this, null);
    }

    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Returns the installed versionCode. A missing package is rethrown as an unchecked
     * RuntimeException.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Returns true only when there is an active network that is both available and connected. A
     * null manager, no active network, or an exception all give false.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Boolean isConnected = false;
        try {
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null) {
                    isConnected = info.isAvailable() && info.isConnected();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("isConnected: ", isConnected + "");
        }
        return isConnected;
    }


    /**
     * Signs the Google account out of the shared client. The callback calls updateUI, whose body
     * is empty.
     */
    private void signOut() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        updateUI(false);
                    }
                });
    }


    private void updateUI(boolean signedIn) {
    }

    /**
     * Loads any saved token and expiry from "CASPreferences" into fb. It opens the Facebook dialog
     * only when fb reports no valid session. A valid session instead leads to a logout, and
     * nothing is sent to the server in that case.
     */
    public void loginToFacebook() {


        mpref = getSharedPreferences("CASPreferences", MODE_PRIVATE);
        // A null token and an expiry of 0 mean nothing was saved, and both are skipped so fb keeps
        // its current values.
        String access_token = mpref.getString("access_token", null);
        long expires = mpref.getLong("access_expires", 0);

        if (access_token != null) {
            fb.setAccessToken(access_token);
        }

        if (expires != 0) {
            fb.setAccessExpires(expires);
        }

        /*
         * Only call authorize if the session is not valid.
         */
        if (!fb.isSessionValid()) {
            // The dialog asks for the email and publish_actions permissions. Cancel and both error
            // callbacks are empty, so those outcomes show nothing.
            String[] permissions = {"email", "publish_actions"};
            fb.authorize(Signup_Page_chan.this, permissions, new Facebook.DialogListener() {

                @Override
                public void onCancel() {
                }

                @Override
                public void onComplete(Bundle values) {
                    // The new token and expiry are saved, then the token is sent to the server's
                    // fb_login call, which returns the profile.
                    SharedPreferences.Editor editor = mpref.edit();
                    editor.putString("access_token", fb.getAccessToken());
                    editor.putLong("access_expires", fb.getAccessExpires());
                    editor.commit();
                    String access_token = fb.getAccessToken();
                    System.out.println("----done----------->");


                    get_face_book_ProfileInformation(access_token);

                }

                @Override
                public void onError(DialogError error) {
                }

                @Override
                public void onFacebookError(FacebookError fberror) {
                }

            });


        } else {
            // When fb already had a valid session, only the stored token and cookies are cleared,
            // and the user has to tap again.
            logoutFromFacebook();
        }

    }

    private void logoutFromFacebook() {

        // Clears the web cookies used by the Facebook dialog and empties every key in
        // "CASPreferences", not just the token.
        Util.clearCookies(this);

        SharedPreferences.Editor editor = this.getSharedPreferences("CASPreferences", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();


    }


    /**
     * Sends the Facebook token to the server and reads back a profile JSON. It splits the name
     * into first and last name, then calls the shared signup with type "facebook".
     */
    public void get_face_book_ProfileInformation(String fb_access_token) {
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> call = apiService.fb_login(fb_access_token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    System.out.println("------success----------");
                    if (!response.isSuccessful()) {
                        try {
                            Log.e("LOG", "Retrofit Response: " + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // An unsuccessful response has already had its error body logged. Its body is
                    // normally null, so it ends here with nothing shown.
                    if (response == null || response.body() == null) {
                    } else {
                        String Str_response = response.body().string();

                        System.out.println("--------------------ggggggg----------------" + Str_response);

                        JSONObject jsono = new JSONObject(Str_response);
                        // The reply must contain picture.data, name, email and id. If any of them
                        // is missing, the JSON call throws, and the catch shows the generic alert.
                        // The picture data is read but not used.
                        JSONObject jsono_picture = jsono.getJSONObject("picture");
                        JSONObject jsono_data = jsono_picture.getJSONObject("data");

                        str_fname = jsono.getString("name");
                        str_edemail = jsono.getString("email");
                        str_fb_user_id = jsono.getString("id");

                        if (str_fname != null) {
                            // The name is split on single spaces and only the first two parts are
                            // kept. For example, "Ab Cd Ef" gives first name "Ab" and last name
                            // "Cd", while a one-word name gives an empty last name.
                            String[] spl_get_name = str_fname.split(" ");
                            str_fname = spl_get_name[0];
                            str_get_last_name = spl_get_name.length > 1 ? spl_get_name[1] : "";
                            str_lname = str_get_last_name;
                            System.out.println("-------First Name------>" + str_fname);
                            System.out.println("-------Last Name------>" + str_get_last_name);
                        }


                        // Without connectivity at this point, nothing is sent and no alert is
                        // shown.
                        if (isConnectingToInternet()) {
                            get_signup_gmail_facebook("facebook");
                        }


                        System.out.println("----First name-------->" + str_fname);
                        System.out.println("-----Email------->" + str_edemail);
                        System.out.println("------Facebook user ID------>" + str_fb_user_id);


                    }

                } catch (Exception e) {


                    e.printStackTrace();
                    // JSON and IO errors from this response show the generic server error. Network
                    // failures in onFailure below are only printed.
                    Alert(getResources().getString(R.string.alert), "Server error try again later");
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The message is only printed, and the user sees no dialog.
                String str_server_erro = t.getMessage();
                System.out.println("----failure----->" + str_server_erro);

            }
        });
    }


    /**
     * Shows a dismiss-only dialog with the given title and message. It is used for validation and
     * server errors.
     */
    public void Alert(String title, String alert) {

        final Pk_dialog_cancel mDialog = new Pk_dialog_cancel(this);

        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);

        mDialog.setPositiveButton(getResources().getString(R.string.action_ok), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mDialog.dismiss();

            }
        });

        mDialog.show();

    }

    /**
     * Same flow as Alert but with the PkDialog class. It is used for Google sign-in problems.
     */
    public void Alert1(String title, String alert) {

        final PkDialog mDialog = new PkDialog(this);

        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);

        mDialog.setPositiveButton(getResources().getString(R.string.action_ok), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mDialog.dismiss();

            }
        });

        mDialog.show();

    }

    /**
     * Shows the success dialog. Its OK button routes based on str_login_calling, and it dismisses
     * the dialog after the chosen route runs.
     */
    public void Alert_sucess(String title, String alert) {

        final Pk_dialog_suucess mDialog = new Pk_dialog_suucess(this);

        mDialog.setDialogTitle(title);
        mDialog.setDialogMessage(alert);

        mDialog.setPositiveButton(getResources().getString(R.string.action_ok), new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // "Normal" restarts the home page with a Sign_Up marker. "Other" broadcasts to a
                // listener and closes this screen. Any other value only dismisses the dialog and
                // stays here.
                if (str_login_calling.equals("Normal")) {

                    Intent int_settingg = new Intent(Signup_Page_chan.this, Fregment_Homepage.class);
                    int_settingg.putExtra("LOGIN_SIGN_UP", "Sign_Up");
                    int_settingg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(int_settingg);
                    // Finishes the home page through its static instance so that only the freshly
                    // started one remains.
                    Fregment_Homepage.fregment_Homepage.finish();
                    // The how-it-works screen is finished only when this signup was launched from
                    // it, which is marked by a non-empty INTENT_FROM_HOWITWORK extra.
                    if (str_intent_howitwork != null && !str_intent_howitwork.isEmpty()) {
                        Fregment_Activity_HowItWorks_1_Home.fa1.finish();
                    }
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);


                } else if (str_login_calling.equals("Other")) {

                    // Sends an implicit broadcast with this action string and no extras, so the
                    // caller can react to the completed signup.
                    Intent intent1 = new Intent();
                    intent1.setAction("com.casperon.airbnbv2.app.service");
                    sendBroadcast(intent1);
                    finish();
                    overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }


                mDialog.dismiss();

            }
        });

        mDialog.show();

    }

    /**
     * Requires at least one lowercase letter, one uppercase letter, one digit and one of $@!%*?&.
     * Only letters, digits and those symbols are allowed, with a minimum length of eight. For
     * example, "Ab1$efgh" matches, while "abcdefgh" fails.
     */
    public static boolean isValidPassword(String pass) {


        // The pattern is compiled on every call, and matches() must match the whole string.
        Pattern p = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[$@$!%*?&])[A-Za-z\\d$@$!%*?&]{8,}");
        Matcher m = p.matcher(pass);

        return m.matches();

    }


}
