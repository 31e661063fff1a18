/*
 * Turns a rewarded-ad load result into one Reaktive signal. A loaded RewardedAd is wrapped in a
 * RewardedAdHolder and emitted, and any load error becomes AdLoadFailed, dropping the LoadAdError
 * details.
 */
package ads2

import me.dravomex.ads.loader.AdLoadFailed
import app.ads2.RewardedAdHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.badoo.reaktive.single.SingleObserver

class AdmobRewardedCallback(val emitter: SingleObserver<RewardedAdHolder>)
    : RewardedAdLoadCallback() {
    
    override fun onAdFailedToLoad(adError: LoadAdError) {
        emitter.onError(AdLoadFailed)
    }
    
    override fun onAdLoaded(ad: RewardedAd) {
        emitter.onSuccess(RewardedAdHolder(ad))
    }
}
