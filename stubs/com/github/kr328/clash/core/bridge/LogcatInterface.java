// Stand-in for the Clash core (com.github.kr328.clash, not served): only the members the app's code calls, under their real names.
package com.github.kr328.clash.core.bridge;

/** Receives the core's log lines, one JSON-encoded LogMessage per call. */
public interface LogcatInterface {
    void received(String jsonPayload);
}
