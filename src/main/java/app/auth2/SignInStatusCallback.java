/*
 * Receives a sign-in Status, either as a result or as a failure.
 */
package app.auth2;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInStatusCallback extends IInterface {
	void onResult(Status status);

	void onFailure(Status status);
}
