// Stand-in for ExoPlayer's PlaybackPreparer (removed before 2.19.1, the version served); only the type is used.
package com.google.android.exoplayer2;

public interface PlaybackPreparer {
}
