/*
 * Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer2.ext.cast), which no
 * registry serves: only the members the app calls. The real work is handed on to the served cast
 * framework: the current CastSession's RemoteMediaClient loads, plays and pauses the queue on the
 * receiver (a device, not rebuilt here).
 */
package com.google.android.exoplayer2.ext.cast;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * Unlike ExoPlayer's CastPlayer, this class does not implement Player, so it has no listeners,
 * timeline or position.
 */
public final class CastPlayer {

  @Nullable private RemoteMediaClient remoteMediaClient;
  @Nullable private SessionAvailabilityListener sessionAvailabilityListener;
  private boolean playWhenReady;

  public CastPlayer(CastContext castContext) {
    castContext.getSessionManager().addSessionManagerListener(new SessionListener(), CastSession.class);
    setRemoteMediaClient(castContext.getSessionManager().getCurrentCastSession());
  }

  public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
    sessionAvailabilityListener = listener;
  }

  public boolean isCastSessionAvailable() {
    return remoteMediaClient != null;
  }

  /** Loads the items on the receiver, which starts playing them; null without a session. */
  @Nullable
  public PendingResult<RemoteMediaClient.MediaChannelResult> loadItems(
      MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
    if (remoteMediaClient == null) {
      return null;
    }
    playWhenReady = true;
    int castRepeatMode =
        repeatMode == Player.REPEAT_MODE_ONE ? MediaStatus.REPEAT_MODE_REPEAT_SINGLE
            : repeatMode == Player.REPEAT_MODE_ALL ? MediaStatus.REPEAT_MODE_REPEAT_ALL
            : MediaStatus.REPEAT_MODE_REPEAT_OFF;
    return remoteMediaClient.queueLoad(items, startIndex, castRepeatMode, positionMs, null);
  }

  /**
   * Returns only what loadItems, setPlayWhenReady or a lost session set here. ExoPlayer's
   * CastPlayer also follows the pause state the receiver reports.
   */
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  public void setPlayWhenReady(boolean playWhenReady) {
    this.playWhenReady = playWhenReady;
    if (remoteMediaClient == null) {
      return;
    }
    if (playWhenReady) {
      remoteMediaClient.play();
    } else {
      remoteMediaClient.pause();
    }
  }

  private void setRemoteMediaClient(@Nullable CastSession session) {
    RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
    if (client == remoteMediaClient) {
      return;
    }
    remoteMediaClient = client;
    if (client == null) {
      playWhenReady = false;
    }
    if (sessionAvailabilityListener != null) {
      if (client != null) {
        sessionAvailabilityListener.onCastSessionAvailable();
      } else {
        sessionAvailabilityListener.onCastSessionUnavailable();
      }
    }
  }

  private final class SessionListener implements SessionManagerListener<CastSession> {

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
      setRemoteMediaClient(session);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
      setRemoteMediaClient(session);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
      setRemoteMediaClient(null);
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
      setRemoteMediaClient(null);
    }

    @Override
    public void onSessionStarting(CastSession session) {}

    @Override
    public void onSessionStartFailed(CastSession session, int error) {}

    @Override
    public void onSessionEnding(CastSession session) {}

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {}

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {}
  }
}
