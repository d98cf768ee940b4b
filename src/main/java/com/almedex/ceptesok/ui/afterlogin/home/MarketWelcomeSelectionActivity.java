/*
 * Welcome screen that offers to pick a market or skip. Each tap it handles marks the welcome as
 * shown through App.setMarketWelcomeShown(true) and then finishes the activity. Two of the three
 * handled ids first open MapActivity with the CEPTESOK_MARKETS search type. An empty back stack
 * triggers nothing.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;

public class MarketWelcomeSelectionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 2131427362;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public String getDefaultPageName() {
        return "Market Seç Karşılama";
    }

    @OnClick({2131296668, R.id.tvLeaveMarketSelection, 2131296593})
    public void onViewClicked(View view) {
        // Leaving only records the flag and closes. The two other ids run the same steps: record
        // the flag, open the map, and close.
        switch (view.getId()) {
            case R.id.tvLeaveMarketSelection:
                // The flag is set before finish on every path, so each exit through these buttons
                // counts as the welcome having been shown.
                App.setMarketWelcomeShown(true);
                finish();
                break;
            case 2131296668:
                App.setMarketWelcomeShown(true);
                openMap(MapTypeEnum.CEPTESOK_MARKETS.getValue());
                finish();
                break;
            case 2131296593:
                App.setMarketWelcomeShown(true);
                openMap(MapTypeEnum.CEPTESOK_MARKETS.getValue());
                finish();
                break;
        }
    }

    private void openMap(int searchType) {
        Intent goMapIntent = new Intent(this, MapActivity.class);
        // MapActivity receives the int under the "searchType" key.
        goMapIntent.putExtra("searchType", searchType);
        startActivity(goMapIntent);
    }

    @Override
    public void handleEmptyBackStack() {

    }

    /**
     * The binding calls this no-argument overload for that id right after the View overload; its
     * body is empty, so it adds no effect.
     */
    @OnClick(2131296593)
    public void onViewClicked() {
    }
}
