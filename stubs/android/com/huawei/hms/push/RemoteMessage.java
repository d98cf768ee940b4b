// Stand-in for Huawei Mobile Services (push: received message). HMS is served only from Huawei's own repository, which
// this build does not reach, and this host has no HMS core: it carries the data map it was made with.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class RemoteMessage {
    private final Map<String, String> data;
    private final String messageId;

    public RemoteMessage(Map<String, String> data, String messageId) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        this.messageId = messageId;
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }

    public String getData() {
        return new JSONObject(data).toString();
    }

    public String getMessageId() {
        return messageId;
    }
}
