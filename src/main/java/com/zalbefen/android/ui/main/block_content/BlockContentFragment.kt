/*
 * Shows one block's lessons in three pager tabs and plays the block's player lessons with a single
 * ExoPlayer, and can hand the current lesson to a Cast receiver. The view model drives the screen
 * through the BlockContentNavigator callbacks: initMediaPlayer builds a fresh player, playTrack
 * seeks inside the prepared queue (letting resetPlayer build that queue first), and scrollTo and
 * openArticle act on the pages and navigation. Local and remote playback share the castPlayer and
 * remoteListener fields, and each side pauses the other when it starts. onCreateView must set
 * viewModel before onViewCreated and onActivityCreated use it, and initMediaPlayer must run before
 * playTrack can do anything.
 */
package com.zalbefen.android.ui.main.block_content

import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalbefen.android.App
import com.zalbefen.android.BuildConfig
import com.zalbefen.android.R
import com.zalbefen.android.databinding.FragmentBlockContentBinding
import com.zalbefen.android.extentions.readBoolean
import com.zalbefen.android.extentions.remove
import com.zalbefen.android.extentions.toPx
import com.zalbefen.android.models.Day
import com.zalbefen.android.models.Lesson
import com.zalbefen.android.ui.main.block_content.all_page.AllPageFragment
import com.zalbefen.android.ui.main.block_content.player_content_page.PlayerContentPageFragment
import com.zalbefen.android.ui.main.dialogs.FileEditDialog

class BlockContentFragment : Fragment(), BlockContentNavigator {

    /**
     * Created in onViewCreated; scrollTo reads its fragments list by index 0, 1 and 2.
     */
    private var pagerAdapter: PagerAdapter? = null
    /**
     * Null until initMediaPlayer runs. Each later call releases it and replaces it, so every
     * player call here is null-safe.
     */
    private var player: SimpleExoPlayer? = null
    lateinit var viewModel: BlockContentViewModel
    /**
     * Set true by initMediaPlayer and cleared by the first playTrack, which forces a full
     * resetPlayer(true) for the new player.
     */
    var firstStart = true
    /**
     * Number of media sources in the last prepare. It stays null until the first prepare, so
     * resetPlayer's early return can't fire before then.
     */
    private var preparedQueueSize: Int? = null
    /**
     * These stay null if cast setup in onActivityCreated throws. Each cast branch checks
     * castPlayer for null first.
     */
    var castContext: CastContext? = null
    var castPlayer: CastPlayer? = null
    /**
     * A fresh instance is made each time a new item is loaded, so its one-shot stopListen flag
     * starts false for that item.
     */
    var remoteListener: RemoteListener? = null

