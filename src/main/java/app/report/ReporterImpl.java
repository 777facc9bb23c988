/*
 * Passes each handled throwable to the Bugly SDK as a caught exception, one call per report.
 */
package app.report;

import com.tencent.bugly.crashreport.CrashReport;

import app.services.ErrorReporter;

/**
 * Crash reporting through Bugly.
 */
public class ReporterImpl implements ErrorReporter {

    @Override
    public void report(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
