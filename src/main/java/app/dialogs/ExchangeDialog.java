package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jsvpn.fast.R;

import java.util.HashMap;

import app.dispatch.CallbackHandler;
import datamanager.AccountManager;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import result.ActionResult;

/**
 * Redeems a card key (opened from the Mine drawer's exchange row): a non-empty key typed in is
 * sent to /api/trans/shop/card/exchange; success reloads the account, shows a toast and closes
 * the dialog (CallbackHandler kind 18), a failure shows its message and keeps the dialog open.
 */
public class ExchangeDialog extends BindingDialog {

    public EditText keyInput;
    public Disposable pendingRequest;

    public ExchangeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_mine_exchange);
        Context context = getContext();
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        keyInput = new EditText(context);
        keyInput.setSingleLine(true);
        keyInput.setHint(R.string.app_mine_exchange);
        content.addView(keyInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> exchange());
        content.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void exchange() {
        String key = keyInput.getText().toString().trim();
        if (TextUtils.isEmpty(key) || pendingRequest != null) {
            return;
        }
        HashMap params = new HashMap();
        params.put("card_key", key);
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/trans/shop/card/exchange";
        request.params = params;
        pendingRequest = request.request(Object.class)
                .map(data -> ActionResult.DEFAULT)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> AccountManager.getInstance().refresh())
                .doFinally(() -> pendingRequest = null)
                .subscribe(new CallbackHandler(this, 18), ToastHelper::showError);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pendingRequest != null) {
            pendingRequest.dispose();
            pendingRequest = null;
        }
    }
}
