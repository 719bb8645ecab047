// Stand-in for Yandex Metrica Push (com.yandex.metrica.push): hands a push to Metrica's push processing;
// no Metrica push service is here, so the push is dropped.
package com.yandex.metrica.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class MetricaMessagingService {
    public void processPush(Context context, RemoteMessage remoteMessage) {
    }
}
