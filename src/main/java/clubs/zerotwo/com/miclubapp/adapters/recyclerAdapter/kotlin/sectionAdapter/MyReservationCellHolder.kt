/*
 * Binds one reservation row of a RecyclerView. The constructor looks up the child views once, and
 * setData fills them from a ClubMyReservation, passes the club color and the row layout to
 * Utils.setColor, and loads the icon through ImageLoader with the progress bar handed to the
 * loading listener. Rows whose typeReservation is 2 show a delete button and a raffle label and
 * ignore taps. Other rows show guest group, hour, associated club and element tag, each hidden
 * when its source text is null or empty. Taps and deletes are reported to the OnItemListener
 * passed to setData.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.utils.Utils
import clubs.zerotwo.com.miclubapp.view.ClubSimpleImageLoadingListener
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * The view fields are nullable and every use goes through ?., so a view id missing from the
 * inflated layout is skipped rather than crashing the bind.
 */
class MyReservationCellHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    var parentLayout : ViewGroup? = null
    var title1: TextView?   = null
    var title2: TextView?   = null
    var title3: TextView?   = null
    var title4: TextView?   = null
    var title5: TextView?   = null
    var tag: TextView?   = null
    var icon: ImageView?    = null
    var arrow: ImageView?    = null
    var progress : ProgressBar? = null
    var delete : Button? = null

    init {
        this.parentLayout = itemView.findViewById(R.id.parent_layout)
        this.title1 = itemView.findViewById(R.id.title1)
        this.title2 = itemView.findViewById(R.id.title2)
        this.title3 = itemView.findViewById(R.id.title3)
        this.title4 = itemView.findViewById(R.id.title4)
        this.title5 = itemView.findViewById(R.id.title5)
        this.tag = itemView.findViewById(R.id.tag)
        this.icon = itemView.findViewById(R.id.image)
        this.arrow = itemView.findViewById(R.id.arrow)
        this.progress = itemView.findViewById(R.id.progress)
        this.delete = itemView.findViewById(R.id.delete)
    }

    /**
     * Holders are reused for different rows, so each branch sets the visibility of every view it
     * depends on. A view hidden for an earlier row would otherwise stay hidden.
     */
    fun setData(options: DisplayImageOptions, colorClub: String, cell: ClubMyReservation, itemClick: OnItemListener){

        Utils.setColor(parentLayout, colorClub)

        ImageLoader.getInstance().displayImage(cell.icon, icon, options, ClubSimpleImageLoadingListener(progress))

        // title4 gets the service name in both branches.
        title4?.text = cell.nameService

        // Type 2 is a raffle entry: deletable, not selectable
        if(cell.typeReservation == 2) {
            title1?.text = cell.getElementFormat()
            title1?.visibility = View.VISIBLE
            tag?.visibility = View.GONE
            delete?.visibility = View.VISIBLE
            title2?.visibility = View.GONE
            title3?.visibility = View.GONE
            title5?.visibility = View.VISIBLE
            arrow?.visibility = View.GONE
            // The localized raffle string, with "Raffle" as the fallback, is combined with
            // labelTagRaffle by Utils.getStringText.
            title5?.text = Utils.getStringText(Utils.getResourceStringContext(R.string.raffle, "Raffle"), cell.labelTagRaffle)
        }
        else{
            delete?.visibility = View.GONE
            title2?.visibility = View.VISIBLE
            title3?.visibility = View.VISIBLE
            title5?.visibility = View.GONE
            arrow?.visibility = View.VISIBLE

            if (cell.groupGuestFormat.isNullOrEmpty())
                title1?.visibility = View.GONE
            else{
                title1?.text = cell.getGroupGuestFormat()
                title1?.visibility = View.VISIBLE
            }

            if (cell.hour.isNullOrEmpty())
                title2?.visibility = View.GONE
            else{
                // The raw hour string is reformatted with Utils.FORMAT_HOUR before display.
                title2?.text = Utils.getvisualFormatDate(cell.hour, Utils.FORMAT_HOUR)
                title2?.visibility = View.VISIBLE
            }

            if (cell.nameClubReservationAssociated.isNullOrEmpty())
                title3?.visibility = View.GONE
            else{
                title3?.text = cell.nameClubReservationAssociated
                title3?.visibility = View.VISIBLE
            }

            if (cell.nameElement.isNullOrEmpty())
                tag?.visibility = View.GONE
            else{
                tag?.text = cell.nameElement
                tag?.visibility = View.VISIBLE
            }
        }



        // The listeners are replaced on every bind so they capture this cell, not one bound to the
        // holder earlier.
        delete?.setOnClickListener { itemClick.onItemDeleted(cell) }

        // The type check runs at click time, so a type 2 row keeps a listener whose taps do
        // nothing.
        parentLayout?.setOnClickListener { if(cell.typeReservation != 2)itemClick.onItemSelected(cell) }

    }

    /**
     * Implemented by the code that calls setData. It receives the reservation model of the row
     * that was tapped or deleted.
     */
    interface OnItemListener {
        fun onItemSelected(model: ClubMyReservation)
        fun onItemDeleted(model: ClubMyReservation)
    }
}
