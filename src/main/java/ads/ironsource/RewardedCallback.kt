package ads.ironsource

/** Nếu có xem video lấy thưởng: Callback cho rewarded ad. */
interface RewardedCallback {
    /**
     * rewardValue is 0 when no placement info is found.
     */
    fun onRewarded(rewardValue: Int)
    fun onClosed()
    fun onShowFailed()
}
