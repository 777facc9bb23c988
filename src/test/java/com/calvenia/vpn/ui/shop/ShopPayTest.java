/*
 * Drives the app's shop with Robolectric against the test server: it opens the shop from the home
 * screen, lists time and traffic plans, picks a pay method in the payment dialog, and checks the
 * QR-code page, the saved image and the end of a payment. The private helpers chain together.
 * buyFirstPlan opens the signed-in home screen and taps Buy, payWith then taps a row of the newest
 * PaymentDialog, and lastOrder reads the server's newest order so it can be compared with the
 * page. Server changes go through admin posts before the UI acts, and main-looper time is advanced
 * so the page's delayed work can run.
 */
package com.calvenia.vpn.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.ui.PayQRCodeActivity;
import com.calvenia.vpn.ui.ShopActivity;
import com.calvenia.vpn.ui.main.MainActivity;
import com.calvenia.vpn.ui.web.WebActivity;
import com.jsvpn.fast.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.PaymentDialog;
import app.repository.UserSession;
import app.payment.PaymentPresenter;
import host.AppRun;
import server.State;

/** The shop's pages, the pay methods, the order's QR code, saving it, and the payment's end. */
public class ShopPayTest extends PayRun {

    /** Signed in: home's shop button, then Buy on the first time plan; returns the shop. */
    private Activity buyFirstPlan() throws Exception {
        // openMain(true) starts signed in, and tap returns an activity that must be the shop; the
        // assert message prints whichever activity came up instead.
        Activity shop = tap(openMain(true).findViewById(R.id.btn_shop));
        assertTrue(String.valueOf(shop), shop instanceof ShopActivity);
        RecyclerView goods = shop.findViewById(R.id.rv_goods);
        // Row 0 of rv_goods is the first plan of the default tab, and its Buy button must raise
        // the pay-method dialog that payWith reads next.
        tap(goods.getChildAt(0).findViewById(R.id.btn_buy));
        return shop;
    }

    /** Picks the pay method at row of the pay-method dialog in front. */
    private Activity payWith(int row) throws Exception {
        // The newest dialog is used, so this works only right after the Buy tap that raised the
        // picker; an older or dismissed dialog fails the assert.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PaymentDialog && dialog.isShowing());
        RecyclerView methods = dialog.findViewById(R.id.rv_methods);
        // row is a zero-based child index of the method list, so 1 picks the second method; the
        // result is the activity the tap brought to front, such as the QR page or the web page.
        return tap(methods.getChildAt(row));
    }

