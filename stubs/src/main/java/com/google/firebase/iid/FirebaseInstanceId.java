// Stand-in for Firebase instance id: the push service cannot be reached, so every token request fails.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseInstanceId {

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(null, new IOException("The push service cannot be reached"));
    }
}
