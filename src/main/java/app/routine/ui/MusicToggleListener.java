/*
 * Toggles looping background music for the routine details screen: a playing owner player is
 * stopped through stopMusic, otherwise the button switches to its stop label and a bundled asset
 * track starts at full volume.
 */
package app.routine.ui;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import com.valdador.bomi.R;

public final class MusicToggleListener implements View.OnClickListener {

    public final RoutineDetailsFragment owner;

    public MusicToggleListener(RoutineDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.mediaPlayer.isPlaying())
            owner.stopMusic();
        else {
            try {
                if (owner.mediaPlayer.isPlaying()) {
                    owner.mediaPlayer.stop();
                    owner.mediaPlayer.release();
                    owner.mediaPlayer = new MediaPlayer();
                }
                owner.binding.playMusicButton.setText(owner.getString(R.string.stop_music));
                // The asset is read through an offset and length inside the package file; the
                // descriptor is closed once the data source is set.
                try (AssetFileDescriptor descriptor = owner.activity.getAssets().openFd("routine_music_1.mp3")) {
                    owner.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                }
                // Synchronous prepare, so start can follow at once.
                owner.mediaPlayer.prepare();
                owner.mediaPlayer.setVolume(1f, 1f);
                owner.mediaPlayer.setLooping(true);
                owner.mediaPlayer.start();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