    private State.Order lastOrder() {
        List<State.Order> orders = server.state().orders;
        // Returns null when the server holds no orders yet, otherwise the last element of the
        // list, which is the newest.
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    @Test
    public void shopListsThePlansAndAnOrderShowsItsQrCode() throws Exception {
        Activity shop = tap(openMain(true).findViewById(R.id.btn_shop));
        List<String> texts = AppRun.visibleTexts(shop);
        // The default tab shows time plans (name, price and badge are checked), while traffic
        // plans stay hidden until tv_traffic is tapped.
        assertTrue(texts.toString(), texts.contains("1 year VIP") && texts.contains("¥128.00") && texts.contains("Best value"));
        assertFalse(texts.contains("50 GB"));
        tap(shop.findViewById(R.id.tv_traffic));
        texts = AppRun.visibleTexts(shop);
        assertTrue(texts.toString(), texts.contains("50 GB") && texts.contains("200 GB"));

        // currentGoods returns the list of the resumed tab, so child 1 here is the second traffic
        // plan, which the order check below expects to be the 200 GB one.
        tap(currentGoods((ShopActivity) shop).getChildAt(1).findViewById(R.id.btn_buy));
        List<String> methods = AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(methods.toString(), methods.contains("Alipay") && methods.contains("WeChat Pay") && methods.contains("Card (web page)"));
        // Method row 1 is taken, so the order must carry pay_methods.get(1).id.
        Activity qr = payWith(1);

        assertTrue(String.valueOf(qr), qr instanceof PayQRCodeActivity);
        PayQRCodeActivity page = (PayQRCodeActivity) qr;
        // A BitmapDrawable in the image view shows the QR code was rendered into a bitmap.
        assertTrue(page.ivQrCode.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, page.ivPayLogo.getVisibility());
        assertEquals(View.VISIBLE, page.btnSave.getVisibility());
        State.Order order = lastOrder();
        assertEquals("200 GB", order.goods_name);
        // Status 0 is the value an order keeps until the server records payment, as the next test
        // shows by comparing it before and after /admin/pay.
        assertEquals(0, order.status);
        assertEquals(server.state().pay_methods.get(1).id, order.pay_method_id);
        assertEquals(order.invoice_id, page.invoiceId);
        // The QR content must embed the invoice id the server issued, so the page and the order
        // point at one invoice.
        assertTrue(page.qrContent, page.qrContent.contains("invoice_id=" + order.invoice_id));
    }

    @Test
    public void unpaidStaysUnpaidUntilTheTestPaysThenTheSuccessPathRuns() throws Exception {
        Activity shop = buyFirstPlan();
        PayQRCodeActivity page = (PayQRCodeActivity) payWith(0);
        // Tapping "paid" before the server has recorded payment must only show the not-received
        // toast and leave the page in front.
        tap(page.btnPaid);
        assertTrue(toasted(text(R.string.app_pay_not_received)));
        // Four seconds of looper time let delayed status checks run; the page must still be on top
        // and the order still at status 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertSame(page, run.settle());
        assertEquals(0, lastOrder().status);

        // The admin post pays for the demo account on the server, and the account's new
        // expire_time_v2 is read so the client's value can be matched exactly.
        admin("/admin/pay", "{\"account\":\"demo\"}");
        long paidUntil = server.state().findAccount("demo").expire_time_v2;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // waitFor returns the top activity once the page is finishing and the session's expiry
        // equals the server's value, so success is judged on both the screen and the session.
        Activity top = waitFor("the paid order", () -> page.isFinishing() && UserSession.getInstance().userInfo.getExpire_time_v2() == paidUntil);
        assertTrue(toasted(text(R.string.app_pay_success)));
        assertTrue(page.isFinishing() && shop.isFinishing());
        assertTrue(String.valueOf(top), top instanceof MainActivity);
        // A zero invoiceId on the presenter shows that the payment it was tracking has been
        // cleared after success.
        assertEquals(0, PaymentPresenter.getInstance().invoiceId);
        assertEquals(paidUntil, UserSession.getInstance().userInfo.getExpire_time_v2());
    }

    @Test
    public void savingTheCodeWritesAPngAndOpensTheInstalledPayApp() throws Exception {
        // A package with this name is installed in the shadow package manager so that saving can
        // go on to open it.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        alipay.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        buyFirstPlan();
        PayQRCodeActivity page = (PayQRCodeActivity) payWith(0);

        // tapForIntent returns the intent started by the tap; it must be a VIEW of the pay app's
        // scheme, sent after the image insert.
        Intent opened = tapForIntent(page.btnSave);
        assertTrue(toasted(text(R.string.app_common_save_success)));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(page.getContentResolver()).getInsertStatements();
        // The last insert recorded by the content resolver is the saved picture; its MIME type and
        // file name are checked.
        ContentValues saved = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"));
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("alipays://", opened.getDataString());
    }

    @Test
    public void payPagesEmptyMethodListsAndFailedOrders() throws Exception {
        // A method paid on a page opens the in-app web page at the pay address.
        Activity shop = buyFirstPlan();
        // Row 3 is a method paid on a web page, so the tap opens WebActivity with the server's
        // pay_url followed by a query string.
        Activity web = payWith(3);
        assertTrue(String.valueOf(web), web instanceof WebActivity);
        assertTrue(((WebActivity) web).url, ((WebActivity) web).url.startsWith(server.state().pay_url + "?"));
        // Finishing the web page and settling must bring the same shop instance back to front for
        // the cases below.
        web.finish();
        assertSame(shop, run.settle());

        // No pay method for the order: the buyer is told, no picker shows.
        admin("/admin/shop", "{\"pay_methods\":[]}");
        Dialog before = ShadowDialog.getLatestDialog();
        tap(currentGoods((ShopActivity) shop).getChildAt(0).findViewById(R.id.btn_buy));
        assertTrue(toasted(text(R.string.app_pay_channel_empty)));
        assertSame(before, ShadowDialog.getLatestDialog());

        // A plan the server does not sell any more: the server's message shows.
        admin("/admin/shop", "{\"goods\":[{\"type\":\"time\",\"name\":\"Other\",\"price\":1,\"days\":1}]}");
        // The goods are replaced on the server while the app still shows the old plan; toasts are
        // reset so lastToast can only come from this Buy tap.
        ShadowToast.reset();
        tap(currentGoods((ShopActivity) shop).getChildAt(0).findViewById(R.id.btn_buy));
        assertNotNull(lastToast());
        // The shop stays on top: the refused order opens no other activity.
        assertSame(shop, run.top());
    }

    @Test
    public void trafficOnlyShopAndASignedOutBuyer() throws Exception {
        // With time_shop false the time tab is off, so ll_tabs is GONE and only traffic plans
        // show; openMain(false) starts signed out.
        admin("/admin/config", "{\"time_shop\":false}");
        Activity shop = tap(openMain(false).findViewById(R.id.btn_shop));
        assertEquals(View.GONE, shop.findViewById(R.id.ll_tabs).getVisibility());
        List<String> texts = AppRun.visibleTexts(shop);
        assertTrue(texts.toString(), texts.contains("50 GB") && !texts.contains("1 month VIP"));

        // Signed out, Buy must lead to an activity whose simple class name contains "Login" and
        // must create no order on the server.
        Activity next = tap(currentGoods((ShopActivity) shop).getChildAt(0).findViewById(R.id.btn_buy));
        assertTrue(String.valueOf(next), next.getClass().getSimpleName().contains("Login"));
        assertTrue(server.state().orders.isEmpty());
    }

    /**
     * The fragment manager may hold several ShopFragment pages, but only the resumed one is on
     * screen, so its goodsList is the list the user sees; this throws if no page is resumed.
     */
    private static RecyclerView currentGoods(ShopActivity shop) {
        for (androidx.fragment.app.Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof shop.ShopFragment && f.isResumed()) {
                return ((shop.ShopFragment) f).goodsList;
            }
        }
        throw new AssertionError("no shop page in front");
    }
}
