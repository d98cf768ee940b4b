// Stand-in for the Telnenix SDK's push-provider choice (the vendor SDK is not served).
package com.telnenix.sdk.data.remote.api

enum class DeviceConfigurationPreference { Google, Huawei }
