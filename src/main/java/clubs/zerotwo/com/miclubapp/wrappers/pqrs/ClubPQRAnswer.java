/*
 * Parcelable with no state: writeToParcel puts nothing into the parcel and the CREATOR reads
 * nothing back, so both sides stay in step.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pqrs;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One follow-up entry of a pqr.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubPQRAnswer implements Parcelable
{
    public ClubPQRAnswer()
    {
    }

    public static final Parcelable.Creator<ClubPQRAnswer> CREATOR = new Parcelable.Creator<ClubPQRAnswer>()
    {
        @Override
        public ClubPQRAnswer createFromParcel(Parcel in)
        {
            // Builds a fresh empty instance and consumes no bytes, matching the empty
            // writeToParcel.
            return new ClubPQRAnswer();
        }

        @Override
        public ClubPQRAnswer[] newArray(int size)
        {
            return new ClubPQRAnswer[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }
}
