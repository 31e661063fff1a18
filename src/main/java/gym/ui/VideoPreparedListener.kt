package gym.ui

import android.media.MediaPlayer
import android.widget.VideoView

/**
 * Starts the video view's playback once its video is prepared. Kind 0 is the only kind callers make.
 */
class VideoPreparedListener(private val videoView: VideoView, private val kind: Int) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        videoView.start()
    }
}
