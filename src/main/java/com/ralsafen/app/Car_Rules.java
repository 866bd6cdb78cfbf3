/*
 * Declares an activity subclass that adds no fields, methods or behavior.
 */
package com.ralsafen.app;

import android.app.Activity;

public class Car_Rules extends Activity{
}
