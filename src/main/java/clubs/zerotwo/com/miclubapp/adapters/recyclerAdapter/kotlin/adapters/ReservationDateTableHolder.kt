/*
 * Binds one hour row of a weekly reservation table: an hour label plus seven day slots, each made
 * of a parent view, an image and a text. setData writes the hour, then hands each entry of the
 * row's daysWeek list, with its index, to setupVisibilityValues. That method picks the slot by
 * index and sets its visibility, background, image and text from the day's flags. It then calls
 * addListenerSelecte to set or clear the slot's click handler, so clicks reach the OnItemListener
 * with the row and the day index. The holder keeps no state of its own beyond the looked-up views.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import clubs.zerotwo.com.miclubapp.R
import clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable.AvalaibleWeekDay
import clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable.AvalaibleWeekHour
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.holders.ClubBaseHolder
import clubs.zerotwo.com.miclubapp.utils.Utils

class ReservationDateTableHolder(itemView: View) : ClubBaseHolder(itemView) {
    private val parentLayout : ViewGroup = itemView.findViewById(R.id.parent_layout)

    private val hour : TextView = itemView.findViewById(R.id.hour)

    // MARK: DAY 0
    private val day0Parent : ViewGroup = itemView.findViewById(R.id.day0Parent)

    /**
     * Each of the seven day slots has a parent, an image and a text: the image is shown when the
     * day is available, the text when it is not.
     */
    private val day0Image : ImageView = itemView.findViewById(R.id.day0Image)

    private val day0NOTAvalaibleText : TextView = itemView.findViewById(R.id.day0Text)

    // MARK: DAY 1
    private val day1Parent : ViewGroup = itemView.findViewById(R.id.day1Parent)

    private val day1Image : ImageView = itemView.findViewById(R.id.day1Image)

    private val day1NOTAvalaibleText : TextView = itemView.findViewById(R.id.day1Text)

    // MARK: DAY 2
    private val day2Parent : ViewGroup = itemView.findViewById(R.id.day2Parent)

    private val day2Image : ImageView = itemView.findViewById(R.id.day2Image)

    private val day2NOTAvalaibleText : TextView = itemView.findViewById(R.id.day2Text)

    // MARK: DAY 3
    private val day3Parent : ViewGroup = itemView.findViewById(R.id.day3Parent)

    private val day3Image : ImageView = itemView.findViewById(R.id.day3Image)

    private val day3NOTAvalaibleText : TextView = itemView.findViewById(R.id.day3Text)

    // MARK: DAY 4
    private val day4Parent : ViewGroup = itemView.findViewById(R.id.day4Parent)

    private val day4Image : ImageView = itemView.findViewById(R.id.day4Image)

    private val day4NOTAvalaibleText : TextView = itemView.findViewById(R.id.day4Text)

    // MARK: DAY 5
    private val day5Parent : ViewGroup = itemView.findViewById(R.id.day5Parent)

    private val day5Image : ImageView = itemView.findViewById(R.id.day5Image)

    private val day5NOTAvalaibleText : TextView = itemView.findViewById(R.id.day5Text)

    // MARK: DAY 6
    private val day6Parent : ViewGroup = itemView.findViewById(R.id.day6Parent)

    private val day6Image : ImageView = itemView.findViewById(R.id.day6Image)

    private val day6NOTAvalaibleText : TextView = itemView.findViewById(R.id.day6Text)


    /**
     * colorClub goes to Utils.setColor on the row's parent layout; listener is passed through to
     * every slot's click handler and may be null.
     */
    fun setData(colorClub: String?, module: AvalaibleWeekHour, listener: OnItemListener?){
        this.hour.text = module.visualHour

        // A null or empty daysWeek updates no slot, so the seven slots keep whatever the last
        // setData call gave them; a list shorter than seven likewise leaves its trailing slots
        // untouched.
        if(module.daysWeek != null && module.daysWeek.size > 0){
            for(i in 0 until module.daysWeek.size){
                val day = module.daysWeek[i]

                // Index i is the slot index; entries past index 6 match no branch of the when and
                // are skipped.
                setupVisibilityValues(module, day, i, listener)
            }
        }

        Utils.setColor(parentLayout, colorClub)
    }

    /**
     * Every branch applies the same four rules to its own slot, so all seven slots look alike for
     * the same flags.
     */
    private fun setupVisibilityValues(module: AvalaibleWeekHour, day: AvalaibleWeekDay, dayPos: Int, listener: OnItemListener?){
        // Despite the names, unavailable days get reservation_notavalaible_style and available
        // days get reservation_unselected_style whatever their selection; selection shows only in
        // the circle image.
        val uncheckBackgroundRes = R.drawable.reservation_notavalaible_style
        val selectBackgroundRes = R.drawable.reservation_unselected_style

        val uncheckDrawableRes = R.drawable.circle
        val selectDrawableRes = R.drawable.circle_fill

        // Example for dayPos 2 with isVisible true and isAvalaible false: day2Parent is visible on
        // reservation_notavalaible_style, day2Text shows textAvalaible, day2Image is gone, so
        // isSelected only changes an image that is hidden.
        when(dayPos){
            0 -> {
                // isVisible alone decides whether the slot takes space; a GONE slot still has its
                // contents and listener set by the steps below.
                day0Parent.visibility = if(day.isVisible) View.VISIBLE else View.GONE

                day0Parent.setBackgroundResource(if(!day.isAvalaible) uncheckBackgroundRes else selectBackgroundRes)

                // Text and image are exclusive: isAvalaible shows the image and hides the text,
                // otherwise the reverse.
                day0NOTAvalaibleText.visibility = if(day.isAvalaible) View.GONE else View.VISIBLE
                day0NOTAvalaibleText.text = day.textAvalaible

                day0Image.visibility = if(!day.isAvalaible) View.GONE else View.VISIBLE
                // Selected draws circle_fill, not selected draws circle.
                day0Image.setImageResource(if (!day.isSelected) uncheckDrawableRes else selectDrawableRes)

                // Runs last in each branch so the slot's click handling follows canMakeActionTouch
                // for this index on every bind.
                addListenerSelecte(module, day0Parent, dayPos, listener)
            }
            // Branches 1 to 6 repeat branch 0 on their own slot views; a change to one branch has
            // to be made in all seven to keep the slots consistent.
            1 -> {
                day1Parent.visibility = if(day.isVisible) View.VISIBLE else View.GONE

                day1Parent.setBackgroundResource(if(!day.isAvalaible) uncheckBackgroundRes else selectBackgroundRes)

                day1NOTAvalaibleText.visibility = if(day.isAvalaible) View.GONE else View.VISIBLE
                day1NOTAvalaibleText.text = day.textAvalaible

                day1Image.visibility = if(!day.isAvalaible) View.GONE else View.VISIBLE
                day1Image.setImageResource(if (!day.isSelected) uncheckDrawableRes else selectDrawableRes)

                addListenerSelecte(module, day1Parent, dayPos, listener)
            }
            2 -> {
                day2Parent.visibility = if(day.isVisible) View.VISIBLE else View.GONE

                day2Parent.setBackgroundResource(if(!day.isAvalaible) uncheckBackgroundRes else selectBackgroundRes)

                day2NOTAvalaibleText.visibility = if(day.isAvalaible) View.GONE else View.VISIBLE
                day2NOTAvalaibleText.text = day.textAvalaible

                day2Image.visibility = if(!day.isAvalaible) View.GONE else View.VISIBLE
                day2Image.setImageResource(if (!day.isSelected) uncheckDrawableRes else selectDrawableRes)

                addListenerSelecte(module, day2Parent, dayPos, listener)
            }
            3 -> {
                day3Parent.visibility = if(day.isVisible) View.VISIBLE else View.GONE

                day3Parent.setBackgroundResource(if(!day.isAvalaible) uncheckBackgroundRes else selectBackgroundRes)

                day3NOTAvalaibleText.visibility = if(day.isAvalaible) View.GONE else View.VISIBLE
                day3NOTAvalaibleText.text = day.textAvalaible

                day3Image.visibility = if(!day.isAvalaible) View.GONE else View.VISIBLE
                day3Image.setImageResource(if (!day.isSelected) uncheckDrawableRes else selectDrawableRes)

                addListenerSelecte(module, day3Parent, dayPos, listener)
            }
            4 -> {
                day4Parent.visibility = if(day.isVisible) View.VISIBLE else View.GONE

                day4Parent.setBackgroundResource(if(!day.isAvalaible) uncheckBackgroundRes else selectBackgroundRes)

                day4NOTAvalaibleText.visibility = if(day.isAvalaible) View.GONE else View.VISIBLE
                day4NOTAvalaibleText.text = day.textAvalaible

                day4Image.visibility = if(!day.isAvalaible) View.GONE else View.VISIBLE
                day4Image.setImageResource(if (!day.isSelected) uncheckDrawableRes else selectDrawableRes)

                addListenerSelecte(module, day4Parent, dayPos, listener)
            }
            5 -> {
                day5Parent.visibility = if(day.isVisible) View.VISIBLE else View.GONE

                day5Parent.setBackgroundResource(if(!day.isAvalaible) uncheckBackgroundRes else selectBackgroundRes)

                day5NOTAvalaibleText.visibility = if(day.isAvalaible) View.GONE else View.VISIBLE
                day5NOTAvalaibleText.text = day.textAvalaible

                day5Image.visibility = if(!day.isAvalaible) View.GONE else View.VISIBLE
                day5Image.setImageResource(if (!day.isSelected) uncheckDrawableRes else selectDrawableRes)

                addListenerSelecte(module, day5Parent, dayPos, listener)
            }
            6 -> {
                day6Parent.visibility = if(day.isVisible) View.VISIBLE else View.GONE

                day6Parent.setBackgroundResource(if(!day.isAvalaible) uncheckBackgroundRes else selectBackgroundRes)

                day6NOTAvalaibleText.visibility = if(day.isAvalaible) View.GONE else View.VISIBLE
                day6NOTAvalaibleText.text = day.textAvalaible

                day6Image.visibility = if(!day.isAvalaible) View.GONE else View.VISIBLE
                day6Image.setImageResource(if (!day.isSelected) uncheckDrawableRes else selectDrawableRes)

                addListenerSelecte(module, day6Parent, dayPos, listener)
            }
        }
    }

    /**
     * The click target is the slot's parent view. A click reports the row and the slot index,
     * which equals the day's index in daysWeek. The slot's listener is removed when
     * canMakeActionTouch(dayPos) is false. A null listener turns clicks into no-ops.
     */
    private fun addListenerSelecte(module: AvalaibleWeekHour, dayParent: ViewGroup, dayPos: Int, listener: OnItemListener?){
        if(module.canMakeActionTouch(dayPos)){
            dayParent.setOnClickListener {
                listener?.onDaySelectedUnselected(module, dayPos)
            }
        }
        else{
            // Clearing is needed because a parent view given a handler by an earlier setData call
            // would otherwise keep reporting clicks through it.
            dayParent.setOnClickListener(null)
        }
    }

    /**
     * Implemented by the caller to react to slot clicks; the holder changes no view on click, so a
     * new state appears only after setData runs again with the updated module.
     */
    interface OnItemListener {
        fun onDaySelectedUnselected(module: AvalaibleWeekHour, dayPos: Int)
    }
}
