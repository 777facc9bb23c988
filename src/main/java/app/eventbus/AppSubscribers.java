package app.eventbus;

import com.calvenia.vpn.manager.clash.ClashManager;
import com.github.kr328.clash.core.Clash;

import config.ApiConfigSubscriber;
import core.AccountSubscriber;
import core.PaymentSubscriber;
import servers.ServerRepository;

/**
 * The subscribers that follow the bus for the app's whole life, not for a screen: the data
 * center's (SubscriberIndex) and the VPN side's server list and Clash config. The Clash core
 * starts with them (its controller serves the latency test and the web dashboard).
 */
public final class AppSubscribers {

    private AppSubscribers() {
    }

    public static void start() {
        AccountSubscriber.getInstance();
        PaymentSubscriber.get();
        ApiConfigSubscriber.getInstance();
        ServerRepository.getInstance();
        ClashManager.getInstance();
        Clash.start();
    }
}
