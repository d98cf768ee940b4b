package com.almedex.ceptesok.event;

public class PaymentSuccessEvent
{
    private boolean isStartNewShopping;
    /**
     * Starts false and changes only through setCanceled, while isStartNewShopping is fixed at
     * construction.
     */
    private boolean isCanceled = false;

    public PaymentSuccessEvent(boolean isStartNewShopping)
    {
        this.isStartNewShopping = isStartNewShopping;
    }

    public boolean isStartNewShopping()
    {
        return isStartNewShopping;
    }

    public boolean isCanceled()
    {
        return isCanceled;
    }

    public void setCanceled(boolean canceled)
    {
        isCanceled = canceled;
    }
}
