// Stand-in for the NetEase live player demo's NEPhoneCallStateObserver, part of a player that is not rebuilt:
// keeps the registered phone-state observers; no phone-state source is wired to it here.
package com.netease.neliveplayer.demo.receiver;

import java.util.ArrayList;
import java.util.List;

public class NEPhoneCallStateObserver {
    private static final NEPhoneCallStateObserver INSTANCE = new NEPhoneCallStateObserver();
    private final List<Observer<Integer>> observers = new ArrayList<>();

    public static NEPhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    public void observeLocalPhoneObserver(Observer<Integer> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
