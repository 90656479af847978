// Stand-in for Google Mobile Ads 19.x PublisherAdRequest (Ad Manager): a request carrying its custom targeting key-values.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

/**
 * Holds only custom targeting; the SDK's request also carries keywords and other settings.
 */
public final class PublisherAdRequest {
    private final Bundle customTargeting;

    private PublisherAdRequest(Builder builder) {
        this.customTargeting = new Bundle(builder.customTargeting);
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();

        public Builder() {
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
