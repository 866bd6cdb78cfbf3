// Stand-in for the Aviary photo editor's activity (com.aviary.android.feather.FeatherActivity): there is
// no editor here; it hands back, unchanged, the image it was given (the intent's data Uri).
package com.aviary.android.feather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FeatherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().setData(getIntent().getData()));
        finish();
    }
}
