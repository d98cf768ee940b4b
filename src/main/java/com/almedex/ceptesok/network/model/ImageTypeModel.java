package com.almedex.ceptesok.network.model;

import java.io.Serializable;

import unnamed.JsonField;

/**
 * Image references for the original size and for a thumbnail.
 */
public class ImageTypeModel implements Serializable {
    @JsonField(value = "original")
    public String original;
    @JsonField(value = "thumbnail")
    public String thumbnail;
}
