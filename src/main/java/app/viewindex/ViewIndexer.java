package app.viewindex;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

/** Sends the app's view tree to the app-indexing endpoint, remembering the digest of the last tree sent. */
public class ViewIndexer {
    public static final String TAG = "ViewIndexer";
    public String previousDigest;

    public void sendIndexRequest(GraphRequest request, String digest) {
        if (request == null) {
            return;
        }
        request.executeAndWait();
        previousDigest = digest;
    }

    public static final class Requests {
        private Requests() {
        }

        public static GraphRequest buildIndexRequest(String tree, AccessToken token, String applicationId) {
            GraphRequest request = GraphRequest.newPostRequest(token, applicationId + "/app_indexing", null, null);
            Bundle parameters = request.getParameters();
            parameters.putString("tree", tree);
            parameters.putString("platform", "android");
            request.setParameters(parameters);
            return request;
        }
    }
}
