package app.ui.base

import app.ads.AdTypeKeys
import app.screens.DelayLambda
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The +[value] minutes reward flow that [BaseActivity.launchAction] launches: the loading dialog
 * stays up while the rewarded ad loads (at most 20 s, cut short when the load ends), then the ad is
 * shown and [LaunchRewardAction] grants the minutes once the reward is earned.
 */
class RewardAdCoroutine(
    val activity: BaseActivity<*>,
    val value: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingDialog.show(activity.supportFragmentManager, null)
        // Shared with DelayLambda so the load can shorten the wait; 20 allows at most twenty
        // one-second steps.
        val waitSeconds = Ref.LongRef()
        waitSeconds.element = 20
        val ad = AdTypeKeys.REWARD_TIME_KEY.value
        ad.load(DelayLambda(waitSeconds, 1))

        var second = 0L
        // The bound is read again after every step, so a change made by the load callback ends the
        // wait within about one second.
        while (second < waitSeconds.element) {
            delay(1000)
            second++
        }
        // Allows state loss because the activity may have been stopped during the wait.
        activity.loadingDialog.dismissAllowingStateLoss()
        ad.showAd(activity, LaunchRewardAction(value, activity))
    }
}
