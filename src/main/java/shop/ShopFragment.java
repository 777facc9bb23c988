/*
 * Reads its plan type from the arguments, loads that type's plans each time its view is made and
 * hands them to a GoodsAdapter. load is guarded by the loading flag, so a retry tap cannot start a
 * second request. Results arrive on the main thread, and the subscription ends with the view's
 * lifecycle. tipView is both the status line and the retry button: its selected state says whether
 * a tap reloads.
 */
package shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.ListBean;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.payment.PaymentPresenter;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * One page of the shop: the plans of one type (/api/trans/shop/list {type}); buying one starts
 * the payment flow. The tip shows loading, a failure (tap to retry) or an empty list.
 */
public class ShopFragment extends Fragment {

    /**
     * Argument key: newInstance writes it and onCreate reads it.
     */
    public static final String ARG_TYPE = "type";

    /**
     * Falls back to TYPE_TIME when the argument is missing.
     */
    public String type;
    public RecyclerView goodsList;
    public TextView tipView;
    public final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * Set by load and cleared by doFinally on success, failure or disposal.
     */
    public boolean loading;

    /**
     * The type travels in the arguments, so the fragment keeps it when the system recreates it.
     */
    public static ShopFragment newInstance(String type) {
        ShopFragment fragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built without newInstance.
        type = requireArguments().getString(ARG_TYPE, ShopFragmentFactory.TYPE_TIME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_shop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        goodsList = view.findViewById(R.id.rv_goods);
        tipView = view.findViewById(R.id.tv_tip);
        goodsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        goodsList.setAdapter(adapter);
        // Buy taps go to PaymentPresenter with the host activity.
        adapter.buyListener = goods -> PaymentPresenter.getInstance().purchase(requireActivity(), goods);
        // A tap reloads only while the tip is selected, that is after a failure or an empty list,
        // and not while loading.
        tipView.setOnClickListener(v -> {
            if (tipView.isSelected()) {
                load();
            }
        });
        // Each new view loads again, for example on return from the back stack.
        load();
    }

    /** Loads the plans of this page's type; a load already running is not repeated. */
    public void load() {
        // A call made while a request is running returns at once.
        if (loading) {
            return;
        }
        loading = true;
        showTip(R.string.app_shop_loading, false);
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/trans/shop/list";
        request.params.put("type", type);
        // doFinally sits after observeOn, so loading is cleared on the main thread. AutoDispose
        // ends the request at the view's ON_DESTROY, so no callback reaches a destroyed view.
        request.request(ListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading = false)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::showGoods, error -> showTip(R.string.app_shop_load_failed, true));
    }

    private void showGoods(Object answer) {
        // Replacing the list instead of appending keeps a reload from duplicating rows.
        adapter.items.clear();
        // A page with no data comes back as ActionResult.DEFAULT.
        if (answer instanceof ListBean && ((ListBean) answer).getGoods() != null) {
            adapter.items.addAll(((ListBean) answer).getGoods());
        }
        adapter.notifyDataSetChanged();
        // An empty result gets a tappable tip, so the user can reload.
        if (adapter.items.isEmpty()) {
            showTip(R.string.app_shop_empty, true);
        } else {
            tipView.setVisibility(View.GONE);
            // Deselecting keeps the hidden tip from reloading.
            tipView.setSelected(false);
        }
    }

    /**
     * With retry false, as while loading, taps on the tip do nothing.
     */
    private void showTip(int text, boolean retry) {
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(text);
        // Selected marks a tip that reloads on tap.
        tipView.setSelected(retry);
    }
}
