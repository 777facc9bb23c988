package datamanager;

import android.os.CountDownTimer;

/**
 * Runs until the VIP time of the account ends, then marks it expired.
 */
public final class ExpireCountdown extends CountDownTimer {
    public final AccountManager manager;

    public ExpireCountdown(AccountManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (manager.expireTimer == this) {
            manager.expireTimer = null;
        }
        manager.updateExpireState(true, false);
    }
}
