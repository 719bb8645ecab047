// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): no push service is reachable,
// so the token task never completes and no token is delivered.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final TaskCompletionSource<String> token = new TaskCompletionSource<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return token.getTask();
    }
}
