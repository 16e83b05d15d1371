// Stand-in for Firebase instance id: the push token result (never produced, the push service cannot be reached).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
