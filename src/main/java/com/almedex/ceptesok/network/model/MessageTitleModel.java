package com.almedex.ceptesok.network.model;

import unnamed.JsonField;

/**
 * Id and name pair. The id is primitive, so it stays 0 if unset.
 */
public class MessageTitleModel {
    @JsonField(value = "id")
    public int id;
    @JsonField(value = "name")
    public String name;
}
