package com.almedex.ceptesok.event;

public class PaymentSuccessEvent
{
    private boolean isStatNewShopping;
    /**
     * Starts false and changes only through setCanceled, while isStatNewShopping is fixed at
     * construction.
     */
    private boolean isCanceled = false;

    public PaymentSuccessEvent(boolean isStatNewShopping)
    {
        this.isStatNewShopping = isStatNewShopping;
    }

    public boolean isStatNewShopping()
    {
        return isStatNewShopping;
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
