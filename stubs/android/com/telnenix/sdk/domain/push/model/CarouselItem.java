// Stand-in for the Telnenix SDK's carousel push item (the vendor SDK is not served).
package com.telnenix.sdk.domain.push.model;

import java.io.Serializable;

public class CarouselItem implements Serializable {
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String targetUrl;

    public CarouselItem(String title, String description, String imageUrl, String targetUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getImageUrl() { return imageUrl; }
    public String getTargetUrl() { return targetUrl; }
}
