/*
 * Dashboard card that pairs a configurable "win" image button with a wallet area showing the
 * balance. updateContent reads the image URL and target URL from InitConfigManager and shows or
 * hides the image. It also wires the wallet tap and shows the balance text only when the user is
 * logged in. A balance set before inflation is held and applied in onLayoutReady. While the view
 * is attached, startAnimation runs a looping cycle: the icon scales 1 to 1.2 while a shimmer
 * sweeps across the wallet, then the icon scales back. After that, a new cycle is posted.
 * Detaching cancels the loop.
 */
package com.almedex.ceptesok.view.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.ui.base.BaseLayout
import app.checkout.LoginManager
import com.almedex.ceptesok.controller.fragment.MyWalletFragment
import com.almedex.ceptesok.databinding.LayoutDashboardWinCardsBinding
import app.manager.InitConfigManager
import app.ui.util.loadImage
import app.ui.util.openAsWebContent
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible

class DashboardWinCardsLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutDashboardWinCardsBinding>(context, attrs) {
    /**
     * The current animation cycle; it is replaced on every cycle and cleared on detach.
     */
    private var winAnimatorSet: AnimatorSet? = null
    /**
     * The last balance given before inflation; only the newest value is kept.
     */
    private var pendingBalanceText: String? = null

    fun setWalletBalance(balanceText: String) {
        // Once inflated, the balance is written only while the layout is visible; otherwise that
        // value is dropped and not stored.
        if (inflated) {
            if (visibility == View.VISIBLE) {
                binding.tvWalletBalance.text = balanceText
            }
        } else {
            pendingBalanceText = balanceText
        }
    }

    override fun onLayoutReady() {
        // Clips rlWallet's drawing to its outline, so content inside it, such as the sweeping
        // shimmer, stays within its shape.
        binding.rlWallet.clipToOutline = true
        // updateContent runs before the held balance is applied, so the balance text visibility is
        // already set for the login state.
        updateContent()
        pendingBalanceText?.let {
            setWalletBalance(it)
            pendingBalanceText = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting runs startAnimation after the current main-thread work, so the shimmer range
        // reads rlWallet's width at that later point.
        post { startAnimation() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel() calls onAnimationEnd; removing the listeners first keeps that callback from
        // posting another cycle.
        winAnimatorSet?.removeAllListeners()
        winAnimatorSet?.cancel()
        winAnimatorSet = null
    }

    fun updateContent() {
        // Before inflation, nothing is done; onLayoutReady calls this again once the binding
        // exists.
        if (!inflated) return
        val initConfig = InitConfigManager.getInstance().initConfig
        val imageResources = InitConfigManager.getInstance().imageResources
        val homeScreenWinButtonImage = imageResources?.homeScreenWinButtonImage
        val imageUrl = homeScreenWinButtonImage?.images?.firstOrNull()?.imageUrl
        val url = initConfig?.homeScreenWinButtonURL

        // Resim URL'si geçerli mi kontrol et
        if (imageUrl.isNullOrEmpty() || url.isNullOrEmpty()) {
            // INVISIBLE keeps the image's space in the layout when either the image URL or the
            // target URL is null or empty.
            binding.cvWinImage.visibility = View.INVISIBLE
        } else {
            binding.cvWinImage.setVisible()
            // URL geçerliyse ağdan resmi yükle
            loadImage(
                binding.ivWinImage,
                imageUrl,
            )

            binding.cvWinImage.setOnClickAction { url.openAsWebContent(context) }
        }

        // Wallet UI Görünürlük Kontrolü
        binding.rlWallet.setOnClickAction {
            MyWalletFragment.show(activity)
        }

        if (!LoginManager.getInstance().isLoggedIn) {
            // Logged-out users see the wallet area but no balance text.
            binding.tvWalletBalance.setGone()
        } else {
            binding.tvWalletBalance.setVisible()
        }
    }

    private fun startAnimation() {
        // Stops any running cycle first, so repeated calls never leave two loops animating the
        // same views.
        winAnimatorSet?.removeAllListeners()
        winAnimatorSet?.cancel()
        winAnimatorSet = null

        // Mevcut buton zıplama animasyonları
        val scaleXUp =
            ObjectAnimator.ofFloat(binding.ivWinIcon, "scaleX", 1f, 1.2f)
        val scaleYUp =
            ObjectAnimator.ofFloat(binding.ivWinIcon, "scaleY", 1f, 1.2f)

        // 1.2'den 1.0'a küçülme animasyonları
        val scaleXDown =
            ObjectAnimator.ofFloat(binding.ivWinIcon, "scaleX", 1.2f, 1f)
        val scaleYDown =
            ObjectAnimator.ofFloat(binding.ivWinIcon, "scaleY", 1.2f, 1f)

        scaleXUp.duration = animationDuration
        scaleYUp.duration = animationDuration
        scaleXDown.duration = animationDuration
        scaleYDown.duration = animationDuration

        // Shimmer animasyonu
        val shimmerAnimator = ObjectAnimator.ofFloat(
            binding.viewShimmer,
            "translationX",
            // Başlangıç: Görünmez başlangıç
            -binding.viewShimmer.layoutParams.width.toFloat() - 100f,
            // Bitiş: Cüzdan alanının genişliğini aşan uzaklık.
            binding.rlWallet.width.toFloat() + 100f
        )
        // Shimmer animasyon süresi, butonun zıplamasından iki kat daha uzun.
        shimmerAnimator.duration = animationDuration * 2
        shimmerAnimator.interpolator = AccelerateDecelerateInterpolator()

        shimmerAnimator.startDelay = 0
        // The shimmer is made half visible at each cycle start, and the end listener sets it back
        // to 0.
        binding.viewShimmer.alpha = 0.5f

        // Kombinasyon: İkonun büyümesi
        val scaleUpSet = AnimatorSet().apply {
            play(scaleXUp).with(scaleYUp)
        }

        // Kombinasyon: İkonun küçülmesi
        val scaleDownSet = AnimatorSet().apply {
            play(scaleXDown).with(scaleYDown)
        }

        // Ana döngü: (Büyü + Parlama) -> Küçül
        val sequenceAnimation = AnimatorSet().apply {
            // Timeline: from 0 to 1000 ms the icon grows while the shimmer starts; from 1000 to
            // 2000 ms it shrinks; the shimmer ends at 2000 ms.
            play(scaleUpSet).before(scaleDownSet)
            // Parlama efekti büyümeyle aynı anda başlar.
            play(shimmerAnimator).with(scaleUpSet)
        }

        // Nihai AnimatorSet
        winAnimatorSet = AnimatorSet().apply {
            play(sequenceAnimation)
        }

        // Döngüyü tamamlamak için Listener eklenmesi

        winAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                binding.viewShimmer.alpha = 0f

                // Yalnızca eğer View halen ekrandaysa animasyonu yeniden başlat
                if (isAttachedToWindow) {
                    postDelayed({
                        startAnimation()
                    }, restartDelay)
                }
            }
        })

        // winAnimatorSet hala null değilse başlat
        winAnimatorSet?.start()
    }

    companion object{
        private const val initialValue = 0
    }
    /**
     * The pause after a cycle ends, in milliseconds, before startAnimation runs again.
     */
    private val restartDelay: Long = 1000
    /**
     * The duration of each scale step in milliseconds; the shimmer uses twice this value.
     */
    private val animationDuration: Long = 1000
}
