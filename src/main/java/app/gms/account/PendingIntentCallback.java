/*
 * Completes the Task started by MultiCallback.accept for a FIDO credential request: accept wraps
 * its TaskCompletionSource here and gives this object to the service.
 */
package app.gms.account;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.TaskUtil;

/**
 * Forwards the service's status and pending intent, together with its completion source, to
 * TaskUtil.setResultOrApiException.
 */
public final class PendingIntentCallback extends zzq {
    /**
     * Fixed at construction; zzb settles the Task through it.
     */
    public final TaskCompletionSource source;

    public PendingIntentCallback(final TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void zzb(final Status status, final PendingIntent intent) {
        TaskUtil.setResultOrApiException(status, intent, this.source);
    }
}
