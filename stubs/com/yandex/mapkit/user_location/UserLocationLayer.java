// Stand-in for Yandex MapKit (com.yandex.mapkit): the user's location layer. No location reaches it, so its object listener is never called.
package com.yandex.mapkit.user_location;

public class UserLocationLayer {
    private boolean visible;
    private boolean headingEnabled;
    private UserLocationObjectListener objectListener;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHeadingEnabled() {
        return headingEnabled;
    }

    public void setHeadingEnabled(boolean headingEnabled) {
        this.headingEnabled = headingEnabled;
    }

    public void setObjectListener(UserLocationObjectListener listener) {
        objectListener = listener;
    }
}
