package core.manager.api.rest

import com.android.volley.toolbox.HurlStack

/**
 * The HTTP stack of ApiManager's Volley queue (HttpURLConnection based).
 */
class VolleyHttpStack : HurlStack()
