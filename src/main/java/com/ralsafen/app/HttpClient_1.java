package com.ralsafen.app;

/** Only named as the type of an unused field. */
public class HttpClient_1 {
}
