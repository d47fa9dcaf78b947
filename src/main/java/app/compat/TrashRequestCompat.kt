package app.compat

import android.app.PendingIntent
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore

object TrashRequestCompat {
    /** The system request that takes the given items back out of the trash (API 30+). */
    fun create(resolver: ContentResolver, uris: List<Uri>): PendingIntent =
        MediaStore.createTrashRequest(resolver, uris, false)
}
