package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.QuickLoginInfoBean;
import com.calvenia.vpn.ui.AccountActivity;
import com.calvenia.vpn.ui.main.MineFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.dialogs.ExchangeDialog;
import app.repository.UserSession;
import core.AppContext;
import errors.ErrorResult;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import login.LoginManager;
import manager.LoginTask;
import navigation.Navigator;

/**
 * MineFragment's results and drawer actions, picked by kind. The drawer actions (2 to 6) get TRUE
 * once the drawer has closed:
 * 0 shows reloaded user info; 1 shows or hides the exchange row (Boolean: exchanging open);
 * 2 opens the account screen, or the login screen when signed out; 3 opens the card exchange
 * dialog; 4 opens the website signed in (/api/user/passport/quickLoginInfo); 5 opens the login
 * screen; 6 opens the login screen to bind an account.
 */
public final class IntClickAction implements Consumer<Object> {

    public final MineFragment fragment;
    public final int kind;

    public IntClickAction(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                fragment.updateAccountInfo((InfoBean) value);
                return;
            case 1:
                fragment.exchangeLayout.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
                return;
            case 2:
                if (UserSession.getInstance().userInfo == null) {
                    login(false);
                    return;
                }
                Navigator.getInstance().startActivity(AppContext.getTopActivity(), new Intent(AppContext.getContext(), AccountActivity.class), null);
                return;
            case 3:
                new ExchangeDialog(fragment.requireActivity()).show();
                return;
            case 4:
                RequestBuilder request = RequestBuilder.create();
                request.path = "/api/user/passport/quickLoginInfo";
                request.request(QuickLoginInfoBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(this.<QuickLoginInfoBean>scope())
                        .subscribe(new TaskDispatcher(6), ToastHelper::showError);
                return;
            case 5:
                login(false);
                return;
            default:
                login(true);
        }
    }

    /**
     * Opens the login screen (to bind an account when isBind). Leaving it is not an error to show.
     */
    private void login(boolean isBind) {
        Single.create(new LoginTask(LoginManager.getInstance(), isBind))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<Boolean>scope())
                .subscribe(Functions.emptyConsumer(), error -> {
                    if (!(error instanceof ErrorResult) || ((ErrorResult) error).code != HttpResponseBaseBean.RESPONSE_CODE_CANCEL) {
                        ToastHelper.showError(error);
                    }
                });
    }

    private <T> AutoDisposeConverter<T> scope() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment.getLifecycle(), Lifecycle.Event.ON_DESTROY));
    }
}
