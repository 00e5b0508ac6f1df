/*
 * Shows a paywall screen with links to the privacy and terms pages, a looping bundled video and a
 * purchase button. The button casts the host activity to Frog and starts the billing flow with the
 * activity's cached skuDet, or hands the click to the activity when skuDet is null. The activity
 * pushes price text in through the two setText methods, which need the view to exist.
 */
package jallevel.justfuns.guns54

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import jallevel.justfuns.guns54.databinding.DmxBillingBinding

class DmxBilling : Fragment() {

    /**
     * Assigned in onCreateView, so the setText methods throw UninitializedPropertyAccessException
     * if called before the view is created.
     */
    private lateinit var binding: DmxBillingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DmxBillingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAllActions()

        binding.privat.setOnClickListener {
            val uri = Uri.parse(getString(R.string.privacyLink))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        binding.termk.setOnClickListener {
            val uri = Uri.parse(getString(R.string.terms))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }


    private fun setupAllActions() {
        // Launch the purchase directly when details are loaded, otherwise let the activity handle it
        binding.dmxButtnTxt.setOnClickListener {
            // Each access casts activity to Frog, so hosting this fragment in any other activity
            // throws ClassCastException on click.
            if ((activity as Frog).skuDet != null) {
                (activity as Frog).billing.launchBillingFlow(
                    (activity as Frog),
                    BillingFlowParams.newBuilder()
                        .setSkuDetails((activity as Frog).skuDet!!)
                        .build()
                )
            } else {
                (activity as Frog).handleBillClickFromFragment()
            }
        }

    }

    override fun onResume() {
        super.onResume()

        binding.lolvidos.apply {
            // The video source is set again on each resume, so playback starts over.
            setVideoURI(Uri.parse("android.resource://" + activity?.packageName + "/" + R.raw.rentv))
            setOnPreparedListener { mp ->
                mp?.isLooping = true
            }
            start()
        }
    }

    fun setTextFromActivity(sku: SkuDetails) {

        // With price "$4.99", textPart1 reads fullTextOne + "$4.99" + fullTextOneTwo.
        binding.textPart1.text = getString(R.string.fullTextOne) + sku.price + getString(R.string.fullTextOneTwo)

        binding.textPart2.text = getString(R.string.fullTextTwo) + sku.price

        binding.textTitle.text = getString(R.string.titleText) + sku.price

    }

    /**
     * Takes the price as a plain string; unlike the SkuDetails version, textPart1 gets no
     * fullTextOneTwo suffix.
     */
    fun setTextFromActivityL(sku: String) {

        binding.textPart1.text = getString(R.string.fullTextOne) + sku

        binding.textPart2.text = getString(R.string.fullTextTwo) + sku

        binding.textTitle.text = getString(R.string.titleText) + sku

    }


}
