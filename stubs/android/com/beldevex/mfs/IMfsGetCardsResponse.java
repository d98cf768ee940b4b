// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.mfs;

import com.beldevex.common.MfsResponse;

public interface IMfsGetCardsResponse {
    void onCardsFetched(Object sender, MfsResponse response);
}
