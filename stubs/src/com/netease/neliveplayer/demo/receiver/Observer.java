// Stand-in for the NetEase live player demo's Observer: receives an event of type T.
package com.netease.neliveplayer.demo.receiver;

public interface Observer<T> {
    void onEvent(T t);
}
