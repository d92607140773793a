/*
 * Activity subclass that adds nothing to the inherited native Unity player activity.
 */
package com.uu818.happy.lkpy;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
