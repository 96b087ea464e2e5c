/*
 * Saves a view's state Bundle on top of the parent superstate in a Parcel. writeToParcel writes
 * the superstate and then the bundle. The Parcel constructor reads them back in that order: the
 * superstate through the AbsSavedState constructor, then the bundle with readBundle. The two
 * orders must stay in step.
 */
package app.stats;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        // Only the class-loader variant restores a state.
        @Override
        public SavedState createFromParcel(Parcel parcel) {
            return null;
        }

        @Override
        public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
            return new SavedState(parcel, loader);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    public final Bundle viewState;

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.viewState = in.readBundle(loader);
    }

    public SavedState(Parcelable source, Bundle state) {
        super(source);
        this.viewState = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        dest.writeBundle(this.viewState);
    }
}
