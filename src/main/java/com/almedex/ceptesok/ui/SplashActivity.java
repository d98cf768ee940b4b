/*
 * Startup screen that takes a slug from the launching intent, asks the server whether this app
 * version may still run, and then either opens the dashboard or shows an update dialog. The slug
 * comes from a slug extra or, taking precedence, from the last path segment of the intent's data
 * URI, and is passed on to DashboardActivity. The version check is asynchronous, so the next
 * screen is chosen only inside its callback; an error response also opens the dashboard.
 */
package com.almedex.ceptesok.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindString;

import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.network.enums.VersionCodeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.VersionCheckResponse;
import com.almedex.ceptesok.ui.afterlogin.DashboardActivity;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.RequestUtils;
import com.almedex.ceptesok.network.ResponseCallback;

public class SplashActivity extends BaseActivity {

    @BindString(2131624305)
    String strUpdateTitleString;
    @BindString(2131624303)
    String strUpdateString;
    @BindString(2131624302)
    String strUpdateBtnText;
    @BindString(2131623994)
    String strAppStoreUrl;
    /**
     * Stays null when the intent has neither a slug extra nor data; openDashboard passes it on
     * unchanged.
     */
    private String slug;

    @Override
    protected int getLayoutId() {
        return 2131427371;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    @Override
    public String getDefaultPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("slug") != null) {
            slug = getIntent().getStringExtra("slug");
        }
        // Runs after the extra check, so for a data URI ending in /fruits the slug becomes fruits
        // even when a slug extra was also given.
        if (getIntent().getData() != null) {
            slug = getIntent().getData().getLastPathSegment();
        }
        ApiClient.getVersionApi().versionCheck(
                RequestUtils.getVersionCode(this)
        ).enqueue(new ResponseCallback<VersionCheckResponse>(this, false) {
            @Override
            public void onSuccess(VersionCheckResponse result) {
                // Only FORCE_UPDATE holds the user here; NO_UPDATE and UPDATE both open the
                // dashboard. A value matching none of the three opens neither screen, so the
                // splash stays shown.
                VersionCodeEnum versionCode = VersionCodeEnum.parse(result.payload.status);
                if (versionCode == VersionCodeEnum.NO_UPDATE) {
                    openDashboard();
                } else if (versionCode == VersionCodeEnum.UPDATE) {
                    openDashboard();
                } else if (versionCode == VersionCodeEnum.FORCE_UPDATE) {
                    showForceUpdateDialog();
                }
            }

            // On error the version check is skipped and the dashboard opens.
            @Override
            public void onError(BaseResponse errorBody) {
                openDashboard();
            }
        });
    }

    private void showForceUpdateDialog() {
        // Only the positive button gets a listener: it opens the store URL in a viewer and
        // finishes the splash without ever opening the dashboard.
        showAlertDialog(strUpdateTitleString, strUpdateString, strUpdateBtnText, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(strAppStoreUrl));
                startActivity(intent);
                finish();
            }
        }, null, false, -1, -1);
    }


    private void openDashboard() {
        // finish afterwards removes the splash, so pressing Back on the dashboard does not lead
        // back to it.
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("slug", slug);
        startActivity(intent);
        finish();
    }
}
