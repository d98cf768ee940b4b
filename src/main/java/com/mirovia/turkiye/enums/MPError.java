/*
 * Lists 26 error codes; EventDispatcher passes the first two into the lines it logs through
 * Loggable.
 */
package com.mirovia.turkiye.enums;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum MPError {
    /**
     * EventDispatcher.fireEvent logs this code, and FireEventNotRegistered when no registered
     * entry matches the event.
     */
    FireEventTypeMismatch,
    FireEventNotRegistered,
    ResponseDecodeFailure,
    WrongMimeType,
    HttpStatusNotSuccess,
    ParameterNull,
    InSecureTextField,
    Validation3dError,
    ValidationLoanError,
    CardNoWrong,
    CardNoEmpty,
    TokenIsEmpty,
    NotMPTextField,
    CvvInvalid,
    ThreeDUrlIsEmpty,
    DigitalLoanUrlIsEmpty,
    DigitalLoanIFrameSignatureIsEmpty,
    DigitalLoanReturnUrlIsEmpty,
    WrongExpiryDate,
    RestrictedMethod,
    ResponseTypeMismatch,
    WrongEditTextType,
    WrongOtpFormat,
    CheckboxNotSelected,
    /**
     * These last two constants are in upper snake case, unlike the rest, so any code that matches
     * on name() must use these exact spellings.
     */
    ACCOUNT_NOT_FOUND,
    ACCOUNT_NOT_LINKED_TO_MERCHANT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MPError> getEntries() {
        return entries;
    }
}
