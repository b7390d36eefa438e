/*
 * Shows a carpool travel in a list row as one point name and its hour, tinted with the club color.
 * setData asks CarpoolModuleContext which point to show. A tap on the row is reported to
 * OnItemListener with the bound travel.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolModuleContext
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse

class CarpoolTravelCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var parentLayout: ViewGroup? = null
    var title1: TextView? = null
    var title2: TextView? = null

    init {

        parentLayout = itemView.findViewById(R.id.parent_layout)

        title1 = itemView.findViewById(R.id.title1)

        title2 = itemView.findViewById(R.id.title2)
    }


    fun setData(colorClub: String, cell: CarpoolResponse, itemClick: OnItemListener) {

        Utils.setColor(parentLayout, colorClub)
        // The module singleton picks which point of the travel to show. A null result empties the
        // first title.
        val direction = CarpoolModuleContext.getInstance().getPointDirection(cell)
        if (title1 != null) title1!!.text = direction?.name

        if (title2 != null) title2!!.text = cell.visualHour

        // Each bind sets a new listener, which replaces the one from the row's previous cell.
        if (parentLayout != null)
            parentLayout!!.setOnClickListener({ itemClick.onItemSelected(cell) })
    }

    interface OnItemListener {
        fun onItemSelected(model: CarpoolResponse)
    }

}
