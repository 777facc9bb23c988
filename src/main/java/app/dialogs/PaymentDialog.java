package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jsvpn.fast.R;

import app.base.BaseDialog;
import app.checkout.PaymentHolder;
import app.dispatch.CallbackHandler;

/**
 * The pay method picker: its rows follow holder.payTypes' pay_methods, and a choice pays
 * holder.order.
 */
public class PaymentDialog extends BaseDialog {

    public PaymentHolder holder;
    public final PayMethodAdapter adapter = new PayMethodAdapter();

    public PaymentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_dialog_payment);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        RecyclerView list = findViewById(R.id.rv_methods);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.items.clear();
        if (holder != null && holder.payTypes.getPay_methods() != null) {
            adapter.items.addAll(holder.payTypes.getPay_methods());
        }
        // A row's position indexes pay_methods, which CallbackHandler kind 19 pays with.
        adapter.listener = new CallbackHandler(this, 19);
        list.setAdapter(adapter);
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(v -> cancel());
    }
}
