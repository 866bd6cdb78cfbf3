package com.ralsafen.app;

/** Its simple name, "MainActivity1", names the preferences file that keeps the GCM registration id. */
public class MainActivity1 {
}
