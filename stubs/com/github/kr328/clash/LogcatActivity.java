// Stand-in for Clash for Android's LogcatActivity (com.github.kr328.clash, not served): the core's
// log screen, opened from the home page's hidden debug tap.
package com.github.kr328.clash;

import android.app.Activity;

public class LogcatActivity extends Activity {
}
