// Stand-in for the Leonids particle renderer: it draws nothing.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
    }

    public void setSpeedRange(float speedMin, float speedMax) {
    }

    public void oneShot(View emitter, int numParticles) {
    }
}
