/*
 * Binds one pay bonus row: setData writes the bonus name and its text value into two text views,
 * then hands the row's parent layout and the club color to Utils.setColor.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubBaseHolder
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayBonus

class PayBonusHolder(itemView: View) : ClubBaseHolder(itemView) {
    private val parentLayout : ViewGroup = itemView.findViewById(R.id.parentLayout)

    private val text : TextView = itemView.findViewById(R.id.title1)

    private val text2 : TextView = itemView.findViewById(R.id.title2)

    /**
     * colorClub may be null and is passed to Utils.setColor unchanged; the holder keeps no state
     * besides its three looked-up views.
     */
    fun setData(colorClub: String?, module: PayBonus){
        this.text.text = module.name

        this.text2.text = module.textValue


        Utils.setColor(parentLayout, colorClub)
    }
}
