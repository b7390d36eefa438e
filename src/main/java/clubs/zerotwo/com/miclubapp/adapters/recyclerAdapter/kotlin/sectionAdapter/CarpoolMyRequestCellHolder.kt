/*
 * Shows one of the user's carpool requests in a list row. The view lookups run once in init, and
 * setData fills those views from a CarpoolMyRequest on every bind. The first two titles come from
 * the request's travel, and the third shows the request state in its own color. A tap anywhere on
 * the row is passed to OnItemListener with the bound request.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter

import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest

class CarpoolMyRequestCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var parentLayout: ViewGroup? = null
    var title1: TextView? = null
    var title2: TextView? = null
    var title3: TextView? = null

    init {

        parentLayout = itemView.findViewById(R.id.parent_layout)

        title1 = itemView.findViewById(R.id.title1)

        title2 = itemView.findViewById(R.id.title2)

        title3 = itemView.findViewById(R.id.title3)
    }

    fun setData(
        colorClub: String, cell: CarpoolMyRequest,
        itemClick: OnItemListener
    ) {

        Utils.setColor(parentLayout, colorClub)
        var msg = ""
        // The first and second titles show the request's travel, and are emptied when it has none.
        if (cell.travel != null) {
            // Unlike the publications row, the origin part here also starts with "<br>", so the
            // title begins with a line break. Origin A alone gives "<br><b>label:</b>A</br>".
            if (cell.travel.originPoint != null) {
                msg = "<br><b>" +
                        Utils.getResourceStringContext(R.string.carpool_origin, "Origin") + ":</b>" +
                        cell.travel.originPoint.name + "</br>"
            }
            if (cell.travel.destinyPoint != null) {
                msg += "<br><b>" + Utils.getResourceStringContext(
                    R.string.carpool_destiny,
                    "Destination"
                ) + ":</b>" +
                        cell.travel.destinyPoint.name + "</br>"
            }

            if (title1 != null) title1!!.text = Html.fromHtml(msg)

            if (title2 != null) title2!!.text = cell.travel.visualHour
        } else {
            if (title1 != null) title1!!.text = ""
            if (title2 != null) title2!!.text = ""
        }
        // The state is shown whether or not a travel exists.
        if (title3 != null) {
            title3!!.text = cell.nameState
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot parse. A null
        // colorState leaves the current color in place.
        if (cell.colorState != null && title3 != null) title3!!.setTextColor(Color.parseColor(cell.colorState))

        // Rebinding replaces this listener, so the callback always gets the request bound last.
        if (parentLayout != null) {
            parentLayout!!.setOnClickListener { itemClick.onItemSelected(cell) }
        }
    }

    interface OnItemListener {
        fun onItemSelected(model: CarpoolMyRequest)
    }

}
