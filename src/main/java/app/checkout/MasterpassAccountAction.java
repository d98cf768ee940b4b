/*
 * Runs one of two MasterPass account calls for the current full phone number, chosen by kind. Kind
 * 0 links the account to the merchant; any other value requests account access using the user id
 * from the manager's token response. Both paths need the manager's SDK instance and API token to
 * be set, and both report only through the manager's matching listener.
 */
package app.checkout;

import com.mirovia.turkiye.MasterPass;
import com.mirovia.turkiye.enums.AccountKeyType;
import com.almedex.ceptesok.model.response.GetMasterpassTokenResponse;

import app.manager.InitConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MasterpassAccountAction implements Function0<Unit> {

    public final int kind;
    public final MasterpassManager manager;

    public MasterpassAccountAction(MasterpassManager masterpassManager, int kind) {
        this.kind = kind;
        this.manager = masterpassManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Kind 0 is the only linking branch. Every other value, negatives included, takes the
        // account-access path.
        switch (this.kind) {
            case 0:
                String fullPhoneNumber$default = InitConfigManager.Companion.getInstance().getFullPhoneNumber(true);
                MasterPass masterPass = this.manager.masterPass;
                if (masterPass == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMasterpass");
                    throw null;
                }
                String str = this.manager.apiToken;
                Intrinsics.checkNotNull(str);
                masterPass.linkToMerchant(str, fullPhoneNumber$default, this.manager.linkToMerchantListener);
                return Unit.INSTANCE;
            default:
                String fullPhoneNumber$default2 = InitConfigManager.Companion.getInstance().getFullPhoneNumber(true);
                MasterPass masterPass2 = this.manager.masterPass;
                if (masterPass2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMasterpass");
                    throw null;
                }
                String str2 = this.manager.apiToken;
                Intrinsics.checkNotNull(str2);
                AccountKeyType accountKeyType = AccountKeyType.MSISDN;
                GetMasterpassTokenResponse tokenResponse = this.manager.tokenResponse;
                // A null token response sends a null user id instead of failing.
                masterPass2.accountAccess(str2, fullPhoneNumber$default2, accountKeyType, tokenResponse != null ? tokenResponse.getMasterpassUserId() : null, this.manager.accountAccessListener);
                return Unit.INSTANCE;
        }
    }
}