    /**
     * Runs after onViewCreated, so requireView and viewModel are ready here. If any cast step
     * throws, the remaining steps are skipped and chromeCastAvailable is never posted.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        remoteListener = RemoteListener()
        try {
            castContext = CastContext.getSharedInstance(requireActivity())
            castPlayer = CastPlayer(castContext!!)
            castPlayer!!.setSessionAvailabilityListener(object : SessionAvailabilityListener {
                override fun onCastSessionAvailable() {
                    // When a session connects while a lesson is current, the local player pauses
                    // and the same lesson loads on the receiver at the local position. With no
                    // local player the receiver starts at 0.
                    val current = viewModel.currentLesson
                    if (current != null) {
                        player?.playWhenReady = false
                        getRemoteMediaClient()?.removeProgressListener(remoteListener)
                        remoteListener = RemoteListener()
                        getRemoteMediaClient()?.addProgressListener(remoteListener, 1000)
                        castPlayer!!.loadItems(
                            getMediaItem(current),
                            0,
                            player?.currentPosition ?: 0L,
                            Player.REPEAT_MODE_OFF
                        )
                    }
                }

                override fun onCastSessionUnavailable() {

                }
            })

            CastButtonFactory.setUpMediaRouteButton(
                activity?.applicationContext,
                requireView().findViewById(R.id.media_route_button)
            )

            // Posted only after every cast step above has succeeded.
            viewModel.chromeCastAvailable.postValue(true)
        } catch (ex: Exception) {

        }
    }

    /**
     * Reads the external-route drawable from the MediaRouter theme, tints it white, and sets it as
     * the button's remote indicator. Does nothing when the button is absent.
     */
    private fun colorWorkaroundForCastIcon(mediaRouteButton: MediaRouteButton?) {
        if (mediaRouteButton == null) return
        val mediaRouterThemeId = R.style.Theme_MediaRouter
        val mediaRouterDarkTheme =
            ContextThemeWrapper(context, mediaRouterThemeId)
        val typedArray = mediaRouterDarkTheme.obtainStyledAttributes(
            null,
            androidx.mediarouter.R.styleable.MediaRouteButton,
            R.attr.mediaRouteButtonStyle,
            0
        )
        // The styleable's external-route drawable is taken as the remote indicator drawable. The
        // !! throws if the theme provides none.
        val drawable = typedArray.getDrawable(androidx.mediarouter.R.styleable.MediaRouteButton_externalRouteEnabledDrawable)!!
        typedArray.recycle()

        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireContext(), R.color.white))
        // Copying the button's drawable state lets the new drawable show the current connection
        // state right away.
        drawable.state = mediaRouteButton.drawableState
        mediaRouteButton.setRemoteIndicatorDrawable(drawable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The navigator is set before setBlock and load, so any callbacks from the view model
        // already reach this fragment.
        viewModel = ViewModelProvider(this).get(BlockContentViewModel::class.java)
        viewModel.navigator = this
        val binding = DataBindingUtil.inflate<FragmentBlockContentBinding>(
            inflater,
            R.layout.fragment_block_content,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val block = BlockContentFragmentArgs.fromBundle(requireArguments()).block
        viewModel.setBlock(block)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = PagerAdapter(childFragmentManager, lifecycle)
        val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
        viewPager.adapter = pagerAdapter
        colorWorkaroundForCastIcon(requireView().findViewById(R.id.media_route_button))


        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Titles follow the tab position: 0, 1 and 2 map to the three strings. A position above 2
        // would go past the array.
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = arrayOf("Уроки", "Аудио", "Видео")[position]
            requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(
                tab.position,
                true
            )
        }
        mediator.attach()

        // Custom tab views can only be set after attach, because the mediator creates the tabs.
        // Here index 0 and index 1 get the first two titles, and every other index gets the third.
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabView = LayoutInflater.from(view.context).inflate(
                R.layout.item_tab,
                requireView().findViewById<TabLayout>(R.id.tabLayout),
                false
            ) as TextView
            tabView.text = if (i == 0) "Уроки"
            else if (i == 1) "Аудио" else "Видео"
            tabLayout.getTabAt(i)?.customView = tabView
        }


        // Runs once the adapter and tabs exist, so loaded data has pages to show in.
        viewModel.load()

        // The callback disables itself before forwarding, otherwise onBackPressed would land back
        // in this callback again. It is tied to the view, so it goes when the view does.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            isEnabled = false
            // Clears the stored block entry before leaving the screen.
            App.instance.remove("block")
            activity?.onBackPressed()
        }
    }

    /**
     * Hides the controls and pauses the local player before the view model reacts to the tap.
     */
    override fun onClickItem(lesson: Lesson) {
        requireView().findViewById<PlayerView>(R.id.mediaPlayerView).hideController()
        player?.playWhenReady = false
        viewModel.onClickItem(lesson)
    }

    fun setCurrentPage(page: String) {
        viewModel.setPageData(page)
    }


    override fun openArticle(lesson: Lesson) {
        // Navigates only while this fragment is the current destination, so a second call after
        // navigation has already moved away does nothing.
        if (findNavController().currentDestination != null &&
            findNavController().currentDestination!!.id == R.id.blockContentFragment
        ) {
            val action =
                BlockContentFragmentDirections.actionGlobalPdfFragment(lesson)
            findNavController().navigate(action)
        }
    }

    /**
     * Builds a one-item Cast queue for the lesson. The URL is BASE_URL followed by files/ and
     * lesson.file, so a file "a.mp4" becomes BASE_URL + "files/a.mp4". The title goes under the
     * album-artist key, and the content type is a generic video type.
     */
    fun getMediaItem(lesson: Lesson): Array<MediaQueueItem> {
        val queueItems = mutableListOf<MediaQueueItem>()
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, lesson.title)
        val mediaInfo = MediaInfo.Builder(
            "${BuildConfig.BASE_URL}files/${lesson.file}"
        ).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("video/x-unknown")
            .setMetadata(movieMetadata)
            .build()

        val queueItem = MediaQueueItem.Builder(mediaInfo).build()
        queueItems.add(queueItem)
        return queueItems.toTypedArray()
    }

    override fun playTrack(position: Int, play: Boolean, lesson: Lesson) {
        // The first track request after initMediaPlayer prepares the queue, even when the lesson
        // count equals the prepared one.
        if (firstStart) {
            resetPlayer(true)
            firstStart = false
        }

        // Returns early when the local player is already playing this queue index, so repeat
        // requests don't restart it.
        if ((player?.isPlaying == true && player?.currentWindowIndex == position)) return
        // While a session exists and the receiver is set to play, the lesson loads remotely from
        // 0. The local player is parked paused on the same index so both point at the same lesson.
        if (castPlayer != null && castPlayer!!.isCastSessionAvailable) {
            if (castPlayer!!.playWhenReady) {
                getRemoteMediaClient()?.removeProgressListener(remoteListener)
                remoteListener = RemoteListener()
                getRemoteMediaClient()?.addProgressListener(remoteListener, 1000)
                castPlayer!!.loadItems(
                    getMediaItem(lesson),
                    0,
                    0L,
                    Player.REPEAT_MODE_OFF
                )

                val playerView = requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
                // Turning the controller off around the seek hides the control overlay. Turning it
                // back on does not show it, because auto-show is disabled.
                playerView.useController = false
                player?.seekTo(position, 0L)
                player?.playWhenReady = false
                playerView.useController = true
                return
            }
        }
        // Local path: jump to the start of queue entry position. The play argument decides whether
        // it starts.
        val playerView = requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
        playerView.useController = false
        player?.seekTo(position, 0L)
        player?.playWhenReady = play
        playerView.useController = true
    }

    override fun stopPlayer() {
        player?.playWhenReady = false
    }

    override fun showFileEditDialog() {
        val dialog = FileEditDialog()
        // The dialog result "download" downloads everything, and any other value removes
        // everything.
        dialog.onEdit = {
            if (it == "download") {
                viewModel.downloadAll()
            } else {
                viewModel.removeAll()
            }
        }
        activity?.let {
            dialog.show(it.supportFragmentManager, "FileEditDialog")
        }
    }

    fun download(lesson: Lesson) {
        viewModel.download(lesson, null)
    }

    override fun initMediaPlayer() {
        firstStart = true
        // The old instance is stopped and released before it is replaced.
        player?.stop()
        player?.release()

        player = SimpleExoPlayer.Builder(requireContext()).build()

        // Whenever local playback starts, a connected receiver is paused, so only one side plays.
        player?.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)

                if (isPlaying) {
                    if (castPlayer != null && castPlayer!!.isCastSessionAvailable) {
                        castPlayer!!.playWhenReady = false
                    }
                }
            }
        })

        // With repeat-one the player loops the current entry and never moves to the next one by
        // itself. Moving on goes through the view model via the next/prev handlers below.
        player?.repeatMode = Player.REPEAT_MODE_ONE
        val playerView = requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        playerView.controllerAutoShow = false

        // Replaces the default next and previous actions: pause locally, then let the view model
        // pick the lesson.
        requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
            .findViewById<View>(R.id.exo_next).setOnClickListener {
                player?.playWhenReady = false
                viewModel.onNext()
            }

        requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
            .findViewById<View>(R.id.exo_prev).setOnClickListener {
                player?.playWhenReady = false
                viewModel.onPrev()
            }
        requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
            .findViewById<DefaultTimeBar>(R.id.exo_progress).addListener(object :
                TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {

                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {

                }

                // When the receiver is playing, a finished scrub reloads the current lesson
                // remotely at the scrubbed position. A cancelled scrub is handled the same way.
                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    if (castPlayer != null && castPlayer!!.isCastSessionAvailable) {
                        if (castPlayer!!.playWhenReady) {
                            val current = viewModel.currentLesson
                            if (current != null) {
                                castPlayer!!.loadItems(
                                    getMediaItem(current),
                                    0,
                                    position,
                                    Player.REPEAT_MODE_OFF
                                )
                            }
                        }
                    }
                }
            })
        // The view tag holds the fullscreen flag. Only the Int 1 counts as fullscreen, so an unset
        // tag counts as embedded and the first tap goes fullscreen. Embedded height is 230
        // converted by toPx.
        requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
            .findViewById<View>(R.id.full_screen).setOnClickListener {
                activity?.let { a ->

                    val playerView = requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
                    if (playerView.tag == 1) {
                        val height = a.toPx(230)

                        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)

                        val container = requireView().findViewById<FrameLayout>(R.id.containerPlayer)
                        container.layoutParams = lp
                        playerView.tag = 0
                        // фулскрин
                        a.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    } else {
                        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                        val container = requireView().findViewById<FrameLayout>(R.id.containerPlayer)
                        container.layoutParams = lp
                        playerView.tag = 1
                        // фулскрин
                        a.window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                    }
                }
            }
        playerView.player = player


        player?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // The end of playback counts as finishing a lesson only at the last queue index,
                // size - 1.
                if (playbackState == Player.STATE_ENDED) {
                    if (player?.currentWindowIndex == viewModel.playerLessons.size - 1) {
                        viewModel.updateLessonStatus()
                    }
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                if (requireView().findViewById<PlayerView>(R.id.mediaPlayerView) != null
                    && player != null
                ) {
                    // On an automatic move to another entry, the lesson status is updated first.
                    // Then the stored repeat setting decides whether to click next or pause.
                    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                        viewModel.updateLessonStatus()
                        if (App.instance.readBoolean("repeat")) {
                            requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
                                .findViewById<View>(R.id.exo_next).callOnClick()
                        } else {
                            requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
                                .findViewById<View>(R.id.exo_pause).callOnClick()
                        }
                    }
                }
            }
        })
    }

    /**
     * Portrait shows the embedded 230 layout and every other orientation goes fullscreen. The tag
     * is updated so the fullscreen button toggles from the matching state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.let { a ->
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val height = a.toPx(230)

                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)

                val container = requireView().findViewById<FrameLayout>(R.id.containerPlayer)
                container.layoutParams = lp
                // фулскрин
                a.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                val playerView = requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
                playerView.tag = 0
            } else {
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                val container = requireView().findViewById<FrameLayout>(R.id.containerPlayer)
                container.layoutParams = lp
                // фулскрин
                a.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                val playerView = requireView().findViewById<PlayerView>(R.id.mediaPlayerView)
                playerView.tag = 1
            }
        }
    }

    override fun resetPlayer(isStop: Boolean) {
        if (requireView().findViewById<PlayerView>(R.id.mediaPlayerView) == null) return
        // A call with isStop false is skipped while the lesson count is unchanged since the last
        // prepare. The view's tag holds the 0/1 fullscreen flag, so the size is kept apart.
        if (preparedQueueSize == viewModel.playerLessons.size && !isStop) return

        // Builds one progressive source per player lesson from uriForPlayer and plays them as one
        // concatenated queue, so queue index equals lesson index.
        val context = requireContext()
        val dataSourceFactory =
            DefaultDataSourceFactory(
                context,
                Util.getUserAgent(requireContext(), getString(R.string.app_name))
            )

        val queue = viewModel.playerLessons.map { item ->
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(item.uriForPlayer)
        }


        // resetPosition and resetState are both false, so position and state are kept where the
        // player can. Example: with 5 sources prepared, a later non-stop call seeing 5 lessons
        // returns early, but one seeing 6 prepares again.
        player?.prepare(ConcatenatingMediaSource(*queue.toTypedArray()), false, false)

        preparedQueueSize = queue.size
    }

    override fun scrollTo(page: String, position: Int) {
        // The page key picks the pager child: "all" is 0, "audio" is 1 and "video" is 2. Any other
        // key is ignored, and a child of another type makes the cast throw.
        when (page) {
            "all" -> pagerAdapter?.fragments?.let {
                val fragment =
                    it[0] as AllPageFragment
                fragment.scrollTo(position)
            }

            "audio" -> pagerAdapter?.fragments?.let {
                val fragment =
                    it[1] as PlayerContentPageFragment
                fragment.scrollTo(position)
            }

            "video" -> pagerAdapter?.fragments?.let {
                val fragment =
                    it[2] as PlayerContentPageFragment
                fragment.scrollTo(position)
            }
        }
    }

    override fun back() {
        activity?.onBackPressed()
    }

    /**
     * Stops and releases the player, if any, and detaches the cast progress listener so it
     * cannot call into this fragment after it is destroyed.
     */
    override fun onDestroy() {
        val player = this.player
        if (player != null) {
            player.stop()
            player.release()
        }
        getRemoteMediaClient()?.removeProgressListener(
            remoteListener
        )

        super.onDestroy()
    }

    /**
     * Only local playback pauses here; a remote session keeps playing.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun showToast(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun removeDayLesson(day: Day) {
        viewModel.removeDayLessons(day)
    }

    fun downloadDay(day: Day) {
        viewModel.onDownloadDay(day)
    }

    /**
     * Returns a client only when the fragment has an activity and a connected session exists. Any
     * exception yields null, so callers using ?. simply do nothing.
     */
    fun getRemoteMediaClient(): RemoteMediaClient? {
        activity?.let { act ->
            return try {
                val castSession = CastContext.getSharedInstance(act).sessionManager.currentCastSession
                if (castSession != null) {
                    if (castSession.isConnected) {
                        castSession.remoteMediaClient
                    } else null
                } else null
            } catch (ex: Exception) {
                null
            }
        }
        return null
    }

    /**
     * Registered with a 1000 ms interval. It acts once, when progress comes within the last second
     * of a known duration.
     */
    inner class RemoteListener : RemoteMediaClient.ProgressListener {

        @Volatile
        private var stopListen = false

        override fun onProgressUpdated(progress: Long, duration: Long) {
            // Example: duration 60000 with progress 59000 triggers it. A duration of 0 never
            // triggers, and once stopListen is set, later updates are ignored.
            if (progress >= (duration - 1000) && duration > 0 && !stopListen) {
                stopListen = true
                viewModel.updateLessonStatus()
                // Advances only when the view model's repeat value is true, then the listener
                // removes itself.
                if (viewModel.repeat.value == true) {
                    viewModel.onNext()
                }
                getRemoteMediaClient()?.removeProgressListener(this)
            }
        }
    }
}
