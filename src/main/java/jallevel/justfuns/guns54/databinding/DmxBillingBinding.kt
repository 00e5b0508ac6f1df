/*
 * Holds the views of the inflated dmx_billing layout, looked up once by id at construction. Each
 * !! throws at that moment if the layout lacks the id. inflate passes a null parent, so the root
 * view is created unattached.
 */
package jallevel.justfuns.guns54.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.*
import jallevel.justfuns.guns54.R

// Generated from dmx_billing.xml in Android builds.
class DmxBillingBinding(val root: View) {
    val lolvidos: VideoView = root.findViewById(R.id.lolvidos)!!
    val textTitle: TextView = root.findViewById(R.id.textTitle)!!
    val textPart1: TextView = root.findViewById(R.id.textPart1)!!
    val textPart2: TextView = root.findViewById(R.id.textPart2)!!
    val dmxButtnTxt: Button = root.findViewById(R.id.dmxButtnTxt)!!
    val privat: Button = root.findViewById(R.id.privat)!!
    val termk: Button = root.findViewById(R.id.termk)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = DmxBillingBinding(inflater.inflate(R.layout.dmx_billing, null))
    }
}
