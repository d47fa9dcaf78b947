/*
 * Routes one incoming message to the FileHasher operation chosen by the callId fixed at
 * construction. Long operations go through runAsync, startSync or refresh with a ResultWrapper
 * around the reply. Quick ones run inline and answer with a list: [value] on success, [code,
 * message, details] from a FetcherHolder, or the exception's class name, text, and cause with
 * stack trace for any other error. Hashing and syncing keep their running jobs on the repository
 * so later calls can cancel them. The trash branch checks API level, id, trash membership and
 * activity in turn, replying with the first failure.
 */
package app.media.hash

import android.content.ContentResolver
import android.content.ContentUris
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import app.channel.ResultWrapper
import app.compat.TrashRequestCompat
import app.core.CallbackDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sync.ObjectHolder

/**
 * Message handler that runs the [FileHasher] operation selected by [callId] and replies
 * with the result, or with the thrown error as a code / message / details list.
 */
class MediaMethodHandler(holder: ObjectHolder, @JvmField val callId: Int) : p8.b_2 {
    /**
     * The constructor throws ClassCastException unless holder is a FileHasher, so a wrong holder
     * fails at creation and not on the first message.
     */
    @JvmField
    val repository = holder as FileHasher

    /**
     * The message is read only by branches that need arguments; each expects a list whose casts
     * throw outside any try if its shape differs.
     */
    override fun h(message: Any?, reply: o3.s_2) {
        when(callId)
        {
            0 -> repository.runAsync(ResultWrapper(reply, 13)) { albumQuery(repository) }
            1 -> {
                val args = message as List<*>
                val albumId = args[0] as String
                val since = args[1] as Long
                // The hash is computed on the calling thread, so the reply waits for it; a result
                // h becomes [h].
                val response = try {
                     listOf(repository.computeHash(since, albumId))
                }catch (t: Throwable){
                    // FetcherHolder is a Throwable carrying its own code, message and details, so
                    // those go back as they are.
                    if(t is FetcherHolder){
                        listOf(t.code,t.message,t.details)
                    }else{
                        listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
                    }
                }
                reply.g(response)
            }
            2 -> {
                val args = message as List<*>
                val albumId = args[0] as String
                // A null second argument is passed through unchanged to fetchMedia.
                val updatedTimeCond = args[1] as Long?
                repository.runAsync(ResultWrapper(reply, 14)) { fetchMedia(repository, albumId, updatedTimeCond) }
            }
            3 -> {
                val args = message as List<*>
                @Suppress("UNCHECKED_CAST")
                val paths = args[0] as List<String>
                @Suppress("UNUSED_VARIABLE") val force = args[1] as Boolean
                val callback = ResultWrapper(reply, 16)
                // An empty path list answers at once with an empty result and leaves any running
                // hash job alone.
                if (paths.isEmpty()) {
                    repository.deliver(callback, Result.success(emptyList<HashResult>()))
                } else {
                    // Cancel any running hashing job before starting the new one.
                    repository.hashJob?.cancel()
                    // Storing the new job in hashJob lets call 4 or the next call 3 cancel it.
                    repository.hashJob = CoroutineScope(Dispatchers.IO).launch { HashAllJob(paths, repository, callback).run { hashAll() } }
                }
            }
            4 -> {
                val response = try {
                    // Cancelling and clearing the field means a later call finds no job; success
                    // answers [null].
                    repository.hashJob?.cancel()
                    repository.hashJob = null
                    listOf(null)
                }catch (t: Throwable){
                    if(t is FetcherHolder){
                        listOf(t.code,t.message,t.details)
                    }else{
                        listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
                    }
                }
                reply.g(response)
            }
            // Sync replies through the wrapper once the sync finishes, not here.
            5 -> repository.startSync(ResultWrapper(reply, 11))
            6 -> {
                val response = try {
                    // Same as call 4 but for the sync job started by call 5.
                    repository.syncJob?.cancel()
                    repository.syncJob = null
                    listOf(null)
                }catch (t: Throwable){
                    if(t is FetcherHolder){
                        listOf(t.code,t.message,t.details)
                    }else{
                        listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
                    }
                }
                reply.g(response)
            }
            7 -> {
                val response =  try { listOf(repository.getStatus())
                }catch (t: Throwable){
                    if(t is FetcherHolder){
                        listOf(t.code,t.message,t.details)
                    }else{
                        listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
                    }
                }
                reply.g(response)
            }
            8 -> {
                val args = message as List<*>
                val assetId = args[0] as String
                // The media type arrives as a Long and is narrowed for the collection choice
                // below.
                val mediaType = (args[1] as Long).toInt()
                val pluginResult = ResultWrapper(reply, 12)

                val state = repository.trashState
                val dispatcher = CallbackDispatcher(29, repository, pluginResult)

                val ctx = state.context
                // The system trash request exists from API 30 and asks the user unless media
                // management is granted. Lower APIs get PERMISSION_DENIED.
                val isTrashGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                if (!isTrashGranted) {
                    dispatcher.dispatch(Result.failure(FetcherHolder("PERMISSION_DENIED", "Media permission required", null)))
                    return
                }

                // A non-numeric id such as abc fails with INVALID_ID before any query runs.
                val longId = assetId.toLongOrNull()
                if (longId == null) {
                    dispatcher.dispatch(Result.failure(FetcherHolder("INVALID_ID", "The file id is not a valid number: $assetId", null)))
                    return
                }

                // Confirm the row exists in the MediaStore trash before issuing the system request.
                val queryArgs = Bundle().apply {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "${MediaStore.Files.FileColumns._ID}=?")
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(longId.toString()))
                    // MATCH_ONLY restricts the match to trashed rows, and the limit of 1 makes the
                    // query an existence check.
                    putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY)
                    putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
                }
                val trashCursor = ctx.contentResolver.query(MediaStore.Files.getContentUri("external"),
                    arrayOf(MediaStore.Files.FileColumns._ID), queryArgs, null)
                // A null cursor is treated the same as an empty one, giving TRASH_NOT_FOUND.
                val isFileExistInRecycle = trashCursor?.use { it.moveToFirst() } ?: false

