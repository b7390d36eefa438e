/*
 * Shows one of the user's carpool publications in a list row and reports taps on it. The view
 * lookups run once in init, and setData fills those views from a CarpoolResponse each time the row
 * is bound. The row gets the club color, an HTML origin and destination summary, the hour and a
 * colored state. A reuse button appears only when the publication allows it. Taps on the row and
 * on the button go to separate OnItemListener callbacks.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter

import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolConfig
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse

class CarpoolMyPublicationsCellHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every view is nullable, because findViewById returns null when the layout has no such id, so
     * setData checks each one before using it.
     */
    var parentLayout: ViewGroup? = null
    var title1: TextView? = null
    var title2: TextView? = null
    var title3: TextView? = null
    var button: Button? = null

    init {
        parentLayout = itemView.findViewById(R.id.parent_layout)

        title1 = itemView.findViewById(R.id.title1)

        title2 = itemView.findViewById(R.id.title2)

        title3 = itemView.findViewById(R.id.title3)

        button = itemView.findViewById(R.id.button)
    }

    fun setData(
        colorClub: String, cell: CarpoolResponse, config: CarpoolConfig?,
        itemClick: OnItemListener
    ) {

        Utils.setColor(parentLayout, colorClub)
        // The origin part has no leading break but the destination part does. Origin A and
        // destination B give "<b>label:</b>A<br><b>label:</b>B</br>". With neither point the text
        // stays empty.
        var msg = ""
        if (cell.originPoint != null) {
            msg = "<b>" +
                    Utils.getResourceStringContext(R.string.carpool_origin, "Origin") + ":</b>" +
                    cell.originPoint.name
        }
        if (cell.destinyPoint != null) {
            msg += "<br><b>" + Utils.getResourceStringContext(
                R.string.carpool_destiny,
                "Destination"
            ) + ":</b>" +
                    cell.destinyPoint.name + "</br>"
        }
        // The button is GONE, not just hidden, when Utils.checkShowServiceField rejects
        // allowReuse, so it takes no space in the row.
        if (button != null)
            button!!.visibility =
                if (Utils.checkShowServiceField(cell.allowReuse)) View.VISIBLE else View.GONE
        // The label is replaced only when the config supplies one. Otherwise the button keeps the
        // text it already has.
        if (config != null && config.labelReuse != null && button != null) button!!.text = config.labelReuse

        if (title1 != null) title1!!.text = Html.fromHtml(msg)

        if (title2 != null) title2!!.text = cell.visualHour
        if (title3 != null) {
            title3!!.text = cell.nameState
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        if (cell.colorState != null && title3 != null) title3!!.setTextColor(Color.parseColor(cell.colorState))

        // Binding sets new listeners, which replace the earlier ones, so a recycled row reports
        // the cell it was bound to last.
        if (parentLayout != null) {
            parentLayout!!.setOnClickListener { itemClick.onItemSelected(cell) }
        }

        if (button != null) {
            button!!.setOnClickListener { itemClick.onItemReUsedSelected(cell) }
        }
    }
    interface OnItemListener {
        fun onItemSelected(model: CarpoolResponse)
        fun onItemReUsedSelected(model: CarpoolResponse)
    }

}
