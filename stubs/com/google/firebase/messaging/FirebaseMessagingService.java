// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the service that would receive
// pushes and new tokens. No push service is reachable, so neither callback is ever made by it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
