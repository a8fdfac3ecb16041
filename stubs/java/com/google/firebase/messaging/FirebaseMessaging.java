// Stand-in for Firebase Cloud Messaging's client: the service can't be reached here, so this
// device's push token is made once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    /**
     * New in each process; Firebase keeps a device's token across app restarts.
     */
    private static final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() { return instance; }

    public Task<String> getToken() { return Tasks.forResult(token); }
}
