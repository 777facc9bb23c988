// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.heartbeatinfo;

/** Marks a Firebase SDK that reports heartbeats. */
public interface HeartBeatConsumer {
}
