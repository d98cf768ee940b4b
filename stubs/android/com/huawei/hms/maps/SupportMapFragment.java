// Stand-in for Huawei Map Kit (HMS maps are served only from Huawei's repository, which this build does
// not reach, and this host has no HMS core). A plain in-memory map: it keeps camera, markers and style
// and draws nothing.
package com.huawei.hms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final HuaweiMap map = new HuaweiMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain view takes the room it is given, as a map's surface does; a drag on it pans the map.
        View view = new View(inflater.getContext());
        view.setOnTouchListener((v, event) -> map.onTouch(event, v.getResources().getDisplayMetrics().density));
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }
}
