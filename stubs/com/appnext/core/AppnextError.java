// Stand-in for the Appnext ad SDK's error type; it serves no real ads.
package com.appnext.core;

public class AppnextError {
}
