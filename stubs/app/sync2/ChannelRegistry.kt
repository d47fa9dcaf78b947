// Stand-in for the background_downloader plugin's queue of background-channel posts
package app.sync2

import kotlinx.coroutines.channels.Channel

object ChannelRegistry {
    @JvmField
    val taskQueue = Channel<TaskRequest>(Channel.UNLIMITED)
}