                if (!isFileExistInRecycle) {
                    dispatcher.dispatch(Result.failure(FetcherHolder("TRASH_NOT_FOUND", "Item with id=$longId not found in trash", null)))
                    return
                }

                // Types 1, 2 and 3 select the image, video and audio collections; for example type
                // 2 with id 42 gives the video URI ending in /42, and any other type uses the
                // generic files URI.
                val collectionUri = when (mediaType) {
                    1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    3 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Files.getContentUri("external")
                }

                val itemUri = ContentUris.withAppendedId(collectionUri, longId)

                val binding = state.activityRef as m8.b_2?
                val activity = if (binding != null) (binding as B7.a_2).y as t2.x_2 else null
                // Without a foreground activity the system dialog cannot be shown, so the call
                // fails with NO_ACTIVITY.
                if (activity == null) {
                    dispatcher.dispatch(Result.failure(FetcherHolder("NO_ACTIVITY", "Activity not available", null)))
                    return
                }

                try {
                    val trashRequest = TrashRequestCompat.create(ctx.contentResolver, listOf(itemUri))
                    // The dispatcher is stored before launching so the activity result handler can
                    // answer this call; the result comes back with request code 1002.
                    state.pendingDispatch = dispatcher
                    @Suppress("DEPRECATION")
                    activity.startIntentSenderForResult(trashRequest.intentSender, 1002, null, 0, 0, 0)
                } catch (e: Exception) {
                    // Clearing it on failure keeps a later activity result from answering a call
                    // that has already failed.
                    state.pendingDispatch = null
                    dispatcher.dispatch(Result.failure(
                        FetcherHolder("TRASH_ERROR", "Error creating or starting trash request", e.toString())))
                }
            }
            // Refresh answers through its wrapper asynchronously.
            9 -> repository.refresh(ResultWrapper(reply, 10))
            10 -> {
                // Clear runs inline and answers [null] when it returns.
                val response =  try { repository.clear()
                    listOf(null)
                }catch (t: Throwable){
                    if(t is FetcherHolder){
                        listOf(t.code,t.message,t.details)
                    }else{
                        listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
                    }
                }
                reply.g(response)
            }
            11 -> {
                // Reset follows the same inline pattern as clear.
                val response =  try {  repository.reset()
                    listOf(null)
                }catch (t: Throwable){
                    if(t is FetcherHolder){
                        listOf(t.code,t.message,t.details)
                    }else{
                        listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
                    }
                }
                reply.g(response)
            }
            else ->{
                // Every callId not listed, including negative ones, is treated as a single-asset
                // fetch by id.
                val assetId = (message as List<*>)[0] as String
                repository.runAsync(ResultWrapper(reply, 15)) { fetchAsset(repository, assetId) }
            }
        }
    }
}
