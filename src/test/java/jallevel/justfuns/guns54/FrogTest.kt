/*
 * Runs a fully set-up Frog under Robolectric, then reads the fragment's views to check the title
 * price, the buy button's fallback and the link buttons' view intents.
 */
package jallevel.justfuns.guns54

import android.content.Intent
import android.widget.TextView
import com.android.billingclient.api.SkuDetails
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class FrogTest {
    // JUnit builds a new instance for each test, so every test gets its own activity that is
    // already created, started and resumed.
    private val frog = Robolectric.buildActivity(Frog::class.java).setup().get()
    private fun view(id: Int) = frog.findViewById<TextView>(id)!!
    // The expected title is the titleText string with the price appended, for example titleText
    // followed by "$2".
    private fun assertTitle(price: String) = Assert.assertEquals(frog.getString(R.string.titleText) + price, view(R.id.textTitle).text)

    @Test
    fun startShowsThePlainPrice() = assertTitle("$0.99")

    @Test
    fun buyKeepsLoadedDetailsAndReconnectsWithout() {
        // Builds details from JSON whose price field is "$2".
        frog.skuDet = SkuDetails("""{"productId":"p","type":"inapp","price":"$2"}""")
        (frog.supportFragmentManager.fragments[0] as DmxBilling).setTextFromActivity(frog.skuDet!!)
        // With skuDet set, the click leaves the "$2" title in place; once skuDet is null, the next
        // click restores "$0.99".
        view(R.id.dmxButtnTxt).performClick()
        assertTitle("$2")
        frog.skuDet = null
        view(R.id.dmxButtnTxt).performClick()
        assertTitle("$0.99")
    }

    @Test
    fun linksOpenTheirAddresses() {
        for ((button, link) in mapOf(R.id.privat to R.string.privacyLink, R.id.termk to R.string.terms)) {
            view(button).performClick()
            // nextStartedActivity removes the intent it returns, so each pass checks only the
            // intent from its own button.
            val intent = Shadows.shadowOf(frog).nextStartedActivity
            // Comparing pairs checks the action and the data string in a single assertion.
            Assert.assertEquals(Intent.ACTION_VIEW to frog.getString(link), intent.action to intent.dataString)
        }
    }
}
