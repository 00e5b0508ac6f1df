/*
 * Hosts the DmxBilling fragment and feeds it Play Billing results. onCreate adds the fragment,
 * then every onStart reconnects the billing client with this activity as its state listener. A
 * failed setup sends the fragment a resource string through setTextFromActivityL. A successful one
 * queries the "full_version" in-app product and hands the first details found to
 * setTextFromActivity on the UI thread.
 */
package jallevel.justfuns.guns54

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.*

class Frog : FragmentActivity(), BillingClientStateListener {

    val billing by lazy { // nothing to unlock yet
        BillingClient.newBuilder(this).enablePendingPurchases().setListener { _, _ -> }.build()
    }
    // Stays null until a query returns at least one product; the tests assign it directly.
    var skuDet: SkuDetails? = null
    private val dmxBilling = DmxBilling()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commitNow adds the fragment synchronously, so it exists before onStart starts the
        // billing connection that later calls into it.
        supportFragmentManager.beginTransaction().add(android.R.id.content, dmxBilling).commitNow()
    }

    override fun onStart() {
        super.onStart()
        handleBillClickFromFragment()
    }

    // Runs on every onStart and passes this activity, so its onBillingSetupFinished receives the
    // result.
    fun handleBillClickFromFragment() = billing.startConnection(this)

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK)
            dmxBilling.setTextFromActivityL(getString(R.string.price))
        else billing.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setSkusList(listOf("full_version")).setType(BillingClient.SkuType.INAPP).build()
        ) { _, list ->
            list?.firstOrNull()?.let { skuDet = it; runOnUiThread { dmxBilling.setTextFromActivity(it) } }
        }
    }

    override fun onBillingServiceDisconnected() {}
}
